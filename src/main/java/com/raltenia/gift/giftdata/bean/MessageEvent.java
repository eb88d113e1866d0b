package com.raltenia.gift.giftdata.bean;

/**
 * EventBus event carrying one message string between screens.
 */
public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
