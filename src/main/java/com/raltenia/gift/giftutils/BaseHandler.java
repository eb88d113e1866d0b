package com.raltenia.gift.giftutils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Moves work onto the main thread: every message reaches handleMessage(Message, int) with its
 * what. The activity is held weakly. Handlers built before their activity exists (a fragment's
 * field, a dialog's constructor) get null and still deliver every message; only a handler whose
 * activity was known and has since been destroyed drops its messages.
 */
public abstract class BaseHandler extends Handler {

    protected WeakReference<Activity> activityWeakReference;

    public BaseHandler() {
        super(Looper.getMainLooper());
    }

    public BaseHandler(Activity activity) {
        super(Looper.getMainLooper());
        if (activity != null) {
            activityWeakReference = new WeakReference<>(activity);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (activityWeakReference != null) {
            Activity activity = activityWeakReference.get();
            if (activity == null || activity.isDestroyed()) {
                return;
            }
        }
        handleMessage(msg, msg.what);
    }

    public abstract void handleMessage(Message msg, int what);
}
