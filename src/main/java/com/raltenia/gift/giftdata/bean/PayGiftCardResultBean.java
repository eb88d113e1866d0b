/*
 * Holds a response with the same envelope of Status, ErrMsg, DataStatus, HuaSessionId and one
 * DatasBean. DatasBean carries three int money amounts, a message and one LpkEntityBean record.
 * Every class here implements Serializable, so the whole object can be written with Java
 * serialization, provided the values in its Object fields are serializable too. Accessors only
 * store and return values.
 */
package com.raltenia.gift.giftdata.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field changes it, and copies serialized before the change no longer read back.
 */
public class PayGiftCardResultBean implements Serializable {


    private String Status;
    private String ErrMsg;
    private int DataStatus;
    /**
     * Null until setDatas is called, so callers must check it before reading amounts or LpkEntity.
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
     * Static and Serializable, so it serializes along with the outer object without needing an
     * outer instance.
     */
    public static class DatasBean implements Serializable {

        /**
         * RepayMoney, PayedMoney and RemainderMoney are stored independently; no method derives
         * one from the others.
         */
        private int RepayMoney;
        private int PayedMoney;
        private int RemainderMoney;
        private LpkEntityBean LpkEntity;
        /**
         * Separate from the envelope's ErrMsg; the two are set independently.
         */
        private String Message;
        public String getMessage() {
            return Message;
        }

        /**
         * The parameter differs from the field only in its first letter's case, so the bare
         * assignment reaches the field.
         */
        public void setMessage(String message) {
            Message = message;
        }
        public int getRepayMoney() {
            return RepayMoney;
        }

        public void setRepayMoney(int RepayMoney) {
            this.RepayMoney = RepayMoney;
        }

        public int getPayedMoney() {
            return PayedMoney;
        }

        public void setPayedMoney(int PayedMoney) {
            this.PayedMoney = PayedMoney;
        }

        public int getRemainderMoney() {
            return RemainderMoney;
        }

        public void setRemainderMoney(int RemainderMoney) {
            this.RemainderMoney = RemainderMoney;
        }

        public LpkEntityBean getLpkEntity() {
            return LpkEntity;
        }

        public void setLpkEntity(LpkEntityBean LpkEntity) {
            this.LpkEntity = LpkEntity;
        }

        /**
         * Serializes only if each field does: the int and String fields always can, while CRemark,
         * ValidClass1 and ValidClass2 are Object and depend on the runtime value they hold.
         */
        public static class LpkEntityBean implements Serializable {

            private int CId;
            private String CCode;
            private String CPass;
            /**
             * CExpire and CDate are Strings, not date types, so nothing here parses or compares
             * them.
             */
            private String CExpire;
            /**
             * An int, so it holds only whole numbers and reads 0 when unset.
             */
            private int CSum;
            private Object CRemark;
            private String CDate;
            private String CRecord;
            private int CFlag;
            private String Inewpass;
            /**
             * ValidClass1 and ValidClass2 are Object, so callers must check the runtime type
             * before casting.
             */
            private Object ValidClass1;
            private Object ValidClass2;
            private int GenCnt;

            public int getGenCnt() {
                return GenCnt;
            }

            public void setGenCnt(int GenCnt) {
                this.GenCnt = GenCnt;
            }

            public int getCId() {
                return CId;
            }

            public void setCId(int CId) {
                this.CId = CId;
            }

            public String getCCode() {
                return CCode;
            }

            public void setCCode(String CCode) {
                this.CCode = CCode;
            }

            public String getCPass() {
                return CPass;
            }

            public void setCPass(String CPass) {
                this.CPass = CPass;
            }

            public String getCExpire() {
                return CExpire;
            }

            public void setCExpire(String CExpire) {
                this.CExpire = CExpire;
            }

            public int getCSum() {
                return CSum;
            }

            public void setCSum(int CSum) {
                this.CSum = CSum;
            }

            public Object getCRemark() {
                return CRemark;
            }

            public void setCRemark(Object CRemark) {
                this.CRemark = CRemark;
            }

            public String getCDate() {
                return CDate;
            }

            public void setCDate(String CDate) {
                this.CDate = CDate;
            }

            public String getCRecord() {
                return CRecord;
            }

            public void setCRecord(String CRecord) {
                this.CRecord = CRecord;
            }

            public int getCFlag() {
                return CFlag;
            }

            public void setCFlag(int CFlag) {
                this.CFlag = CFlag;
            }

            public String getInewpass() {
                return Inewpass;
            }

            public void setInewpass(String Inewpass) {
                this.Inewpass = Inewpass;
            }

            public Object getValidClass1() {
                return ValidClass1;
            }

            public void setValidClass1(Object ValidClass1) {
                this.ValidClass1 = ValidClass1;
            }

            public Object getValidClass2() {
                return ValidClass2;
            }

            public void setValidClass2(Object ValidClass2) {
                this.ValidClass2 = ValidClass2;
            }
        }
    }
}
