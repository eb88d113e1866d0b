package com.raltenia.gift.giftdata.bean;

/**
 * EventBus event posted by the SKU dialog with the chosen SKU code and the action type.
 */
public class AddShopCarMessageBean {
    private String message;
    private String type;

    public AddShopCarMessageBean(String message) {
        this.message = message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }
}
