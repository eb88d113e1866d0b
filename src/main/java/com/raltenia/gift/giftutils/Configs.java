package com.raltenia.gift.giftutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helpers behind UserConfig: each value lives under key in the preferences file
 * fileName. Missing values read as the default given, false, or 0.
 */
public class Configs {

    public static String getSharePreStr(Context context, String fileName, String key, String defValue) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putSharePreStr(Context context, String fileName, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        SharedPreferencesCompat.apply(editor);
    }

    public static boolean getSharePreBoo(Context context, String fileName, String key) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void putSharePreBoo(Context context, String fileName, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        SharedPreferencesCompat.apply(editor);
    }

    public static long getSharePreLong(Context context, String fileName, String key) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getLong(key, 0L);
    }

    public static void putSharePreLong(Context context, String fileName, String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * Writes the editor's changes: the in-memory values change at once, the file in the
     * background.
     */
    public static class SharedPreferencesCompat {

        public static void apply(SharedPreferences.Editor editor) {
            editor.apply();
        }
    }
}
