/*
 * Formats a Date as year-month-day text with a new formatter each call, in the default locale and
 * time zone.
 */
package com.raltenia.gift.giftutils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date to text.
 */
public class DateUtils {

    /**
     * Formats as "yyyy-MM-dd".
     */
    public static String dateToString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}
