package com.raltenia.gift.giftutils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date text to timestamp.
 */
public class TimeUtil {

    /**
     * Parses time with the given pattern and returns its milliseconds since the epoch as text,
     * or "0" when it does not parse.
     */
    public static String getTime(String time, String pattern) {
        try {
            return String.valueOf(new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }
}
