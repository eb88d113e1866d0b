package com.raltenia.gift.giftdata.bean;

/**
 * One province of the region list reply (AllCityBean.Datas). The list is cached as JSON and read
 * back by the area pickers as giftui.views.areapickerview.AddressBean, so it is that same type:
 * text, value, and children (cities, each with its areas).
 */
public class AddressBean extends com.raltenia.gift.giftui.views.areapickerview.AddressBean {
}
