/*
 * Requests a verification code for a phone number or, when the phone is blank, for an email
 * address, through a chain of asynchronous requests. All replies go to one shared listener, which
 * picks the step by request id. getYZM stores the caller's context, contact and callback in static
 * fields, then posts the init request (11). Its data status opens an image-code dialog (100),
 * starts the Geetest captcha (200) or sends the code request (1). A captcha result is checked by
 * the server (12), and the Geetest onSuccess callback sends the code request (7), whose reply
 * either notifies the caller or asks for an image code. Every step reads the static fields, so
 * getYZM must run first, and a second flow started meanwhile overwrites the first one's state.
 */
package com.raltenia.gift.giftutils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.raltenia.gift.giftdata.bean.GetYZMBean;
import com.raltenia.gift.giftdata.bean.JYApi1Bean;
import com.raltenia.gift.giftdata.bean.JYApi2Bean;
import com.raltenia.gift.giftdata.interfaces.CheckVerificationListener;
import com.raltenia.gift.giftdata.interfaces.onRefreshVerificationListener;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.dialog.ImageVerificationDialog;
import com.raltenia.gift.giftui.views.MyToastView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class YZMUtils {


     /**
      * Called only from onNeedCodeSucceed, when the code request comes back with data status 0.
      */
     public interface OnGetYZMListener {
        void onGetYZMClick();
    }

    public static GT3GeetestUtils gt3GeetestUtils;
    public static ImageVerificationDialog verificationDialog;
    /**
     * The phone takes priority: every request uses it when it is not blank and falls back to email
     * otherwise.
     */
    public static String phone;
    public static String email;
    /**
     * The code typed into an image dialog, sent with every code request; here it is set only by
     * the dialog callbacks, so it can still be null when the init reply is status 1 or the Geetest
     * path is taken.
     */
    public static String imgCode;
    public static OnGetYZMListener onGetYZMListener;
    public static GT3ConfigBean gt3ConfigBean;
    /**
     * Held statically for the requests, dialogs and toasts of the current flow.
     */
    public static Context context;

    public static void getYZM(Context context, String phone, String email, OnGetYZMListener onGetYZMListener) {
        YZMUtils.phone = phone;
        YZMUtils.context = context;
        YZMUtils.email = email;
        YZMUtils.onGetYZMListener = onGetYZMListener;
        // A new Geetest helper is made for each flow, and initJY configures this instance later.
        gt3GeetestUtils = new GT3GeetestUtils(context);
        requestJYAPI1();
    }


    public static void requestJYAPI1() {
        // The mobile field carries the phone, or the email when the phone is blank. The image
        // dialog's refresh action calls this again to get a new image.
        Request request = NoHttp.createStringRequest(HttpUrls.URL_JY_INIT, RequestMethod.POST);
        request.add("platform", "native");
        request.add("mobile", !StringUtils.isBlank(phone) ? phone : email);
        request.add("isSession", true);
        // Id 11 routes the reply to the init branch of httpListener.
        CallServer.getRequestInstantce().add(context, 11, request, httpListener, false, false);
    }

    public static void requestJYAPI2(JYApi2Bean bean) {
        // Sends the three Geetest values from the captcha dialog so the server can check them; the
        // id 12 reply decides between the success and failure dialogs.
        Request request = NoHttp.createStringRequest(HttpUrls.URL_JY_VERIFICATION, RequestMethod.POST);
        request.add("geetest_challenge", bean.getGeetest_challenge());
        request.add("geetest_validate", bean.getGeetest_validate());
        request.add("geetest_seccode", bean.getGeetest_seccode());
        CallServer.getRequestInstantce().add(context, 12, request, httpListener, false, false);
    }

    public static void requestYZM(){
        // The URL and the field below follow the same blank-phone rule, so a blank phone always
        // means the email URL with an email field.
        Request yzmPhone = NoHttp.createStringRequest(!StringUtils.isBlank(phone) ? HttpUrls.URL_BIND_MOBILE_SMS : HttpUrls.URL_POST_EMAIL_REGISTER_YZMCODE, RequestMethod.POST);
        if (!StringUtils.isBlank(phone)) {
            yzmPhone.add("mobile", phone);
        } else {
            yzmPhone.add("email", email);
        }
        yzmPhone.add("imgCode", imgCode);
        CallServer.getRequestInstantce().add(context, 7, yzmPhone, httpListener, false, true);
    }

    /**
     * 初始化极验
     */
    public static void initJY() {
        // A fresh config is built each time; gt3ConfigBean stays null until the init reply has
        // status 200 and calls this method.
        gt3ConfigBean = new GT3ConfigBean();
        gt3ConfigBean.setPattern(1);
        gt3ConfigBean.setCanceledOnTouchOutside(false);

        gt3ConfigBean.setLang(null);
        //设置加载超时
        gt3ConfigBean.setTimeout(10 * 1000);
        //设置webview加载超时
        gt3ConfigBean.setWebviewTimeout(10 * 1000);
        //设置全局监听
        gt3ConfigBean.setListener(new GT3Listener() {

            @Override
            public void onDialogReady(String message) {
                Log.e("JY", "GT3BaseListener-->onDialogReady-->" + message);
            }

            /**
             * 拿到第一步的值去请求接口
             *
             * @param message
             */
            @Override
            public void onDialogResult(String message) {
                Log.e("JY", "GT3BaseListener-->onDialogResult-->" + message);
                if (!StringUtils.isBlank(message)) {
                    // A blank message skips the server check, so no success or failure dialog
                    // follows.
                    JYApi2Bean bean = JSON.parseObject(message, new TypeReference<JYApi2Bean>() {
                    });
                    requestJYAPI2(bean);
                }
            }

            @Override
            public void onStatistics(String message) {
                Log.e("JY", "GT3BaseListener-->onStatistics-->" + message);
            }

            @Override
            public void onClosed(int status) {
                Log.e("JY", "GT3BaseListener-->onClosed-->" + status);
            }

            @Override
            public void onSuccess(String message) {
                Log.e("JY", "GT3BaseListener-->onSuccess-->" + message);
                // The code request is sent only from here on the Geetest path.
                requestYZM();
            }

            @Override
            public void onFailed(GT3ErrorBean error) {
                Log.e("JY", "GT3BaseListener-->onFailed-->" + error.toString());
            }

            @Override
            public void onButtonClick() {
            }
        });
        // init and startCustomFlow run here; setApi1Json and getGeetest follow in the status 200
        // branch, in that order.
        gt3GeetestUtils.init(gt3ConfigBean);
        gt3GeetestUtils.startCustomFlow();
    }

    /**
     * Shared by every request in this class: id 7 is the code request, 11 is init and 12 is the
     * captcha check.
     */
    public static HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("YZMUtils", response.get());
            switch (what) {
                case 7: {
                    GetYZMBean getYZMBean = JSON.parseObject(response.get(), new TypeReference<GetYZMBean>() {
                    });
                    // Success needs Status "0" and data status 0 or 1026. For example, Status "0"
                    // with data status 1026 goes on to the image dialog, while any other Status
                    // shows ErrMsg in a toast.
                    if ("0".equals(getYZMBean.getStatus()) && (getYZMBean.getDataStatus() == 0 || getYZMBean.getDataStatus() == 1026)) {
                        //成功状态
                        onNeedCodeSucceed(getYZMBean);
                    } else {
                        onNeedCodeFaile(getYZMBean);
                    }
                    break;
                }
                case 11:
                    try {
                        LogUtil.e("api1", response.get());
                        JYApi1Bean jyApi1 = JSON.parseObject(response.get(), new TypeReference<JYApi1Bean>() {
                        });
                        // Any data status other than 100, 200 or 1 does nothing.
                        switch (jyApi1.getDataStatus()) {
                            case 100:
                                showVerificationDialog(jyApi1.getDatas().getImgData());
                                break;
                            case 200:
                                // The raw body is parsed again to get Datas.Data as a JSONObject;
                                // if either key is missing a JSONException is thrown and only
                                // printed.
                                JSONObject obj = new JSONObject(response.get()).getJSONObject("Datas").getJSONObject("Data");
                                initJY();
                                // Set on the config after initJY has passed it to init, and before
                                // getGeetest is called.
                                gt3ConfigBean.setApi1Json(obj);
                                gt3GeetestUtils.getGeetest();
                                break;
                            case 1:
                                requestYZM();
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 12:
                    // An empty body, a Status other than "0" or an unparsable body all show the
                    // failure dialog.
                    if (!TextUtils.isEmpty(response.get())) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.get());
                            if ("0".equals(jsonObject.getString("Status"))) {
                                gt3GeetestUtils.showSuccessDialog();
                            } else {
                                //二次验证失败
                                gt3GeetestUtils.showFailedDialog();
                            }
                        } catch (Exception e) {
                            //二次验证失败
                            gt3GeetestUtils.showFailedDialog();
                            e.printStackTrace();
                        }
                    } else {
                        //返回为空，验证失败
                        gt3GeetestUtils.showFailedDialog();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only a failed captcha check shows a dialog; failed code or init requests produce no
            // UI here.
            if (what == 12) {
                gt3GeetestUtils.showFailedDialog();
            }
        }
    };


    public static void showVerificationDialog(String strImg) {
        LogUtil.e("strImg", strImg);
        // When a dialog is already showing, its image is refreshed in place. For example, a
        // refresh tap posts init again, and a status 100 reply lands here.
        if (null != verificationDialog && verificationDialog.isShowing()) {
            verificationDialog.refresh(strImg);
        } else {
            verificationDialog = new ImageVerificationDialog(context, strImg, new CheckVerificationListener() {
                @Override
                public void checkResult(String s) {
                    // The typed code is stored before resending, because requestYZM reads it from
                    // the static field.
                    imgCode = s;
                    requestYZM();
                }
            }, new onRefreshVerificationListener() {
                @Override
                public void onRefreshResult() {
                    requestJYAPI1();
                }
            });
            verificationDialog.show();
        }
    }


    public static void onNeedCodeSucceed(GetYZMBean bean) {
        // With data status 0 the caller is always notified, but the dialog is dismissed and the
        // message shown only when Datas is present.
        if (bean.getDataStatus() == 0) {
            if (bean.getDatas() != null) {
                if (null != verificationDialog && verificationDialog.isShowing()) {
                    verificationDialog.dismiss();
                }
                MyToastView.MakeMyToast(context, 0, bean.getDatas().getMessage());
            }
            onGetYZMListener.onGetYZMClick();
        } else if (1026 == bean.getDataStatus()) {
            // This dialog has no refresh listener, and it replaces the stored reference, so later
            // showVerificationDialog calls refresh it.
            verificationDialog = new ImageVerificationDialog(context, 3, new CheckVerificationListener() {
                @Override
                public void checkResult(String s) {
                    imgCode = s;
                    requestYZM();
                }
            });
            verificationDialog.show();
        }
    }

    public static void onNeedCodeFaile(GetYZMBean bean) {
        // A failure only shows a toast, and the caller's listener is not called.
        MyToastView.MakeMyToast(context, 2, bean.getErrMsg());
    }

}
