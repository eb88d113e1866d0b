/*
 * Holds one coupon's fields as plain properties: name, a numeric CouponType with its text,
 * Discount with tips and a limit, a validity window, a used date, LiquanCode and two flags. Each
 * setter stores its argument unchanged and each getter returns it, with no logic between them.
 * Dates are kept as strings, so nothing here parses them or checks that ValidStartDate comes
 * before ValidEndDate.
 */
package com.raltenia.gift.giftdata.bean;

import java.io.Serializable;

/**
 * Implements Serializable, so instances and any subclass can be written with Java object
 * serialization; every field is a String, int or boolean, so all of them serialize without extra
 * handling.
 */
public class CouponBaseListBean implements Serializable {
    private String CouponName;
    /**
     * An int that is 0 until set, so a CouponType of 0 cannot be told apart from one that was
     * never assigned.
     */
    private int CouponType;
    private String CouponTypeName;
    private String Discount;
    private String DiscountTips;
    private String ValidStartDate;
    private String ValidEndDate;
    private String DiscountLimit;
    /**
     * Both flags are false until set; their accessors are named isIsChosen and isIsInUseDate,
     * which JavaBeans introspection reads as properties isChosen and isInUseDate.
     */
    private boolean IsChosen;
    private boolean IsInUseDate;
    private String UsedDate;
    private String  LiquanCode ;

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

    public String getUsedDate() {
        return UsedDate;
    }

    public void setUsedDate(String usedDate) {
        UsedDate = usedDate;
    }
}
