/*
 * Runs an email verification screen: the user asks for a code sent to the email address passed in
 * through the intent, types it in, and once the server accepts it is sent on to a screen chosen by
 * the intent's change extra. Asking for the code first goes through a GT3 captcha flow. initJY
 * starts it, the listener's onButtonClick posts request 11 for init data, onDialogResult posts
 * request 12 to check the captcha answer, and onSuccess posts request 2 for the email code. Every
 * request shares one httpListener that branches on the what id given to CallServer, so each id
 * needs a matching case there. When the server wants an image code, an ImageVerificationDialog is
 * shown and its answer comes back through checkResult to send request 2 again.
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
import com.raltenia.gift.giftdata.bean.BaseContentBean;
import com.raltenia.gift.giftdata.bean.GetYZMBean;
import com.raltenia.gift.giftdata.bean.JYApi2Bean;
import com.raltenia.gift.giftdata.interfaces.CheckVerificationListener;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.dialog.ImageVerificationDialog;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BeanUtils;
import com.raltenia.gift.giftutils.EditTextWithClear;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;
import com.raltenia.gift.giftutils.TimeCount;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class YZEmailActivity extends BaseActivity implements View.OnClickListener, CheckVerificationListener {

    /**
     * Created once in initView and released in onDestroy; each initJY call re-initialises it with
     * a fresh config.
     */
    private GT3GeetestUtils gt3GeetestUtils;
    /**
     * Kept in a field so onGetYZMFailure can dismiss a dialog that is still open when a code
     * request fails.
     */
    private ImageVerificationDialog verificationDialog = null;
    /**
     * Replaced on every initJY call and read again in the request 11 handler, so that handler only
     * works after initJY has run on this screen.
     */
    private GT3ConfigBean gt3ConfigBean;
    private Timer mCountDownTimer = null;
    private int time = 60;
    /**
     * Stays empty unless the intent carries a change extra; when it is empty, toIntent matches no
     * case and a verified code leads nowhere.
     */
    private String type = "";

    private TextView tvTitle;
    private ImageView back;
    private EditText etYZM;
    private TextView tvEmail;
    private TextView tvYzm;
    private TextView tvNext;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_yz_email;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("通过邮箱验证");
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvYzm = (TextView) findViewById(R.id.tv_email_yzm);
        tvYzm.setOnClickListener(this);
        etYZM = (EditText) findViewById(R.id.et_yzm);
        etYZM.setOnClickListener(this);
        tvEmail = (TextView) findViewById(R.id.tv_email);
        tvNext = (TextView) findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
        View clear = (View) findViewById(R.id.iv_yzm_clear);
        EditTextWithClear.bindEditTextAndClearView(clear, etYZM);
        // Built before initIntent and before any click can reach initJY, which calls init on it.
        gt3GeetestUtils = new GT3GeetestUtils(this);
        initIntent();
    }

    /**
     * Each extra is applied only when present, so a missing email leaves tvEmail as the layout set
     * it, and getYZM will then reject a blank value.
     */
    private void initIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("email") != null)
                tvEmail.setText(getIntent().getExtras().getString("email"));
            if (getIntent().getExtras().getString("change") != null)
                type = getIntent().getExtras().getString("change");
        }
    }


    /**
     * Runs on every tap of the code button after the email check, so a new config and listener
     * replace the previous ones each time.
     */
    private void initJY() {
        gt3ConfigBean = new GT3ConfigBean();
        //设置验证模式
        gt3ConfigBean.setPattern(1);
        //点击外部区域不关闭
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        //设置语言
        gt3ConfigBean.setLang(null);
        //设置超时时间，单位毫秒
        gt3ConfigBean.setTimeout(10000);
        //设置webview请求超时，单位毫秒
        gt3ConfigBean.setWebviewTimeout(10000);
        //设置回调监听
        gt3ConfigBean.setListener(new GT3Listener() {

            @Override
            public void onApi1Result(String result) {
                Log.e("JY", "GT3BaseListener-->onApi1Result-->" + result);
            }

            @Override
            public void onDialogReady(String result) {
                Log.e("JY", "GT3BaseListener-->onDialogReady-->" + result);
            }

            // The captcha answer arrives here as JSON; a blank result is ignored, and a non-blank
            // one is parsed into the three challenge fields and posted as request 12.
            @Override
            public void onDialogResult(String result) {
                Log.e("JY", "GT3BaseListener-->onDialogResult-->" + result);
                if (!StringUtils.isBlank(result)) {
                    JYApi2Bean jyData = JSON.parseObject(result, new TypeReference<JYApi2Bean>() {
                    });
                    requestJYAPI2(jyData);
                }
            }

            @Override
            public void onApi2Result(String result) {
                Log.e("JY", "GT3BaseListener-->onApi2Result-->" + result);
            }

            @Override
            public void onStatistics(String result) {
                Log.e("JY", "GT3BaseListener-->onStatistics-->" + result);
            }

            @Override
            public void onClosed(int code) {
                Log.e("JY", "GT3BaseListener-->onClosed-->" + code);

            }

            // Fires only after request 12 has reported success through showSuccessDialog; it sends
            // request 2 with an empty image code because no image code has been asked for yet.
            @Override
            public void onSuccess(String result) {
                Log.e("JY", "GT3BaseListener-->onSuccess-->" + result);
                requestYZM("");

            }

            @Override
            public void onFailed(GT3ErrorBean gt3ErrorBean) {
                Log.e("JY", "GT3BaseListener-->onFailed-->" + gt3ErrorBean.toString());

            }

            // The captcha flow needs init data from the server before it can show its dialog, so
            // request 11 is sent from here.
            @Override
            public void onButtonClick() {
                requestJYAPI1();
            }
        });
        gt3GeetestUtils.init(gt3ConfigBean);
        gt3GeetestUtils.startCustomFlow();
    }

    /**
     * Request 2, used for both the first attempt with an empty imgCode and the retry from
     * checkResult with the typed image code; the two trailing flags differ from the other requests
     * and are handled by CallServer.
     */
    private void requestYZM(String imgCode) {
        String email = tvEmail.getText().toString().trim();
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_EMAIL_REGISTER_YZMCODE, RequestMethod.POST);
        request.add("email", email);
        request.add("imgCode", imgCode);
        CallServer.getRequestInstantce().add(this, 2, request, httpListener, false, true);
    }

    private void requestJYAPI1() {
        // The email text is sent under the mobile parameter name, alongside fixed platform and
        // session values.
        String mobile = tvEmail.getText().toString().trim();
        Request<String> stringRequest = NoHttp.createStringRequest(HttpUrls.URL_JY_INIT, RequestMethod.POST);
        stringRequest.add("platform", "native");
        stringRequest.add("mobile", mobile);
        stringRequest.add("isSession", true);
        CallServer.getRequestInstantce().add(this, 11, stringRequest, httpListener, false, false);
    }

    /**
     * Request 12 forwards the three challenge fields the captcha dialog returned, so the server
     * can check the answer.
     */
    private void requestJYAPI2(JYApi2Bean bean) {
        Request<String> stringRequest = NoHttp.createStringRequest(HttpUrls.URL_JY_VERIFICATION, RequestMethod.POST);
        stringRequest.add("geetest_challenge", bean.getGeetest_challenge());
        stringRequest.add("geetest_validate", bean.getGeetest_validate());
        stringRequest.add("geetest_seccode", bean.getGeetest_seccode());
        CallServer.getRequestInstantce().add(this, 12, stringRequest, httpListener, false, false);
    }

    /**
     * Request 0 sends the email and the typed code; onClick only calls it after checking that the
     * code is not blank.
     */
    private void postData() {
        Request request = NoHttp.createStringRequest(HttpUrls.URL_POST_ACCOUNT_VERIFY_INDEX_EMAIL, RequestMethod.POST);
        request.add("email", tvEmail.getText().toString().trim());
        request.add("emailCode", etYZM.getText().toString().trim());
        CallServer.getRequestInstantce().add(this, 0, request, httpListener, false, false);
    }

    /**
     * Handles every request of this screen, using the what id to tell them apart: 0 checks the
     * code, 2 sends it, 11 fetches captcha init data, and 12 checks the captcha answer.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("registerRespone", response.get());
            switch (what) {
                case 0:
                    if (!StringUtils.isBlank(response.get())) {
                        BaseContentBean bean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        if (bean != null) {
                            // A status of "0" alone does not move on; dataStatus must also be 0.
                            // Any other status shows the server's error text, and a blank or
                            // unparsable body does nothing.
                            if ("0".equals(bean.getStatus())) {
                                if (bean.getDataStatus() == 0)
                                    toIntent();
                            } else {
                                MyToastView.MakeMyToast(YZEmailActivity.this, 2, bean.getErrMsg());
                            }
                        }
                    }
                    break;
                case 2:
                    // Unlike case 0, the body is parsed without a blank check, and both status
                    // levels are tested through BeanUtils.
                    GetYZMBean bean = JSON.parseObject(response.get(), new TypeReference<GetYZMBean>() {
                    });
                    //判断请求是否成功
                    if (bean != null && BeanUtils.checkStatus(bean.getStatus())) {
                        //判断接口状态
                        if (BeanUtils.checkDataStatus(bean.getDataStatus())) {
                            onNeedCodeSucceed(bean);
                        } else {
                            onNeedCodeFaile(bean);
                        }
                    } else {
                        //获取失败
                        if (bean == null || bean.getDataStatus() == -1) {
                            // A null bean or a dataStatus of -1 goes to the shared failure path,
                            // which re-enables the code button and falls back to the default
                            // message when no error text is present; the null check comes first,
                            // so getDataStatus is never called on null.
                            onGetYZMFailure(bean);
                        } else {
                            MyToastView.MakeMyToast(YZEmailActivity.this, 2, bean.getErrMsg());
                        }
                    }
                    break;
                case 11:
                    try {
                        LogUtil.e("api1", response.get());
                        // The init data must sit at Datas.Data. If it is missing, the
                        // JSONException is caught, getGeetest is not called and a toast says so.
                        JSONObject initdata = new JSONObject(response.get()).getJSONObject("Datas").getJSONObject("Data");
                        // The captcha library reads the init data from this config, so it has to
                        // be set before getGeetest is called.
                        gt3ConfigBean.setApi1Json(initdata);
                        gt3GeetestUtils.getGeetest();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        MyToastView.MakeMyToast(YZEmailActivity.this, 2, "获取验证码失败");
                    }
                    break;
                case 12:
                    if (!TextUtils.isEmpty(response.get())) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.get());
                            // Only a Status of "0" counts as a passed captcha; any other value, a
                            // parse error or an empty body closes the flow with the failed dialog.
                            if ("0".equals(jsonObject.getString("Status"))) {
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

        // Only network failures of requests 12 and 2 get a reaction. A failed request 0 or 11
        // shows nothing, and the captcha flow then stays where it was.
        @Override
        public void onFailed(int what, Response<String> response) {
            if (what == 12) {
                gt3GeetestUtils.showFailedDialog();
            } else if (what == 2) {
                onGetYZMFailure(null);
            }
        }
    };

    /**
     * Maps the change extra to the next screen, for example "2" opens SetNewPWActivity. Any other
     * value, including the default empty string, opens nothing.
     */
    private void toIntent() {
        switch (type) {
            case "0":
                this.startActivity(BindMobileActivity.class, true);

                break;
            case "1":
                this.startActivity(BindEmailActivity.class, true);

                break;
            case "2":
                this.startActivity(SetNewPWActivity.class, true);

                break;

        }
    }


    private void onNeedCodeFaile(GetYZMBean response) {
        // The server reported a failure with dataStatus 1026, so the image code dialog is opened
        // as in the success path. Other codes only show the error text.
        if (response.getDataStatus() == 1026) {
            verificationDialog = new ImageVerificationDialog(this, 4, this);
            verificationDialog.show();
        } else {
            MyToastView.MakeMyToast(this, 2, response.getErrMsg());
        }
    }

    private void onNeedCodeSucceed(GetYZMBean response) {
        //判断是否需要输入图片验证码；是：弹出验证码输入页面；否：开启倒计时
        if (response.getDatas().isNeedImgCode()) {
            verificationDialog = new ImageVerificationDialog(this, 4, this);
            verificationDialog.show();
        } else {
            MyToastView.MakeMyToast(this, 0, response.getDatas().getMessage());
            // Starts a 60000 ms (60 second) countdown tied to the code button, so a new code can't
            // be asked for again until it ends.
            TimeCount timeCount = new TimeCount(this, 60000L, tvYzm);
            timeCount.start();
        }
    }

    /**
     * Can be given null by the network failure path, so the message defaults to the fixed text and
     * is only replaced when the bean has non-blank error text.
     */
    private void onGetYZMFailure(GetYZMBean response) {
        if (verificationDialog != null && verificationDialog.isShowing()) {
            verificationDialog.dismiss();
        }
        String msg = "获取验证码失败";
        if (response != null && !StringUtils.isBlank(response.getErrMsg())) {
            msg = response.getErrMsg();
        }
        tvYzm.setEnabled(true);
        MyToastView.MakeMyToast(this, 2, msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_email_yzm:
                getYZM();
                break;
            case R.id.tv_next:
                // Only checks that the code is not blank; the server decides whether it is correct
                // in request 0.
                if (StringUtils.isBlank(etYZM.getText().toString().trim())) {
                    MyToastView.MakeMyToast(this, 1, "请输入邮件验证码");
                } else {
                    //验证邮箱
                    postData();
                }
                break;
        }
    }

    /**
     * A blank email stops here with a toast, so the captcha flow and every request after it need a
     * non-blank address.
     */
    private void getYZM() {
        if (StringUtils.isBlank(tvEmail.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, 1, "邮箱不能为空");
        } else {
            //验证JY
            initJY();
        }
    }

    /**
     * Implements CheckVerificationListener; both image code dialogs are built with this activity
     * as their listener, and the entered code is passed here to send request 2 again.
     */
    @Override
    public void checkResult(String imgCode) {
        //图片验证码输入后重新请求验证码
        requestYZM(imgCode);
    }

    @Override
    protected void onDestroy() {
        // Releases the captcha helper before the base class teardown; the null check covers an
        // activity destroyed before initView has run.
        if (gt3GeetestUtils != null) {
            gt3GeetestUtils.destory();
        }
        super.onDestroy();
    }
}
