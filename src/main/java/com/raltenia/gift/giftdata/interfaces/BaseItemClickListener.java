package com.raltenia.gift.giftdata.interfaces;

/**
 * adapter列表点击事件监听
 */
public interface BaseItemClickListener {

    /**
     * 列表点击
     * @param poisition 所点击的条目
     */
    void onItemClick(int poisition);
}
