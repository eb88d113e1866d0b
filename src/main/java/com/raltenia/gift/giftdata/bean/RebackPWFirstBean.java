/*
 * Holds the response reporting how a password-retrieval code was sent: the usual envelope plus a
 * DatasBean with a user-facing message, the delivery method and the login name. All classes are
 * plain holders without checks.
 */
package com.raltenia.gift.giftdata.bean;

public class RebackPWFirstBean {

    /**
     * Status :
     * ErrMsg :
     * DataStatus : 0
     * Datas : {"message":"短信已发送至您手机：130****0000","getPwdMethod":"Phone","loginName":"示例用户"}
     * HuaSessionId :
     */

    private String Status;
    private String ErrMsg;
    /**
     * Defaults to 0 when absent. Status is an empty string in the sample, so neither field alone
     * proves the step succeeded.
     */
    private int DataStatus;
    private DatasBean Datas;
    private String HuaSessionId;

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

    public String getHuaSessionId() {
        return HuaSessionId;
    }

    public void setHuaSessionId(String HuaSessionId) {
        this.HuaSessionId = HuaSessionId;
    }

    public static class DatasBean {
        /**
         * message : 短信已发送至您手机：130****0000
         * getPwdMethod : Phone
         * loginName : 示例用户
         */

        private String message;
        /**
         * Because the field name already starts with "get", its accessors become getGetPwdMethod
         * and setGetPwdMethod. The sample value is "Phone".
         */
        private String getPwdMethod;
        private String loginName;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getGetPwdMethod() {
            return getPwdMethod;
        }

        public void setGetPwdMethod(String getPwdMethod) {
            this.getPwdMethod = getPwdMethod;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }
    }
}
