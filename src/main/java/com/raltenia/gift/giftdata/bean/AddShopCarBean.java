/*
 * Maps the add-to-cart response: an envelope with Status, ErrMsg, a String DataStatus, a nested
 * DatasBean and HuaSessionId, all with plain accessors. Both classes implement Serializable, so
 * the whole object graph can go through Java serialization.
 */
package com.raltenia.gift.giftdata.bean;

import java.io.Serializable;

public class AddShopCarBean implements Serializable {


    /**
     * Status : Success
     * ErrMsg :
     * DataStatus : 0
     * Datas : {"Message":"成功加入购物车！","CartCount":5,"IsVirtualItem":false,"GoUrl":null}
     * HuaSessionId :
     */

    private String Status;
    private String ErrMsg;
    /**
     * DataStatus is a String here although the sample shows a number, so comparisons must use
     * string equality, not numeric checks.
     */
    private String DataStatus;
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

    public String getHuaSessionId() {
        return HuaSessionId;
    }

    public void setHuaSessionId(String HuaSessionId) {
        this.HuaSessionId = HuaSessionId;
    }

    /**
     * Carries the outcome of the add: a message, the cart count, whether the item is virtual, an
     * optional GoUrl that the sample shows as null, and a NeedLogin flag.
     */
    public static class DatasBean implements Serializable {
        /**
         * Message : 成功加入购物车！
         * CartCount : 5
         * IsVirtualItem : false
         * GoUrl : null
         */

        private String Message;
        /**
         * CartCount is a primitive int, so a missing key reads as 0 rather than null.
         */
        private int CartCount;
        private boolean IsVirtualItem;
        private String GoUrl;
        /**
         * NeedLogin is absent from the sample response, so it stays false unless the server sends
         * it.
         */
        private boolean NeedLogin;

        public boolean isNeedLogin() {
            return NeedLogin;
        }

        public void setNeedLogin(boolean needLogin) {
            NeedLogin = needLogin;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public int getCartCount() {
            return CartCount;
        }

        public void setCartCount(int CartCount) {
            this.CartCount = CartCount;
        }

        public boolean isIsVirtualItem() {
            return IsVirtualItem;
        }

        public void setIsVirtualItem(boolean IsVirtualItem) {
            this.IsVirtualItem = IsVirtualItem;
        }

        public String getGoUrl() {
            return GoUrl;
        }

        public void setGoUrl(String GoUrl) {
            this.GoUrl = GoUrl;
        }
    }
}
