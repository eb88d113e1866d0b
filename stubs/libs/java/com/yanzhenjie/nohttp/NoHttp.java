// Stand-in for NoHttp (not served by any registry here): the entry point the app uses to make
// requests and queues. All requests share one java.net.CookieManager, the app's session store.
package com.yanzhenjie.nohttp;

import android.content.Context;
import android.graphics.Bitmap;

import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

public class NoHttp {

    private static Context sContext;
    private static InitializationConfig sConfig;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        getInitializeConfig();
    }

    public static Context getContext() {
        return sContext;
    }

    public static synchronized InitializationConfig getInitializeConfig() {
        if (sConfig == null) {
            sConfig = new InitializationConfig();
        }
        return sConfig;
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue(getInitializeConfig().getCookieManager());
    }

    public static DownloadQueue newDownloadQueue() {
        return new DownloadQueue();
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new Request<>(url, method, false);
    }

    public static Request<Bitmap> createImageRequest(String url) {
        return new Request<>(url, RequestMethod.GET, true);
    }
}
