/*
 * Carries one cart operation as settable fields: an item code, an operation status, a quantity, a
 * promotion id, a new item code, a select flag and an ImageView. There is no constructor with
 * arguments, so every field stays null until its setter is called.
 */
package com.raltenia.gift.giftdata.bean;

import android.widget.ImageView;

public class ShopCarEvent {
    private String itemCode;
    private String operationStatus;
    /**
     * Quantity is a String, so it must be parsed before arithmetic. For example,
     * Integer.parseInt("3") gives 3, while null or "abc" throws NumberFormatException.
     */
    private String quantity;
    private String promotionId;
    private String newItemCode;
    private String selectOrNo;
    /**
     * Holds a reference to an Android view, so the view stays reachable for as long as this event
     * object is kept.
     */
    private ImageView img;

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(String operationStatus) {
        this.operationStatus = operationStatus;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getNewItemCode() {
        return newItemCode;
    }

    public void setNewItemCode(String newItemCode) {
        this.newItemCode = newItemCode;
    }

    public String getSelectOrNo() {
        return selectOrNo;
    }

    public void setSelectOrNo(String selectOrNo) {
        this.selectOrNo = selectOrNo;
    }

    public ImageView getImg() {
        return img;
    }

    public void setImg(ImageView img) {
        this.img = img;
    }
}
