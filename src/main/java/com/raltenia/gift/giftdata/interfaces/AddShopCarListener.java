/*
 * Single-method callback that hands its implementer one goods id string.
 */
package com.raltenia.gift.giftdata.interfaces;

/**
 * 添加进购物车
 */
public interface AddShopCarListener {
    public void addShopCarListener(String goodsId);
}
