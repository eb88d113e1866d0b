/*
 * Drives a combined sign-in screen with four paths: SMS-code login, account-and-password login,
 * WeChat authorization and QQ authorization, each gated on an agreement checkbox. Every network
 * call is queued through CallServer with one shared httpListener, and an integer "what" code
 * routes each response: 1 login, 3 and 4 the WeChat token and profile, 6 the QQ profile, 5 the
 * server's third-party login, 7 and 8 the SMS-code requests, 11 and 12 the two Geetest server
 * steps. Getting an SMS code runs a chain: phone check, Geetest captcha, then the code request,
 * which may ask for an extra image code. Outcomes leave through sticky EventBus
 * LoginMessageEvents, result code 999 and UserConfig's login flag, which onResume reads to close
 * the screen.
 */
package com.raltenia.gift.giftui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.AccessTokenQQBean;
import com.raltenia.gift.giftdata.bean.GetYZMBean;
import com.raltenia.gift.giftdata.bean.JYApi2Bean;
import com.raltenia.gift.giftdata.bean.LoginMessageEvent;
import com.raltenia.gift.giftdata.bean.MessageEvent;
import com.raltenia.gift.giftdata.bean.MyBaseResultBean;
import com.raltenia.gift.giftdata.bean.PromptConfigBean;
import com.raltenia.gift.giftdata.bean.RegisterOrLoginBean;
import com.raltenia.gift.giftdata.bean.WxQQShouQuanBean;
import com.raltenia.gift.giftdata.interfaces.CheckVerificationListener;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.Constans;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.MyApplication;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.dialog.ImageVerificationDialog;
import com.raltenia.gift.giftui.views.EmailAutoCompleteTextView;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftui.views.PhoneEditText;
import com.raltenia.gift.giftutils.AntiHijackingUtil;
import com.raltenia.gift.giftutils.BeanUtils;
import com.raltenia.gift.giftutils.EditTextWithClear;
import com.raltenia.gift.giftutils.KeybordS;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.ShuoMClickableSpan;
import com.raltenia.gift.giftutils.SignUtils;
import com.raltenia.gift.giftutils.StringUtils;
import com.raltenia.gift.giftutils.TimeCount;
import com.raltenia.gift.giftutils.UMengEvenUtils;
import com.raltenia.gift.giftutils.UserConfig;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录/注册共同界面
 */
public class LoginActivity extends BaseActivity implements CheckVerificationListener {

    @BindView(R.id.et_phone)
    PhoneEditText etPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.et_phone_un)
    EmailAutoCompleteTextView etPhoneUn;
    @BindView(R.id.et_pass_un)
    EditText etPassUn;
    @BindView(R.id.iv_phone_clear)
    ImageView ivPhoneClear;
    @BindView(R.id.iv_phone_clear_un)
    ImageView ivPhoneClearUn;
    @BindView(R.id.iv_pass_clear_un)
    ImageView ivPassClearUn;
    @BindView(R.id.iv_yzm_clear)
    ImageView ivYzmClear;
    @BindView(R.id.switch_button_un)
    CheckBox switchButtonUn;
    @BindView(R.id.iv_login_wx)
    ImageView ivLoginWX;
    @BindView(R.id.iv_login_qq)
    ImageView ivLoginQQ;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_forget_pw)
    TextView tvForgetPw;
    @BindView(R.id.tv_get_yzm)
    TextView tvGetYZM;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_else_login)
    TextView tvElseLogin;
    @BindView(R.id.tv_login_change)
    TextView tvLoginChange;
    @BindView(R.id.tv_ys)
    TextView tvYS;
    @BindView(R.id.cb_ys)
    CheckBox cbYS;
    /**
     * llLoginPhone and llLoginUsername are the two alternate form panels; whichever is visible
     * decides which request the login button sends.
     */
    @BindView(R.id.ll_login_username)
    LinearLayout llLoginUsername;
    @BindView(R.id.ll_login_phone)
    LinearLayout llLoginPhone;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.rl_login)
    LinearLayout rlLogin;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Value of the Constans.EXTRA_KEY_LOGIN_TYPE extra that the receiver accepts as a WeChat
     * result; any other value, or a missing extra (read as 0), is ignored.
     */
    public static final int TYPE_LOGIN_WEIXIN = 11;
    /**
     * Holds the latest WeChat request; reused for the token exchange (what 3) and then for the
     * profile request (what 4).
     */
    private Request<String> requestWX;
    /**
     * Action the receiver is registered for in initView; from TIRAMISU on it is registered not
     * exported, so broadcasts from other apps are not delivered to it.
     */
    public static final String ACTION_LOGIN_OTHERS = "hua.com.action.login.others";
    private OthersLoginBroadcastReceiver broadcastReceiver;
    /**
     * Platform chosen on click, "1" for QQ and "0" for WeChat; forwarded as appAuthorizedType when
     * the server asks for a phone binding (data status 1500).
     */
    private String BIND_TYPE = "";

    // 签名用的密钥
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * Created only when the SMS-code response asks for an image code; onGetYZMSuccess dismisses it
     * after the image-code request succeeds.
     */
    private ImageVerificationDialog verificationDialog = null;

    /**
     * The helper is created once in initView and released in onDestroy; the config is rebuilt on
     * every initJY, and case 11 writes the server's first-step JSON into whichever config is
     * current.
     */
    private GT3GeetestUtils gt3GeetestUtils;
    private GT3ConfigBean gt3ConfigBean;

    /**
     * path, openid and accessToken carry WeChat state between responses: case 3 fills the last two
     * from the token exchange and builds the profile URL in path, and case 4 sends openid on to
     * the server.
     */
    private String path = null;
    private String openid = null;
    private String accessToken = null;
    /**
     * QQ openid from the authorization result; the case 6 handler adds it to the QQ profile JSON
     * as uid and passes it as the open id.
     */
    private String qqOpenId;
    /**
     * Return target delivered by a sticky MessageEvent; stays null if none was posted, and then
     * success posts no LoginMessageEvent.
     */
    private String backUrl = null;
    private boolean hasQQOauth=false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        super.initView();
        // Opened because a login is needed: a login flag left from a session the server ended
        // (1016, NeedLogin) is dropped, or onResume would close this screen at once.
        UserConfig.getInstantce().setIsLogin(false);
        // Needs the activity as context; created before any click can reach initJY, and destroyed
        // in onDestroy.
        gt3GeetestUtils = new GT3GeetestUtils(this);

        //清空编辑框
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_phone_clear), etPhone);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_yzm_clear), etYzm);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_phone_clear_un), etPhoneUn);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_pass_clear_un), etPassUn);


        // 设置取消按钮的位置
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pushes the close button down by the action bar height; setMargins takes pixels, so the
        // left margin is 20 px whatever the screen density.
        int top = ImmersionBar.getActionBarHeight(LoginActivity.this);
        params.setMargins(20, top, 0, 0);
        ivCancel.setLayoutParams(params);

        // 切换密码显示的方式
        etPassUn.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Checked shows the password as plain text, unchecked masks it again; the masking method
        // is set before the listener so the field starts hidden.
        switchButtonUn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //显示密码
                etPassUn.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                // 隐藏密码
                etPassUn.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });

        // 设置用户协议和隐私协议
        setYSTK(true);

        // 微信登录回调广播
        broadcastReceiver = new OthersLoginBroadcastReceiver();
        IntentFilter filter = new IntentFilter(ACTION_LOGIN_OTHERS);
        // The export flag overload exists from TIRAMISU (API 33) on; older releases only have the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, filter);
        }


        // Registering delivers any pending sticky MessageEvent to Event at once, so backUrl is
        // known from the start; onDestroy unregisters and removes that sticky event.
        EventBus.getDefault().register(this);

        MobclickAgent.onEvent(this, "umeng_enter_login");
    }

    /**
     * Sticky subscriber on the main thread: receives a MessageEvent posted before this screen
     * opened as well as later ones, and keeps its message as the return target.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        backUrl = event.getMessage();
        LogUtil.e("backurl11", backUrl);
    }

    /**
     * 登录成功后返回data
     */
    public void setLoginSuccessResult() {
        // Only a screen opened with a return target posts the sticky loginSucceed event carrying
        // it; result 999 is set either way. Callers invoke this before finish, because finish
        // hands the current result code to the caller and a later setResult is lost.
        if (backUrl != null) {
            LoginMessageEvent message = new LoginMessageEvent();
            message.setMessage("loginSucceed");
            message.setBackUrl(backUrl);
            EventBus.getDefault().postSticky(message);
        }

        setResult(999);
    }

    @OnClick({R.id.iv_cancel, R.id.iv_login_qq, R.id.iv_login_wx, R.id.tv_login, R.id.tv_get_yzm, R.id.tv_forget_pw, R.id.tv_login_change, R.id.iv_head})
    public void onViewClicked(View view) {
        // The agreement checkbox gates the QQ, WeChat, get-code and login buttons; switching
        // modes, forgetting the password and closing work without it. iv_head is bound but has no
        // case, so its clicks do nothing.
        switch (view.getId()) {
            case R.id.iv_login_qq:
                //QQ登录
                if (isCheckYS()) {
                    // Set before authorization starts so the bind screen, if the server asks for
                    // one, knows which platform was used.
                    BIND_TYPE = "1";
                    onQQOauth();
                    MobclickAgent.onEvent(this, "umeng_click_login_other", UMengEvenUtils.onEventMap("qq"));
                }
                break;
            case R.id.iv_login_wx:
                // 微信登录
                if (isCheckYS()) {
                    BIND_TYPE = "0";
                    onWeixinOauth();
                    MobclickAgent.onEvent(this, "umeng_click_login_other", UMengEvenUtils.onEventMap("weixin"));
                }
                break;
            case R.id.tv_get_yzm:
                // 获取验证码
                if (isCheckYS()) {
                    requestYZMorJY();
                }
                break;
            case R.id.tv_login:
                // 登录
                if (isCheckYS()) {
                    // The visible panel, toggled by changeLoginWays, picks the request; both send
                    // what code 1 and share one response path.
                    if (llLoginPhone.getVisibility() == View.VISIBLE) {
                        // 手机号登录
                        LoginYZM();
                        MobclickAgent.onEvent(this, "umeng_click_login", UMengEvenUtils.onEventMap("yanzhengma"));
                    } else {
                        // 账号密码登录、注册
                        LoginUN();
                        MobclickAgent.onEvent(this, "umeng_click_login", UMengEvenUtils.onEventMap("password"));
                    }
                }
                break;
            case R.id.tv_login_change:
                // 账号/密码登录 <====> 手机号登录
                if (KeybordS.isSoftInputShow(LoginActivity.this)) {
                    KeybordS.closeKeybord(tvElseLogin, LoginActivity.this);
                }
                changeLoginWays();
                break;
            case R.id.tv_forget_pw:
                startActivity(RebackPassWordActivity.class, false);
                break;
            case R.id.iv_cancel:
                loginCancle();
                break;
        }
    }

    /**
     * Returns whether the agreement box is ticked; when it is not, a toast asks the user to tick
     * it and the caller does nothing else.
     */
    private boolean isCheckYS() {
        boolean isIgnore = false;
        if (cbYS.isChecked()) {
            isIgnore = true;
        } else {
            isIgnore = false;
            MyToastView.MakeMyToast(this, 1, "请阅读并勾选页面协议");
        }
        return isIgnore;
    }

    // 监听qq登录

    private void onQQOauth() {
        // A null Tencent client on the application object is treated as QQ missing or too old.
        if (MyApplication.getApp().mTencent== null) {
            MyToastView.MakeMyToast(LoginActivity.this, 1, "QQ 版本过低或者没有安装，需要升级或安装QQ才能使用！");
        } else {
            // Any earlier Tencent session is logged out first; an exception from that is swallowed
            // so login still starts. The result reaches a BaseUiListener, directly or through
            // onActivityResult.
            try {
                MyApplication.getApp().mTencent.logout(this);
            }catch (Exception e){

            }
            MyApplication.getApp().mTencent.login(LoginActivity.this, "get_simple_userinfo", new BaseUiListener());
        }
    }


    /**
     * 微信登录
     */
    private void onWeixinOauth() {
        // Needs both a created WeChat API object and an installed client; otherwise only a toast
        // is shown.
        if (MyApplication.getApp().mWxApi != null && MyApplication.getApp().mWxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo is the scope the later profile request in case 3 relies on; the
            // state string appends the current time in milliseconds, so each request carries a
            // different value.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_hua" + System.currentTimeMillis();
            MyApplication.getApp().mWxApi.sendReq(req);
        } else {
            MyToastView.MakeMyToast(LoginActivity.this, 1, "请启动或升级微信最新版本");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Whenever this screen comes back to the front and UserConfig already reports a login, for
        // example set by another screen while this one was hidden, it closes itself.
        if (UserConfig.getInstantce().getIsLogin()) {
            finish();
        }
    }

    //-------------------------------------监听微信回调,获得有用的数据--------------------------------------------------------------

    /**
     * 微信登录回调
     */
    private class OthersLoginBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without the type extra reads as 0 and is ignored; only the WeChat type
            // carries a code on to the token exchange.
            if (intent != null && intent.getIntExtra(Constans.EXTRA_KEY_LOGIN_TYPE, 0) == TYPE_LOGIN_WEIXIN) {
                String code = intent.getStringExtra(Constans.EXTRA_KEY_LOGIN_WEXIN_CODE);
                // http请求获取accesstoken,openid相关信息code换取access_token
                loginWithWenxin(code);
            }
        }
    }

    /**
     * qq登录
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            LogUtil.e("BaseUiListener", o.toString());
            // A result arriving after the screen started finishing is dropped, so no login request
            // is sent for a closing screen.
            if (LoginActivity.this.isFinishing()) {
                return;
            }
            if (o != null) {
                String content = o.toString();

                // A blank result does nothing; a result AccessTokenQQBean cannot parse shows a
                // failure toast.
                if (!StringUtils.isBlank(content)) {
                    // 解析access_token和openid
                    AccessTokenQQBean bean = null;
                    bean = AccessTokenQQBean.getBean(content);
                    if (bean != null) {
                        hasQQOauth=true;
                        // Starts the QQ profile request (what 6); qqOpenId, stored next, is what
                        // case 6 reads when that response is handled.
                        loginWithQQ(bean.openid, bean.access_token);
                        qqOpenId = bean.openid;
                    } else {
                        MyToastView.MakeMyToast(LoginActivity.this, 2, "登录失败");
                    }
                }
            }
        }

        @Override
        public void onError(UiError uiError) {
            // Errors are logged and shown as a generic failure; cancelling, handled by onCancel,
            // is silent.
            LogUtil.e("BaseUiListener", uiError.errorDetail);
            MyToastView.MakeMyToast(LoginActivity.this, 2, "登录失败");
        }

        @Override
        public void onCancel() {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is first offered to the Tencent SDK, which reports a QQ login to a new
        // BaseUiListener.
        com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, new BaseUiListener());


        // For request 10100 with result 11101 the data is also given to Tencent.handleResultData
        // with another listener.
        if (requestCode == 10100) {
            if (resultCode == 11101) {
                Tencent.handleResultData(data, new BaseUiListener());
            }
        } else if (resultCode == 88 && requestCode == 10) {
            UserConfig.getInstantce().setIsLogin(true);
            finish();
        } else if (resultCode == 6688) {
            LogUtil.e("Registerback2", data.getStringExtra("id"));
        }

        // Request 100 returning 100 counts as a finished login: toast, result 999 plus the
        // optional event, then finish. This check runs apart from the chain above.
        if(requestCode == 100 && resultCode == 100){
            MyToastView.MakeMyToast(LoginActivity.this, 0, "登录成功");
            setLoginSuccessResult();
            finish();
        }

        //QQ 或wx在关联账号界面完成关联操作,_loginBound2
        if (requestCode == 7788) {
            // Request 7788 is the bind screen opened by WXQQLoginSuccess: result 7788 cancels the
            // whole login, 8888 completes it.
            if(resultCode==7788){
                loginCancle();
            }else if (resultCode == 8888) {
                // 登陆成功后关闭本页面
                setLoginSuccessResult();
                finish();
                MyToastView.MakeMyToast(LoginActivity.this, 0, "登录成功");
                // setIsLogin runs first inside the try, so if data or its extras are missing the
                // flag is still set and only the names are skipped, with the exception printed.
                try {
                    UserConfig.getInstantce().setIsLogin(true);
                    UserConfig.getInstantce().setUsername(data.getExtras().getString("username"));
                    UserConfig.getInstantce().setShowname(data.getExtras().getString("showname"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code
     * 返回赋值给moddle
     */

    private void loginWithWenxin(String code) {
        // The code from the WeChat callback is exchanged for a token with a GET; the JSON answer
        // is handled under what code 3.
        path = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        requestWX = NoHttp.createStringRequest(path, RequestMethod.GET);
        CallServer.getRequestInstantce().add(this, 3, requestWX, httpListener, false, false);
    }

    /**
     * 校验手机号后开始极验验证
     */
    private void requestYZMorJY() {
        // Only a blank phone number is rejected here; requestYZM later reads the field again
        // without checking it.
        if (StringUtils.isBlank(etPhone.getPhoneNum())) {
            MyToastView.MakeMyToast(LoginActivity.this, 1, "请输入手机号");
        } else {
            initJY();
        }

    }

    private void initJY() {
        // A fresh config per tap, so each captcha run gets a new listener and fresh first-step
        // data.
        gt3ConfigBean = new GT3ConfigBean();
        // 设置验证模式，1：bind，2：unbind
        gt3ConfigBean.setPattern(1);
        // 设置点击灰色区域是否消失
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        // 设置语言，如果为null则为系统语言
        gt3ConfigBean.setLang(null);
        // 设置超时时间，单位毫秒
        gt3ConfigBean.setTimeout(10000);
        // 设置webview超时时间，单位毫秒
        gt3ConfigBean.setWebviewTimeout(10000);

        // 设置回调监听
        gt3ConfigBean.setListener(new GT3Listener() {

            /**
             * 验证码加载完成
             * @param duration 加载时间和版本等信息，为json格式
             */
            @Override
            public void onDialogReady(String duration) {
                Log.e("JY", "GT3BaseListener-->onDialogReady-->" + duration);
            }

            /**
             * 验证结果
             * @param result 验证结果
             */
            @Override
            public void onDialogResult(String result) {
                Log.e("JY", "GT3BaseListener-->onDialogResult-->" + result);
                // The SDK's result JSON is parsed into the three geetest fields and posted to the
                // server's second step (what 12); a blank result stops the flow here.
                if (!StringUtils.isBlank(result)) {
                    JYApi2Bean bean = JSON.parseObject(result, new TypeReference<JYApi2Bean>() {
                    });
                    requestJYAPI2(bean);
                }
            }

            /**
             * 统计信息
             * @param result
             */
            @Override
            public void onStatistics(String result) {
                Log.e("JY", "GT3BaseListener-->onStatistics-->" + result);
            }

            /**
             * 验证码被关闭
             * @param num 关闭方式
             */
            @Override
            public void onClosed(int num) {
                Log.e("JY", "GT3BaseListener-->onClosed-->" + num);
            }

            /**
             * 验证成功回调
             * @param result
             */
            @Override
            public void onSuccess(String result) {
                Log.e("JY", "GT3BaseListener-->onSuccess-->" + result);
                // The SMS code is requested only from this success callback, so it always follows
                // a passed captcha.
                requestYZM();
            }

            /**
             * 验证失败回调
             * @param errorBean 版本号，错误码，错误描述等信息
             */
            @Override
            public void onFailed(GT3ErrorBean errorBean) {
            }

            /**
             * 使用自定义dialog的回调
             * 请求api1，拿到数据后设置api1json并调用getGeetest()加载验证码
             */
            @Override
            public void onButtonClick() {
                // In the custom flow the SDK asks for first-step data here; the response (what 11)
                // feeds setApi1Json, then getGeetest loads the captcha.
                requestJYAPI1();
            }

            @Override
            public void onApi1Result(String result) {
                Log.e("JY", "GT3BaseListener-->onApi1Result-->" + result);
            }

            /**
             * 用于参考接口返回的参数用于 二次验证 的SDK接口
             */
            @Override
            public void onApi2Result(String result) {
                Log.e("JY", "GT3BaseListener-->onApi2Result-->" + result);
            }
        });
        // init must receive the finished config, listener included, before startCustomFlow, which
        // leads on to onButtonClick.
        gt3GeetestUtils.init(gt3ConfigBean);
        // 开启验证
        gt3GeetestUtils.startCustomFlow();
    }

    /**
     * 用户名、密码登录
     */
    private void LoginUN() {
        // A fresh UUID per attempt makes each signature different even for the same credentials.
        String guid = UUID.randomUUID().toString();
        String act = "login_pwd";

        String login_name = etPhoneUn.getText().toString();
        // Checks the account first, then the password, and stops with a toast at the first blank
        // one.
        if (!StringUtils.isBlank(login_name)) {
            String pass = etPassUn.getText().toString();
            if (!StringUtils.isBlank(pass)) {
                // The signed string is act, account, password, guid and SIGN_KEY joined in that
                // order with no separators; the request carries the same fields without the key.
                String sign = SignUtils.str32Md5(act + login_name + pass + guid + SIGN_KEY);
                Request request = NoHttp.createStringRequest(HttpUrls.URL_LOGIN, RequestMethod.POST);
                request.add("act", act);
                request.add("login_name", login_name);
                request.add("pass", pass);
                request.add("guid", guid);
                request.add("sign", sign);
                // The response comes back as what code 1, shared with SMS login.
                CallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
            } else {
                MyToastView.MakeMyToast(LoginActivity.this, 1, "请输入密码");
            }
        } else {
            MyToastView.MakeMyToast(LoginActivity.this, 1, "请输入用户名或邮箱");
        }
    }

    private void LoginYZM() {
        String guid = UUID.randomUUID().toString();
        String act = "login_reg_with_sms_code";
        // The phone is read through getPhoneNum again for the signature and for the mobile field,
        // so these reads must agree.
        String phone = etPhone.getPhoneNum();
        if (!StringUtils.isBlank(phone)) {
            String verfityCode = etYzm.getText().toString();
            if (!StringUtils.isBlank(verfityCode)) {
                // 签名数据 login_reg_with_sms_code+etPhone.getText().toString() +verfityCode+guid+key
                String sign = SignUtils.str32Md5(act + etPhone.getPhoneNum() + verfityCode + guid + SIGN_KEY);
                // 手机验证码登录
                Request request = NoHttp.createStringRequest(HttpUrls.URL_SEND_POHNE_CODE_LOGIN, RequestMethod.POST);
                // Fields mirror the signed string, act, mobile, yzm and guid; the key itself is
                // not added to the request.
                request.add("act", act);
                request.add("mobile", etPhone.getPhoneNum());
                request.add("yzm", verfityCode);
                request.add("guid", guid);
                request.add("sign", sign);
                CallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
            } else {
                MyToastView.MakeMyToast(LoginActivity.this, 1, "请输入验证码");
            }
        } else {
            MyToastView.MakeMyToast(LoginActivity.this, 1, "请输入手机号");
        }
    }

    private void requestJYAPI1() {
        // 手机号
        String phoneNum = etPhone.getPhoneNum();
        // First Geetest step: the server gets the phone and isSession true, and case 11 reads its
        // answer from Datas.Data.
        String platform = "native";
        Request request = NoHttp.createStringRequest(HttpUrls.URL_JY_INIT, RequestMethod.POST);
        request.add("platform", platform);
        request.add("mobile", phoneNum);
        request.add("isSession", true);
        CallServer.getRequestInstantce().add(this, 11, request, httpListener, false, false);
    }

    private void requestJYAPI2(JYApi2Bean bean) {
        Request request = NoHttp.createStringRequest(HttpUrls.URL_JY_VERIFICATION, RequestMethod.POST);
        // The three values from the solved captcha go to the server's second step; case 12 shows
        // the SDK's success or failure dialog based on its Status.
        request.add("geetest_challenge", bean.getGeetest_challenge());
        request.add("geetest_validate", bean.getGeetest_validate());
        request.add("geetest_seccode", bean.getGeetest_seccode());

        CallServer.getRequestInstantce().add(this, 12, request, httpListener, false, false);
    }

    private void requestYZM() {
        // 手机号
        String phoneNum = etPhone.getPhoneNum();
        // 请求标识
        String guid = UUID.randomUUID().toString();
        // act and phone are signed the same way as the login requests; the response (what 7)
        // decides whether an image code is needed.
        String act = "login_send_sms_code";
        // 签名
        String sign = SignUtils.str32Md5(act + phoneNum + guid + SIGN_KEY);

        Request request = NoHttp.createStringRequest(HttpUrls.URL_REGISTER_GET_LOGIN_CODE, RequestMethod.POST);
        request.add("act", act);
        request.add("mobile", phoneNum);
        request.add("guid", guid);
        request.add("sign", sign);
        CallServer.getRequestInstantce().add(this, 7, request, httpListener, false, true);
    }

    /**
     * 携带第三方授权信息和openid请求登录
     */

    private void onOtherLogin(String url, String jsonStr, String type, String openId) {
        // Posts the third-party profile JSON to the server; SignUtils.OtherLogin adds the fields
        // to the request, and the answer is handled under what code 5.
        LogUtil.e("type",type);
        LogUtil.e("openId",openId);
        Request request = NoHttp.createStringRequest(url, RequestMethod.POST);
        SignUtils.OtherLogin(this, request, jsonStr, type, openId);
        CallServer.getRequestInstantce().add(this, 5, request, httpListener, false, true);
    }

    /**
     * 通过openID和access_token获取QQ用户信息
     */
    private void loginWithQQ(String openId, String access_token) {
        // GET of the QQ profile with the token and openid from authorization; the response is what
        // code 6.
        String path = "https://graph.qq.com/user/get_user_info?access_token=" + access_token + "&oauth_consumer_key=YOUR_QQ_APP_ID&openid=" + openId;
        LogUtil.e("jsonStrLogin", path);
        Request request = NoHttp.createStringRequest(path, RequestMethod.GET);
        CallServer.getRequestInstantce().add(this, 6, request, httpListener, false, true);
    }


    /**
     * QQ,WX 获取授权返回的数据
     */
    private void WXQQLoginSuccess(WxQQShouQuanBean bean) {
        // 判断是否需要绑定手机号
        if (bean.getDataStatus() == 1500) {
            //进行绑定手机号
            Intent intent = new Intent(LoginActivity.this, OtherLoginBindActivity.class);
            // Data status 1500 means the server wants a phone bound first: the bind screen opens
            // with the platform type and returns under request 7788. Any status other than 1500
            // and 0 leaves the screen open with no message.
            intent.putExtra("appAuthorizedType", BIND_TYPE);
            startActivityForResult(intent, 7788);
        } else if (bean.getDataStatus() == 1501) {
            //进行创建新用户

        } else if (bean.getDataStatus() == 0) {
            // 登陆成功后关闭本页面
            setLoginSuccessResult();
            // Finishes after setting the result; the login flag and names are stored only when the
            // response carries Datas.
            finish();
            MyToastView.MakeMyToast(LoginActivity.this, 0, "登录成功");
            try {
                if (bean.getDatas() != null) {
                    UserConfig.getInstantce().setIsLogin(true);
                    UserConfig.getInstantce().setUsername(bean.getDatas().getUsername());
                    UserConfig.getInstantce().setShowname(bean.getDatas().getShowname());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void loginFaile(RegisterOrLoginBean bean) {
        // Shows the server's error text; the form stays as it is so the user can retry.
        MyToastView.MakeMyToast(LoginActivity.this, 2, bean.getErrMsg());

    }

    /**
     * 登录成功返回
     * 将数据存储到本地
     *
     * @param bean
     */
    private void loginsucceed(RegisterOrLoginBean bean) {
        // Result is set before finish so the caller receives 999; only UserName is stored here,
        // while the third-party path also saves a show name.
        setLoginSuccessResult();
        UserConfig.getInstantce().setUsername(bean.getDatas().getUserName());
        UserConfig.getInstantce().setIsLogin(true);
        finish();
        MyToastView.MakeMyToast(this, 0, "登录成功");
    }

    /**
     * 获取验证码
     *
     * @param bean
     */
    private void onGetYZMSuccess(MyBaseResultBean bean) {
        // Reached after the image-code request succeeds; closes the image dialog and shows the
        // server message. No countdown starts on this path.
        verificationDialog.dismiss();
        MyToastView.MakeMyToast(this, 0, bean.getDatas().getMessage());
    }

    private void onGetYZMFailure(MyBaseResultBean bean) {
        // Prefers the server's error text and falls back to a generic message when the bean or its
        // text is missing.
        if (bean != null && !StringUtils.isBlank(bean.getErrMsg())) {
            MyToastView.MakeMyToast(LoginActivity.this, 2, bean.getErrMsg());
        } else {
            MyToastView.MakeMyToast(LoginActivity.this, 2, "获取验证码失败");
        }

    }

    private void onNeedCodeSucceed(GetYZMBean bean) {
        //需要验证码 弹出框
        if (bean.getDatas().isNeedImgCode()) {
            // The dialog collects the image code and reports back through checkResult, since this
            // activity is passed as its listener, along with mode 1.
            verificationDialog = new ImageVerificationDialog(this, 1, this);
            verificationDialog.show();
        } else {
            MyToastView.MakeMyToast(this, 0, bean.getDatas().getMessage());
            // Otherwise the code was sent: the message is shown and TimeCount is started with
            // 60000 on the get-code button.
            TimeCount timeCount = new TimeCount(LoginActivity.this, 60000, tvGetYZM);  // 不需要验证码
            timeCount.start();
        }

    }

    private void onNeedCodeFaile(GetYZMBean bean) {
        MyToastView.MakeMyToast(LoginActivity.this, 2, bean.getErrMsg());
    }

    /**
     * 登录方式切换  手机号登录<------->账号 密码 登录
     */
    private void changeLoginWays() {
        // Password mode drops the automatic-registration sentence from the agreement text and
        // phone mode restores it; the button label always names the other mode.
        if (llLoginPhone.getVisibility() == View.VISIBLE) {
            llLoginPhone.setVisibility(View.GONE);
            llLoginUsername.setVisibility(View.VISIBLE);
            tvLoginChange.setText("使用手机号登录/注册");
            setYSTK(false);
        } else {
            llLoginUsername.setVisibility(View.GONE);
            llLoginPhone.setVisibility(View.VISIBLE);
            tvLoginChange.setText("使用账号密码登录");
            setYSTK(true);
        }
    }

    @Override
    public void checkResult(String result) { //  获取图片验证码
        // 向服务器发送手机号和图片验证码，获取短信验证码

        String guid = UUID.randomUUID().toString();
        String act = "login_send_sms_code_with_imgcode";
        // Signs act, phone, image code and guid, and posts them to the same endpoint used for SMS
        // login; the answer is what code 8.
        String sign = SignUtils.str32Md5(act + etPhone.getPhoneNum() + result + guid + SIGN_KEY);

        Request request = NoHttp.createStringRequest(HttpUrls.URL_SEND_POHNE_CODE_LOGIN, RequestMethod.POST);
        request.add("act", act);
        request.add("mobile", etPhone.getPhoneNum());
        request.add("imgcode", result);
        request.add("guid", guid);
        request.add("sign", sign);
        CallServer.getRequestInstantce().add(this, 8, request, httpListener, false, false);
    }


    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // Logs every body; each case parses it for its own what code, and codes without a case
            // are ignored.
            LogUtil.e(getLocalClassName(), response.get());
            switch (what) {
                case 1:  // 手机号登录和 账号密码登录
                    RegisterOrLoginBean bean = JSON.parseObject(response.get(), new TypeReference<RegisterOrLoginBean>() {
                    });
                    // A null bean does nothing; a failed status shows ErrMsg; a good status with a
                    // failed data status goes to loginFaile.
                    if (bean != null && BeanUtils.checkStatus(bean.getStatus())) {
                        if (BeanUtils.checkDataStatus(bean.getDataStatus())) { //登录成功
                            loginsucceed(bean);
                        } else {
                            loginFaile(bean);
                        }
                    } else if (bean != null) {
                        MyToastView.MakeMyToast(LoginActivity.this, 2, bean.getErrMsg());
                    }
                    break;
                case 3:
                    try {
                        LogUtil.e("WXResponse3", response.get());
                        // getString throws when access_token or openid is missing, which leads to
                        // the failure toast and no profile request.
                        JSONObject jsonObject = new JSONObject(response.get());
                        accessToken = jsonObject.getString("access_token");
                        openid = jsonObject.getString("openid");

                        path = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openid;
                        requestWX = NoHttp.createStringRequest(path, RequestMethod.GET);
                        // The profile request reuses this same listener, so it comes back as case
                        // 4.
                        CallServer.getRequestInstantce().add(LoginActivity.this, 4, requestWX, this, false, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        MyToastView.MakeMyToast(LoginActivity.this, 2, "登录失败");
                    }
                    break;
                case 4:
                    LogUtil.e("WXResponse4", response.get());
                    // The WeChat profile JSON is forwarded unchanged, with the openid saved in
                    // case 3.
                    onOtherLogin(HttpUrls.URL_POST_WX_SHOUQUAN, response.get(), "weixin", openid);
                    break;
                case 5:
                    // Both platforms end here; WXQQLoginSuccess branches on the data status.
                    WxQQShouQuanBean wxqqBean = JSON.parseObject(response.get(), new TypeReference<WxQQShouQuanBean>() {
                    });
                    WXQQLoginSuccess(wxqqBean);
                    LogUtil.e("response5", response.get());
                    break;
                case 6:
                    LogUtil.e("response6", response.get());
                    try {
                        JSONObject object = new JSONObject(response.get());
                        // The openid is added as uid to the profile JSON before it is forwarded.
                        object.put("uid", qqOpenId);
                        LogUtil.e("response6", response.get());
                        onOtherLogin(HttpUrls.URL_POST_QQ_SHOUQUAN, object.toString(), "qq", qqOpenId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 7:  // 获取验证码
                    GetYZMBean getYZMBean = JSON.parseObject(response.get(), new TypeReference<GetYZMBean>() {
                    });
                    // Same three-way check as case 1: success goes to onNeedCodeSucceed, which
                    // either opens the image dialog or starts the countdown.
                    if (getYZMBean != null && BeanUtils.checkStatus(getYZMBean.getStatus())) {
                        if (BeanUtils.checkDataStatus(getYZMBean.getDataStatus())) {
                            onNeedCodeSucceed(getYZMBean);
                        } else {
                            onNeedCodeFaile(getYZMBean);
                        }
                    } else if (getYZMBean != null) {
                        MyToastView.MakeMyToast(LoginActivity.this, 2, getYZMBean.getErrMsg());
                    }
                    break;
                case 8: // 弹出获取验证码
                    MyBaseResultBean myBaseResultBean = JSON.parseObject(response.get(), new TypeReference<MyBaseResultBean>() {
                    });
                    if (myBaseResultBean != null && BeanUtils.checkStatus(myBaseResultBean.getStatus())) {
                        if (BeanUtils.checkDataStatus(myBaseResultBean.getDataStatus())) {
                            onGetYZMSuccess(myBaseResultBean);
                        } else {
                            // 弹出框内获取验证码失败
                            onGetYZMFailure(myBaseResultBean);
                        }
                    } else if (myBaseResultBean != null) {
                        MyToastView.MakeMyToast(LoginActivity.this, 2, myBaseResultBean.getErrMsg());
                    }
                    break;


                case 11:
                    // 将参数api1json替换成自己通过接口1请求到的数据
                    try {
                        LogUtil.e("api1", response.get());
                        JSONObject jsonObjectJY = new JSONObject(response.get());
                        // The first-step data sits under Datas then Data; a missing level throws
                        // and the failed dialog is shown.
                        JSONObject data = jsonObjectJY.getJSONObject("Datas").getJSONObject("Data");
                        gt3ConfigBean.setApi1Json(data);
                        gt3GeetestUtils.getGeetest();
                    } catch (JSONException e) {
                        gt3GeetestUtils.showFailedDialog();
                        e.printStackTrace();
                    }
                    break;
                case 12:
                    if (!TextUtils.isEmpty(response.get())) {
                        try {
                            JSONObject result = new JSONObject(response.get());
                            // Status is compared as the string "0", so only that value opens the
                            // success dialog; anything else, or a parse error, shows failure.
                            if ("0".equals(result.getString("Status"))) {
                                //验证成功，显示成功对话框方法
                                gt3GeetestUtils.showSuccessDialog();
                            } else {
                                //验证失败，显示失败对话框方法
                                gt3GeetestUtils.showFailedDialog();
                            }
                        } catch (Exception e) {
                            gt3GeetestUtils.showFailedDialog();
                            e.printStackTrace();
                        }

                    } else {
                        // An empty body counts as a failed check.
                        gt3GeetestUtils.showFailedDialog();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only the captcha steps react to network failure, so the SDK dialog shows failure
            // instead of waiting; other failed requests get no handling here.
            if (what == 11 || what == 12) {
                gt3GeetestUtils.showFailedDialog();
            }
        }
    };

    // 登录取消
    private void loginCancle() {
        // Posts a sticky loginCancel so a subscriber registering later still sees it, then closes.
        LoginMessageEvent messageEvent = new LoginMessageEvent();
        messageEvent.setMessage("loginCancel");
        EventBus.getDefault().postSticky(messageEvent);
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like the close button, with the same sticky loginCancel event and finish;
        // returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LoginMessageEvent messageEvent = new LoginMessageEvent();
            messageEvent.setMessage("loginCancel");
            EventBus.getDefault().postSticky(messageEvent);
            finish();
            return true;
        }

        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // If all three AntiHijackingUtil checks return false, the activity_safe_warning text is
        // shown as a toast while this screen leaves the foreground.
        boolean activity = AntiHijackingUtil.checkActivity(this);
        boolean isHome = AntiHijackingUtil.isHome(this);
        boolean isReflectScreen = AntiHijackingUtil.isReflectScreen(this);
        if (!activity && !isHome && !isReflectScreen) {
            MyToastView.MakeMyToast(this, getResources().getString(R.string.activity_safe_warning));
        }
    }

    /***
     * 设置用户协议和隐私协议
     */
    private void setYSTK(boolean isPhone) {
        // Phone mode adds a sentence about automatic account creation; both variants end in the
        // same two links.
        String text = isPhone ? "未注册的手机号验证后将自动创建示例商城账号，登录即代表您已同意《用户协议》和《隐私政策》" : "登录即代表您已同意《用户协议》和《隐私政策》";
        SpannableString spanableInfo = new SpannableString(text);
        List<PromptConfigBean> sss = new ArrayList<>();
        sss.add(new PromptConfigBean("《用户协议》", "#FF5E5B", getResources().getString(R.string.yhxy), false));
        sss.add(new PromptConfigBean("《隐私政策》", "#FF5E5B", getResources().getString(R.string.yszc), false));
        if (sss.size() > 0) {
            for (int i = 0; i < sss.size(); i++) {
                // Each link spans from the first occurrence of its text: in the short variant
                // "《用户协议》" starts at index 9 and covers 9 to 15, "《隐私政策》" covers 16 to 22. The
                // URLs come from the yhxy and yszc string resources.
                spanableInfo.setSpan(new ShuoMClickableSpan(LoginActivity.this, sss.get(i).getText(), sss.get(i).getColor(), sss.get(i).getUrl(), sss.get(i).isHasUnderline()), text.indexOf(sss.get(i).getText()), text.indexOf(sss.get(i).getText()) + sss.get(i).getText().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // LinkMovementMethod makes the spans react to taps.
            tvYS.setMovementMethod(LinkMovementMethod.getInstance());
        }
        tvYS.setHighlightColor(getResources().getColor(R.color.translucent));// 去除ACTION_MOVE时的背景色
        tvYS.setText(spanableInfo);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver, Geetest helper and EventBus registration made in initView are released
        // here, and the sticky MessageEvent is removed so a later login screen does not reuse this
        // return target.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        if (gt3GeetestUtils != null) {
            gt3GeetestUtils.destory();
        }
        EventBus.getDefault().unregister(this);

        MessageEvent messageEvent = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        // 移除残留的粘性事件
        if (messageEvent != null) {
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }


}
