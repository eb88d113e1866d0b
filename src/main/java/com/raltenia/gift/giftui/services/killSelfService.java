/*
 * Relaunches a package after a delay: it reads Delayed in milliseconds and PackageName from the
 * start intent, then posts a runnable that starts that package's launch activity and stops the
 * service.
 */
package com.raltenia.gift.giftui.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class killSelfService extends Service {

    private Handler handler = new Handler();
    private static long stopDelayed = 0;

    private String PackageName;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent, as when the system restarts the service, stops it at once and asks not to
        // be restarted.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // A missing Delayed extra means 0, so the launch runs on the next pass of the main looper.
        stopDelayed = intent.getLongExtra("Delayed",0);
        PackageName = intent.getStringExtra("PackageName");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent =getPackageManager().getLaunchIntentForPackage(PackageName);
                startActivity(intent);
                stopSelf();
            }
        }, stopDelayed);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
