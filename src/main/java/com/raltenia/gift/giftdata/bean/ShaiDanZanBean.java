/*
 * Holds a reply whose Datas carries only an IsFollow flag, next to the usual Status, ErrMsg and
 * DataStatus fields. HuaSessionId is typed Object, and the sample shows null.
 */
package com.raltenia.gift.giftdata.bean;

public class ShaiDanZanBean {

    /**
     * Status :
     * ErrMsg :
     * DataStatus : 0
     * Datas : {"IsFollow":false}
     * HuaSessionId : null
     */

    private String Status;
    private String ErrMsg;
    private int DataStatus;
    private DatasBean Datas;
    /**
     * The getter returns Object, so callers need a null check and a cast or toString().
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
     * The flag defaults to false. If Datas itself was never set, getDatas() is null, so check it
     * before calling isIsFollow().
     */
    public static class DatasBean {
        /**
         * IsFollow : false
         */

        private boolean IsFollow;

        public boolean isIsFollow() {
            return IsFollow;
        }

        public void setIsFollow(boolean IsFollow) {
            this.IsFollow = IsFollow;
        }
    }
}
