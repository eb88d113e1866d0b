/*
 * Holds an order response: the envelope fields plus a DatasBean with OrderId, OrderAmount, Message
 * and OrderStatus. Unlike the other envelopes here, DataStatus is a String and HuaSessionId is an
 * Object, so code reading these two cannot share the int or String handling used for the sibling
 * beans.
 */
package com.raltenia.gift.giftdata.bean;

public class VirtulOrderBean {

    private String Status;
    private String ErrMsg;
    private String DataStatus;
    private DatasBean Datas;
    /**
     * Typed as Object, so it holds whatever value it is given and a reader must check its runtime
     * type before casting.
     */
    private Object HuaSessionId;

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

    public String getDataStatus() {
        return DataStatus;
    }

    public void setDataStatus(String DataStatus) {
        this.DataStatus = DataStatus;
    }

    public DatasBean getDatas() {
        return Datas;
    }

    public void setDatas(DatasBean Datas) {
        this.Datas = Datas;
    }

    public Object getHuaSessionId() {
        return HuaSessionId;
    }

    public void setHuaSessionId(Object HuaSessionId) {
        this.HuaSessionId = HuaSessionId;
    }

    public static class DatasBean {

        /**
         * OrderId and OrderAmount are ints, so an unset value reads as 0 and any value must fit in
         * the int range.
         */
        private int OrderId;
        private int OrderAmount;
        private String Message;
        private String OrderStatus;

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public int getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(int OrderAmount) {
            this.OrderAmount = OrderAmount;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public String getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(String OrderStatus) {
            this.OrderStatus = OrderStatus;
        }
    }
}
