/*
 * Maps a response holding an order id, amounts and per-channel payment data with fastjson. Each
 * @JSONField names the exact JSON key, so the Java fields stay in lower camel case while the keys
 * keep their capitalised spelling. The envelope holds Status, ErrMsg, DataStatus, HuaSessionId and
 * one DatasBean, and DatasBean in turn holds one structured WeixinPayObjectBean. Accessors only
 * store and return values.
 */
package com.raltenia.gift.giftdata.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class PayChoiceBean {


    /**
     * The annotation, not the field name, decides the key: renaming the field is harmless while
     * the name value stays, and changing the name value changes which key binds.
     */
    @JSONField(name = "Status")
    private String status;
    @JSONField(name = "ErrMsg")
    private String errMsg;
    @JSONField(name = "DataStatus")
    private int dataStatus;
    @JSONField(name = "Datas")
    private DatasBean datas;
    /**
     * A String here, unlike the Object-typed field of the same name in OrderWriteBean.
     */
    @JSONField(name = "HuaSessionId")
    private String huaSessionId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(int dataStatus) {
        this.dataStatus = dataStatus;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public String getHuaSessionId() {
        return huaSessionId;
    }

    public void setHuaSessionId(String huaSessionId) {
        this.huaSessionId = huaSessionId;
    }

    /**
     * Static nested, so it can be built without a PayChoiceBean instance.
     */
    public static class DatasBean {

        @JSONField(name = "OrderId")
        private String orderId;
        /**
         * AliPayInfo, WeiXinPayInfo, PayPalInfo, LipinkaInfo and WxPayV3 are opaque Strings passed
         * through unchanged; any key the response omits leaves its field null.
         */
        @JSONField(name = "AliPayInfo")
        private String aliPayInfo;
        @JSONField(name = "WeiXinPayInfo")
        private String weiXinPayInfo;
        /**
         * The only channel mapped to a structured object; its key is spelled Weixin while the
         * String field above uses WeiXin, and each annotation carries its own spelling.
         */
        @JSONField(name = "WeixinPayObject")
        private WeixinPayObjectBean weixinPayObject;
        @JSONField(name = "PayPalInfo")
        private String payPalInfo;
        @JSONField(name = "LipinkaInfo")
        private String lipinkaInfo;
        /**
         * OrderAmount and FactOrderAmount are separate ints; nothing here derives one from the
         * other, and both read 0 when absent.
         */
        @JSONField(name = "OrderAmount")
        private int orderAmount;
        @JSONField(name = "FactOrderAmount")
        private int factOrderAmount;
        @JSONField(name = "WxPayV3")
        private String wxPayV3;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getAliPayInfo() {
            return aliPayInfo;
        }

        public void setAliPayInfo(String aliPayInfo) {
            this.aliPayInfo = aliPayInfo;
        }

        public String getWeiXinPayInfo() {
            return weiXinPayInfo;
        }

        public void setWeiXinPayInfo(String weiXinPayInfo) {
            this.weiXinPayInfo = weiXinPayInfo;
        }

        public WeixinPayObjectBean getWeixinPayObject() {
            return weixinPayObject;
        }

        public void setWeixinPayObject(WeixinPayObjectBean weixinPayObject) {
            this.weixinPayObject = weixinPayObject;
        }

        public String getPayPalInfo() {
            return payPalInfo;
        }

        public void setPayPalInfo(String payPalInfo) {
            this.payPalInfo = payPalInfo;
        }

        public String getLipinkaInfo() {
            return lipinkaInfo;
        }

        public void setLipinkaInfo(String lipinkaInfo) {
            this.lipinkaInfo = lipinkaInfo;
        }

        public int getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(int orderAmount) {
            this.orderAmount = orderAmount;
        }

        public int getFactOrderAmount() {
            return factOrderAmount;
        }

        public void setFactOrderAmount(int factOrderAmount) {
            this.factOrderAmount = factOrderAmount;
        }

        public String getWxPayV3() {
            return wxPayV3;
        }

        public void setWxPayV3(String wxPayV3) {
            this.wxPayV3 = wxPayV3;
        }

        /**
         * Only packageX carries an annotation, so the other keys come from the field or accessor
         * names as written, all lower case apart from timeStamp.
         */
        public static class WeixinPayObjectBean {

            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * package is a reserved Java word and cannot name a field, so the field is packageX
             * and the annotation binds it to the key package.
             */
            @JSONField(name = "package")
            private String packageX;
            private String noncestr;
            /**
             * A String, not a number, so it is kept exactly as supplied.
             */
            private String timeStamp;
            private String resign;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getPackageX() {
                return packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimeStamp() {
                return timeStamp;
            }

            public void setTimeStamp(String timeStamp) {
                this.timeStamp = timeStamp;
            }

            public String getResign() {
                return resign;
            }

            public void setResign(String resign) {
                this.resign = resign;
            }
        }
    }
}
