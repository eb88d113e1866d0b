// Stand-in for NoHttp (not served by any registry here): runs queued requests one at a time on a
// background thread, in the order they were added, and reports each one to its listener on the
// main thread (onStart, then onSucceed or onFailed, then onFinish). A cancelled request gets
// only onStart and onFinish.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.net.CookieManager;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RequestQueue {

    private final CookieManager cookieManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<Request<?>> requests = ConcurrentHashMap.newKeySet();
    private final ThreadPoolExecutor executor;

    public RequestQueue(CookieManager cookieManager) {
        this.cookieManager = cookieManager;
        executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), r -> {
            Thread t = new Thread(r, "NoHttp-request");
            t.setDaemon(true);
            return t;
        });
        executor.allowCoreThreadTimeOut(true);
    }

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        if (executor.isShutdown()) {
            return;
        }
        requests.add(request);
        mainHandler.post(() -> listener.onStart(what));
        executor.execute(() -> {
            final Response<T> response = request.execute(cookieManager);
            requests.remove(request);
            mainHandler.post(() -> {
                if (!request.isCanceled()) {
                    if (response.succeed) {
                        listener.onSucceed(what, response);
                    } else {
                        listener.onFailed(what, response);
                    }
                }
                listener.onFinish(what);
            });
        });
    }

    /**
     * Cancels the queued request that is {@code sign} itself.
     */
    public void cancelBySign(Object sign) {
        for (Request<?> request : requests) {
            if (request == sign) {
                request.cancel();
            }
        }
    }

    public void cancelAll() {
        for (Request<?> request : requests) {
            request.cancel();
        }
    }

    /**
     * Cancels everything queued; requests added afterwards are not run.
     */
    public void stop() {
        cancelAll();
        executor.shutdown();
    }
}
