/*
 * Plain mutable holder for a single order's detail response. The same envelope fields as
 * OrderBaseListBean wrap a DatasBean holding the order's own fields, the To* recipient fields,
 * several separate int amount fields, a WxDiversionBean, an FpInfoDTOBean and a list of ListBean
 * items. Every getter returns its field as stored and every setter overwrites it without checks.
 * Unset references stay null, ints 0 and booleans false, so callers must treat each nested object
 * and list as possibly absent.
 */
package com.raltenia.gift.giftdata.bean;

import java.util.List;

/**
 * A separate class from OrderBaseListBean even though the envelope fields match, so code handling
 * both responses cannot treat them as one type.
 */
public class OrderDetailBean {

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

    /**
     * Returns null until setDatas runs, so chained calls such as getDatas().getList() or
     * getDatas().getFpInfoDTO() need a null check at each level.
     */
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
     * Static nested, so new OrderDetailBean.DatasBean() works without an outer instance, as do the
     * three classes nested in it. Fields and accessors are interleaved in the source; their order
     * has no effect on behaviour.
     */
    public static class DatasBean {

        private String Remark;
        private WxDiversionBean WxDiversion;
        private String KefuLinkUrl;
        /**
         * Pays, PayTime and RegTime are plain Strings; nothing in this class parses or checks
         * their format, so they come back exactly as they were set.
         */
        private String Pays;
        private String PayTime;
        private FpInfoDTOBean FpInfoDTO;
        /**
         * A String here, while OrderListBean in the order list stores OrderId as an int; compare
         * the two only after converting one side, for example Integer.parseInt on this value,
         * which throws on non-numeric text.
         */
        private String OrderId;
        private String RegTime;
        private String OrderState;
        /**
         * An int like the other amount fields below: whole numbers only, default 0, so an unset
         * amount and a real zero cannot be told apart.
         */
        private int OrderAmount;
        private String ActionStatus;
        private String ActionStatusText;
        private String AwardsUrl;
        private boolean IsHistoryOrder;
        /**
         * The field is named List and has type java.util.List; Java keeps type names and variable
         * names apart, so both resolve, and List used as an expression inside this class means the
         * field.
         */
        private List<ListBean> List;

        /**
         * The accessor name follows the field OrderTipstext letter for letter, so introspection
         * sees a property named orderTipstext.
         */
        public String getOrderTipstext() {
            return OrderTipstext;
        }

        public void setOrderTipstext(String orderTipstext) {
            OrderTipstext = orderTipstext;
        }

        private String OrderTipstext;
        private String ToName;
        private String ToState;
        private String ToCity;
        private String ToArea;
        private String ToAddress;
        private String ToMobile;
        private String SendTimezone;
        private String Words;

        public String getWords() {
            return Words;
        }

        public void setWords(String Words) {
            this.Words = Words;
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

        public String getToArea() {
            return ToArea;
        }

        public void setToArea(String ToArea) {
            this.ToArea = ToArea;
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

        public String getSendTimezone() {
            return SendTimezone;
        }

        public void setSendTimezone(String SendTimezone) {
            this.SendTimezone = SendTimezone;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public WxDiversionBean getWxDiversion() {
            return WxDiversion;
        }

        public void setWxDiversion(WxDiversionBean WxDiversion) {
            this.WxDiversion = WxDiversion;
        }

        public String getKefuLinkUrl() {
            return KefuLinkUrl;
        }

        public void setKefuLinkUrl(String KefuLinkUrl) {
            this.KefuLinkUrl = KefuLinkUrl;
        }

        public String getPays() {
            return Pays;
        }

        public void setPays(String Pays) {
            this.Pays = Pays;
        }

        public String getPayTime() {
            return PayTime;
        }

        public void setPayTime(String PayTime) {
            this.PayTime = PayTime;
        }

        public FpInfoDTOBean getFpInfoDTO() {
            return FpInfoDTO;
        }

        public void setFpInfoDTO(FpInfoDTOBean FpInfoDTO) {
            this.FpInfoDTO = FpInfoDTO;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getRegTime() {
            return RegTime;
        }

        public void setRegTime(String RegTime) {
            this.RegTime = RegTime;
        }

        public String getOrderState() {
            return OrderState;
        }

        public void setOrderState(String OrderState) {
            this.OrderState = OrderState;
        }

        public int getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(int OrderAmount) {
            this.OrderAmount = OrderAmount;
        }

        public String getActionStatus() {
            return ActionStatus;
        }

        public void setActionStatus(String ActionStatus) {
            this.ActionStatus = ActionStatus;
        }

        public String getActionStatusText() {
            return ActionStatusText;
        }

        public void setActionStatusText(String ActionStatusText) {
            this.ActionStatusText = ActionStatusText;
        }

        public String getAwardsUrl() {
            return AwardsUrl;
        }

        public void setAwardsUrl(String AwardsUrl) {
            this.AwardsUrl = AwardsUrl;
        }

        public int getFixTimeAmount() {
            return FixTimeAmount;
        }

        public void setFixTimeAmount(int fixTimeAmount) {
            FixTimeAmount = fixTimeAmount;
        }

        /**
         * FixTimeAmount, ProductTotalAmount, LiQuanAmount, QykAmount, OrderPormotionsAmount,
         * JifenPayRmb and YuEPayRmb are independent ints; the bean never adds them up or checks
         * them against OrderAmount, so any total or consistency check has to be done by the
         * caller.
         */
        private int FixTimeAmount;
        private int ProductTotalAmount;
        private int LiQuanAmount;
        private int QykAmount;

        public int getProductTotalAmount() {
            return ProductTotalAmount;
        }

        public void setProductTotalAmount(int productTotalAmount) {
            ProductTotalAmount = productTotalAmount;
        }

        public int getLiQuanAmount() {
            return LiQuanAmount;
        }

        public void setLiQuanAmount(int liQuanAmount) {
            LiQuanAmount = liQuanAmount;
        }

        public int getQykAmount() {
            return QykAmount;
        }

        public void setQykAmount(int qykAmount) {
            QykAmount = qykAmount;
        }

        public int getOrderPormotionsAmount() {
            return OrderPormotionsAmount;
        }

        public void setOrderPormotionsAmount(int orderPormotionsAmount) {
            OrderPormotionsAmount = orderPormotionsAmount;
        }

        public int getJifenPayRmb() {
            return JifenPayRmb;
        }

        public void setJifenPayRmb(int jifenPayRmb) {
            JifenPayRmb = jifenPayRmb;
        }

        public int getYuEPayRmb() {
            return YuEPayRmb;
        }

        public void setYuEPayRmb(int yuEPayRmb) {
            YuEPayRmb = yuEPayRmb;
        }

        private int OrderPormotionsAmount;
        private int JifenPayRmb;
        private int YuEPayRmb;

        /**
         * Keeps the Is prefix like OrderListBean's accessor of the same name, so introspection
         * sees the property isHistoryOrder on both classes.
         */
        public boolean isIsHistoryOrder() {
            return IsHistoryOrder;
        }

        public void setIsHistoryOrder(boolean IsHistoryOrder) {
            this.IsHistoryOrder = IsHistoryOrder;
        }

        /**
         * Returns the stored list reference, so edits through it change this bean; null until
         * setList runs.
         */
        public List<ListBean> getList() {
            return List;
        }

        /**
         * Accepts any List implementation, whereas OrderListBean.setList in the list response
         * requires an ArrayList.
         */
        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * Groups the WxDiversion fields; IsShow is a plain boolean defaulting to false, and
         * nothing here ties it to whether the string fields are filled.
         */
        public static class WxDiversionBean {

            private String Icon;
            private String Title;
            private String Content;
            private String WxNo;
            private String ImgPath;
            private boolean IsShow;

            public String getIcon() {
                return Icon;
            }

            public void setIcon(String Icon) {
                this.Icon = Icon;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getWxNo() {
                return WxNo;
            }

            public void setWxNo(String WxNo) {
                this.WxNo = WxNo;
            }

            public String getImgPath() {
                return ImgPath;
            }

            public void setImgPath(String ImgPath) {
                this.ImgPath = ImgPath;
            }

            public boolean isIsShow() {
                return IsShow;
            }

            public void setIsShow(boolean IsShow) {
                this.IsShow = IsShow;
            }
        }

        public static class FpInfoDTOBean {

            private String SendWay;
            private String BillHead;
            private String Type;
            private String Address;
            private String Tel;
            private String ReceivePerson;
            private String TaxNumber;
            private int UserId;
            /**
             * An int rather than a boolean, so any value, not only 0 and 1, is accepted and
             * returned unchanged; callers decide which values count as needing an invoice.
             */
            private int NeedInvoice;
            private String FpEmail;

            public String getSendWay() {
                return SendWay;
            }

            public void setSendWay(String SendWay) {
                this.SendWay = SendWay;
            }

            public String getBillHead() {
                return BillHead;
            }

            public void setBillHead(String BillHead) {
                this.BillHead = BillHead;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getTel() {
                return Tel;
            }

            public void setTel(String Tel) {
                this.Tel = Tel;
            }

            public String getReceivePerson() {
                return ReceivePerson;
            }

            public void setReceivePerson(String ReceivePerson) {
                this.ReceivePerson = ReceivePerson;
            }

            public String getTaxNumber() {
                return TaxNumber;
            }

            public void setTaxNumber(String TaxNumber) {
                this.TaxNumber = TaxNumber;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public int getNeedInvoice() {
                return NeedInvoice;
            }

            public void setNeedInvoice(int NeedInvoice) {
                this.NeedInvoice = NeedInvoice;
            }

            public String getFpEmail() {
                return FpEmail;
            }

            public void setFpEmail(String FpEmail) {
                this.FpEmail = FpEmail;
            }
        }

        /**
         * Mirrors OrderBaseListBean's ListBean field for field but is a separate type, so
         * converting between the two means copying each field by hand.
         */
        public static class ListBean {

            private String ItemCode;
            private String ItemImageUrl;
            private String ClassName;
            private String ProductName;
            /**
             * Quantity and Price are independent ints and no line total is derived; a caller
             * computing Quantity times Price gets 3 × 100 = 300, but very large values can exceed
             * the int range and wrap unless widened to long first.
             */
            private int Quantity;
            private int Price;

            public String getItemCode() {
                return ItemCode;
            }

            public void setItemCode(String ItemCode) {
                this.ItemCode = ItemCode;
            }

            public String getItemImageUrl() {
                return ItemImageUrl;
            }

            public void setItemImageUrl(String ItemImageUrl) {
                this.ItemImageUrl = ItemImageUrl;
            }

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public int getQuantity() {
                return Quantity;
            }

            public void setQuantity(int Quantity) {
                this.Quantity = Quantity;
            }

            public int getPrice() {
                return Price;
            }

            public void setPrice(int Price) {
                this.Price = Price;
            }
        }
    }
}
