/*
 * Each method reads one field of the current date from a new Calendar in the default time zone.
 */
package com.raltenia.gift.giftutils;

import java.util.Calendar;

/**
 * Today's date parts.
 */
public class CalendarUtils {

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * The month as text, 1 for January.
     */
    public static String getMonth() {
        // Calendar counts months from 0, hence the +1.
        return String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }
}
