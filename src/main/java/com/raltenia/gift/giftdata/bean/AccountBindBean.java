/*
 * Holds one response envelope made of Status, ErrMsg, an int DataStatus, a nested DatasBean and
 * HuaSessionId, each with a plain getter and setter. The nested DatasBean carries the account's
 * binding state. Field names follow the keys in the sample response in the class comment.
 */
package com.raltenia.gift.giftdata.bean;

public class AccountBindBean {


    /**
     * IsDefaultPassword : true
     * MobileBindStatus : 未绑定
     * EmailBindStatus : 未绑定
     * MobileBindDesc : 绑定的注册手机号码
     * EmailBindDesc : 绑定的注册邮箱
     * Email :
     * QQBindStatus : true
     * AliBindStatus : false
     * WxBindStatus : false
     * AliText : 未绑定
     * WxText : 未绑定
     * QQText : 未绑定
     */

    private String Status;
    private String ErrMsg;
    /**
     * DataStatus is an int here, while several other envelopes in this package hold it as a
     * String, so code that reads it must match each bean's type.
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

    /**
     * Mobile and Email binding is described by strings: a status text, a description and the value
     * itself. QQ, Ali and Wx binding is a boolean flag paired with a separate display text.
     */
    public static class DatasBean {
        /**
         * Primitive booleans default to false, so a response that omits one of these keys reads
         * the same as an explicit false.
         */
        private boolean IsDefaultPassword;
        /**
         * MobileBindStatus and EmailBindStatus are display text in the sample rather than
         * booleans, so checking bound state means comparing strings.
         */
        private String MobileBindStatus;
        private String EmailBindStatus;
        private String MobileBindDesc;
        private String EmailBindDesc;
        /**
         * Mobile is not listed in the sample response, so it stays null when the server omits it.
         */
        private String Mobile;
        /**
         * Email is empty in the sample, so callers must handle both null and an empty string.
         */
        private String Email;
        private boolean QQBindStatus;
        private boolean AliBindStatus;
        private boolean WxBindStatus;
        private String AliText;
        private String WxText;
        private String QQText;

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getMobileBindDesc() {
            return MobileBindDesc;
        }

        public void setMobileBindDesc(String MobileBindDesc) {
            this.MobileBindDesc = MobileBindDesc;
        }

        public String getMobileBindStatus() {
            return MobileBindStatus;
        }

        public void setMobileBindStatus(String MobileBindStatus) {
            this.MobileBindStatus = MobileBindStatus;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getEmailBindDesc() {
            return EmailBindDesc;
        }

        public void setEmailBindDesc(String EmailBindDesc) {
            this.EmailBindDesc = EmailBindDesc;
        }

        public String getEmailBindStatus() {
            return EmailBindStatus;
        }

        public void setEmailBindStatus(String EmailBindStatus) {
            this.EmailBindStatus = EmailBindStatus;
        }

        public boolean isWxBindStatus() {
            return WxBindStatus;
        }

        public void setWxBindStatus(boolean WxBindStatus) {
            this.WxBindStatus = WxBindStatus;
        }

        public boolean isQQBindStatus() {
            return QQBindStatus;
        }

        public void setQQBindStatus(boolean QQBindStatus) {
            this.QQBindStatus = QQBindStatus;
        }

        public boolean isAliBindStatus() {
            return AliBindStatus;
        }

        public void setAliBindStatus(boolean AliBindStatus) {
            this.AliBindStatus = AliBindStatus;
        }

        public String getQQText() {
            return QQText;
        }

        public void setQQText(String QQText) {
            this.QQText = QQText;
        }

        public String getAliText() {
            return AliText;
        }

        public void setAliText(String AliText) {
            this.AliText = AliText;
        }

        public String getWxText() {
            return WxText;
        }

        public void setWxText(String WxText) {
            this.WxText = WxText;
        }

        public boolean isIsDefaultPassword() {
            return IsDefaultPassword;
        }

        public void setIsDefaultPassword(boolean IsDefaultPassword) {
            this.IsDefaultPassword = IsDefaultPassword;
        }
    }
}
