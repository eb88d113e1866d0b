/*
 * Shows, hides and checks the soft keyboard through the system InputMethodManager obtained from
 * the given context.
 */
package com.raltenia.gift.giftutils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeybordS {
    /**
     * 打开软键盘
     */
    public static void openKeybord(View mEditText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);

        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(View mEditText, Context context) {

        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Flag 0 places no condition on hiding; the view must be attached so that its window token
        // is not null.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * True only when the window has a decor view, the input method manager is active and some view
     * in the window holds focus; the keyboard itself is not queried.
     */
    public static boolean isSoftInputShow(Activity activity) {
        //虚拟键盘显示为true，否则为false
        return activity.getWindow().peekDecorView() != null &&
                ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).isActive() &&
                activity.getWindow().getCurrentFocus() != null;
    }
}
