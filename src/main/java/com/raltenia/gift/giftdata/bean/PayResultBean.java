/*
 * Holds the pay result reply as plain getters and setters: a top-level Status, ErrMsg and
 * DataStatus, plus Datas, which nests whether the order is paid, the text to show and, under
 * WxDiversion, a WeChat account number. Nothing here checks or derives a value. A nested object
 * missing from the reply stays null, so callers must check Datas and WxDiversion before reading
 * through them.
 */
package com.raltenia.gift.giftdata.bean;

/**
 * Pay result reply: whether the order is paid, the text to show, and the WeChat account offered
 * to copy.
 */
public class PayResultBean {

    private String Status;
    private String ErrMsg;
    private int DataStatus;
    private DatasBean Datas;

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

    public static class DatasBean {

        /**
         * If the reply never sets this flag, it keeps Java's default of false and reads the same
         * as an unpaid order.
         */
        private boolean IsPaySuccess;
        private String PayResultStr;
        private WxDiversionBean WxDiversion;

        public boolean isIsPaySuccess() {
            return IsPaySuccess;
        }

        public void setIsPaySuccess(boolean IsPaySuccess) {
            this.IsPaySuccess = IsPaySuccess;
        }

        public String getPayResultStr() {
            return PayResultStr;
        }

        public void setPayResultStr(String PayResultStr) {
            this.PayResultStr = PayResultStr;
        }

        public WxDiversionBean getWxDiversion() {
            return WxDiversion;
        }

        public void setWxDiversion(WxDiversionBean WxDiversion) {
            this.WxDiversion = WxDiversion;
        }

        /**
         * Its only field is the account number offered for copying, and it may be null when the
         * reply gives none.
         */
        public static class WxDiversionBean {

            private String WxNo;

            public String getWxNo() {
                return WxNo;
            }

            public void setWxNo(String WxNo) {
                this.WxNo = WxNo;
            }
        }
    }
}
