/*
 * Decides whether an item type opens a detail page; null and unlisted types return true.
 */
package com.raltenia.gift.giftutils;

/**
 * <p>
 * Describe: 商品类型处理工具
 */
public class ProDuctDetailUtil {

    public static boolean CheckToDetail(String s) {
        //附加服务、自选鲜花、附加礼品不跳转到详情
        if ("附加服务".equals(s) || "自选鲜花".equals(s) || "附加礼品".equals(s)) {
            return false;
        } else {
            return true;
        }
    }

}
