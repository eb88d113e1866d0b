/*
 * Single-method callback receiving a list position together with an address id string.
 */
package com.raltenia.gift.giftdata.interfaces;

/**
 * 地址编辑监听
 */
public interface AddressEditListener {

    public void onAddressEditLister(int position, String addressId);

}
