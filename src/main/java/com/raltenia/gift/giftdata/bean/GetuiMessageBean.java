/*
 * Holds one message with an int type, a title, detail text, a picture and a URL. It implements
 * Serializable so an instance can pass through Java serialization, and its String and int fields
 * need nothing more for that.
 */
package com.raltenia.gift.giftdata.bean;

import java.io.Serializable;

public class GetuiMessageBean implements Serializable{
    private int type;
    private String Title;
    private String Detail;
    private String Pic;
    private String Url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

}
