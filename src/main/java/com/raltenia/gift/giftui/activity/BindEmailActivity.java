/*
 * Binds a new email address to the signed-in account. If the launch intent carries an "email"
 * extra, the screen instead verifies that address, with the field prefilled and a different title.
 * Sending the email code first runs a Geetest custom flow: the SDK's button callback posts api1
 * (what 11), whose Data object configures the SDK; the user's captcha result is posted to api2
 * (what 12), and SDK success then sends the code request (what 2). The code reply may ask for an
 * image code, which an ImageVerificationDialog collects and hands back through checkResult to
 * resend the request. Submitting posts the email and code (what 0); on success it broadcasts an
 * EventBus message and logs out (what 1), which clears local login state and opens the main and
 * login screens. Every server reply arrives at the single httpListener, which dispatches on the
 * request's what number.
 */
package com.raltenia.gift.giftui.activity;

import android.graphics.Bitmap;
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
import com.raltenia.gift.giftdata.bean.GetYZMBean;
import com.raltenia.gift.giftdata.bean.JYApi2Bean;
import com.raltenia.gift.giftdata.bean.MessageEvent;
import com.raltenia.gift.giftdata.bean.MyBaseResultBean;
import com.raltenia.gift.giftdata.interfaces.CheckVerificationListener;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.dialog.ImageVerificationDialog;
import com.raltenia.gift.giftui.views.EmailAutoCompleteTextView;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BeanUtils;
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
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;

import java.util.Timer;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BindEmailActivity extends BaseActivity implements View.OnClickListener, CheckVerificationListener {

    /**
     * Intent extra key. A non-null value switches the screen to verification mode. The same string
     * is passed to UMengEvenUtils.onEventMap as the analytics source.
     */
    public static final String BIND_EMAIL = "email";
    private ImageView back;
    private EmailAutoCompleteTextView etEmail;
    private EditText etYzm;
    private TextView tvNext;
    private ImageView ivYzm;
    private TextView tvYZM;
    /**
     * Trimmed address last read from the field, either from the intent in initIntent or at submit
     * time in requestNext.
     */
    private String email = "";
    /**
     * Stays "bind" unless initIntent finds the email extra, in which case it becomes "valid".
     */
    private String type = "bind";
    private TextView tvTilte;
    /**
     * Kept as a field so onGetYZMFailure can dismiss a dialog that is still showing when the code
     * request fails.
     */
    private ImageVerificationDialog verificationDialog = null;
    private Timer mCountDownTimer = null;
    private int time = 60;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bind_email;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTilte = (TextView) findViewById(R.id.tv_title);
        tvTilte.setText("绑定新邮箱");
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        etEmail = (EmailAutoCompleteTextView) findViewById(R.id.et_email);
        etYzm = (EditText) findViewById(R.id.et_yzm);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_email_clear), etEmail);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_yzm_clear), etYzm);
        tvNext = (TextView) findViewById(R.id.tv_bind);
        tvNext.setOnClickListener(this);
        tvYZM = (TextView) findViewById(R.id.tv_send_yzm);
        tvYZM.setOnClickListener(this);
        // Runs only after etEmail, etYzm and tvTilte are looked up, because it writes into all
        // three and would hit null views if called earlier.
        initIntent();

        // Created once per activity and reused by every initJY call. It is released in onDestroy.
        gt3GeetestUtils = new GT3GeetestUtils(this);

        MobclickAgent.onEvent(BindEmailActivity.this, "umeng_enter_bind", UMengEvenUtils.onEventMap(BIND_EMAIL));
    }

    private void requestImg() {
        NoHttp.newRequestQueue().add(4, NoHttp.createImageRequest(HttpUrls.URL_POST_EMIAIL_BIND_YZM), new SimpleResponseListener<Bitmap>() {
            @Override
            public void onSucceed(int what, Response<Bitmap> response) {
                ivYzm.setImageBitmap(response.get());
            }

            @Override
            public void onFailed(int what, Response<Bitmap> response) {
                super.onFailed(what, response);
                MyToastView.MakeMyToast(BindEmailActivity.this, 2, "获取图片验证码失败，请稍后再试");
            }
        });
    }

    private void initIntent() {
        // Any missing level (intent, extras or the email string) returns early, leaving bind mode
        // and the "绑定新邮箱" title in place.
        if (getIntent() == null || getIntent().getExtras() == null || getIntent().getExtras().getString(BIND_EMAIL) == null) {
            return;
        }
        type = "valid";
        email = getIntent().getExtras().getString(BIND_EMAIL);
        etEmail.setText(email);
        etYzm.requestFocus();
        tvTilte.setText("验证邮箱");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                MobclickAgent.onEvent(BindEmailActivity.this, "umeng_leave_bind");
                finish();
                break;
            case R.id.tv_send_yzm:
                getYZM();
                break;
            case R.id.tv_bind:
                requestNext();
                MobclickAgent.onEvent(BindEmailActivity.this, "umeng_click_bind", UMengEvenUtils.onEventMap(BIND_EMAIL));
                break;
        }
    }

    private void getYZM() {
        // Checks the trimmed text, so an address of only spaces counts as empty and no captcha is
        // started.
        if (StringUtils.isBlank(etEmail.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, 1, "邮箱不能为空");
        } else {
            initJY();
        }
    }

    /**
     * Shared between initJY and the api1 branch of httpListener, which calls getGeetest on it once
     * the api1 data is loaded.
     */
    private GT3GeetestUtils gt3GeetestUtils;
    /**
     * Rebuilt on each send tap. The api1 branch writes the server's Data object into it through
     * setApi1Json before getGeetest runs.
     */
    private GT3ConfigBean gt3ConfigBean;

    /**
     * Each tap on the send-code button builds a fresh config, registers the listener and starts
     * the custom flow. The SDK then calls onButtonClick, which starts the api1 request; the rest
     * of the sequence is driven by SDK callbacks and httpListener.
     */
    private void initJY() {
        gt3ConfigBean = new GT3ConfigBean();
        // 设置验证模式
        gt3ConfigBean.setPattern(1);
        // 设置点击灰色区域是否消失
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        // 设置语言
        gt3ConfigBean.setLang(null);
        // 设置超时时间，单位毫秒
        gt3ConfigBean.setTimeout(10000);
        // 设置webview加载超时，单位毫秒
        gt3ConfigBean.setWebviewTimeout(10000);
        // 设置回调监听
        gt3ConfigBean.setListener(new GT3Listener() {
            //api1回调

            @Override
            public void onApi1Result(String result) {
                Log.e("JY", "GT3BaseListener-->onApi1Result-->" + result);
            }

            //验证界面加载完成回调
            @Override
            public void onDialogReady(String result) {
                Log.e("JY", "GT3BaseListener-->onDialogReady-->" + result);
            }

            //验证结果回调
            @Override
            public void onDialogResult(String result) {
                Log.e("JY", "GT3BaseListener-->onDialogResult-->" + result);
                // A blank result skips api2 entirely, so no second check is posted.
                if (!StringUtils.isBlank(result)) {
                    // Parses the SDK's JSON result into the challenge, validate and seccode values
                    // that requestJYAPI2 forwards.
                    JYApi2Bean bean = JSON.parseObject(result, new TypeReference<JYApi2Bean>() {
                    });
                    requestJYAPI2(bean);
                }
            }

            //api2回调
            @Override
            public void onApi2Result(String result) {
                Log.e("JY", "GT3BaseListener-->onApi2Result-->" + result);
            }

            //统计信息
            @Override
            public void onStatistics(String result) {
                Log.e("JY", "GT3BaseListener-->onStatistics-->" + result);
            }

            //验证浮窗关闭回调
            @Override
            public void onClosed(int status) {
                Log.e("JY", "GT3BaseListener-->onClosed-->" + status);
            }

            //验证成功回调
            @Override
            public void onSuccess(String result) {
                Log.e("JY", "GT3BaseListener-->onSuccess-->" + result);
                // Passing an empty image code asks the server to send the email code directly. The
                // server can still demand an image code, through dataStatus 1026 or needImgCode in
                // the case 2 reply.
                requestYZM("");
            }

            //验证失败回调
            @Override
            public void onFailed(GT3ErrorBean gt3ErrorBean) {
                Log.e("JY", "GT3BaseListener-->onFailed-->" + gt3ErrorBean.toString());
            }

            //自定义验证流程回调
            @Override
            public void onButtonClick() {
                // 调用 api1
                requestJYAPI1();
            }
        });

        // init must come before startCustomFlow so the flow uses this config and listener.
        gt3GeetestUtils.init(gt3ConfigBean);

        gt3GeetestUtils.startCustomFlow();
    }

    private void requestYZM(String imgCode) {
        // Reads the field again instead of using the email field, so a later edit to the box is
        // what gets sent.
        String email = etEmail.getText().toString().trim();
        String fingerprint = UUID.randomUUID().toString();
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_EMAIL_REGISTER_YZMCODE, RequestMethod.POST);
        request.add("email", email);
        request.add("imgCode", imgCode);
        // what 2 routes the reply to case 2 of httpListener.
        CallServer.getRequestInstantce().add(this, 2, request, httpListener, false, true);
    }

    private void requestJYAPI1() {
        String email = etEmail.getText().toString().trim();
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_JY_INIT, RequestMethod.POST);
        request.add("platform", "native");
        // api1 carries the email address under the "mobile" parameter name.
        request.add("mobile", email);
        request.add("isSession", true);
        // what 11 routes the reply to case 11, which feeds the SDK.
        CallServer.getRequestInstantce().add(this, 11, request, httpListener, false, false);
    }

    private void requestJYAPI2(JYApi2Bean bean) {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_JY_VERIFICATION, RequestMethod.POST);
        // 往api2请求中添加二次验证的数据
        request.add("geetest_challenge", bean.getGeetest_challenge());
        request.add("geetest_validate", bean.getGeetest_validate());
        request.add("geetest_seccode", bean.getGeetest_seccode());
        // what 12 routes the reply to case 12, which shows the SDK's success or failure dialog.
        CallServer.getRequestInstantce().add(this, 12, request, httpListener, false, false);
    }

    private void requetRegister() {
        email = etEmail.getText().toString().trim();
    }

    /**
     * Validates the email first, then the code, and stops at the first blank one with its own
     * toast. The trimmed email is kept in the field.
     */
    private void requestNext() {
        email = etEmail.getText().toString().trim();
        String emailCode = etYzm.getText().toString().trim();
        if (StringUtils.isBlank(email)) {
            MyToastView.MakeMyToast(this, 1, "请输入邮箱");
            return;
        }
        if (StringUtils.isBlank(emailCode)) {
            MyToastView.MakeMyToast(this, 1, "请输入邮件验证码");
            return;
        }

        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_EMIAIL_BIND_NEW, RequestMethod.POST);
        request.add("email", email);
        request.add("emailCode", emailCode);
        // what 0 routes the reply to the bind-result branch of httpListener.
        CallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    /**
     * One listener serves every request in this screen: 0 bind, 1 logout, 2 email code, 11 captcha
     * api1, 12 captcha api2.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(BindEmailActivity.this.getLocalClassName(),response.get());
            switch (what) {
                case 0:
                    MyBaseResultBean bean = JSON.parseObject(response.get(), new TypeReference<MyBaseResultBean>() {
                    });
                    // Success needs both status and dataStatus to pass. A failed status with
                    // dataStatus -1 is also treated as a bind failure. Any other failed status
                    // shows errMsg, and a null bean shows nothing.
                    if (bean != null && BeanUtils.checkStatus(bean.getStatus())) {
                        if (BeanUtils.checkDataStatus(bean.getDataStatus())) {
                            registerSucceed(bean);
                        } else {
                            registerFaile(bean);
                        }
                    } else if (bean != null && bean.getDataStatus() == -1) {
                        registerFaile(bean);
                    } else if (bean != null) {
                        MyToastView.MakeMyToast(BindEmailActivity.this, 2, bean.getErrMsg());
                    }
                    break;

                case 1:
                    // The reply body is not inspected. Any successful logout response clears the
                    // local session.
                    UserConfig.getInstantce().setIsLogin(false);
                    UserConfig.getInstantce().setUsername("");
                    UserConfig.getInstantce().setGrade("");
                    // MainActivity is started with true and LoginActivity with false, so the login
                    // screen opens on top of the main screen.
                    startActivity(MainActivity.class, true);
                    startActivity(LoginActivity.class, false);
                    break;
                case 2:
                    final GetYZMBean yzmBean = JSON.parseObject(response.get(), new TypeReference<GetYZMBean>() {
                    });
                    // Same checks as case 0. A failed status with dataStatus -1 goes to
                    // onGetYZMFailure, which closes any image dialog and re-enables the send
                    // button.
                    if (yzmBean != null && BeanUtils.checkStatus(yzmBean.getStatus())) {
                        if (BeanUtils.checkDataStatus(yzmBean.getDataStatus())) {
                            onNeedCodeSucceed(yzmBean);
                        } else {
                            onNeedCodeFaile(yzmBean);
                        }
                    } else if (yzmBean != null && yzmBean.getDataStatus() == -1) {
                        onGetYZMFailure(yzmBean);
                    } else if (yzmBean != null) {
                        MyToastView.MakeMyToast(BindEmailActivity.this, 2, yzmBean.getErrMsg());
                    }

                    break;
                case 11:
                    try {
                        LogUtil.e("api1", response.get());
                        JSONObject jData = new JSONObject(response.get());
                        // api1 data is expected under Datas.Data. If it is missing, the
                        // captcha failure dialog and a toast are shown instead of calling
                        // getGeetest.
                        JSONObject jResponse = jData.getJSONObject("Datas").getJSONObject("Data");
                        gt3ConfigBean.setApi1Json(jResponse);
                        gt3GeetestUtils.getGeetest();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        gt3GeetestUtils.showFailedDialog();
                        MyToastView.MakeMyToast(BindEmailActivity.this, 2, "获取验证码失败");
                    }
                    break;
                case 12:
                    // An empty body skips parsing and goes straight to the failure dialog in the
                    // else branch.
                    if (!TextUtils.isEmpty(response.get())) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.get());
                            // Status is read as a string, so only the text "0" counts as passed. A
                            // numeric or missing value goes to the failure dialog or the catch.
                            String result = jsonObject.getString("Status");
                            // Status为0表示二次验证成功
                            if ("0".equals(result)) {
                                gt3GeetestUtils.showSuccessDialog();
                            } else {
                                gt3GeetestUtils.showFailedDialog();
                            }
                        } catch (Exception e) {
                            // 解析异常时判为验证失败
                            gt3GeetestUtils.showFailedDialog();
                            e.printStackTrace();
                        }
                    } else {
                        // 当请求二次验证返回为空时，判断二次验证失败
                        gt3GeetestUtils.showFailedDialog();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // When api1 or api2 fails at the network level, the captcha window is closed with the
            // failure dialog instead of being left waiting. Every failed request also gets the
            // generic toast.
            if (what == 11 || what == 12) {
                gt3GeetestUtils.showFailedDialog();
            }
            MyToastView.MakeMyToast(BindEmailActivity.this, 2, "网络请求失败，请稍后再试");
        }
    };
    /**
     * After a successful bind the EventBus message tells listeners in other screens. The logout
     * that follows forces the user to sign in again.
     */
    private void registerSucceed(MyBaseResultBean bean) {
        MyToastView.MakeMyToast(this, 0, "绑定成功");
        EventBus.getDefault().post(new MessageEvent("succeed"));
        LoginOut();
    }

    private void LoginOut() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_SET_LOGINOUT, RequestMethod.POST);
        // what 1 routes the reply to case 1, which clears UserConfig and restarts at the login
        // screen.
        CallServer.getRequestInstantce().add(this, 1, request, httpListener, false, false);
    }

    private void registerFaile(MyBaseResultBean bean) {
        MyToastView.MakeMyToast(this, 2, bean.getErrMsg());
    }

    private void onGetYZMFailure(GetYZMBean yzmBean) {
        // Closes an image-code dialog left open from an earlier attempt, so the error toast is not
        // hidden behind it.
        if (verificationDialog != null && verificationDialog.isShowing()) {
            verificationDialog.dismiss();
        }
        String errMsg = "";
        // Uses the server message when present, otherwise the generic "获取验证码失败".
        if (yzmBean != null && !StringUtils.isBlank(yzmBean.getErrMsg())) {
            errMsg = yzmBean.getErrMsg();
        } else {
            errMsg = "获取验证码失败";
        }
        // Re-enables the send button so the user can try again.
        tvYZM.setEnabled(true);
        MyToastView.MakeMyToast(this, 2, errMsg);
    }

    private void onNeedCodeFaile(GetYZMBean yzmBean) {
        // 1026 asks for an image code. The dialog is built with type 4 and this activity as its
        // listener, so checkResult receives the entered code.
        if (yzmBean.getDataStatus() == 1026) {// 弹窗口
            verificationDialog = new ImageVerificationDialog(BindEmailActivity.this, 4, this);
            verificationDialog.show();
        } else {
            MyToastView.MakeMyToast(this, 2, yzmBean.getErrMsg());
        }
    }

    private void onNeedCodeSucceed(GetYZMBean yzmBean) {
        // needImgCode true also opens the image dialog. Otherwise the server message is shown and
        // a TimeCount of 60000 ms (60 seconds) starts on tvYZM.
        if (yzmBean.getDatas().isNeedImgCode()) {
            verificationDialog = new ImageVerificationDialog(BindEmailActivity.this, 4, this);
            verificationDialog.show();
        } else {
            MyToastView.MakeMyToast(this, 0, yzmBean.getDatas().getMessage());
            new TimeCount(this, 60000L, tvYZM).start();
        }
    }

    @Override
    public void checkResult(String imgCode) {
        requestYZM(imgCode);
    }

    @Override
    protected void onDestroy() {
        // Releases the captcha SDK before super.onDestroy, while the activity it was built with
        // still exists.
        if (gt3GeetestUtils != null) {
            gt3GeetestUtils.destory();
        }
        super.onDestroy();
    }
}
