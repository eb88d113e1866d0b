package com.raltenia.gift.giftdata.bean;

/**
 * Sticky EventBus event that opens the list tab on a category (type: "flower", "cake", "gift"...)
 * and, when given, a sub category (typeCode).
 */
public class XGTypeEvent {
    private String type;
    private String typeCode;

    public XGTypeEvent(String type) {
        this(type, "");
    }

    public XGTypeEvent(String type, String typeCode) {
        this.type = type;
        this.typeCode = typeCode;
    }

    public String getType() {
        return type;
    }

    public String getTypeCode() {
        return typeCode;
    }
}
