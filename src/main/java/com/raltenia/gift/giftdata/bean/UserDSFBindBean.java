/*
 * Holds the third-party bind-status reply. Datas wraps one Message string, which is ISBind in the
 * sample, beside the status fields, and HuaSessionId is typed Object.
 */
package com.raltenia.gift.giftdata.bean;

/**
 * 描述：第三方绑定状态
 */

public class UserDSFBindBean {


    /**
     * Datas : {"Message":"ISBind"}
     * Status :
     * ErrMsg :
     * DataStatus : 0
     * HuaSessionId : null
     */

    private DatasBean Datas;
    private String Status;
    private String ErrMsg;
    private int DataStatus;
    /**
     * Typed Object and null in the sample, so callers need a null check before using it.
     */
    private Object HuaSessionId;

    public DatasBean getDatas() {
        return Datas;
    }

    public void setDatas(DatasBean Datas) {
        this.Datas = Datas;
    }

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

    public int getDataStatus() {
        return DataStatus;
    }

    public void setDataStatus(int DataStatus) {
        this.DataStatus = DataStatus;
    }

    public Object getHuaSessionId() {
        return HuaSessionId;
    }

    public void setHuaSessionId(Object HuaSessionId) {
        this.HuaSessionId = HuaSessionId;
    }

    public static class DatasBean {
        /**
         * Message : ISBind
         */

        private String Message;

        /**
         * Compare Message as exact text with equals. Case matters, so "ISBind" and "IsBind" are
         * different values.
         */
        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }
}
