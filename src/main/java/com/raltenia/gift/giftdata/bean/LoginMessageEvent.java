package com.raltenia.gift.giftdata.bean;

/**
 * EventBus event (often sticky) posted after a login, telling the waiting screen what to resume
 * (message) and, for web pages, where to go back to (backUrl).
 */
public class LoginMessageEvent {
    private String message;
    private String backUrl;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }
}
