/*
 * Callback passing an id, an image URL string and an ImageView together.
 */
package com.raltenia.gift.giftdata.interfaces;

import android.widget.ImageView;

/**
 * 点击商品列表中的商品
 */
public interface OnGoodsListInListener {

    public void OnGoodsListInClick(String id, String imageUrl, ImageView img);

}
