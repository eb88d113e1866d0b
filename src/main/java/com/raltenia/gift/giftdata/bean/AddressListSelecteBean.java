/*
 * Maps a response with the usual envelope, an int DataStatus, and a nested DatasBean carrying a
 * Message and an AddressOpNotice text. Neither class is Serializable, unlike the address list and
 * edit beans.
 */
package com.raltenia.gift.giftdata.bean;

public class AddressListSelecteBean {


    /**
     * Status : Success
     * ErrMsg :
     * DataStatus : 0
     * Datas : {"Message":"","AddressOpNotice":"【配送区域提示】\u2028\u20281、当前具备配送能力的省区域为：\u2028\u2028广东（华南）、海南、广西、湖南、江西（华中）\u2028\u20282、当前已开通区域的货店均已开通银联刷卡\u2028"}
     * HuaSessionId :
     */

    private String Status;
    private String ErrMsg;
    /**
     * Holds DataStatus as an int, while the address list and edit beans hold it as a String.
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
         * Message :
         * AddressOpNotice : 【配送区域提示】

         1、当前具备配送能力的省区域为：

         广东（华南）、海南、广西、湖南、江西（华中）

         2、当前已开通区域的货店均已开通银联刷卡

         */

        private String Message;
        /**
         * In the sample response, the notice separates its lines with U+2028 line separators
         * rather than newline characters. Code that splits or counts lines by \n will see it as
         * one line.
         */
        private String AddressOpNotice;

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public String getAddressOpNotice() {
            return AddressOpNotice;
        }

        public void setAddressOpNotice(String AddressOpNotice) {
            this.AddressOpNotice = AddressOpNotice;
        }
    }
}
