/*
 * Holds a response as a tree of mutable holders. At the top is an envelope with a status string,
 * an error message, an int data status and one DatasBean payload. DatasBean gathers order totals,
 * a CartInfoBean list and a UserInfoBean, which holds the payment, coupon, purchaser, invoice,
 * consignee, delivery-time and card sections. No method computes or checks anything: each getter
 * returns the stored reference and each setter replaces it, so objects read out are shared with
 * any other holder. Fields never set keep Java defaults, which are null, 0 or false.
 */
package com.raltenia.gift.giftdata.bean;

import java.util.List;

/**
 * Field names start with a capital letter while the accessors follow bean naming, so a mapper
 * binding through fields sees keys such as Status and one binding through getters and setters sees
 * status.
 */
public class OrderWriteBean {


    /**
     * Kept as a String while DataStatus is an int; the two are set independently and nothing here
     * ties one to the other.
     */
    private String Status;
    /**
     * Stored independently of Status and DataStatus and left null until setErrMsg is called.
     */
    private String ErrMsg;
    /**
     * Reads 0 when never set, so a stored 0 cannot be told apart from an absent value.
     */
    private int DataStatus;
    /**
     * Null until setDatas is called, so code reaching into Datas, then UserInfo or CartInfo, must
     * check each level for null.
     */
    private DatasBean Datas;
    /**
     * Typed as Object, so it holds whatever value is supplied with no conversion; PayChoiceBean
     * and PayGiftCardResultBean keep the same name as a String, so copying between them needs a
     * cast or conversion.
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

    public Object getHuaSessionId() {
        return HuaSessionId;
    }

    public void setHuaSessionId(Object HuaSessionId) {
        this.HuaSessionId = HuaSessionId;
    }

    /**
     * Static nested, so it can be created without an OrderWriteBean instance; it also encloses
     * UserInfoBean, CardMsgInfoBean, CartInfoBean and NewCardInfoBean.
     */
    public static class DatasBean {
        /**
         * The amount and count fields of this class are int, so they hold only whole numbers
         * within the 32-bit signed range and read 0 when unset.
         */
        private int TotalItemNum;
        private int FixAmount;
        /**
         * Shares its name with CouponBean.CouponValue, which is a String; they are separate fields
         * and nothing here keeps them equal.
         */
        private int CouponValue;
        private int JiFenAmount;
        private int YuEAmount;
        /**
         * Null until setUserInfo is called; every section under it can also be null on its own.
         */
        private UserInfoBean UserInfo;
        private int ItemsTotalPrice;
        /**
         * Stored as given: no method derives FinalPrice from ItemsTotalPrice, FixAmount,
         * CouponValue, JiFenAmount or YuEAmount, so any relation between them must be kept by
         * whoever sets them.
         */
        private int FinalPrice;
        /**
         * May be null or empty; TotalItemNum is not recomputed from the size of this list or from
         * the item quantities in it.
         */
        private List<CartInfoBean> CartInfo;

        public int getTotalItemNum() {
            return TotalItemNum;
        }

        public void setTotalItemNum(int TotalItemNum) {
            this.TotalItemNum = TotalItemNum;
        }

        public int getFixAmount() {
            return FixAmount;
        }

        public void setFixAmount(int FixAmount) {
            this.FixAmount = FixAmount;
        }

        public int getCouponValue() {
            return CouponValue;
        }

        public void setCouponValue(int CouponValue) {
            this.CouponValue = CouponValue;
        }

        public int getJiFenAmount() {
            return JiFenAmount;
        }

        public void setJiFenAmount(int JiFenAmount) {
            this.JiFenAmount = JiFenAmount;
        }

        public int getYuEAmount() {
            return YuEAmount;
        }

        public void setYuEAmount(int YuEAmount) {
            this.YuEAmount = YuEAmount;
        }

        public UserInfoBean getUserInfo() {
            return UserInfo;
        }

        public void setUserInfo(UserInfoBean UserInfo) {
            this.UserInfo = UserInfo;
        }

        public int getItemsTotalPrice() {
            return ItemsTotalPrice;
        }

        public void setItemsTotalPrice(int ItemsTotalPrice) {
            this.ItemsTotalPrice = ItemsTotalPrice;
        }

        public int getFinalPrice() {
            return FinalPrice;
        }

        public void setFinalPrice(int FinalPrice) {
            this.FinalPrice = FinalPrice;
        }

        /**
         * Returns the stored list itself, so a caller that adds or removes entries changes what
         * this bean holds.
         */
        public List<CartInfoBean> getCartInfo() {
            return CartInfo;
        }

        /**
         * Keeps the caller's list reference as is, so later changes to that list show through
         * getCartInfo.
         */
        public void setCartInfo(List<CartInfoBean> CartInfo) {
            this.CartInfo = CartInfo;
        }


        /**
         * Static nested in DatasBean; its CardMsgInfo and NewCardInfo fields use types declared
         * beside it in DatasBean, not inside it, and those names resolve through the enclosing
         * class.
         */
        public static class UserInfoBean {


            /**
             * Boolean flags in this class read false when never set.
             */
            private boolean ExpandCouponInvoiceRemark;
            /**
             * HuaPay, YuEPay and JiFen use inner classes declared without static, so each of their
             * instances belongs to an enclosing UserInfoBean and is created as userInfo.new
             * HuaPayBean().
             */
            private HuaPayBean HuaPay;
            /**
             * The field is YuEPay but its type is YuEBean; the accessors are getYuEPay and
             * setYuEPay, so the property name follows the field, not the type.
             */
            private YuEBean YuEPay;
            private JiFenBean JiFen;
            private CouponBean Coupon;
            private PurchaserBean Purchaser;
            private InvoiceBean Invoice;
            private ConsigneeBean Consignee;
            private DeliTimeBean DeliTime;
            /**
             * A separate field from NewCardInfoBean.CardMsg; nothing copies one into the other.
             */
            private String CardMsg;
            private String Remarks;
            /**
             * Set on its own and not derived from whether Consignee is null.
             */
            private boolean HasAddress;
            private CardMsgInfoBean CardMsgInfo;
            /**
             * Plain text passed through as supplied; null until set.
             */
            private String AddressOpNotice;
            private NewCardInfoBean NewCardInfo;

            public NewCardInfoBean getNewCardInfo() {
                return NewCardInfo;
            }

            /**
             * The parameter differs from the field only in the case of its first letter, so the
             * bare assignment reaches the field without this; the other setters written this way
             * rely on the same rule.
             */
            public void setNewCardInfo(NewCardInfoBean newCardInfo) {
                NewCardInfo = newCardInfo;
            }

            public String getAddressOpNotice() {
                return AddressOpNotice;
            }

            public void setAddressOpNotice(String addressOpNotice) {
                AddressOpNotice = addressOpNotice;
            }

            public CardMsgInfoBean getCardMsgInfo() {
                return CardMsgInfo;
            }

            public void setCardMsgInfo(CardMsgInfoBean cardMsgInfo) {
                CardMsgInfo = cardMsgInfo;
            }

            /**
             * Bean naming turns isExpandCouponInvoiceRemark into the property
             * expandCouponInvoiceRemark.
             */
            public boolean isExpandCouponInvoiceRemark() {
                return ExpandCouponInvoiceRemark;
            }

            public void setExpandCouponInvoiceRemark(boolean ExpandCouponInvoiceRemark) {
                this.ExpandCouponInvoiceRemark = ExpandCouponInvoiceRemark;
            }

            public HuaPayBean getHuaPay() {
                return HuaPay;
            }

            public void setHuaPay(HuaPayBean HuaPay) {
                this.HuaPay = HuaPay;
            }

            public YuEBean getYuEPay() {
                return YuEPay;
            }

            public void setYuEPay(YuEBean YuEPay) {
                this.YuEPay = YuEPay;
            }

            public JiFenBean getJiFen() {
                return JiFen;
            }

            public void setJiFen(JiFenBean JiFen) {
                this.JiFen = JiFen;
            }

            public PurchaserBean getPurchaser() {
                return Purchaser;
            }

            public void setPurchaser(PurchaserBean Purchaser) {
                this.Purchaser = Purchaser;
            }

            public InvoiceBean getInvoice() {
                return Invoice;
            }

            public void setInvoice(InvoiceBean Invoice) {
                this.Invoice = Invoice;
            }

            public ConsigneeBean getConsignee() {
                return Consignee;
            }

            public void setConsignee(ConsigneeBean Consignee) {
                this.Consignee = Consignee;
            }

            public String getCardMsg() {
                return CardMsg;
            }

            public void setCardMsg(String CardMsg) {
                this.CardMsg = CardMsg;
            }

            public String getRemarks() {
                return Remarks;
            }

            public void setRemarks(String Remarks) {
                this.Remarks = Remarks;
            }

            public DeliTimeBean getDeliTime() {
                return DeliTime;
            }

            public void setDeliTime(DeliTimeBean DeliTime) {
                this.DeliTime = DeliTime;
            }

            public CouponBean getCoupon() {
                return Coupon;
            }

            public void setCoupon(CouponBean Coupon) {
                this.Coupon = Coupon;
            }

            public boolean isHasAddress() {
                return HasAddress;
            }

            public void setHasAddress(boolean HasAddress) {
                this.HasAddress = HasAddress;
            }

            /**
             * Not static, so it can read the enclosing UserInfoBean's fields and no instance can
             * exist without one.
             */
            public class HuaPayBean {

                private boolean UserPhoneExistAndValided;
                /**
                 * SmsCodeValidStatus and UserHasPayPwd are int codes that nothing here interprets;
                 * 0 is also what an unset field reads.
                 */
                private int SmsCodeValidStatus;
                /**
                 * SmsCodeValidTime and UserPayPwdInputTime are Object, so a caller must check the
                 * runtime type before treating them as text or a number.
                 */
                private Object SmsCodeValidTime;
                private int UserHasPayPwd;
                private Object UserPayPwdInputTime;
                private String CheckPhone;
                /**
                 * An int threshold that nothing in this class compares against an amount; any such
                 * check is the caller's.
                 */
                private int JiFenNeedCheckMinAmount;

                public boolean isUserPhoneExistAndValided() {
                    return UserPhoneExistAndValided;
                }

                public void setUserPhoneExistAndValided(boolean UserPhoneExistAndValided) {
                    this.UserPhoneExistAndValided = UserPhoneExistAndValided;
                }

                public int getSmsCodeValidStatus() {
                    return SmsCodeValidStatus;
                }

                public void setSmsCodeValidStatus(int SmsCodeValidStatus) {
                    this.SmsCodeValidStatus = SmsCodeValidStatus;
                }

                public Object getSmsCodeValidTime() {
                    return SmsCodeValidTime;
                }

                public void setSmsCodeValidTime(Object SmsCodeValidTime) {
                    this.SmsCodeValidTime = SmsCodeValidTime;
                }

                public int getUserHasPayPwd() {
                    return UserHasPayPwd;
                }

                public void setUserHasPayPwd(int UserHasPayPwd) {
                    this.UserHasPayPwd = UserHasPayPwd;
                }

                public Object getUserPayPwdInputTime() {
                    return UserPayPwdInputTime;
                }

                public void setUserPayPwdInputTime(Object UserPayPwdInputTime) {
                    this.UserPayPwdInputTime = UserPayPwdInputTime;
                }

                public String getCheckPhone() {
                    return CheckPhone;
                }

                public void setCheckPhone(String CheckPhone) {
                    this.CheckPhone = CheckPhone;
                }

                public int getJiFenNeedCheckMinAmount() {
                    return JiFenNeedCheckMinAmount;
                }

                public void setJiFenNeedCheckMinAmount(int JiFenNeedCheckMinAmount) {
                    this.JiFenNeedCheckMinAmount = JiFenNeedCheckMinAmount;
                }
            }

            /**
             * Not static, like HuaPayBean, so each instance belongs to an enclosing UserInfoBean.
             */
            public class YuEBean {

                /**
                 * UseYuE, TotalCash and UsableCash are independent ints; no method keeps
                 * UsableCash at or below TotalCash.
                 */
                private int UseYuE;
                private int TotalCash;
                private int UsableCash;
                /**
                 * Object-typed, so its runtime type depends on what was supplied and must be
                 * checked before use.
                 */
                private Object EnableJiFenAndYuEPay;

                public int getUseYuE() {
                    return UseYuE;
                }

                public void setUseYuE(int UseYuE) {
                    this.UseYuE = UseYuE;
                }

                public int getTotalCash() {
                    return TotalCash;
                }

                public void setTotalCash(int TotalCash) {
                    this.TotalCash = TotalCash;
                }

                public int getUsableCash() {
                    return UsableCash;
                }

                public void setUsableCash(int UsableCash) {
                    this.UsableCash = UsableCash;
                }

                public Object getEnableJiFenAndYuEPay() {
                    return EnableJiFenAndYuEPay;
                }

                public void setEnableJiFenAndYuEPay(Object EnableJiFenAndYuEPay) {
                    this.EnableJiFenAndYuEPay = EnableJiFenAndYuEPay;
                }
            }

            /**
             * Not static, like HuaPayBean, so each instance belongs to an enclosing UserInfoBean.
             */
            public class JiFenBean {

                /**
                 * UseJiFen, TotalJiFen, UsableJiFen and UsableRmb are stored independently; no
                 * conversion or limit between them is applied here.
                 */
                private int UseJiFen;
                private int TotalJiFen;
                private int UsableJiFen;
                private int UsableRmb;

                public int getUseJiFen() {
                    return UseJiFen;
                }

                public void setUseJiFen(int UseJiFen) {
                    this.UseJiFen = UseJiFen;
                }

                public int getTotalJiFen() {
                    return TotalJiFen;
                }

                public void setTotalJiFen(int TotalJiFen) {
                    this.TotalJiFen = TotalJiFen;
                }

                public int getUsableJiFen() {
                    return UsableJiFen;
                }

                public void setUsableJiFen(int UsableJiFen) {
                    this.UsableJiFen = UsableJiFen;
                }

                public int getUsableRmb() {
                    return UsableRmb;
                }

                public void setUsableRmb(int UsableRmb) {
                    this.UsableRmb = UsableRmb;
                }
            }

            /**
             * Static, unlike the three payment sections above, so it can be created without a
             * UserInfoBean.
             */
            public static class CouponBean {

                private int CouponCnt;
                private String CouponCode;
                /**
                 * Held as a String, unlike the int DatasBean.CouponValue, so it must be parsed
                 * before arithmetic.
                 */
                private String CouponValue;
                /**
                 * Not checked against CouponCnt; either count can be any int.
                 */
                private int CanUseCouponCnt;

                public int getCouponCnt() {
                    return CouponCnt;
                }

                public void setCouponCnt(int CouponCnt) {
                    this.CouponCnt = CouponCnt;
                }

                public String getCouponCode() {
                    return CouponCode;
                }

                public void setCouponCode(String CouponCode) {
                    this.CouponCode = CouponCode;
                }

                public String getCouponValue() {
                    return CouponValue;
                }

                public void setCouponValue(String CouponValue) {
                    this.CouponValue = CouponValue;
                }

                public int getCanUseCouponCnt() {
                    return CanUseCouponCnt;
                }

                public void setCanUseCouponCnt(int CanUseCouponCnt) {
                    this.CanUseCouponCnt = CanUseCouponCnt;
                }
            }

            /**
             * Holds the purchaser's contact fields as supplied; no format check is made on Mobile
             * or Email.
             */
            public static class PurchaserBean {

                private String RealName;
                private String Mobile;
                private String Email;
                /**
                 * Reads false when never set.
                 */
                private boolean MobileSmsCodeVerify;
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

            public static class InvoiceBean {

                /**
                 * NeedInvoice and NeedToWrite are separate flags; neither setter changes the
                 * other.
                 */
                private boolean NeedInvoice;
                private boolean NeedToWrite;
                private String ShowHead;

                public boolean isNeedInvoice() {
                    return NeedInvoice;
                }

                public void setNeedInvoice(boolean NeedInvoice) {
                    this.NeedInvoice = NeedInvoice;
                }

                public boolean isNeedToWrite() {
                    return NeedToWrite;
                }

                public void setNeedToWrite(boolean NeedToWrite) {
                    this.NeedToWrite = NeedToWrite;
                }

                public String getShowHead() {
                    return ShowHead;
                }

                public void setShowHead(String ShowHead) {
                    this.ShowHead = ShowHead;
                }
            }

            public static class ConsigneeBean {

                private String ToName;
                private String ToState;
                private String ToCity;
                private String ToAddress;
                private String ToMobile;
                /**
                 * ToTel, Remark and Valid4Pp are Object and hold whatever value is supplied, while
                 * the other fields are String except UserID.
                 */
                private Object ToTel;
                private Object Remark;
                /**
                 * An int, while AddressID is a String; when unset they read 0 and null.
                 */
                private int UserID;
                private String ToArea;
                private String ToAreaCode;
                private Object Valid4Pp;
                private String AddCode;
                private String AddressID;

                /**
                 * Accessors for AddressID use the bare assignment described on setNewCardInfo.
                 */
                public String getAddressID() {
                    return AddressID;
                }

                public void setAddressID(String addressID) {
                    AddressID = addressID;
                }

                public String getToName() {
                    return ToName;
                }

                public void setToName(String ToName) {
                    this.ToName = ToName;
                }

                public String getToState() {
                    return ToState;
                }

                public void setToState(String ToState) {
                    this.ToState = ToState;
                }

                public String getToCity() {
                    return ToCity;
                }

                public void setToCity(String ToCity) {
                    this.ToCity = ToCity;
                }

                public String getToAddress() {
                    return ToAddress;
                }

                public void setToAddress(String ToAddress) {
                    this.ToAddress = ToAddress;
                }

                public String getToMobile() {
                    return ToMobile;
                }

                public void setToMobile(String ToMobile) {
                    this.ToMobile = ToMobile;
                }

                public Object getToTel() {
                    return ToTel;
                }

                public void setToTel(Object ToTel) {
                    this.ToTel = ToTel;
                }

                public Object getRemark() {
                    return Remark;
                }

                public void setRemark(Object Remark) {
                    this.Remark = Remark;
                }

                public int getUserID() {
                    return UserID;
                }

                public void setUserID(int UserID) {
                    this.UserID = UserID;
                }

                public String getToArea() {
                    return ToArea;
                }

                public void setToArea(String ToArea) {
                    this.ToArea = ToArea;
                }

                public String getToAreaCode() {
                    return ToAreaCode;
                }

                public void setToAreaCode(String ToAreaCode) {
                    this.ToAreaCode = ToAreaCode;
                }

                public Object getValid4Pp() {
                    return Valid4Pp;
                }

                public void setValid4Pp(Object Valid4Pp) {
                    this.Valid4Pp = Valid4Pp;
                }

                public String getAddCode() {
                    return AddCode;
                }

                public void setAddCode(String AddCode) {
                    this.AddCode = AddCode;
                }
            }

            /**
             * Keeps SendDate, DayTimeZone and FixTime as raw Strings; nothing here parses them as
             * dates or times, so format checks belong to the caller.
             */
            public static class DeliTimeBean {

                private String SendDate;
                private String DayTimeZone;
                private String FixTime;

                public String getSendDate() {
                    return SendDate;
                }

                public void setSendDate(String SendDate) {
                    this.SendDate = SendDate;
                }

                public String getDayTimeZone() {
                    return DayTimeZone;
                }

                public void setDayTimeZone(String DayTimeZone) {
                    this.DayTimeZone = DayTimeZone;
                }

                public String getFixTime() {
                    return FixTime;
                }

                public void setFixTime(String FixTime) {
                    this.FixTime = FixTime;
                }
            }
        }

        /**
         * Static nested in DatasBean and used by UserInfoBean.CardMsgInfo.
         */
        public static class CardMsgInfoBean {

            private int CardNum;
            private int BirthdatCardNum;
            /**
             * An int, not a boolean, so callers compare it against a number; unset it reads 0.
             */
            private int HasCardMsg;
            private String PlaceholderText;

            public int getHasCardMsg() {
                return HasCardMsg;
            }

            public void setHasCardMsg(int hasCardMsg) {
                HasCardMsg = hasCardMsg;
            }

            public String getPlaceholderText() {
                return PlaceholderText;
            }

            public void setPlaceholderText(String placeholderText) {
                PlaceholderText = placeholderText;
            }

            public int getCardNum() {
                return CardNum;
            }

            public void setCardNum(int CardNum) {
                this.CardNum = CardNum;
            }

            public int getBirthdatCardNum() {
                return BirthdatCardNum;
            }

            public void setBirthdatCardNum(int BirthdatCardNum) {
                this.BirthdatCardNum = BirthdatCardNum;
            }
        }

        /**
         * One entry of DatasBean.CartInfo.
         */
        public static class CartInfoBean {


            private String ItemCode;
            private String ItemImage;
            private String ItemClass;
            private String ItemName;
            /**
             * ItemQuantity and ItemPrice are ints; a line total such as 2 at 150 giving 300 is not
             * computed by any method here.
             */
            private int ItemQuantity;
            private int ItemPrice;

            public String getItemCode() {
                return ItemCode;
            }

            public void setItemCode(String ItemCode) {
                this.ItemCode = ItemCode;
            }

            public String getItemImage() {
                return ItemImage;
            }

            public void setItemImage(String ItemImage) {
                this.ItemImage = ItemImage;
            }

            public String getItemClass() {
                return ItemClass;
            }

            public void setItemClass(String ItemClass) {
                this.ItemClass = ItemClass;
            }

            public String getItemName() {
                return ItemName;
            }

            public void setItemName(String ItemName) {
                this.ItemName = ItemName;
            }

            public int getItemQuantity() {
                return ItemQuantity;
            }

            public void setItemQuantity(int ItemQuantity) {
                this.ItemQuantity = ItemQuantity;
            }

            public int getItemPrice() {
                return ItemPrice;
            }

            public void setItemPrice(int ItemPrice) {
                this.ItemPrice = ItemPrice;
            }
        }

        /**
         * Static nested in DatasBean and used by UserInfoBean.NewCardInfo.
         */
        public static class NewCardInfoBean {
            private int CardType;
            private String CardThumbnail;
            /**
             * A boolean whose name already starts with Is.
             */
            private boolean IsOnlyFlower;

            /**
             * Separate from UserInfoBean.CardMsg; nothing copies one into the other.
             */
            private String CardMsg;

            /**
             * Bean naming derives the property isOnlyFlower from isIsOnlyFlower by dropping the is
             * prefix, so a mapper working through accessors sees isOnlyFlower while the field is
             * IsOnlyFlower.
             */
            public boolean isIsOnlyFlower() {
                return IsOnlyFlower;
            }

            public void setIsOnlyFlower(boolean isOnlyFlower) {
                IsOnlyFlower = isOnlyFlower;
            }

            public int getCardType() {
                return CardType;
            }

            public void setCardType(int cardType) {
                CardType = cardType;
            }

            public String getCardThumbnail() {
                return CardThumbnail;
            }

            public void setCardThumbnail(String cardThumbnail) {
                CardThumbnail = cardThumbnail;
            }

            public String getCardMsg() {
                return CardMsg;
            }

            public void setCardMsg(String cardMsg) {
                CardMsg = cardMsg;
            }


        }


    }


}
