/*
 * Logging facade in which every method has an empty body, so log calls elsewhere, such as in
 * IntentUtils and MQUtils, produce no output; the level constants and the LOGGER switch are not
 * read here.
 */
package com.raltenia.gift.giftutils;

public class LogUtil {

    private static final String TAG = "LogUtils";
    //总开关
    public static final boolean LOGGER = false;
    //VERBOSE < DEBUG < INFO < WARN < ERROR < NOTING
    public static final int VERBOSE = 0;
    public static final int DEBUG = 1;
    public static final int INFO = 2;
    public static final int WARN = 3;
    public static final int ERROR = 4;
    public static final int NOTING = 5;

    public static void d(String tag, String msg) {
    }

    public static void v(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void e(String tag, String msg, Throwable tr) {
    }

}
