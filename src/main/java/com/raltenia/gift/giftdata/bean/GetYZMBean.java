/*
 * Holds a response with Status, ErrMsg, an int DataStatus, an untyped HuaSessionId and a DatasBean
 * carrying a message and a needImgCode flag; it only stores and returns these values.
 */
package com.raltenia.gift.giftdata.bean;


public class GetYZMBean {
    private String Status;
    private String ErrMsg;
    private int DataStatus;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String errMsg) {
        ErrMsg = errMsg;
    }

    public int getDataStatus() {
        return DataStatus;
    }

    public void setDataStatus(int dataStatus) {
        DataStatus = dataStatus;
    }


    private DatasBean Datas;
    /**
     * Typed as Object, so any value is kept without conversion, and a reader must check its
     * runtime type before casting.
     */
    private Object HuaSessionId;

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

        private String message;
        /**
         * Defaults to false when never set, so a missing flag reads the same as an explicit false.
         */
        private boolean needImgCode;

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
}
