/*
 * Holds a generic reply envelope whose Datas block carries only a Message string, for requests
 * that answer with a status and a text message. HuaSessionId is Object here, so it holds whatever
 * value type the mapper produced.
 */
package com.raltenia.gift.giftdata.bean;

public class MyBaseResultBean {

    private DatasBean Datas;
    private String Status;
    private String ErrMsg;
    private int DataStatus;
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

    public static class DatasBean {
        /**
         * Null when the reply has no Message key; when Datas itself is missing, getDatas returns
         * null before this can be reached.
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
