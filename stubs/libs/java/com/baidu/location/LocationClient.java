// Stand-in for the Baidu location SDK (not served here; location is not rebuilt). No device is
// asked: start() reports once, on the main thread, an address with all fields null (nothing known).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
    }

    /** The options change nothing here: the stand-in always reports the address and has no GPS. */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        final BDLocation location = new BDLocation(new Address(null, null, null, null));
        handler.post(() -> {
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    /** Drops a report that start() has not delivered yet. */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
