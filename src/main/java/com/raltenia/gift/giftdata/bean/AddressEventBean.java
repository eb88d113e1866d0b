package com.raltenia.gift.giftdata.bean;

/**
 * Sticky EventBus event telling the address edit screen where it was opened from (type).
 */
public class AddressEventBean {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
