/*
 * Builds a new array each call from the display metrics of the context's resources, so it follows
 * the current orientation.
 */
package com.raltenia.gift.giftutils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels.
 */
public class ScreenSizeHelper {

    /**
     * {width, height}.
     */
    public static int[] getSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
