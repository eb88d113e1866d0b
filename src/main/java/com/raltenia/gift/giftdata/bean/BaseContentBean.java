/*
 * Maps a response with Status, a String ErrMsg, an int DataStatus, an Object HuaSessionId and a
 * nested DatasBean carrying one Message string. It is not Serializable.
 */
package com.raltenia.gift.giftdata.bean;

public class BaseContentBean {


    /**
     * Status : Success
     * ErrMsg : null
     * DataStatus : 0
     * Datas : {"Message":"是"}
     * HuaSessionId : null
     */

    private String Status;
    private String ErrMsg;
    private int DataStatus;
    private DatasBean Datas;
    /**
     * HuaSessionId is Object-typed, matching the null shown in the sample. ErrMsg is a String
     * here, though the sample also shows it as null.
     */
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

    public int getDataStatus() {
        return DataStatus;
    }

    public void setDataStatus(int DataStatus) {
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
     * Message is text even when the sample value is a single character, so callers compare strings
     * to interpret it.
     */
    public static class DatasBean {
        /**
         * Message : 是
         */

        private String Message;

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }
}
