package com.raltenia.gift.giftdata.bean;

/**
 * EventBus event posted by the download service when the new APK is downloaded; type "download"
 * makes the home screens show the update dialog.
 */
public class WifiDownLoadBean {
    private String type;
    private String description;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
