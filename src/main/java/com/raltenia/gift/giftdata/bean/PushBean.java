package com.raltenia.gift.giftdata.bean;

/**
 * EventBus event posted when a push message arrives while the app is in the foreground; its
 * subscriber shows title, detail and url in PushShowDialog.
 */
public class PushBean {
    private String title;
    private String detail;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
