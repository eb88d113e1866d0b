/*
 * Holds the reply to an urge request. Datas carries a ToastMsg string and an int ToastSecond, and
 * Status and DataStatus are both Strings. The outer class and DatasBean implement Serializable, so
 * either can go through Java serialization.
 */
package com.raltenia.gift.giftdata.bean;

import java.io.Serializable;

/**
 * 描述：催一下返回数据 java
 */

public class UrgeBean implements Serializable{

    /**
     * Status : 1
     * ErrMsg : null
     * DataStatus : 1
     * Datas : {"ToastMsg":"可点赞五次","ToastSecond":0}
     * HuaSessionId : null
     */

    private String Status;
    private String ErrMsg;
    /**
     * DataStatus is text, so compare it with equals, as in "1".equals(getDataStatus()).
     */
    private String DataStatus;
    private DatasBean Datas;
    private Object HuaSessionId;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public String getDataStatus() {
        return DataStatus;
    }

    public void setDataStatus(String DataStatus) {
        this.DataStatus = DataStatus;
    }

    public DatasBean getDatas() {
        return Datas;
    }

    public void setDatas(DatasBean Datas) {
        this.Datas = Datas;
    }

    public Object getHuaSessionId() {
        return HuaSessionId;
    }

    public void setHuaSessionId(Object HuaSessionId) {
        this.HuaSessionId = HuaSessionId;
    }

    /**
     * DatasBean implements Serializable itself, so it can be serialized apart from the outer
     * object.
     */
    public static class DatasBean implements Serializable {
        /**
         * ToastMsg : 可点赞五次
         * ToastSecond : 0
         */

        private String ToastMsg;
        /**
         * The sample value is 0, which is also what an unset int reads, so the two cannot be told
         * apart.
         */
        private int ToastSecond;

        public String getToastMsg() {
            return ToastMsg;
        }

        public void setToastMsg(String ToastMsg) {
            this.ToastMsg = ToastMsg;
        }

        public int getToastSecond() {
            return ToastSecond;
        }

        public void setToastSecond(int ToastSecond) {
            this.ToastSecond = ToastSecond;
        }
    }
}
