/*
 * Maps a buyer-information response: the usual envelope with an int DataStatus, where Datas wraps
 * a PurchaserBean. That bean holds a real name, a mobile, an email, an SMS-verification flag and a
 * contact-way string. None of the three classes is Serializable.
 */
package com.raltenia.gift.giftdata.bean;

public class BuyerInfoBean {


    /**
     * Status : Success
     * ErrMsg :
     * DataStatus : 0
     * HuaSessionId :
     */

    private String Status;
    private String ErrMsg;
    private int DataStatus;
    /**
     * Datas adds one nesting level, with buyer fields under the Purchaser key. A missing key
     * leaves getPurchaser() null even when Datas is present.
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

    public static class DatasBean {
        private PurchaserBean Purchaser;

        public PurchaserBean getPurchaser() {
            return Purchaser;
        }

        public void setPurchaser(PurchaserBean Purchaser) {
            this.Purchaser = Purchaser;
        }

        public static class PurchaserBean {
            /**
             * MobileSmsCodeVerify : false
             * ContactWay : E-Mail
             */

            private String RealName;
            /**
             * RealName, Mobile and Email are not in the sample comment, so they stay null unless
             * the server sends them.
             */
            private String Mobile;
            private String Email;
            /**
             * MobileSmsCodeVerify is a primitive boolean, so an absent key reads as false, the
             * same as the sample value.
             */
            private boolean MobileSmsCodeVerify;
            /**
             * ContactWay is free text, shown as E-Mail in the sample, so callers compare it as a
             * string rather than as an enum.
             */
            private String ContactWay;

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String RealName) {
                this.RealName = RealName;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public String getEmail() {
                return Email;
            }

            public void setEmail(String Email) {
                this.Email = Email;
            }

            public boolean isMobileSmsCodeVerify() {
                return MobileSmsCodeVerify;
            }

            public void setMobileSmsCodeVerify(boolean MobileSmsCodeVerify) {
                this.MobileSmsCodeVerify = MobileSmsCodeVerify;
            }

            public String getContactWay() {
                return ContactWay;
            }

            public void setContactWay(String ContactWay) {
                this.ContactWay = ContactWay;
            }
        }
    }
}
