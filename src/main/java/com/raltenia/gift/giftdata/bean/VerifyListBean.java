/*
 * Wraps the common response envelope around a DatasBean that pairs each contact value with a
 * verification flag: Phone with IsVerifyPhone, Email with IsVerifyEmail, plus a lone IsVerifyPwd.
 * The class only stores and returns values; no method checks that a flag and its value agree.
 */
package com.raltenia.gift.giftdata.bean;

public class VerifyListBean {

    private String Status;
    private String ErrMsg;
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
         * The flags default to false and the strings to null, so a DatasBean that was never filled
         * reads as nothing verified and no contact values.
         */
        private boolean IsVerifyPhone;
        private String Phone;
        private boolean IsVerifyEmail;
        private String Email;
        private boolean IsVerifyPwd;

        /**
         * Because the getters are named isIsVerify..., JavaBeans introspection exposes these
         * properties as isVerifyPhone, isVerifyEmail and isVerifyPwd.
         */
        public boolean isIsVerifyPhone() {
            return IsVerifyPhone;
        }

        public void setIsVerifyPhone(boolean IsVerifyPhone) {
            this.IsVerifyPhone = IsVerifyPhone;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public boolean isIsVerifyEmail() {
            return IsVerifyEmail;
        }

        public void setIsVerifyEmail(boolean IsVerifyEmail) {
            this.IsVerifyEmail = IsVerifyEmail;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public boolean isIsVerifyPwd() {
            return IsVerifyPwd;
        }

        public void setIsVerifyPwd(boolean IsVerifyPwd) {
            this.IsVerifyPwd = IsVerifyPwd;
        }
    }
}
