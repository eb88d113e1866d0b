/*
 * Helpers that count a response status as successful only when it is the string "0" or the integer
 * 0.
 */
package com.raltenia.gift.giftutils;

/**
 * @ClassName: BeanUtils
 * @Description: 工具类
 */

public class BeanUtils {
    public BeanUtils() {
    }

    //检查status是否返回状态正确
    public static boolean checkStatus(String status) {
        // A null status gives false, because equals is called on the literal.
        if ("0".equals(status)) {
            return true;
        }
        return false;
    }

    //检查datastatus是否返回状态正确
    public static boolean checkDataStatus(int dataStatus) {
        return dataStatus == 0;
    }
}
