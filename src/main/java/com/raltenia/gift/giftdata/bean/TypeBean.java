package com.raltenia.gift.giftdata.bean;

/**
 * One message-type tab of the quick message screen, with its selected flag.
 */
public class TypeBean {
    private String type;
    private boolean selected;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
