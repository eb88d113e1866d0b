/*
 * Shows whether the account is linked to WeChat, QQ and Alipay, and lets the user link or unlink
 * each one. Every resume posts the bind-list request, and setContent turns its reply into a status
 * label and an action button per platform. Each button click either starts that platform's
 * authorization or opens the unbind dialog. All network replies reach the single httpListener,
 * which switches on the request's what code to chain the steps: WeChat code to token to user info,
 * QQ token to user info, Alipay auth string to an AuthTask result. Each chain ends in the shared
 * bind request (what 5), and a successful bind or unbind re-requests the list so the rows redraw.
 */
package com.raltenia.gift.giftui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.AuthTask;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.AccessTokenQQBean;
import com.raltenia.gift.giftdata.bean.AccountBindBean;
import com.raltenia.gift.giftdata.bean.AuthResult;
import com.raltenia.gift.giftdata.bean.UserDSFBindBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.Constans;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.MyApplication;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.dialog.UserDSFUnbindDialog;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.SignUtils;
import com.raltenia.gift.giftutils.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方账号绑定<br>
 * <li/>微信
 * <li/>支付宝
 * <li/>QQ
 */
public class ThirdLoginBindActivity extends BaseActivity implements View.OnClickListener, UserDSFUnbindDialog.OnUnBindListener {


    private ImageView ivBack;
    private TextView tvTitle;

    /**
     * Status labels: grey "未绑定" when unlinked, otherwise dark with the server-supplied account
     * text.
     */
    private TextView tvWXBind;
    private TextView tvQQBind;
    private TextView tvAliBind;

    /**
     * Action buttons; setContent replaces their click listeners on every list refresh, so a
     * button's action always matches the last list reply.
     */
    private TextView tvWXTOBind;
    private TextView tvQQTOBind;
    private TextView tvAliTOBind;

    /**
     * One listener instance serves both the login call and the activity-result forwarding, so QQ
     * results reach onComplete whichever path delivers them.
     */
    private BaseUiListener uiListener = new BaseUiListener();
    private OthersLoginBroadcastReceiver broadcastReceiver;

    /**
     * Reused for the WeChat token request and the follow-up user-info request.
     */
    private Request<String> requestWX;

    /**
     * Message code for the Alipay result posted to myHandler; it must differ from 0, which the
     * same handler uses for redrawing the rows.
     */
    private final int FLAG_ALIPAY_LOGIN = 188;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_third_login_bind;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("账号关联");

        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        tvWXBind = (TextView) findViewById(R.id.tv_wx_bind);
        tvQQBind = (TextView) findViewById(R.id.tv_qq_bind);
        tvAliBind = (TextView) findViewById(R.id.tv_ali_bind);

        tvWXTOBind = (TextView) findViewById(R.id.tv_wx_to_bind);
        // Until setContent installs its own listener, a click here goes to onClick, whose switch
        // handles only the back arrow, so it does nothing.
        tvWXTOBind.setOnClickListener(this);
        tvQQTOBind = (TextView) findViewById(R.id.tv_qq_to_bind);

        tvAliTOBind = (TextView) findViewById(R.id.tv_ali_to_bind);


        // 注册第三方登录广播
        broadcastReceiver = new OthersLoginBroadcastReceiver();
        // The WeChat authorization code comes back through this broadcast rather than through
        // onActivityResult.
        IntentFilter intentFilter = new IntentFilter("hua.com.action.login.others");
        // Android 13 and later accept an export flag; RECEIVER_NOT_EXPORTED keeps other apps'
        // broadcasts from reaching this receiver there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume also redraws the rows after returning from the WeChat, QQ or
        // Alipay app.
        requestData();
    }


    /**
     * 根据微信返回的code获取token
     *
     * @param code
     */
    private void loginWithWenxin(String code) {
        // 通过 code 请求 accessToken
        path = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=WX_APP_ID&secret=WX_APP_SECRET&code="
                + code + "&grant_type=authorization_code";

        requestWX = NoHttp.createStringRequest(path, RequestMethod.GET);
        // Reply arrives as what 3, where access_token and openid are read and the user-info call
        // is queued.
        CallServer.getRequestInstantce().add(this, 3, requestWX, httpListener, false, false);
    }

    /**
     * 账号绑定列表：0
     * 解绑：1
     * 第三方绑定：5
     * 获取accessToken: 3
     * 微信获得用户信息: 4
     * QQ用户信息：6
     * 阿里授权信息：9
     */
    private void requestData() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_USER_INFO_BIND, RequestMethod.POST);
        CallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }


    // 微信授权登录
    private void onWeixinOauth() {
        // Stops with a toast when the WeChat API object is missing or the app is not installed, so
        // sendReq is never called on a null API.
        if (MyApplication.getApp().mWxApi == null || !MyApplication.getApp().mWxApi.isWXAppInstalled()) {
            MyToastView.MakeMyToast(ThirdLoginBindActivity.this, 1, "请启动或升级微信最新版本");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The timestamp makes the state value differ on each authorization attempt.
        req.state = "wechat_hua" + System.currentTimeMillis();
        MyApplication.getApp().mWxApi.sendReq(req);
    }

    // 支付宝授权登录
    private void onAliOauth() {
        // A fresh random guid per request feeds both the request and the signature, so no two
        // Alipay auth requests share a sign.
        String guid = UUID.randomUUID().toString();
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_ALI_LOGIN_AUTH, RequestMethod.POST);
        request.add("act", "alipay_auth");
        request.add("guid", guid);
        // The sign is SignUtils.str32Md5 over the act value, the guid and a fixed suffix
        // concatenated in that order; if act or guid change, the hashed string must change the
        // same way.
        String sign = SignUtils.str32Md5("alipay_auth" + guid + "SIGN_SALT_PLACEHOLDER");
        request.add("sign", sign);
        CallServer.getRequestInstantce().add(this, 9, request, httpListener, false, true);
    }


    // 支付宝第三方绑定
    private void onAliBind(String type, String authSucStr) {
        // Sends the string from AuthResult.getResult as authSucStr; unlike WeChat and QQ, no
        // user-info JSON is sent for Alipay.
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_BIND_DISANFANG, RequestMethod.POST);
        request.add("type", type);
        request.add("authSucStr", authSucStr);

        CallServer.getRequestInstantce().add(this, 5, request, httpListener, false, true);
    }

    // QQ第三方绑定
    private void onQQBind(String obj, String type, String openId) {
        // Sends the QQ user-info JSON, with uid already added by case 6, under the same bind
        // endpoint and what code as WeChat and Alipay.
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_BIND_DISANFANG, RequestMethod.POST);
        request.add("type", type);
        request.add("json_data", obj);

        CallServer.getRequestInstantce().add(this, 5, request, httpListener, false, true);
    }

    private void loginWithQQ(String openId, String accessToken) {
        // Builds the QQ get_user_info URL from the token and openid returned by the QQ login; the
        // reply is handled in case 6.
        String jsonStr = "https://graph.qq.com/user/get_user_info?" +
                "access_token=" + accessToken
                + "&oauth_consumer_key=QQ_APP_ID"
                + "&openid=" + openId;

        // A local variable that shadows the requestWX field; the field is left untouched by the QQ
        // path.
        Request<String> requestWX = NoHttp.createStringRequest(jsonStr, RequestMethod.GET);
        CallServer.getRequestInstantce().add(this, 6, requestWX, httpListener, false, true);
    }


    // 微信第三方绑定
    private void onWXBind(String obj, String type, String openId) {
        LogUtil.e("type", type);
        LogUtil.e("openId", openId);

        // Only type and the raw WeChat user-info JSON are posted; openId is written to the log.
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_BIND_DISANFANG,
                RequestMethod.POST);
        request.add("type", type);
        request.add("json_data", obj);

        CallServer.getRequestInstantce().add(this, 5, request, httpListener, false, true);
    }

    private void onQQOauth() {
        // A null Tencent instance is treated as QQ missing or too old, and only a toast is shown.
        if (MyApplication.getApp().mTencent == null) {
            MyToastView.MakeMyToast(ThirdLoginBindActivity.this, 1,
                    "QQ 版本过低或者没有安装，需要升级或安装QQ才能使用！");
        } else {
            // 清除QQ之前的授权，每次都可以进入QQ授权界面
            try {
                // Logging out first forces the QQ authorization screen to appear each time; any
                // exception from it is swallowed so login still runs.
                MyApplication.getApp().mTencent.logout(ThirdLoginBindActivity.this);
            } catch (Exception e) {

            }

            // The result comes back through onActivityResult, which forwards it to uiListener.
            MyApplication.getApp().mTencent.login(ThirdLoginBindActivity.this, "get_simple_userinfo", uiListener);
        }
    }

    /**
     * Receives the QQ login outcome; only onComplete continues the bind chain, and a cancel ends
     * it silently.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object object) {
            // Ignores results arriving after the activity began finishing, so no request is queued
            // for a closing screen.
            if (isFinishing()) {
                return;
            }
            if (null == object) {
                return;
            }
            if (!StringUtils.isBlank(object.toString())) {
                // A blank result string ends here silently, while an unparseable one falls to the
                // "登录失败" toast.
                AccessTokenQQBean tokenQQBean = AccessTokenQQBean.getBean(object.toString());
                if (tokenQQBean != null) {
                    hasQQOauth = true;
                    loginWithQQ(tokenQQBean.openid, tokenQQBean.access_token);
                    // Case 6 reads qqOpenId to add the uid field and to pass it to onQQBind.
                    qqOpenId = tokenQQBean.openid;

                } else {
                    MyToastView.MakeMyToast(ThirdLoginBindActivity.this, 2, "登录失败");
                }
            }
        }

        @Override
        public void onError(UiError e) {
            MyToastView.MakeMyToast(ThirdLoginBindActivity.this, 2, "登录失败");
        }

        @Override
        public void onCancel() {
        }
    }


    /**
     * AuthTask.authV2 blocks until the user finishes in Alipay, so it runs on a new thread, and
     * the result map is handed back through myHandler.
     */
    private void requestAliAuth(final String authInfo) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(ThirdLoginBindActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                // The raw result map travels in msg.obj; MyHandler casts it back to Map<String,
                // String>.
                Message msg = new Message();
                msg.what = FLAG_ALIPAY_LOGIN;
                msg.obj = result;
                myHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用授权接口
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the QQ SDK route this result to uiListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
        // For request code 10100 with result code 11101, the data is also passed to
        // handleResultData with the same listener.
        if (requestCode == 10100) {
            if (resultCode == 11101) {
                Tencent.handleResultData(data, uiListener);
            }
        }
    }

    // ====================================
    private String path = null;
    /**
     * Set in case 3 and read in case 4, which passes it to onWXBind.
     */
    private String openid = null;
    private String accessToken = null;
    private boolean hasQQOauth = false;
    private String qqOpenId;
    /**
     * Created as a field initializer with this activity, before initView runs.
     */
    MyHandler myHandler = new MyHandler(this);

    /**
     * Failed requests reach onFailed, which does nothing, so a failed step simply ends its chain.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            switch (what) {
                case 0:// 绑定列表
                    // Rows are redrawn only when the reply parses, status is "0" and dataStatus is
                    // 0; otherwise the previous row state stays.
                    if (!StringUtils.isBlank(response.get())) {
                        accountBindBean = JSON.parseObject
                                (response.get(), new TypeReference<AccountBindBean>() {
                                });
                        if (accountBindBean != null) {
                            if ("0".equals(accountBindBean.getStatus())) {
                                // 获取成功
                                if (accountBindBean.getDataStatus() == 0) {
                                    setContent();
                                }
                            }
                        }
                    }
                    break;
                case 1:
                    if (!StringUtils.isBlank(response.get())) {
                        // The unbind reply is judged by dataStatus alone; a nonzero value shows
                        // the server message for 3000 ms.
                        UserDSFBindBean dsfBindBean = JSON.parseObject(response.get(), new TypeReference<UserDSFBindBean>() {
                        });
                        if (dsfBindBean != null) {

                            if (dsfBindBean.getDataStatus() == 0) {
                                // 解绑成功
                                MyToastView.MakeMyToast(ThirdLoginBindActivity.this,
                                        0, "解绑成功");
                                // Re-reading the list flips the unlinked row back to its "绑定"
                                // state.
                                requestData();

                            } else {
                                // 解绑失败
                                MyToastView.MakeMyToast(ThirdLoginBindActivity.this, 1,
                                        dsfBindBean.getDatas().getMessage(), 3000);
                            }
                        }
                    }
                    break;

                case 3: // 获取accessToken
                    try {
                        // org.json getString throws when a key is missing, so a WeChat error reply
                        // without access_token lands in the catch and shows "登录失败".
                        JSONObject obj = new JSONObject(response.get());
                        accessToken = obj.getString("access_token");
                        openid = obj.getString("openid");
                        path = "https://api.weixin.qq.com/sns/userinfo?access_token="
                                + accessToken + "&openid=" + openid;

                        // The user-info URL is built from the token and openid just read; its
                        // reply is handled as what 4.
                        requestWX = NoHttp.createStringRequest(path, RequestMethod.GET);
                        CallServer.getRequestInstantce().add(ThirdLoginBindActivity.this, 4, requestWX, httpListener, false, false);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        MyToastView.MakeMyToast(ThirdLoginBindActivity.this, 2, "登录失败");
                    }

                    break;

                case 4:
                    LogUtil.e("WXResponse4", response.get());
                    // The WeChat user-info body is forwarded unchanged as json_data.
                    onWXBind(response.get(), "wx", openid);
                    break;

                case 5:
                    LogUtil.e("response5", response.get());

                    if (!StringUtils.isBlank(response.get())) {
                        UserDSFBindBean dsfBindBean = JSON.parseObject(response.get(), new TypeReference<UserDSFBindBean>() {
                        });
                        if (dsfBindBean != null) {
                            // Three outcomes: status "0" with dataStatus 0 is success, status "0"
                            // otherwise shows datas' message, and any other status shows errMsg.
                            if ("0".equals(dsfBindBean.getStatus())) {
                                // 获取数据成功
                                if (dsfBindBean.getDataStatus() == 0) {
                                    // 绑定成功
                                    MyToastView.MakeMyToast(ThirdLoginBindActivity.this,
                                            0, "绑定成功");
                                    requestData();

                                } else {
                                    // 绑定失败
                                    MyToastView.MakeMyToast(ThirdLoginBindActivity.this,
                                            1, dsfBindBean.getDatas().getMessage());
                                }
                            } else {
                                MyToastView.MakeMyToast(ThirdLoginBindActivity.this,
                                        1, dsfBindBean.getErrMsg());
                            }
                        }
                    }
                    break;
                case 6:
                    LogUtil.e("response6", response.get());
                    try {
                        // The QQ reply carries no openid, so uid is added from qqOpenId before the
                        // JSON is posted.
                        JSONObject object = new JSONObject(response.get());
                        object.put("uid", qqOpenId);
                        LogUtil.e("response6", response.get());
                        onQQBind(object.toString(), "qq", qqOpenId);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 9: // 获取支付宝权限
                    LogUtil.e("aliAUTH", response.get());

                    // The reply body itself is the authInfo string handed to AuthTask.
                    if (response.get() != null) {
                        requestAliAuth(response.get());
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * Holds the last successful bind-list reply; setContent reads it, so it must be set before
     * setContent runs.
     */
    private AccountBindBean accountBindBean;

    private class MyHandler extends BaseHandler {
        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, int position) {
            switch (msg.what) {

                case FLAG_ALIPAY_LOGIN:// 支付宝授权

                    // Wraps the Alipay result map; only a non-blank getResult string leads to the
                    // bind request.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj,
                            false);
                    String result = authResult.getResult();
                    LogUtil.e("aliAUTH2", result);
                    // 支付宝绑定
                    if (!StringUtils.isBlank(result)) {
                        onAliBind("ali", result);
                    }

                    break;

                // Redraws the rows from accountBindBean, which must already hold a list reply.
                case 0:
                    setContent();
                    break;
            }
        }
    }

    /**
     * 判断第三方账号是否绑定，设置数据
     */
    private void setContent() {

        // Each platform block sets the same pair: unlinked shows a dark "绑定" button that starts
        // authorization, linked shows a grey "解绑" button that opens the unbind dialog.
        if (!accountBindBean.getDatas().isWxBindStatus()) {
            // 未绑定
            tvWXBind.setTextColor(getResources().getColor(R.color.color_B4BABF));
            tvWXTOBind.setTextColor(getResources().getColor(R.color.color_232628_origin));
            tvWXTOBind.setBackgroundResource(R.drawable.shape_unbind);
            tvWXTOBind.setText("绑定");
            // A lambda listener replaces the activity-wide one set in initView.
            tvWXTOBind.setOnClickListener(v -> onWeixinOauth());

            tvWXBind.setTextColor(getResources().getColor(R.color.color_B4BABF));
            tvWXBind.setText("未绑定");

        } else {
            tvWXBind.setTextColor(getResources().getColor(R.color.color_232628_origin));
            tvWXTOBind.setTextColor(getResources().getColor(R.color.color_B4BABF));
            tvWXTOBind.setBackgroundResource(R.drawable.shape_bind);
            tvWXTOBind.setText("解绑");

            // The keys "wx", "qq" and "ali" pass through the dialog to OnUnBindLister as the type
            // sent to the server, matching the types used when binding.
            tvWXTOBind.setOnClickListener(v -> onUnBind("wx"));
            // A blank account text keeps whatever the label showed before.
            if (!StringUtils.isBlank(accountBindBean.getDatas().getWxText())) {
                tvWXBind.setText(accountBindBean.getDatas().getWxText());
            }
        }

        if (!accountBindBean.getDatas().isQQBindStatus()) {
            // 未绑定
            tvQQBind.setTextColor(getResources().getColor(R.color.color_B4BABF));
            tvQQTOBind.setTextColor(getResources().getColor(R.color.color_232628_origin));
            tvQQTOBind.setBackgroundResource(R.drawable.shape_unbind);
            tvQQTOBind.setText("绑定");
            tvQQTOBind.setOnClickListener(v -> onQQOauth());

            tvQQBind.setTextColor(getResources().getColor(R.color.color_B4BABF));
            tvQQBind.setText("未绑定");
        } else {
            tvQQBind.setTextColor(getResources().getColor(R.color.color_232628_origin));
            tvQQTOBind.setTextColor(getResources().getColor(R.color.color_B4BABF));
            tvQQTOBind.setBackgroundResource(R.drawable.shape_bind);
            tvQQTOBind.setText("解绑");

            tvQQTOBind.setOnClickListener(v -> onUnBind("qq"));
            if (!StringUtils.isBlank(accountBindBean.getDatas().getQQText())) {
                tvQQBind.setText(accountBindBean.getDatas().getQQText());
            }
        }

        if (!accountBindBean.getDatas().isAliBindStatus()) {
            // 未绑定
            tvAliBind.setTextColor(getResources().getColor(R.color.color_B4BABF));

            tvAliTOBind.setTextColor(getResources().getColor(R.color.color_232628_origin));
            tvAliTOBind.setBackgroundResource(R.drawable.shape_unbind);
            tvAliTOBind.setText("绑定");
            tvAliTOBind.setOnClickListener(v -> onAliOauth());

            tvAliBind.setTextColor(getResources().getColor(R.color.color_B4BABF));
            tvAliBind.setText("未绑定");

        } else {
            tvAliBind.setTextColor(getResources().getColor(R.color.color_232628_origin));
            tvAliTOBind.setTextColor(getResources().getColor(R.color.color_B4BABF));
            tvAliTOBind.setBackgroundResource(R.drawable.shape_bind);
            tvAliTOBind.setText("解绑");
            tvAliTOBind.setOnClickListener(v -> onUnBind("ali"));

            if (!StringUtils.isBlank(accountBindBean.getDatas().getAliText())) {
                tvAliBind.setText(accountBindBean.getDatas().getAliText());
            }

        }

    }

    /**
     * 第三方登录回调广播
     */
    private class OthersLoginBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only login type 11 is handled; a missing extra defaults to 0 and is ignored.
            if (intent == null) {
                return;
            }
            int anInt = intent.getIntExtra(Constans.EXTRA_KEY_LOGIN_TYPE, 0);
            // 微信授权登录
            if (anInt == 11) {
                String authCode = intent.getStringExtra(Constans.EXTRA_KEY_LOGIN_WEXIN_CODE);
                // 根据code获取accessToken
                loginWithWenxin(authCode);
            }

        }
    }


    /**
     * 微信/QQ/支付宝解绑
     */
    private void onUnBind(String typeOfBind) {
        // The dialog calls back OnUnBindLister on this activity with the chosen type.
        UserDSFUnbindDialog unbindDialog = new UserDSFUnbindDialog(this, typeOfBind, this);
        unbindDialog.show();
    }

    @Override
    public void OnUnBindLister(String type) {
        // 需要解绑的类型：wx：微信    qq: qq     ali:支付宝
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_DISANFANG_UNBIND,
                RequestMethod.POST);
        request.add("type", type);
        // The reply is handled as what 1.
        CallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initView.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }
}
