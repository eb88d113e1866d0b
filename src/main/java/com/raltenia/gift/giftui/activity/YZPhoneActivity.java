/*
 * Verifies the user through an SMS code sent to the mobile number passed in the launching intent,
 * then opens the page chosen by the "change" extra. Tapping the send-code view starts a Geetest
 * captcha. Its button callback posts the api1 request, and the reply's Datas.Data object is fed
 * back into the config. The captcha result is then posted for second verification, and on success
 * the SMS code is requested. All four server calls share one listener and are told apart by
 * request code: 0 submit, 7 SMS, 11 api1, 12 api2. If the SMS reply asks for an image code, a
 * dialog collects it and the SMS request is resent with that answer.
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
import com.raltenia.gift.giftutils.UserConfig;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：验证手机
 */

public class YZPhoneActivity extends BaseActivity implements View.OnClickListener, CheckVerificationListener {


    // 验证码
    private EditText etYZM;
    // 手机号码
    private TextView tvMobile;

    /**
     * Image captcha answer sent with every SMS request; it stays empty until the image dialog
     * reports a value through checkResult, and then keeps that value for later sends.
     */
    private String imgCode = "";
    // 图片验证码dialog
    private ImageVerificationDialog verificationDialog = null;
    // 验证码需要时长
    private Timer mCountDownTimer = null;
    // 倒计时时间
    private int time = 60;

    // 操作类型
    private String type = "";
    // 标题
    private TextView tvTitle;
    // 返回
    private ImageView back;
    // 下一步
    private TextView tvNext;
    // 发送验证码
    private TextView tvYzm;

    @Override
    protected void initView() {
        super.initView();

        tvMobile  = (TextView) findViewById(R.id.tv_mobile);

        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("通过手机验证");

        tvNext = (TextView) findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);

        etYZM = (EditText) findViewById(R.id.et_yzm);

        tvYzm = (TextView) findViewById(R.id.tv_phone_yzm);
        tvYzm.setOnClickListener(this);

        // Must run after tvMobile is bound, because it writes the intent's mobile into that view.
        initIntent();

        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_yzm_clear), etYZM);

        // Created once per activity and reused by every captcha flow started from the send-code
        // view; released in onDestroy.
        gt3GeetestUtils = new GT3GeetestUtils(this);
    }

    /**
     * Reads the "mobile" and "change" extras; a missing extra leaves the view text or type
     * untouched, so type stays empty and toIntent later opens nothing.
     */
    private void initIntent() {
        if(getIntent() != null && getIntent().getExtras() != null){
            if(getIntent().getExtras().getString("mobile") != null){
                tvMobile.setText(getIntent().getExtras().getString("mobile"));
            }

            if(getIntent().getExtras().getString("change") != null){
                type = getIntent().getExtras().getString("change");
            }
            LogUtil.e("type", type);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_phone_yz;
    }

    /**
     * 请求验证码
     */
    private void requestYZM() {
        // The number is read back from the view filled by initIntent, so it is whatever the intent
        // carried, trimmed.
        String mobile = tvMobile.getText().toString().trim();
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_BIND_MOBILE_SMS, RequestMethod.POST);
        request.add("mobile",mobile);
        // On the first send imgCode is empty; after the image dialog it carries the user's answer.
        request.add("imgCode", imgCode);
        CallServer.getRequestInstantce().add(this, 7, request, httpListener, false, true);
    }

    private void requestJYAPI1(){
        String mobile = tvMobile.getText().toString().trim();
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_JY_INIT, RequestMethod.POST);
        request.add("platform","native");
        request.add("mobile",mobile);
        request.add("isSession", true);
        // Request code 11 routes the reply to the branch that hands api1 data to the current
        // captcha config.
        CallServer.getRequestInstantce().add(this, 11, request, httpListener, false, false);
    }

    private void requestJYAPI2(JYApi2Bean bean){
        // Forwards the three geetest_* values from the captcha result for server-side second
        // verification; the reply arrives under request code 12.
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_JY_VERIFICATION, RequestMethod.POST);
        request.add("geetest_challenge",bean.getGeetest_challenge());
        request.add("geetest_validate",bean.getGeetest_validate());
        request.add("geetest_seccode",bean.getGeetest_seccode());
        CallServer.getRequestInstantce().add(this, 12, request, httpListener, false, false);
    }
    /**
     * 提交
     */
    private void postData() {
        // Submits the mobile and the typed SMS code under request code 0; on acceptance the
        // listener calls toIntent.
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_ACCOUNT_VERIFY_INDEX_PHONE,RequestMethod.POST);
        request.add("mobile",tvMobile.getText().toString().trim());
        request.add("smsCode",etYZM.getText().toString().trim());
        CallServer.getRequestInstantce().add(this,0,request,httpListener,false,true);
    }
    /**
     * 根据change跳转页面
     */
    private void toIntent() {
        // Maps the change extra to the next screen: "0" bind mobile, "1" bind email, "2" set new
        // password; any other value, including the empty default, opens nothing.
        switch (type){
            case "0":
                // 绑定手机
                startActivity(BindMobileActivity.class, true);
                break;
            case "1":
                // 绑定邮箱
                startActivity(BindEmailActivity.class, true);
                break;
            case "2":
                startActivity(SetNewPWActivity.class, true);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_phone_yzm:
                // 发送验证码
                requestYZMorJY();
                break;
            case R.id.tv_next:
                // 下一步
                if(canNext()) postData();
                break;
        }
    }
    /**
     * 是否可以提交
     */
    private boolean canNext() {
        if (StringUtils.isBlank(etYZM.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, 1, "请输入验证码");
            return false;
        }
        return true;
    }

    private GT3GeetestUtils gt3GeetestUtils;
    private GT3ConfigBean gt3ConfigBean;


    /**
     * 手机号不为空时启动极验
     */
    private void requestYZMorJY() {
        // A blank number stops before any captcha or network work.
        if (StringUtils.isBlank(tvMobile.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, 1, "手机号不能为空");
        }else{
            // The logged flag does not affect the branch: the captcha flow starts whenever a
            // number is present.
            LogUtil.e("IsGeetestCheck", UserConfig.getInstantce().getIsUseJY() + "");
            initJY();
        }
    }

    private void initJY() {
        // A new config replaces the previous one on each tap, and the request-code 11 handler
        // writes api1 data into whichever config is current, so this field must be assigned before
        // startCustomFlow.
        gt3ConfigBean = new GT3ConfigBean();
        // 设置验证模式
        gt3ConfigBean.setPattern(1);
        // 点击灰色区域不消失
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        // 语言为null，使用sdk中默认的语言
        gt3ConfigBean.setLang(null);
        // 设置加载webview超时时间，单位毫秒
        gt3ConfigBean.setTimeout(10000);
        // 设置webview请求超时，单位毫秒
        gt3ConfigBean.setWebviewTimeout(10000);
        // 设置回调监听
        gt3ConfigBean.setListener(new GT3Listener() {

            /**
             * 验证加载完成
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
                // A blank result sends nothing, so no second verification takes place.
                if (!StringUtils.isBlank(result)) {
                    //将返回值转换成对象
                    JYApi2Bean bean = JSON.parseObject(result, new TypeReference<JYApi2Bean>() {});
                    //调取二次验证请求
                    requestJYAPI2(bean);
                }
            }

            /**
             * 统计信息
             */
            @Override
            public void onStatistics(String result) {
                Log.e("JY", "GT3BaseListener-->onStatistics-->" + result);
            }

            /**
             * 验证码被关闭
             */
            @Override
            public void onClosed(int num) {
                Log.e("JY", "GT3BaseListener-->onClosed-->" + num);
            }

            /**
             * 验证成功回调
             */
            @Override
            public void onSuccess(String result) {
                // In the captcha path this is where the SMS request is sent, so the code is
                // requested only after the captcha has passed.
                Log.e("JY", "GT3BaseListener-->onSuccess-->" + result);
                // 验证成功调取YZM请求
                requestYZM();
            }

            /**
             * 验证失败回调
             */
            @Override
            public void onFailed(GT3ErrorBean errorBean) {
                Log.e("JY", "GT3BaseListener-->onFailed-->" + errorBean.toString());
            }

            /**
             * 点击验证按钮，请求api1参数
             */
            @Override
            public void onButtonClick() {
                // Starts the api1 round trip; the captcha continues only once the request-code 11
                // reply supplies api1 data.
                requestJYAPI1();
            }

            @Override
            public void onApi1Result(String result) {
                Log.e("JY", "GT3BaseListener-->onApi1Result-->" + result);
            }

            @Override
            public void onApi2Result(String result) {
                Log.e("JY", "GT3BaseListener-->onApi2Result-->" + result);
            }
        });
        gt3GeetestUtils.init(gt3ConfigBean);
        gt3GeetestUtils.startCustomFlow();

    }

    /**
     * 网络请求
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // Every reply body is logged before being dispatched by request code.
            LogUtil.e(getLocalClassName(),response.get());
            switch (what) {
                case 0:
                    // 提交账号信息
                    if(!StringUtils.isBlank(response.get())){
                        BaseContentBean resBaseBean = JSON.parseObject(response.get(),new TypeReference<BaseContentBean>(){});
                        if(resBaseBean != null){
                            // Navigation needs both Status "0" and dataStatus 0; Status "0" with
                            // any other dataStatus does nothing, and a blank body or a null parse
                            // result is skipped without a message.
                            if("0".equals(resBaseBean.getStatus())){
                                if(0 == resBaseBean.getDataStatus()){
                                    toIntent();
                                }
                            }else{
                                MyToastView.MakeMyToast(YZPhoneActivity.this, 2, resBaseBean.getErrMsg());
                            }
                        }
                    }

                    break;
                case 7:
                    // 获取验证码
                    GetYZMBean bean = JSON.parseObject(response.get(), new TypeReference<GetYZMBean>() {
                    });
                    if (bean == null) {
                        break;
                    }
                    // The reply counts as success when checkStatus accepts the status or when
                    // dataStatus is 1026, the value that asks for an image captcha;
                    // onNeedCodeSucceed tells these two cases apart.
                    if (BeanUtils.checkStatus(bean.getStatus()) || 1026 == bean.getDataStatus()) {
                        //成功
                        onNeedCodeSucceed(bean);
                    } else {
                        //失败
                        onNeedCodeFaile(bean);
                    }
                    break;
                case 11:
                    // 极验
                    try {
                        LogUtil.e("api1", response.get());
                        // Expects the api1 payload nested as Datas.Data; a missing key throws
                        // JSONException and lands in the catch below.
                        JSONObject api1Json = new JSONObject(response.get()).getJSONObject("Datas").getJSONObject("Data");
                        // The api1 data must be set on the config before getGeetest starts the
                        // challenge. If parsing fails, the SDK shows its failure dialog and
                        // getGeetest is not called.
                        gt3ConfigBean.setApi1Json(api1Json);
                        gt3GeetestUtils.getGeetest();
                    } catch (JSONException e) {
                        gt3GeetestUtils.showFailedDialog();
                        e.printStackTrace();
                    }
                    break;
                case 12:
                    // 极验回调
                    if (!TextUtils.isEmpty(response.get())) {
                        try {
                            JSONObject object = new JSONObject(response.get());
                            String status = object.getString("Status");
                            // Only Status "0" counts as passed; any other status, a parse error or
                            // an empty body shows the failure dialog.
                            if ("0".equals(status)) {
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

        @Override
        public void onFailed(int what, Response<String> response) {
            // Transport failures of the two captcha requests end the flow with the failure dialog;
            // failures of the submit (0) and SMS (7) requests show nothing.
            if (what == 11 || what == 12) {
                gt3GeetestUtils.showFailedDialog();
            }
        }
    };

    /**
     * 服务器返回成功或需要图片验证码，需要时弹出图片验证码dialog
     */
    private void onNeedCodeSucceed(GetYZMBean beanVaildate) {
        // dataStatus 0 shows the server message and starts a 60000 ms (60 s) countdown on the send
        // view; 1026 opens the image captcha dialog; any other dataStatus reaching here does
        // nothing.
        if (beanVaildate.getDataStatus() == 0) {
            //正常提示，不需要图片验证码
            MyToastView.MakeMyToast(this, 0, beanVaildate.getDatas()
                    .getMessage());
            new TimeCount(this,60000L, tvYzm).start();
        } else if (1026 == beanVaildate.getDataStatus()) {
            //需要验证码，弹出图片验证码dialog
            verificationDialog = new ImageVerificationDialog(this, 3, this);
            verificationDialog.show();
        }
    }

    /**
     * 服务器返回失败
     */
    private void onNeedCodeFaile(GetYZMBean beanVaildate) {
        MyToastView.MakeMyToast(this, 2, beanVaildate.getErrMsg());
    }

    /**
     * 图片验证码
     */
    @Override
    public void checkResult(String check) {
        // Stores the answer before resending so requestYZM includes it; verificationDialog is set
        // at this point because onNeedCodeSucceed is what opens the dialog.
        imgCode = check;
        verificationDialog.dismiss();
        requestYZM();
    }

    @Override
    protected void onDestroy() {
        // Guarded because the utils are created in initView.
        if (gt3GeetestUtils != null) {
            gt3GeetestUtils.destory();
        }
        super.onDestroy();
    }
}
