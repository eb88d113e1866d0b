/*
 * Holds one response made of a status envelope (Status, ErrMsg, DataStatus, HuaSessionId) and a
 * nested DatasBean payload, with plain getters and setters and no logic of its own. Every field
 * starts at its Java default, so anything never set reads as null, 0 or false. Callers reach the
 * payload through getDatas(), which stays null until setDatas is called, so it has to be checked
 * before any of its fields are read.
 */
package com.raltenia.gift.giftdata.bean;

public class UserInfoBean {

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
     * Payload of the response; Grade and the three Num counts are ints, so a count that was never
     * set reads as 0 and cannot be told apart from a real zero.
     */
    public static class DatasBean {

        private boolean IsLogined;
        private String UserName;
        private String Avatar;
        private int Grade;
        private int DfkNum;
        private int JxzNum;
        private int DpjNum;
        private String PersonCenterOrders;

        /**
         * The isIsLogined/setIsLogined pair follows the JavaBeans boolean pattern, so bean
         * introspection names this property isLogined, not IsLogined.
         */
        public boolean isIsLogined() {
            return IsLogined;
        }

        public void setIsLogined(boolean IsLogined) {
            this.IsLogined = IsLogined;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public int getGrade() {
            return Grade;
        }

        public void setGrade(int Grade) {
            this.Grade = Grade;
        }

        public int getDfkNum() {
            return DfkNum;
        }

        public void setDfkNum(int DfkNum) {
            this.DfkNum = DfkNum;
        }

        public int getJxzNum() {
            return JxzNum;
        }

        public void setJxzNum(int JxzNum) {
            this.JxzNum = JxzNum;
        }

        public int getDpjNum() {
            return DpjNum;
        }

        public void setDpjNum(int DpjNum) {
            this.DpjNum = DpjNum;
        }

        public String getPersonCenterOrders() {
            return PersonCenterOrders;
        }

        public void setPersonCenterOrders(String PersonCenterOrders) {
            this.PersonCenterOrders = PersonCenterOrders;
        }
    }
}
