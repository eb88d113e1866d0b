/*
 * Holds a minimal reply with ErrMsg, Status and Datas as plain Strings, without DataStatus or
 * HuaSessionId, and implements Serializable.
 */
package com.raltenia.gift.giftdata.bean;

import java.io.Serializable;

public class BaseBackBean implements Serializable {


    /**
     * Status : Success
     * ErrMsg :
     * Datas :
     */


    private String ErrMsg;
    private String Status;
    /**
     * Datas is a String, unlike the beans that nest a DatasBean, so any structured payload must be
     * parsed by the caller.
     */
    private String Datas;

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getDatas() {
        return Datas;
    }

    public void setDatas(String Datas) {
        this.Datas = Datas;
    }
}
