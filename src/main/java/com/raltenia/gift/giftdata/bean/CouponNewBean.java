/*
 * Wraps one coupon response: a Status string, an ErrMsg, an int DataStatus, a HuaSessionId, and a
 * DatasBean payload that splits coupons into three lists, LqCanUse, LqCanNoUse and LqUsed. Each
 * list's element type extends CouponBaseListBean, so code that only calls the base getters can
 * handle entries from any of the three lists alike. The three element classes redeclare every base
 * field and override every base accessor. Values set through them therefore live only in the
 * subclass copies, while the inherited private fields stay null, zero or false.
 */
package com.raltenia.gift.giftdata.bean;

import java.util.ArrayList;

/**
 * This outer class does not implement Serializable; only the three Lq element classes are
 * serializable, and they inherit that from CouponBaseListBean.
 */
public class CouponNewBean {

    /**
     * Status is kept as text while DataStatus is an int; they are independent fields, and nothing
     * here derives one from the other.
     */
    private String Status;
    private String ErrMsg;
    private int DataStatus;
    /**
     * Null until setDatas is called, so a reader must check it before fetching a list, and then
     * check that list too, since each of the three may also be null.
     */
    private DatasBean Datas;
    private String HuaSessionId;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String errMsg) {
        ErrMsg = errMsg;
    }

    public int getDataStatus() {
        return DataStatus;
    }

    public void setDataStatus(int dataStatus) {
        DataStatus = dataStatus;
    }

    public DatasBean getDatas() {
        return Datas;
    }

    public void setDatas(DatasBean datas) {
        Datas = datas;
    }

    public String getHuaSessionId() {
        return HuaSessionId;
    }

    public void setHuaSessionId(String huaSessionId) {
        HuaSessionId = huaSessionId;
    }

    /**
     * Groups three independent ArrayLists; an entry placed in one is not checked against or
     * removed from the others.
     */
    public static class DatasBean {
        /**
         * Because LqCanUseBean extends CouponBaseListBean, this list can be passed wherever a
         * List<? extends CouponBaseListBean> is expected, and so can the other two.
         */
        private ArrayList<LqCanUseBean> LqCanUse;
        private ArrayList<LqCanNoUseBean> LqCanNoUse;
        private ArrayList<LqUsedBean> LqUsed;

        /**
         * Returns the stored ArrayList itself, not a copy, so adding or removing entries through
         * the result changes this bean.
         */
        public ArrayList<LqCanUseBean> getLqCanUse() {
            return LqCanUse;
        }

        /**
         * Stores the caller's list reference as given; later edits to that list show up here, and
         * passing null makes getLqCanUse return null.
         */
        public void setLqCanUse(ArrayList<LqCanUseBean> lqCanUse) {
            LqCanUse = lqCanUse;
        }

        public ArrayList<LqCanNoUseBean> getLqCanNoUse() {
            return LqCanNoUse;
        }

        public void setLqCanNoUse(ArrayList<LqCanNoUseBean> lqCanNoUse) {
            LqCanNoUse = lqCanNoUse;
        }

        public ArrayList<LqUsedBean> getLqUsed() {
            return LqUsed;
        }

        public void setLqUsed(ArrayList<LqUsedBean> lqUsed) {
            LqUsed = lqUsed;
        }

        /**
         * Overrides every accessor with versions that read and write fields declared here. Because
         * these private fields shadow the base ones, a value set on an LqUsedBean lives only in
         * this class's copy. Serializing an instance writes both sets of fields, with the
         * inherited set still holding defaults.
         */
        public static class LqUsedBean extends CouponBaseListBean {
            private String Discount;
            private String CouponName;
            private int CouponType;
            private String CouponTypeName;
            private String DiscountTips;
            private String ValidStartDate;
            private String ValidEndDate;
            private String DiscountLimit;
            private boolean IsChosen;
            private boolean IsInUseDate;
            private String UsedDate;
            private String LiquanCode;

            /**
             * Through a CouponBaseListBean reference that points at an LqUsedBean, calls dispatch
             * here, so setLiquanCode("A") followed by getLiquanCode() returns "A" from this
             * class's field whichever reference type is used.
             */
            @Override
            public String getLiquanCode() {
                return LiquanCode;
            }

            @Override
            public void setLiquanCode(String liquanCode) {
                LiquanCode = liquanCode;
            }

            /**
             * Each getter and setter must stay overridden as a pair; if only one were removed, the
             * two would touch different fields, and a value that was set would read back as null.
             */
            @Override
            public String getDiscount() {
                return Discount;
            }

            @Override
            public void setDiscount(String discount) {
                Discount = discount;
            }

            @Override
            public String getCouponName() {
                return CouponName;
            }

            @Override
            public void setCouponName(String couponName) {
                CouponName = couponName;
            }

            @Override
            public int getCouponType() {
                return CouponType;
            }

            @Override
            public void setCouponType(int couponType) {
                CouponType = couponType;
            }

            @Override
            public String getCouponTypeName() {
                return CouponTypeName;
            }

            @Override
            public void setCouponTypeName(String couponTypeName) {
                CouponTypeName = couponTypeName;
            }

            @Override
            public String getDiscountTips() {
                return DiscountTips;
            }

            @Override
            public void setDiscountTips(String discountTips) {
                DiscountTips = discountTips;
            }

            @Override
            public String getValidStartDate() {
                return ValidStartDate;
            }

            @Override
            public void setValidStartDate(String validStartDate) {
                ValidStartDate = validStartDate;
            }

            @Override
            public String getValidEndDate() {
                return ValidEndDate;
            }

            @Override
            public void setValidEndDate(String validEndDate) {
                ValidEndDate = validEndDate;
            }

            @Override
            public String getDiscountLimit() {
                return DiscountLimit;
            }

            @Override
            public void setDiscountLimit(String discountLimit) {
                DiscountLimit = discountLimit;
            }

            /**
             * Reads this class's IsChosen, which is false until setIsChosen is called on this
             * object.
             */
            @Override
            public boolean isIsChosen() {
                return IsChosen;
            }

            @Override
            public void setIsChosen(boolean isChosen) {
                IsChosen = isChosen;
            }

            @Override
            public boolean isIsInUseDate() {
                return IsInUseDate;
            }

            @Override
            public void setIsInUseDate(boolean isInUseDate) {
                IsInUseDate = isInUseDate;
            }

            @Override
            public String getUsedDate() {
                return UsedDate;
            }

            @Override
            public void setUsedDate(String usedDate) {
                UsedDate = usedDate;
            }
        }

        public static class LqCanNoUseBean extends CouponBaseListBean {

            private String CouponName;
            private int CouponType;
            private String CouponTypeName;
            private String Discount;
            private String DiscountTips;
            private String ValidStartDate;
            private String ValidEndDate;
            private String DiscountLimit;
            private boolean IsChosen;
            private boolean IsInUseDate;
            private String UsedDate;
            private String LiquanCode;

            /**
             * Dispatch works as in LqUsedBean: a base-typed reference to an LqCanNoUseBean reaches
             * this method and this class's LiquanCode field.
             */
            public String getLiquanCode() {
                return LiquanCode;
            }

            public void setLiquanCode(String liquanCode) {
                LiquanCode = liquanCode;
            }

            public String getDiscount() {
                return Discount;
            }

            public void setDiscount(String discount) {
                Discount = discount;
            }

            public String getCouponName() {
                return CouponName;
            }

            public void setCouponName(String couponName) {
                CouponName = couponName;
            }

            public int getCouponType() {
                return CouponType;
            }

            public void setCouponType(int couponType) {
                CouponType = couponType;
            }

            public String getCouponTypeName() {
                return CouponTypeName;
            }

            public void setCouponTypeName(String couponTypeName) {
                CouponTypeName = couponTypeName;
            }

            public String getDiscountTips() {
                return DiscountTips;
            }

            public void setDiscountTips(String discountTips) {
                DiscountTips = discountTips;
            }

            public String getValidStartDate() {
                return ValidStartDate;
            }

            public void setValidStartDate(String validStartDate) {
                ValidStartDate = validStartDate;
            }

            public String getValidEndDate() {
                return ValidEndDate;
            }

            public void setValidEndDate(String validEndDate) {
                ValidEndDate = validEndDate;
            }

            public String getDiscountLimit() {
                return DiscountLimit;
            }

            public void setDiscountLimit(String discountLimit) {
                DiscountLimit = discountLimit;
            }

            public boolean isIsChosen() {
                return IsChosen;
            }

            public void setIsChosen(boolean isChosen) {
                IsChosen = isChosen;
            }

            public boolean isIsInUseDate() {
                return IsInUseDate;
            }

            public void setIsInUseDate(boolean isInUseDate) {
                IsInUseDate = isInUseDate;
            }

            @Override
            public String getUsedDate() {
                return UsedDate;
            }

            @Override
            public void setUsedDate(String usedDate) {
                UsedDate = usedDate;
            }
        }

        /**
         * Also shadows every base field; as in LqCanNoUseBean, only the UsedDate accessors are
         * annotated, while the rest override implicitly through matching signatures.
         */
        public static class LqCanUseBean extends CouponBaseListBean {
            private String Discount;
            private String CouponName;
            private int CouponType;
            private String CouponTypeName;
            private String DiscountTips;
            private String ValidStartDate;
            private String ValidEndDate;
            private String DiscountLimit;
            private boolean IsChosen;
            private boolean IsInUseDate;
            /**
             * Null until setUsedDate is called on this object, whatever the inherited UsedDate
             * field holds.
             */
            private String UsedDate;
            private String LiquanCode;

            public String getLiquanCode() {
                return LiquanCode;
            }

            public void setLiquanCode(String liquanCode) {
                LiquanCode = liquanCode;
            }

            public String getDiscount() {
                return Discount;
            }

            public void setDiscount(String discount) {
                Discount = discount;
            }

            public String getCouponName() {
                return CouponName;
            }

            public void setCouponName(String couponName) {
                CouponName = couponName;
            }

            public int getCouponType() {
                return CouponType;
            }

            public void setCouponType(int couponType) {
                CouponType = couponType;
            }

            public String getCouponTypeName() {
                return CouponTypeName;
            }

            public void setCouponTypeName(String couponTypeName) {
                CouponTypeName = couponTypeName;
            }

            public String getDiscountTips() {
                return DiscountTips;
            }

            public void setDiscountTips(String discountTips) {
                DiscountTips = discountTips;
            }

            public String getValidStartDate() {
                return ValidStartDate;
            }

            public void setValidStartDate(String validStartDate) {
                ValidStartDate = validStartDate;
            }

            public String getValidEndDate() {
                return ValidEndDate;
            }

            public void setValidEndDate(String validEndDate) {
                ValidEndDate = validEndDate;
            }

            public String getDiscountLimit() {
                return DiscountLimit;
            }

            public void setDiscountLimit(String discountLimit) {
                DiscountLimit = discountLimit;
            }

            public boolean isIsChosen() {
                return IsChosen;
            }

            public void setIsChosen(boolean isChosen) {
                IsChosen = isChosen;
            }

            public boolean isIsInUseDate() {
                return IsInUseDate;
            }

            public void setIsInUseDate(boolean isInUseDate) {
                IsInUseDate = isInUseDate;
            }

            @Override
            public String getUsedDate() {
                return UsedDate;
            }

            @Override
            public void setUsedDate(String usedDate) {
                UsedDate = usedDate;
            }
        }
    }
}
