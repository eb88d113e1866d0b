package com.raltenia.gift.giftutils;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks run when a sensitive screen is paused, to tell whether something else covered it:
 * another screen of this app, the home screen and the lock screen are harmless.
 */
public class AntiHijackingUtil {

    /**
     * Whether this app's process is still in the foreground, i.e. one of its own screens covers
     * the paused one.
     */
    public static boolean checkActivity(Context context) {
        List<ActivityManager.RunningAppProcessInfo> processes = getProcesses(context);
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.pkgList != null
                    && Arrays.asList(process.pkgList).contains(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a launcher (home screen) app is in the foreground.
     */
    public static boolean isHome(Context context) {
        List<String> homes = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : infos) {
            homes.add(info.activityInfo.packageName);
        }
        for (ActivityManager.RunningAppProcessInfo process : getProcesses(context)) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && process.pkgList != null) {
                for (String pkg : process.pkgList) {
                    if (homes.contains(pkg)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Whether the lock screen is showing.
     */
    public static boolean isReflectScreen(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }

    private static List<ActivityManager.RunningAppProcessInfo> getProcesses(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager != null ? manager.getRunningAppProcesses() : null;
        return processes != null ? processes : new ArrayList<>();
    }
}
