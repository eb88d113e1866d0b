/*
 * Binds a third-party sign-in to an existing account, using either email and password or a mobile
 * number and SMS code, and returns the bound user's names to the caller. Getting an SMS code runs
 * a chain: a GT3 captcha flow (api1 request id 11, then api2 check id 12), then the SMS request
 * (id 7), which may ask for an image code and be resent. All server replies arrive in one
 * HttpListener that branches on the request id. A Timer thread drives the resend countdown and
 * hands each tick to a Handler, so the button is updated outside the timer thread.
 */
package com.raltenia.gift.giftui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.JYApi2Bean;
import com.raltenia.gift.giftdata.bean.MyBaseResultBean;
import com.raltenia.gift.giftdata.bean.WxQQShouQuanBean;
import com.raltenia.gift.giftdata.interfaces.CheckVerificationListener;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.dialog.ImageVerificationDialog;
import com.raltenia.gift.giftui.views.EmailAutoCompleteTextView;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftui.views.PhoneEditText;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.EditTextWithClear;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.SignUtils;
import com.raltenia.gift.giftutils.StringUtils;
import com.raltenia.gift.giftutils.UserConfig;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own buttons and as the image-code listener for
 * ImageVerificationDialog, which reports back through checkResult.
 */
public class OtherLoginBindActivity extends BaseActivity implements View.OnClickListener, CheckVerificationListener {


    private EmailAutoCompleteTextView etEmail;
    private EditText etPW;
    private TextView tvEmailSubmit;
    private PhoneEditText etMobile;
    private EditText etYZM;
    private TextView tvMobileSubmit;
    private TextView tvBindMobile;
    private LinearLayout llEmail;
    private TextView tvBindEmail;
    private LinearLayout llMobile;
    private ImageView back;
    private TextView tvTitle;
    private CheckBox cb;
    private TextView tvGetYZM;
    /**
     * Sent with both bind requests. It stays the empty string when the launching intent has no
     * such extra.
     */
    private String appAuthorizedType = "";
    /**
     * Empty for the first SMS request. After the image dialog it holds the entered code, and every
     * later SMS request reuses it.
     */
    private String imgCode = "";//验证码里面的,下一步
    /**
     * Created only when an SMS reply has status 1026. checkResult relies on it being set by then.
     */
    private ImageVerificationDialog verificationDialog = null;//验证码弹框


    /**
     * Only one countdown runs at a time: starting a new one cancels the timer held here, and
     * onDestroy cancels it as well.
     */
    private Timer mCountDownTimer = null;
    /**
     * Seconds left before another code can be requested. The timer thread decrements it, and
     * startCountDown resets it to 60 on the main thread.
     */
    private int time = 60;

    private static final int WHAT_SET_CAPTCHA = 123;
    /**
     * Message code for a countdown tick; arg1 carries the seconds left at the moment the tick was
     * sent.
     */
    private static final int WHAT_COUNT_DWON = 1423;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_otherlogin_bind;
    }


    @Override
    protected void initView() {
        super.initView();
        initIntent();
        back = findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("绑定手机号");
        tvBindEmail = findViewById(R.id.tv_bind_email);
        tvBindEmail.setOnClickListener(this);
        etEmail = findViewById(R.id.et_email);
        etPW = findViewById(R.id.et_pass);
        etMobile = findViewById(R.id.et_mobile);
        etYZM = findViewById(R.id.et_yzm);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_email_clear), etEmail);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_pw_clear), etPW);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_mobile_clear), etMobile);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_yzm_clear), etYZM);
        tvEmailSubmit = findViewById(R.id.tv_email_submit);
        tvEmailSubmit.setOnClickListener(this);
        tvMobileSubmit = findViewById(R.id.tv_submit_mobile);
        tvMobileSubmit.setOnClickListener(this);
        tvBindMobile = findViewById(R.id.tv_bind_mobile);
        tvBindMobile.setOnClickListener(this);
        llEmail = findViewById(R.id.ll_email);
        llMobile = findViewById(R.id.ll_mobile);
        tvGetYZM = findViewById(R.id.tv_get_yzm);
        tvGetYZM.setOnClickListener(this);
        cb = findViewById(R.id.switch_button);
        etPW.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Checked shows the password as plain text; unchecked masks it again.
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                etPW.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                etPW.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
        // Created once here and reused by every captcha run in initJY, so initJY can only work
        // after initView has run.
        gt3GeetestUtils = new GT3GeetestUtils(this);
    }


    private void initIntent() {
        // A missing intent, missing extras or missing key all leave appAuthorizedType as the empty
        // string.
        if (getIntent() == null || getIntent().getExtras() == null || getIntent().getExtras().getString("appAuthorizedType") == null) {
            return;
        }
        appAuthorizedType = getIntent().getExtras().getString("appAuthorizedType");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_yzm:
                requestYZMorJY();
                break;
            case R.id.iv_back:
                // 7788 is the result on every back path, including the hardware key in onKeyDown.
                // A successful bind returns 8888 instead.
                setResult(7788);
                finish();
                break;
            case R.id.tv_bind_email:
            case R.id.tv_bind_mobile:
                setLayout();
                break;
            case R.id.tv_email_submit:
                if (canSubmitEmail()) {
                    postEmail();
                }
                break;
            case R.id.tv_submit_mobile:
                if (canSubmitMobile()) {
                    postMobile();
                }
                break;
        }
    }


    //极验验证相关
    private void requestYZMorJY() {
        // Both the captcha init request and the SMS request read the phone number, so the flow
        // stops here if it is blank.
        if (StringUtils.isBlank(etMobile.getPhoneNum())) {
            MyToastView.MakeMyToast(this, "手机号不能为空");
            return;
        }
        LogUtil.e("IsGeetestCheck",""+ UserConfig.getInstantce().getIsUseJY());
        // The flag is only logged; the captcha flow starts whatever its value is.
        initJY();
    }

    private GT3GeetestUtils gt3GeetestUtils;
    private GT3ConfigBean gt3ConfigBean;
    /**
     * Builds a fresh config on each tap and starts the SDK's custom flow. In that flow,
     * onButtonClick fetches the api1 data from the server, onDialogResult sends the puzzle result
     * for the api2 check, and onSuccess moves on to the SMS request.
     */
    private void initJY() {
        gt3ConfigBean = new GT3ConfigBean();
        // 设置验证模式，1：bind，2：unbind
        gt3ConfigBean.setPattern(1);
        // 设置点击灰色区域是否消失
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        // 设置语言，如果为null则使用系统默认语言
        gt3ConfigBean.setLang(null);
        // 设置加载webview超时时间，单位毫秒
        gt3ConfigBean.setTimeout(10000);
        // 设置webview包括验证过程超时时间，单位毫秒
        gt3ConfigBean.setWebviewTimeout(10000);
        // 设置回调监听
        gt3ConfigBean.setListener(new GT3Listener() {

            /**
             * api1结果回调
             * @param result
             */
            @Override
            public void onApi1Result(String result) {
                Log.e("JY", "GT3BaseListener-->onApi1Result-->" + result);
            }

            /**
             * 验证码加载完成
             * @param num
             */
            @Override
            public void onDialogReady(String num) {
                Log.e("JY", "GT3BaseListener-->onDialogReady-->" + num);
            }

            /**
             * 二次验证结果回调
             * @param result
             */
            @Override
            public void onDialogResult(String result) {
                Log.e("JY", "GT3BaseListener-->onDialogResult-->" + result);
                // A blank result skips the api2 check entirely.
                if (!StringUtils.isBlank(result)) {
                    JYApi2Bean jyApi2Bean = JSON.parseObject(result, new TypeReference<JYApi2Bean>() {
                    });
                    requestJYAPI2(jyApi2Bean);
                }
            }

            /**
             * api2结果回调
             * @param result
             */
            @Override
            public void onApi2Result(String result) {
                Log.e("JY", "GT3BaseListener-->onApi2Result-->" + result);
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
             * @param num 1 点击验证码的关闭按钮来关闭验证码, 2 点击屏幕关闭验证码, 3 点击返回键关闭验证码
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
                // Only a passed captcha leads to the SMS request. Failures and closes are just
                // logged.
                requestYZM();
            }

            /**
             * 验证失败回调
             * @param errorBean 版本号，错误码，错误描述
             */
            @Override
            public void onFailed(GT3ErrorBean errorBean) {
                Log.e("JY", "GT3BaseListener-->onFailed-->" + errorBean.toString());
            }

            /**
             * 自定义API1回调触发
             */
            @Override
            public void onButtonClick() {
                // Starts request 11. httpListener feeds its reply to the SDK as the api1 JSON.
                requestJYAPI1();
            }

        });
        // init receives the config, with the listener above, before the flow is started.
        gt3GeetestUtils.init(gt3ConfigBean);

        // 开启验证
        gt3GeetestUtils.startCustomFlow();
    }

    /**
     * Checks only that both fields are non-blank. No format check is done here.
     */
    private boolean canSubmitMobile() {
        if (StringUtils.isBlank(etMobile.getPhoneNum())) {
            MyToastView.MakeMyToast(this, "请输入手机号");
            return false;
        }
        if (StringUtils.isBlank(etYZM.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, "请输入验证码");
            return false;
        }
        return true;
    }

    //极验初始化,api1
    private void requestJYAPI1() {
        String mobile = etMobile.getPhoneNum();
        // Request 11 posts the mobile number with a session flag. Its reply must contain
        // Datas.Data for the captcha to continue.
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_JY_INIT, RequestMethod.POST);
        request.add("platform", "native");
        request.add("mobile", mobile);
        request.add("isSession", true);
        // Request ids 11 and 12 are the only ones whose failures go to the captcha dialog instead
        // of a toast.
        CallServer.getRequestInstantce().add(this, 11, request, httpListener, false, false);
    }
    //极验最终验证，api2
    private void requestJYAPI2(JYApi2Bean jyApi2Bean) {
        // Forwards the three values the SDK returned after the puzzle. The reply's Status decides
        // which SDK dialog is shown.
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_JY_VERIFICATION, RequestMethod.POST);
        request.add("geetest_challenge", jyApi2Bean.getGeetest_challenge());
        request.add("geetest_validate", jyApi2Bean.getGeetest_validate());
        request.add("geetest_seccode", jyApi2Bean.getGeetest_seccode());
        CallServer.getRequestInstantce().add(this, 12, request, httpListener, false, false);
    }

    private void requestYZM() {
        String mobile = etMobile.getPhoneNum();
        // Each call makes a new random guid, so the signed input differs on every send, including
        // resends after the image code.
        String guid = UUID.randomUUID().toString();
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_BIND_MOBILE_SMS, RequestMethod.POST);
        String act = "login_send_sms_code_with_imgcode";
        request.add("act", act);
        request.add("mobile", mobile);
        request.add("guid", guid);
        request.add("imgCode", imgCode);

        // The sign is str32Md5 of act, mobile and guid concatenated with a fixed suffix. imgCode
        // is sent but left out of the sign.
        request.add("sign", SignUtils.str32Md5(act + mobile + guid + "SIGN_SALT_PLACEHOLDER"));
        CallServer.getRequestInstantce().add(this, 7, request, httpListener, false, true);
    }

    private void postEmail() {
        // Request 0 sends the trimmed email and password with the authorization type. Its reply
        // takes the same path as request 1's in httpListener.
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_OTHER_LOGIN_BIND_USERNAME, RequestMethod.POST);
        request.add("account", etEmail.getText().toString().trim());
        request.add("password", etPW.getText().toString().trim());
        request.add("appAuthorizedType", appAuthorizedType);
        CallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    private void postMobile() {
        // Request 1 uses the number from getPhoneNum and the trimmed SMS code.
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_OTHER_LOGIN_BIND_MOBILE, RequestMethod.POST);
        request.add("mobile", etMobile.getPhoneNum());
        request.add("smsCode", etYZM.getText().toString().trim());
        request.add("appAuthorizedType", appAuthorizedType);
        CallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
    }

    //绑定成功后 返回第三方用户数据
    private void onBindSucceed(WxQQShouQuanBean wxQQShouQuanBean) {
        // Result 8888 carries username and showname back to the caller, then the screen closes.
        // The reply's Datas must be present here.
        Intent in = new Intent();
        in.putExtra("username", wxQQShouQuanBean.getDatas().getUsername());
        in.putExtra("showname", wxQQShouQuanBean.getDatas().getShowname());
        setResult(8888, in);
        finish();
    }

    private void onNeedCodeSucceed(MyBaseResultBean jsonObject) {
        // Status 0 means the code was sent: the server's message is shown if there is one, and the
        // 60-second lock starts. Status 1026 opens the image code dialog instead, and its
        // checkResult sends the request again.
        if (jsonObject.getDataStatus() == 0) {
            if (jsonObject.getDatas() != null) {
                MyToastView.MakeMyToast(this, jsonObject.getDatas().getMessage());
            }
            startCountDown();
        } else if (1026 == jsonObject.getDataStatus()) {
            // The activity is passed as the listener, so the entered code comes back through
            // checkResult.
            verificationDialog = new ImageVerificationDialog(this, 3, this);
            verificationDialog.show();
        }

    }

    private void startCountDown() {
        // Cancelling the old timer first stops a resend from running two countdowns against the
        // shared time field.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // The local copy lets the task cancel its own timer even after mCountDownTimer points to a
        // newer one.
        final Timer timer = new Timer();
        mCountDownTimer = timer;
        time = 60;
        tvGetYZM.setText(getString(R.string.activity_activate_send_intervel, time));
        // The button stays disabled until countDown receives 0.
        tvGetYZM.setEnabled(false);
        // First tick after one second, then every second. For example, 60 becomes 59 on the first
        // tick, and the timer is cancelled after sending 0.
        mCountDownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                time--;
                Message message = new Message();
                message.what = WHAT_COUNT_DWON;
                message.arg1 = time;
                mHandler.sendMessage(message);
                if (time == 0) timer.cancel();
            }
        }, 1000, 1000);

    }

    /**
     * Runs from mHandler and uses the value captured in arg1, not the field, so each tick shows
     * the number it was sent with.
     */
    private void countDown(int time) {//解决Timer线程创建handler
        if (time == 0) {
            LogUtil.e("down", "down");
            // At 0 the text goes back to the send label and the button is enabled for another
            // request.
            tvGetYZM.setText(getString(R.string.activity_activate_send));
            tvGetYZM.setEnabled(true);
        } else {
            tvGetYZM.setText(getString(R.string.activity_activate_send_intervel, time));
        }
    }

    private void onNeedCodeFaile(MyBaseResultBean baseResultBean) {
        // Any status other than 0 or 1026 ends here with the server's error message.
        MyToastView.MakeMyToast(this, baseResultBean.getErrMsg());
    }

    //适用于要图片验证码的
    @Override
    public void checkResult(String imgCode) {
        // The code is stored before the resend so that requestYZM includes it, and it is kept for
        // later resends.
        this.imgCode = imgCode;
        // Assumes the dialog was opened earlier by onNeedCodeSucceed.
        verificationDialog.dismiss();
        requestYZM();
    }

    private boolean canSubmitEmail() {
        // Non-blank is the only check. No email format test is made here.
        if (StringUtils.isBlank(etEmail.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, "请输入邮箱");
            return false;
        }
        if (StringUtils.isBlank(etPW.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, "请输入密码");
            return false;
        }
        return true;
    }

    private void setLayout() {
        // Toggles the forms based on whether the mobile form is visible. The title follows the
        // visible form, and initView starts on the mobile title.
        if (llMobile.getVisibility() == View.VISIBLE) {
            llMobile.setVisibility(View.GONE);
            llEmail.setVisibility(View.VISIBLE);
            tvTitle.setText("绑定邮箱");
        } else {
            llEmail.setVisibility(View.GONE);
            llMobile.setVisibility(View.VISIBLE);
            tvTitle.setText("绑定手机号");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down returns 7788. Other keys get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(7788);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer ends further ticks to mHandler once the screen is gone. The SDK
        // helper is then released before the base teardown.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (gt3GeetestUtils != null) {
            gt3GeetestUtils.destory();
        }
        super.onDestroy();
    }

    /**
     * Timer ticks are posted here, so countDown changes the button outside the timer thread.
     */
    private Handler mHandler = new MyHandler();

    private class MyHandler extends BaseHandler {

        @Override
        public void handleMessage(Message msg, int msgWhat) {
            // Only the countdown code does any work; arg1 is the seconds left.
            switch (msg.what) {
                case WHAT_SET_CAPTCHA:
                    break;
                case WHAT_COUNT_DWON:
                    countDown(msg.arg1);
                    break;
            }

        }
    }


    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // Every reply body is logged before it is parsed.
            LogUtil.e(OtherLoginBindActivity.this.getLocalClassName(), response.get());
            switch (what) {
                // Email and mobile binds share one reply shape. Status "0" with DataStatus 0
                // finishes with the user's names. Status "0" with any other DataStatus shows
                // Datas.Message, and any other Status shows ErrMsg. A null parse result shows
                // nothing.
                case 0://email (account)
                case 1://mobile (account)
                    WxQQShouQuanBean wxQQShouQuanBean = JSON.parseObject(response.get(), new TypeReference<WxQQShouQuanBean>() {
                    });
                    if (wxQQShouQuanBean != null) {
                        if ("0".equals(wxQQShouQuanBean.getStatus())) {
                            if (wxQQShouQuanBean.getDataStatus() == 0) {
                                onBindSucceed(wxQQShouQuanBean);
                            } else {
                                MyToastView.MakeMyToast(OtherLoginBindActivity.this, wxQQShouQuanBean.getDatas().getMessage());
                            }
                        } else {
                            MyToastView.MakeMyToast(OtherLoginBindActivity.this, wxQQShouQuanBean.getErrMsg());
                        }
                    }
                    break;

                case 7:
                    MyBaseResultBean baseResultBean1 = JSON.parseObject(response.get(), new TypeReference<MyBaseResultBean>() {
                    });
                    // Both 0 and 1026 go to onNeedCodeSucceed. Every other status shows the error
                    // message.
                    if (baseResultBean1.getDataStatus() == 0 || 1026 == baseResultBean1.getDataStatus()) {

                        onNeedCodeSucceed(baseResultBean1);

                    } else {
                        onNeedCodeFaile(baseResultBean1);
                    }
                    break;
                case 11://api1 init
                    try {
                        LogUtil.e("api1",response.get());
                        org.json.JSONObject jsonObject = new JSONObject(response.get());
                        // The api1 payload is read from Datas.Data. A JSONException shows the
                        // failed dialog, and getGeetest is then not called.
                        JSONObject data = jsonObject.getJSONObject("Datas").getJSONObject("Data");
                        // The Data object goes into the config built by the latest initJY call, so
                        // this reply belongs to the current captcha run.
                        gt3ConfigBean.setApi1Json(data);
                        gt3GeetestUtils.getGeetest();
                    } catch (JSONException e) {
                        gt3GeetestUtils.showFailedDialog();
                        e.printStackTrace();
                    }
                    break;
                case 12://result
                    // An empty body, a missing Status, a parse error or any Status other than "0"
                    // all show the SDK's failed dialog.
                    if (!TextUtils.isEmpty(response.get())){
                        try {
                            org.json.JSONObject jsonObject = new JSONObject(response.get());
                            String status = jsonObject.getString("Status");
                            if ("0".equals(status))
                                gt3GeetestUtils.showSuccessDialog();
                            else
                                gt3GeetestUtils.showFailedDialog();
                        } catch (Exception e) {
                            gt3GeetestUtils.showFailedDialog();
                            e.printStackTrace();
                        }

                    }else {
                        gt3GeetestUtils.showFailedDialog();
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Captcha requests report a network failure through the SDK's failed dialog. Bind and
            // SMS requests show a network error toast instead.
            if (what == 11 || what == 12) {
                gt3GeetestUtils.showFailedDialog();
            } else {
                MyToastView.MakeMyToast(OtherLoginBindActivity.this, "网络请求失败");
            }
        }
    };
}
