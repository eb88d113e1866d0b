package com.raltenia.gift.giftutils;

public class ZanNumUtils {
    /**
     * DataStatus decides the next step: 100 shows the image code dialog, 200 starts Geetest, and 1
     * requests the code directly. Any other value ends the flow silently.
     */
    public static String initNumber(String num) {
        if (num.length()>=5){
            return "1w+";
        }else {
            return num;
        }
    }
}
