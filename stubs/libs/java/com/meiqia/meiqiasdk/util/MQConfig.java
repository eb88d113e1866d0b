// Stand-in for the Meiqia chat SDK (not served here; the chat service is not rebuilt): the SDK's
// set-up keeps the context, the app key and the callback it is given; with no chat service here it
// answers nothing.
package com.meiqia.meiqiasdk.util;

import android.content.Context;

import com.meiqia.core.callback.OnInitCallback;

public class MQConfig {

    private static Context context;
    private static String appKey;
    private static OnInitCallback onInitCallback;

    public static void init(Context context, String appKey, OnInitCallback onInitCallback) {
        MQConfig.context = context.getApplicationContext();
        MQConfig.appKey = appKey;
        MQConfig.onInitCallback = onInitCallback;
    }
}
