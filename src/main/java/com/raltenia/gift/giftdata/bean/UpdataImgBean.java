/*
 * Holds an upload status with an int Status, an ErrMsg string, and Datas as a plain String rather
 * than a nested object.
 */
package com.raltenia.gift.giftdata.bean;

/**
 * 描述：上传图片状态
 */

public class UpdataImgBean {

    /**
     * ErrMsg :
     * Status : 1
     */

    private String ErrMsg;
    /**
     * An unset Status reads 0, while the sample shows 1.
     */
    private int Status;
    private String Datas;

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getDatas() {
        return Datas;
    }

    public void setDatas(String Datas) {
        this.Datas = Datas;
    }
}
