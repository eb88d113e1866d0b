/*
 * Click debouncer whose two overloads share one static last-click time.
 */
package com.raltenia.gift.giftutils;

/**
 * 防止多次点击
 *
 */
public class QuickClickUtils {
    private static long lastClickTime = 0;
    //间隔时间
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    public static boolean isNoFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Updated even on a rejected click, so taps every 600 ms keep returning false, because
        // each gap is measured from the previous tap, not from the last accepted one.
        lastClickTime = curClickTime;
        return flag;
    }

    /**
     * 可以自定义间隔时间
     * @param MIN_CLICK_DELAY_TIME
     * @return
     */
    public static boolean isNoFastClick(int MIN_CLICK_DELAY_TIME) {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

}
