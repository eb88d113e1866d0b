/*
 * Opens LoginActivity with a plain intent, so callers can send the user to log in from one place.
 */
package com.raltenia.gift.giftutils;

import android.content.Context;
import android.content.Intent;

import com.raltenia.gift.giftui.activity.LoginActivity;

/**
 * <p>
 * Describe: 登录工具类
 */
public class Loginutils {

    public static void toLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }
}
