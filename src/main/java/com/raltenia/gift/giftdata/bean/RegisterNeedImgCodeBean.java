/*
 * Carries a flag saying whether an image code must be entered, plus a message. It is Serializable
 * and, unlike the envelope beans, has no Status or Datas wrapper.
 */
package com.raltenia.gift.giftdata.bean;

import java.io.Serializable;

public class RegisterNeedImgCodeBean implements Serializable{
    private boolean needImgCode;
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isNeedImgCode() {
        return needImgCode;
    }

    public void setNeedImgCode(boolean needImgCode) {
        this.needImgCode = needImgCode;
    }
}
