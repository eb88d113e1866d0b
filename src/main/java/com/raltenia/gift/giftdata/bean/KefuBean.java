/*
 * Holds the reply carrying contact and chat settings: the common envelope plus a DatasBean of two
 * account flags, the text fields Tel, VIPChatQr and WeChatID, and a native flag beside an H5 URL.
 * The accessors only read and write fields; nothing here chooses between the native flag and the
 * URL, so that choice is left to callers.
 */
package com.raltenia.gift.giftdata.bean;

public class KefuBean {

    /**
     * Null when the reply has no Datas block, so check it before reading any of the flags below.
     */
    private DatasBean Datas;
    private String Status;
    private String ErrMsg;
    private int DataStatus;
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
         * Boolean flags default to false when their keys are missing, so a reply without IsLogined
         * or IsDiamondMembership reads the same as one that sent false.
         */
        private boolean IsLogined;
        private boolean IsDiamondMembership;
        private String Tel;
        /**
         * Stored as received text; this class does not check or load what it refers to.
         */
        private String VIPChatQr;
        private String WeChatID;
        private boolean MeiQiaNative;
        /**
         * Text as received, null when the key is absent; no check is made that it is a well-formed
         * URL.
         */
        private String MeiQiaH5Url;

        public boolean isIsLogined() {
            return IsLogined;
        }

        public void setIsLogined(boolean IsLogined) {
            this.IsLogined = IsLogined;
        }

        public boolean isIsDiamondMembership() {
            return IsDiamondMembership;
        }

        public void setIsDiamondMembership(boolean IsDiamondMembership) {
            this.IsDiamondMembership = IsDiamondMembership;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getVIPChatQr() {
            return VIPChatQr;
        }

        public void setVIPChatQr(String VIPChatQr) {
            this.VIPChatQr = VIPChatQr;
        }

        public String getWeChatID() {
            return WeChatID;
        }

        public void setWeChatID(String WeChatID) {
            this.WeChatID = WeChatID;
        }

        public boolean isMeiQiaNative() {
            return MeiQiaNative;
        }

        public void setMeiQiaNative(boolean MeiQiaNative) {
            this.MeiQiaNative = MeiQiaNative;
        }

        public String getMeiQiaH5Url() {
            return MeiQiaH5Url;
        }

        public void setMeiQiaH5Url(String MeiQiaH5Url) {
            this.MeiQiaH5Url = MeiQiaH5Url;
        }
    }
}
