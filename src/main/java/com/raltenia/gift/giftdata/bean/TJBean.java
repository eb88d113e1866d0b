package com.raltenia.gift.giftdata.bean;

/**
 * One sort tab of the list screen: type is the code sent as orderBy, name the label shown.
 */
public class TJBean {
    private String type;
    private String name;
    private boolean selected;

    public TJBean(String type, String name, boolean selected) {
        this.type = type;
        this.name = name;
        this.selected = selected;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
