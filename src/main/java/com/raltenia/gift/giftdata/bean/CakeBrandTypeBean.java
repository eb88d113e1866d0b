package com.raltenia.gift.giftdata.bean;

/**
 * One cake brand tab of the home screen, with its checked flag.
 */
public class CakeBrandTypeBean {
    private String name;
    private boolean check;

    public CakeBrandTypeBean(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
