/*
 * Holds the reply to submitting an order. The usual status fields sit beside a Datas holding an
 * OrderStatus string, the int OrderId and OrderAmount, and a Message string. Callers read Datas
 * only after checking that it is non-null.
 */
package com.raltenia.gift.giftdata.bean;

/**
 * 描述:提交订单返回数据java
 */

public class SubmitOrderbean {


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
         * OrderStatus is text, so match it with equals() and not with ==.
         */
        private String OrderStatus;
        /**
         * As an int, OrderId tops out at 2147483647, and an id above that cannot be held here.
         */
        private int OrderId;
        /**
         * OrderAmount holds only whole numbers, so a value such as 12.5 cannot be stored exactly.
         * An unset amount reads 0.
         */
        private int OrderAmount;
        private String Message;

        public String getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(String OrderStatus) {
            this.OrderStatus = OrderStatus;
        }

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
    }
}
