/*
 * Detects a debuggable build, an attached Java debugger or a tracing process, and on any hit shows
 * a toast and schedules the app to exit. checkDebuggableInNotDebugModel checks once, then starts a
 * background thread that repeats the debugger and tracer checks every second. isUnderTraced reads
 * the kernel status file of the current process. showToast prepares a Looper on the calling thread
 * and blocks in Looper.loop() while the exit is pending.
 */
package com.raltenia.gift.giftutils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Locale;

public class DebuggerUtils {

    /**
     * @param context:上下文
     * @return 返回是否调试模式
     */
    public static boolean isDebuggable(Context context) {
        try {
            // FLAG_DEBUGGABLE is set when the app is built as debuggable. Any exception is treated
            // as not debuggable.
            if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * 非调试模式下检测有没有开启Debug调试模式
     *
     * @param context
     */
    public static void checkDebuggableInNotDebugModel(final Context context) {
        if (isDebuggable(context)) {
            showToast(context, "已被动态调试,程序退出");
        }
        // The loop has no exit condition; an interrupt is only logged and checking goes on.
        Thread t = new Thread(() -> {
            for (; ; ) {
                try {
                    Thread.sleep(1000);
                    LogUtil.e("DebuggerUtils", "防注入检测中");
                    if (Debug.isDebuggerConnected()) {
                        showToast(context, "已被动态调试,程序退出");
                    }
                    if (isUnderTraced()) {
                        showToast(context, "已被其他恶意进程跟踪,程序退出");
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }, "SafeGuardThread");
        t.start();
        if (isUnderTraced()) {
            showToast(context, "已被其他恶意进程跟踪,程序退出");
        }
    }

    /**
     * 是否被其他进程跟踪
     *
     * @return boolean
     */
    private static boolean isUnderTraced() {
        // For pid 1234 this gives "/proc/1234/status".
        String status_file = String.format(Locale.US, "/proc/%d/status",
                android.os.Process.myPid());
        File file;
        BufferedReader reader;
        try {
            file = new File(status_file);
            reader = new BufferedReader(new FileReader(file));

            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("TracerPid")) {
                    String[] parts = line.split(":");
                    // The line looks like "TracerPid:\t0". A nonzero value is the pid of a process
                    // tracing this one, and splitting on ":" must give exactly two parts.
                    if (parts.length == 2 && Integer.parseInt(parts[1].trim()) != 0) {
                        return true;
                    }
                }
            }
            reader.close();
        } catch (Exception t) {
            t.printStackTrace();
        }
        return false;
    }

    /**
     * 弹出提示退出应用
     *
     * @param context
     * @param msg
     */
    public static void showToast(Context context, String msg) {
        Looper.prepare();
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.setText(msg);
        toast.show();
        Handler handler = new Handler();
        // The exit runs 500 ms later on this thread's looper, which gives the toast time to
        // appear.
        handler.postDelayed((Runnable) (() -> ExitAppUtils.getInstance().eixtApp()), 500);
        // Blocks here and keeps processing messages until the queued exit runs.
        Looper.loop();
    }
}
