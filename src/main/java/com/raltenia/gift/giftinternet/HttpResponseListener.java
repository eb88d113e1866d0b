/*
 * Wraps a NoHttp response callback. Its constructor adds a Referer header and fixed or
 * user-specific parameters to the request. When loading is requested and a context exists, it also
 * shows a wait dialog whose cancellation cancels the request. On success it tries to read
 * HuaSessionId from the body as JSON and store it in UserConfig, then forwards to the caller's
 * HttpListener. Failures are forwarded unchanged, and onFinish closes the dialog. Exceptions from
 * parsing and from the caller's callbacks are printed and swallowed.
 */
package com.raltenia.gift.giftinternet;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.raltenia.gift.giftutils.AppVersionHelper;
import com.raltenia.gift.giftutils.StringUtils;
import com.raltenia.gift.giftutils.UMengUtil;
import com.raltenia.gift.giftutils.UserConfig;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * 请求响应监听, 负责公共参数、加载框与回调分发.
 */
public class HttpResponseListener<T> implements OnResponseListener<T> {

    /**
     * 上下文.
     */
    private Context context;

    /**
     * Request.
     */
    private Request<?> mRequest;

    /**
     * 结果回调.
     */
    private HttpListener<T> callback;

    private   AlertDialog reLoginDialog;

    private Response<String> rep;


    /**
     * 弹出的加载contentDialog
     */
    private WaitDialog mWaitDialog;
    /**
     * 是否显示loading
     */
    private boolean isLoading;

    /**
     * 构造函数.
     *
     * @param context      context用来实例化dialog
     * @param request      请求对象
     * @param callback     回调对象
     * @param canCancel    是否允许用户取消请求
     * @param isLoading    是否显示dialog loading
     */
    public HttpResponseListener(Context context, Request<?> request, HttpListener<T> callback,
                                boolean canCancel, boolean isLoading) {
        this.mRequest = request;
        this.context = context;

        request.addHeader("Referer", "https://app.flowers.example/");
        request.add("sid", "app_az");
        request.add("device_model", Build.BRAND + "_" + Build.MODEL);
        request.add("AppName", "gift");
        request.add("channel_id", UserConfig.getInstantce().getChannelid());
        request.add("app_version", AppVersionHelper.getVersionName(context));
        request.add("username", UserConfig.getInstantce().getUsername());
        request.add("qdh", UMengUtil.getAppMetaData(context, "UMENG_CHANNEL"));
        // A null context or isLoading false skips the dialog; in the constructor mWaitDialog is
        // still null, so each request builds its own dialog.
        if (context != null && isLoading) {
            if (mWaitDialog == null) {
                mWaitDialog = new WaitDialog(context);
                mWaitDialog.setCancelable(canCancel);
                mWaitDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Only reachable when canCancel is true; dismissing the dialog by back
                        // press cancels the underlying request too.
                        mRequest.cancel();
                    }
                });
            }

            if (!mWaitDialog.isShowing())
                mWaitDialog.show();
        }

        this.callback = callback;
        this.isLoading = isLoading;
    }

    /**
     * 开始请求.
     */
    @Override
    public void onStart(int what) {
    }

    /**
     * 结束请求, 这里关闭dialog.
     */
    @Override
    public void onFinish(int what) {
        try {
            // The null check covers requests made without a context or without loading; any error
            // while dismissing is printed and ignored.
            if (isLoading && mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSucceed(int what, Response<T> response) {

        try {
            if (callback != null) {
               // rep is assigned only when a callback exists; otherwise it stays null, the parse
               // below throws into the catch, and no session id is saved.
               rep=(Response<String>) response;
            }
            // Example: a body of {"HuaSessionId":"abc"} stores abc; a missing or blank value
            // leaves the saved id unchanged, and a non-JSON body throws and is swallowed.
            JSONObject object=JSONObject.parseObject(rep.get());
            if (!StringUtils.isBlank(object.getString("HuaSessionId"))){
                 UserConfig.getInstantce().setHuaSessionId(object.getString("HuaSessionId"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Kept in its own try so that a failure while reading the session id never stops the
        // caller's callback.
        try {
            if (callback != null) {
                callback.onSucceed(what, response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailed(int what, Response<T> response) {

        // Failures skip session handling entirely and go straight to the caller, if one was given.
        try {
            if (callback != null) {
                callback.onFailed(what, response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
