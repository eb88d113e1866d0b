/*
 * Holds process-wide NoHttp queues in static fields: a request queue set by the constructor and a
 * download queue created on first use. The static add method gives each request a shared SSL
 * socket factory and hostname verifier. It then enqueues the request wrapped in an
 * HttpResponseListener, which adds common parameters, shows loading and forwards results. add
 * reads the static request queue, so a CallServer must be constructed, for example through
 * getRequestInstantce, before the first add.
 */
package com.raltenia.gift.giftinternet;

import android.content.Context;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

/**
 * 请求队列管理.
 */
public class CallServer {
    private static DownloadQueue downloadQueue;
    private static CallServer callServer;
    private static RequestQueue requestQueue;

    /**
     * Each construction replaces the static request queue, so every instance works on the most
     * recently created one.
     */
    public CallServer() {
        requestQueue = NoHttp.newRequestQueue();
    }

    public synchronized static CallServer getRequestInstantce() {
        if (callServer == null) {
            callServer = new CallServer();
        }
        return callServer;
    }

    /**
     * Created on the first call and reused afterwards; it is separate from the request queue.
     */
    public static DownloadQueue getDownloadInstance() {
        if (downloadQueue == null) {
            downloadQueue = NoHttp.newDownloadQueue();
        }
        return downloadQueue;
    }

    /**
     * 添加一个请求到请求队列.
     *
     * @param context  上下文
     * @param what     用来标志请求，当多个请求使用同一个Listener时，在回调方法中会返回这个what
     * @param request  请求对象
     * @param callback 结果回调对象
     * @param canCancel 是否允许用户取消请求
     * @param isLoading 是否显示dialog loading
     */
    public static <T> void add(Context context, int what, Request<T> request, HttpListener<T> callback,
                               boolean canCancel,boolean isLoading) {
        // 添加到队列
        request.setSSLSocketFactory(SSLContextUtil.getSSLContext().getSocketFactory());
        request.setHostnameVerifier(SSLContextUtil.getHostnameVerifier());
        // The wrapping listener's constructor adds parameters and may show its dialog right away,
        // before the request is queued.
        requestQueue.add(what, request, new HttpResponseListener<T>(context, request, callback, canCancel,isLoading));
    }


    /**
     * 根据sign取消请求.
     *
     * @param sign 这个请求的sign，这个sign指在request对象上用setCancelSign()设置的
     */
    public void cancelBySign(Object sign) {
        requestQueue.cancelBySign(sign);
    }

    /**
     * 取消所有的请求.
     */
    public void cancelAll() {
        requestQueue.cancelAll();
    }

    /**
     * 停止请求队列.
     */
    public void stopAll() {
        requestQueue.stop();
    }
}
