/*
 * Holds the reply to an upload. Datas carries a Message string and a gravatar string, while ErrMsg
 * and HuaSessionId are typed Object and can be null, as in the sample.
 */
package com.raltenia.gift.giftdata.bean;

/**
 * 描述：上传
 */

public class UpHeadImgBean {

    /**
     * Status :
     * ErrMsg : null
     * DataStatus : 1
     * HuaSessionId : null
     */

    private String Status;
    /**
     * The getter returns Object, so a null check and a cast or toString() come before any text
     * use.
     */
    private Object ErrMsg;
    private int DataStatus;
    private DatasBean Datas;
    private Object HuaSessionId;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public Object getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(Object ErrMsg) {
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
         * Message : 修改成功
         */

        private String Message;
        /**
         * Field names in these beans serve as the reply keys. This one starts in lower case,
         * unlike Message, and renaming it would change which key fills it.
         */
        private String gravatar;

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public String getGravatar() {
            return gravatar;
        }

        public void setGravatar(String gravatar) {
            this.gravatar = gravatar;
        }
    }
}
