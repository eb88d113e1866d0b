package com.raltenia.gift.giftdata.interfaces;

import android.widget.ImageView;

/**
 * 点击商品列表
 */
public interface OnGoodsListListener {

    /**
     *
     * @param id 商品id
     * @param uri 图片链接
     * @param imageView 图片
     */
    public void onGoodsListClick(String id, String uri, ImageView imageView);

}
