/*
 * Maps an address-update response: the usual envelope with a String DataStatus, a nested DatasBean
 * holding a single Message, and HuaSessionId typed Object. Both classes are Serializable.
 */
package com.raltenia.gift.giftdata.bean;

import java.io.Serializable;

public class AddressUpdataBean implements Serializable {



    /**
     * Status : Success
     * ErrMsg : null
     * DataStatus : 0
     * Datas : {"Message":""}
     * HuaSessionId : null
     */

    private String Status;
    /**
     * ErrMsg is a String here although the sample shows null, so a missing or null value leaves it
     * null.
     */
    private String ErrMsg;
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
     * Message is the only payload, and the sample shows it empty, so callers must allow both empty
     * and null.
     */
    public static class DatasBean implements Serializable {
        /**
         * Message :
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
