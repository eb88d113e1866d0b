package com.raltenia.gift.giftdata.bean;

/**
 * Log-out reply. result is "true" when the server ended the session.
 */
public class LoginOutBean {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
