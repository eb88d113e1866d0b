/*
 * One lazily created instance, built under the class lock, ends the whole process.
 */
package com.raltenia.gift.giftutils;

import android.os.Process;

/**
 * Ends the app's process.
 */
public class ExitAppUtils {

    private static ExitAppUtils instance;

    private ExitAppUtils() {
    }

    public static synchronized ExitAppUtils getInstance() {
        if (instance == null) {
            instance = new ExitAppUtils();
        }
        return instance;
    }

    public void eixtApp() {
        Process.killProcess(Process.myPid());
        // Runs only if killProcess has not already ended the process.
        System.exit(0);
    }
}
