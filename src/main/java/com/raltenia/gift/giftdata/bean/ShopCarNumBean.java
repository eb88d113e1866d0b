/*
 * Holds the reply that reports the cart count. Datas wraps a single int CartNum, which is 5 in the
 * sample, beside the usual status fields.
 */
package com.raltenia.gift.giftdata.bean;

public class ShopCarNumBean {

    /**
     * Status :
     * ErrMsg :
     * DataStatus : 1
     * Datas : {"CartNum":5}
     * HuaSessionId :
     */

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
     * CartNum is a primitive int, so an unset count reads 0, the same as an empty cart. Read it
     * only after getDatas() is non-null.
     */
    public static class DatasBean {
        /**
         * CartNum : 5
         */

        private int CartNum;

        public int getCartNum() {
            return CartNum;
        }

        public void setCartNum(int CartNum) {
            this.CartNum = CartNum;
        }
    }
}
