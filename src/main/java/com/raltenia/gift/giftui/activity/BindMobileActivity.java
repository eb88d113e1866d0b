/*
 * Binds or re-verifies a mobile number in two stages: getting an SMS code, then submitting it.
 * Tapping send checks the number, then runs the Geetest human check: the SDK asks for API1 data
 * (request 11), the user solves the dialog, and its result is checked on the server (request 12).
 * When the SDK reports success, the SMS code is requested (request 7). If the server answers with
 * DataStatus 1026, an image-code dialog is shown and the SMS request is sent again with that code.
 * Submitting the bind (request 1) logs the user out when it succeeds (request 0). All replies
 * arrive at the single httpListener, which switches on the request code.
 */
package com.raltenia.gift.giftui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.JYApi2Bean;
import com.raltenia.gift.giftdata.bean.MessageEvent;
import com.raltenia.gift.giftdata.bean.MyBaseResultBean;
import com.raltenia.gift.giftdata.interfaces.CheckVerificationListener;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.dialog.ImageVerificationDialog;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftui.views.PhoneEditText;
import com.raltenia.gift.giftutils.EditTextWithClear;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;
import com.raltenia.gift.giftutils.TimeCount;
import com.raltenia.gift.giftutils.UMengEvenUtils;
import com.raltenia.gift.giftutils.UserConfig;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Timer;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the image-code dialog's CheckVerificationListener, so the typed code comes back through
 * checkResult.
 */
public class BindMobileActivity extends BaseActivity implements View.OnClickListener, CheckVerificationListener {

    /**
     * Intent extra key. When it is present, the number is prefilled and the screen is titled for
     * verifying an existing phone rather than binding a new one.
     */
    public static final String BIND_MOBILE = "mobile";

    private ImageView back;
    private TextView tvSend;
    private TextView tvBind;
    private PhoneEditText etPhone;
    private EditText etYzm;
    private TextView tvTitle;

    private ImageVerificationDialog verificationDialog = null;

    private Timer mCountDownTimer = null;
    private int time = 60;

    /**
     * Empty until the image dialog returns a code. It is sent with every later SMS request, so
     * once it is set it also goes with any retry.
     */
    private String imgCode = ""; //图片验证码
    //----------------------------------极验证相关--------------------------------
    private GT3GeetestUtils gt3GeetestUtils;
    /**
     * Rebuilt on every send tap. The case 11 handler writes the API1 JSON into whichever bean is
     * current, which is the one last passed to init.
     */
    private GT3ConfigBean gt3ConfigBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("绑定新手机");
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvSend = (TextView) findViewById(R.id.tv_phone_yzm);
        tvSend.setOnClickListener(this);
        tvBind = (TextView) findViewById(R.id.tv_bind);
        tvBind.setOnClickListener(this);

        etPhone = (PhoneEditText) findViewById(R.id.et_phone);
        etYzm = (EditText) findViewById(R.id.et_yzm);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_phone_clear), etPhone);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_yzm_clear), etYzm);
        initIntent();
        // One SDK helper serves the whole activity and is released in onDestroy.
        gt3GeetestUtils = new GT3GeetestUtils(this);
        MobclickAgent.onEvent(this, "umeng_enter_bind", UMengEvenUtils.onEventMap("phone"));
    }

    private void initIntent() {
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().getString(BIND_MOBILE) != null) {
                    etPhone.setText(getIntent().getExtras().getString(BIND_MOBILE));
                    tvTitle.setText("验证手机");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                MobclickAgent.onEvent(this, "umeng_leave_bind");
                finish();
                break;
            case R.id.tv_phone_yzm:
                // The SMS code is never requested directly from here; the Geetest flow has to
                // reach onSuccess first.
                requestYZMorJY();
                break;
            case R.id.tv_bind:
                // The analytics event is recorded even when validation in requestBind stops the
                // request.
                requestBind();
                MobclickAgent.onEvent(this, "umeng_click_bind", UMengEvenUtils.onEventMap("phone"));
                break;
            default:
                break;
        }
    }

    // 绑定手机
    private void requestBind() {
        String phone = etPhone.getPhoneNum();
        String yzm = etYzm.getText().toString().trim();
        String uuid = UUID.randomUUID().toString();

        // Only blank input is rejected here; unlike the send path, the 11-character length is not
        // checked before binding.
        if (StringUtils.isBlank(etPhone.getPhoneNum())) {
            MyToastView.MakeMyToast(this, 1, "请输入手机号");
            return;
        }

        if (StringUtils.isBlank(yzm)) {
            MyToastView.MakeMyToast(this, 1, "请输入验证码");
            return;
        }

        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_MOBILE_BIND, RequestMethod.POST);
        request.add("mobile", phone);
        request.add("smsCode", yzm);

        // Request code 1, whose reply case 1 in httpListener parses.
        CallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
    }


    /**
     * 初始化验证码或图片验证
     */
    private void requestYZMorJY() {
        String phone = etPhone.getPhoneNum();
        if (StringUtils.isBlank(phone)) {
            MyToastView.MakeMyToast(this, 1, "手机号不能为空");
            return;
        }

        // The length must be exactly 11. A 10-character number, for example, gets a toast and the
        // SDK flow never starts.
        if (phone.length() != 11) {
            MyToastView.MakeMyToast(this, 1, "手机号必须为11位");
            return;
        }

        LogUtil.e("IsGeetestCheck", UserConfig.getInstantce().getIsUseJY() + "");
        initJY();
    }

    /**
     * 初始化极验证
     */
    private void initJY() {
        // 设置验证模式
        gt3ConfigBean = new GT3ConfigBean();
        gt3ConfigBean.setPattern(1);
        // 设置点击灰色区域是否消失
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        // 设置语言
        gt3ConfigBean.setLang(null);
        // 设置超时时间，单位毫秒
        gt3ConfigBean.setTimeout(10000);
        // 设置webview请求超时时间，单位毫秒
        gt3ConfigBean.setWebviewTimeout(10000);

        // 设置回调监听
        gt3ConfigBean.setListener(new GT3Listener() {
            @Override
            public void onApi1Result(final String result) {
                // result为第一步请求api1的结果
                Log.e("JY", "GT3BaseListener-->" + "onApi1Result-->" + result);
            }

            @Override
            public void onDialogReady(String result) {
                Log.e("JY", "GT3BaseListener-->" + "onDialogReady-->" + result);
            }

            /**
             * 验证结果，解析后提交二次验证
             */
            @Override
            public void onDialogResult(final String result) {
                Log.e("JY", "GT3BaseListener-->" + "onDialogResult-->" + result);

                // A blank dialog result sends no second-verification request.
                if (!StringUtils.isBlank(result)) {
                    // The parsed bean supplies the challenge, validate and seccode values that
                    // requestJYAPI2 forwards.
                    JYApi2Bean jyApi2Bean = JSON.parseObject(result, new TypeReference<JYApi2Bean>() {
                    });
                    requestJYAPI2(jyApi2Bean);
                }
            }

            @Override
            public void onApi2Result(final String result) {
                Log.e("JY", "GT3BaseListener-->onApi2Result-->" + result);
            }

            @Override
            public void onStatistics(String s) {
                Log.e("JY", "GT3BaseListener-->onStatistics-->" + s);
            }

            @Override
            public void onClosed(int i) {
                Log.e("JY", "GT3BaseListener-->onClosed-->" + i);
            }

            // GT3: 处理验证成功的回调
            @Override
            public void onSuccess(String s) {
                Log.e("JY", "GT3BaseListener-->onSuccess-->" + s);

                // This is the only call site of requestYZM besides checkResult, so the SMS request
                // goes out only after the SDK reports the check passed.
                requestYZM();

            }


            @Override
            public void onFailed(GT3ErrorBean gt3ErrorBean) {
                Log.e("JY", "GT3BaseListener-->onFailed-->" + gt3ErrorBean.toString());
            }


            // 点击按钮后请求api1初始化验证
            @Override
            public void onButtonClick() {
                // The SDK waits for API1 data; the reply is handed back to it in case 11 of
                // httpListener.
                requestJYAPI1();
            }
        });

        // The config with its listener must be passed to init before startCustomFlow is called, so
        // the new listener receives this run's callbacks.
        gt3GeetestUtils.init(gt3ConfigBean);
        gt3GeetestUtils.startCustomFlow();
    }

    /**
     * 请求验证码失败
     *
     * @param baseResultBean
     */
    private void onGetYZMFailure(MyBaseResultBean baseResultBean) {
        String msg = "获取验证码失败";
        if (baseResultBean != null && !StringUtils.isBlank(baseResultBean.getErrMsg())) {
            msg = baseResultBean.getErrMsg();
        }
        MyToastView.MakeMyToast(this, 2, msg);
    }

    /**
     * 判断是否需要验证码成功
     */
    private void onNeedCodeSucceed(MyBaseResultBean baseResultBean) {
        // DataStatus 0 means no image code is needed: the server message is shown and tvSend
        // counts down for 60 * 1000 = 60000 ms.
        if (baseResultBean.getDataStatus() == 0) {
            //如果不需要验证码
            MyToastView.MakeMyToast(this, 0, baseResultBean.getDatas().getMessage());
            TimeCount timeCount = new TimeCount(BindMobileActivity.this, 60 * 1000, tvSend);
            timeCount.start();
        } else if (1026 == baseResultBean.getDataStatus()) {
            // 需要验证码的话，弹出验证码框
            verificationDialog = new ImageVerificationDialog(this, 3, this);
            verificationDialog.show();
        }
    }

    /**
     * 图片验证码输入完成
     *
     * @param imgCode
     */
    @Override
    public void checkResult(String imgCode) {
        // The field is stored before requestYZM runs, because requestYZM reads imgCode rather than
        // taking it as a parameter.
        this.imgCode = imgCode;
        verificationDialog.dismiss();
        requestYZM();
    }

    /**
     * 判是否需要验证码失败
     *
     * @param baseResultBean
     */
    private void onNeedCodeFaile(MyBaseResultBean baseResultBean) {
        MyToastView.MakeMyToast(this, 2, baseResultBean.getErrMsg());
    }

    //----------------------------------求情部分-----------------------------------

    /**
     * 极验证初始化
     */
    private void requestJYAPI1() {

        String phone = etPhone.getPhoneNum();
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_JY_INIT, RequestMethod.POST);
        request.add("platform", "native");
        request.add("mobile", phone);
        request.add("isSession", true);
        // Request code 11; its reply feeds the SDK through gt3ConfigBean.
        CallServer.getRequestInstantce().add(this, 11, request, httpListener, false, false);
    }

    /**
     * 极验证二次验证
     */
    private void requestJYAPI2(JYApi2Bean jyApi2Bean) {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_JY_VERIFICATION, RequestMethod.POST);
        request.add("geetest_challenge", jyApi2Bean.getGeetest_challenge());
        request.add("geetest_validate", jyApi2Bean.getGeetest_validate());
        request.add("geetest_seccode", jyApi2Bean.getGeetest_seccode());
        // Request code 12; case 12 decides whether the SDK shows its success or failure dialog.
        CallServer.getRequestInstantce().add(this, 12, request, httpListener, false, false);
    }

    /**
     * 请求发送验证码
     */
    private void requestYZM() {
        String phone = etPhone.getPhoneNum();
        String uuid = UUID.randomUUID().toString();
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_BIND_MOBILE_SMS, RequestMethod.POST);
        request.add("mobile", phone);
        // The value is empty on the first send and holds the image code after a 1026 round.
        request.add("imgCode", imgCode);
        CallServer.getRequestInstantce().add(this, 7, request, httpListener, false, true);
    }

    /**
     * 退出登录
     */
    private void LoginOut() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_SET_LOGINOUT, RequestMethod.POST);
        // Request code 0, handled by case 0, which clears the local login state.
        CallServer.getRequestInstantce().add(this, 0, request, httpListener, false, false);
    }

    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("BindMobileActivity", response.get());
            switch (what) {
                case 0:
                    // The stored login flag, username and grade are cleared before the main and
                    // login screens are started.
                    UserConfig.getInstantce().setIsLogin(false);
                    UserConfig.getInstantce().setUsername("");
                    UserConfig.getInstantce().setGrade("");
                    startActivity(MainActivity.class, true);
                    startActivity(LoginActivity.class, false);
                    break;

                case 1: //绑定手机
                    MyBaseResultBean resultBean = JSON.parseObject(response.get(), new TypeReference<MyBaseResultBean>() {
                    });
                    if ("0".equals(resultBean.getStatus())) {
                        // On a successful bind, other screens are notified through EventBus and
                        // the session is ended with LoginOut.
                        EventBus.getDefault().post(new MessageEvent("succeed"));
                        LoginOut();
                    } else {
                        MyToastView.MakeMyToast(BindMobileActivity.this, 2, resultBean.getErrMsg());
                    }
                    break;

                case 7:
                    //判断是否需要验证码
                    MyBaseResultBean baseResultBean = JSON.parseObject(response.get(), new TypeReference<MyBaseResultBean>() {
                    });
                    // The image-code path is taken whenever DataStatus is 1026, even if Status is
                    // not "0". Status "5" with DataStatus 1026 opens the dialog, while Status "5"
                    // with DataStatus 0 shows the error message.
                    if (!"0".equals(baseResultBean.getStatus()) && 1026 != baseResultBean.getDataStatus()) {
                        onNeedCodeFaile(baseResultBean);
                    } else {
                        //状态码为1026时，弹出验证框
                        onNeedCodeSucceed(baseResultBean);
                    }
                    break;

                case 11:
                    // 解析api1返回的数据并交给SDK
                    try {
                        LogUtil.e("api1", response.get());
                        // Needs a Datas.Data object. A missing key throws JSONException, and the
                        // SDK then shows its failure dialog.
                        JSONObject api1Json = new JSONObject(response.get()).getJSONObject("Datas").getJSONObject("Data");
                        // This bean must be the one given to init for the current flow, or the SDK
                        // will not see the data.
                        gt3ConfigBean.setApi1Json(api1Json);
                        //接下来就可以调用SDK开始验证了
                        gt3GeetestUtils.getGeetest();
                    } catch (JSONException e) {
                        gt3GeetestUtils.showFailedDialog();
                        e.printStackTrace();
                    }
                    break;

                case 12:
                    // An empty body, a missing or non-"0" Status, or unparsable JSON each end in
                    // the SDK failure dialog.
                    if (!TextUtils.isEmpty(response.get())) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.get());
                            String Status = jsonObject.getString("Status");
                            if ("0".equals(Status)) {
                                gt3GeetestUtils.showSuccessDialog();
                            } else {
                                gt3GeetestUtils.showFailedDialog();
                            }
                        } catch (Exception e) {
                            gt3GeetestUtils.showFailedDialog();
                            e.printStackTrace();
                        }
                    } else {
                        gt3GeetestUtils.showFailedDialog();
                    }
                    break;
            }
        }

        // Only the verification requests (11 and 12) are handled on failure; they show the SDK
        // failure dialog.
        @Override
        public void onFailed(int what, Response<String> response) {
            if (what == 11 || what == 12) {
                gt3GeetestUtils.showFailedDialog();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips the release call if the activity is destroyed before initView
        // created the helper.
        if (gt3GeetestUtils != null) {
            gt3GeetestUtils.destory();
        }
        // The unregister call runs only when this activity is registered with EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
