package com.raltenia.gift.giftutils;

public class ZanNumUtils {
    /**
     * A like count of five digits or more (ten thousand and up) shows as "1w+"; shorter counts
     * show as they are.
     */
    public static String initNumber(String num) {
        if (num.length()>=5){
            return "1w+";
        }else {
            return num;
        }
    }
}
