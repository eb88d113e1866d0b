// Stand-in for the Getui push SDK (not served here; push is not rebuilt): the service that would
// hold the connection to the push server. Here it connects nowhere.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
