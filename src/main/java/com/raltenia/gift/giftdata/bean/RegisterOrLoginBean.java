/*
 * Holds the reply to a login or register request as plain fields that are filled through the
 * setters. The top-level Status, ErrMsg, DataStatus and HuaSessionId sit beside a nested DatasBean
 * that carries the user's details. Callers check the status fields first and then read Datas,
 * which stays null unless it was set.
 */
package com.raltenia.gift.giftdata.bean;

/**
 * 描述：登陆成功返回数据
 */

public class RegisterOrLoginBean {

    /**
     * Status :
     * ErrMsg :
     * DataStatus : 1
     * HuaSessionId :
     */

    private String Status;
    private String ErrMsg;
    /**
     * DataStatus is a primitive int, so if it is never set it reads 0. A missing value and an
     * explicit 0 therefore look the same.
     */
    private int DataStatus;
    /**
     * Null until setDatas runs. Check getDatas() for null before calling any DatasBean getter.
     */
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
     * Only the getters and setters touch these fields. The three Num counts and Grade are ints, so
     * an unset one reads 0. IsLogined is a boolean that defaults to false, so it reads as false
     * until it is set.
     */
    public static class DatasBean {

        private boolean IsLogined;
        private int Grade;
        private String Avatar;
        private String UserName;
        private int DfkNum;
        private int JxzNum;
        private int DpjNum;
        private String PersonCenterOrders;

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

        public void setGrade(int grade) {
            Grade = grade;
        }


        public int getDfkNum() {
            return DfkNum;
        }

        public void setDfkNum(int dfkNum) {
            DfkNum = dfkNum;
        }

        public int getJxzNum() {
            return JxzNum;
        }

        public void setJxzNum(int jxzNum) {
            JxzNum = jxzNum;
        }

        public int getDpjNum() {
            return DpjNum;
        }

        public void setDpjNum(int dpjNum) {
            DpjNum = dpjNum;
        }

        public String getPersonCenterOrders() {
            return PersonCenterOrders;
        }

        public void setPersonCenterOrders(String personCenterOrders) {
            PersonCenterOrders = personCenterOrders;
        }
    }
}
