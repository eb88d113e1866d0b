/*
 * Carries the same envelope fields as the other response beans (Status, ErrMsg, an int DataStatus,
 * Datas, HuaSessionId) around a DatasBean whose fields are all Strings. Nothing is parsed or
 * checked here: each setter stores its argument as given and each getter returns the stored
 * reference. getDatas() stays null until setDatas is called, and each string inside stays null
 * until its own setter runs, so readers must handle null at both levels.
 */
package com.raltenia.gift.giftdata.bean;

public class UserInfoBindBean {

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

    /**
     * Every field is a String, including Sex, Birthday and the two bind statuses, so no type
     * conversion happens here; comparing a status or formatting a date is left to the code that
     * reads the value.
     */
    public static class DatasBean {

        private String UserId;
        private String Gravatar;
        private String RealName;
        private String Mobile;
        /**
         * Mobile and Email each come with a Desc and a Status string kept side by side; setting
         * one of the three does not touch the other two, so a caller that changes Mobile or Email
         * must also set the matching pair itself.
         */
        private String MobileBindDesc;
        private String MobileBindStatus;
        private String Email;
        private String EmailBindDesc;
        private String EmailBindStatus;
        private String Sex;
        private String Birthday;

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getGravatar() {
            return Gravatar;
        }

        public void setGravatar(String Gravatar) {
            this.Gravatar = Gravatar;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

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

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public String getBirthday() {
            return Birthday;
        }

        public void setBirthday(String Birthday) {
            this.Birthday = Birthday;
        }
    }
}
