package com.raltenia.gift.giftutils;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * The installed app's version name and code, read from the package manager.
 */
public class AppVersionHelper {

    /**
     * Returns "" when the package cannot be looked up.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    /**
     * The version code as text, or "" when the package cannot be looked up.
     */
    public static String getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? String.valueOf(info.versionCode) : "";
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
