package com.raltenia.gift.giftui;

import android.app.Application;

import com.igexin.sdk.PushManager;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.raltenia.gift.giftui.services.DemoIntentService;
import com.raltenia.gift.giftui.services.DemoPushService;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.UMengUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.yanzhenjie.nohttp.NoHttp;

/**
 * The application: the network layer is set up at start. The outside SDKs (Umeng, QQ, WeChat,
 * Meiqia, Getui) are set up only by the init methods below, which the home calls once the
 * privacy terms are accepted.
 */
public class MyApplication extends Application {

    // The ids the SDK callers of this app name (WXPayEntryActivity, LoginActivity), and the chat key.
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String MQ_APP_KEY = "YOUR_MQ_APP_KEY";

    private static MyApplication app;

    public static IWXAPI mWxApi;

    public Tencent mTencent;

    public static MyApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: UserConfig reads getApp() once, when it is first loaded.
        app = this;
        // The request queue, its cookie store (the session) and its cache.
        NoHttp.initialize(this);
    }

    /**
     * 友盟统计: key and channel come from the manifest's UMENG_APPKEY and UMENG_CHANNEL.
     */
    public static void initUM() {
        UMConfigure.init(app, UMengUtil.getAppMetaData(app, "UMENG_APPKEY"),
                UMengUtil.getAppMetaData(app, "UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    /**
     * QQ登录、分享
     */
    public static void initTencent() {
        app.mTencent = Tencent.createInstance(QQ_APP_ID, app);
    }

    /**
     * 微信登录、分享、支付
     */
    public static void initWX() {
        mWxApi = WXAPIFactory.createWXAPI(app, WX_APP_ID, true);
        mWxApi.registerApp(WX_APP_ID);
    }

    /**
     * 美洽客服
     */
    public static void initMQ() {
        MQConfig.init(app, MQ_APP_KEY, new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
                LogUtil.e("initMQ", clientId);
            }

            @Override
            public void onFailure(int code, String message) {
                LogUtil.e("initMQ", code + " " + message);
            }
        });
    }

    /**
     * 个推: starts the push service and registers the service that receives the client id and
     * the messages.
     */
    public static void initPush() {
        PushManager.getInstance().initialize(app, DemoPushService.class);
        PushManager.getInstance().registerPushIntentService(app, DemoIntentService.class);
    }
}
