/*
 * Runs a phone-based password reset for the mobile number read from the "name" extra, using two
 * requests. Tapping the code button sends request 7. If the server answers DataStatus 1026, an
 * ImageVerificationDialog collects an image code, and checkResult stores it in imgCode and sends
 * request 7 again; otherwise a confirmed send starts a 60-second TimeCount on the button. Tapping
 * next checks both fields and sends request 0 with the SMS code and the new password. One shared
 * httpListener handles both replies by their what number, and a successful save passes the mobile
 * and password to ResetPWResultActivity and finishes this screen.
 */
package com.raltenia.gift.giftui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.BaseContentBean;
import com.raltenia.gift.giftdata.bean.GetYZMBean;
import com.raltenia.gift.giftdata.interfaces.CheckVerificationListener;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.dialog.ImageVerificationDialog;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.EditTextWithClear;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.SignUtils;
import com.raltenia.gift.giftutils.StringUtils;
import com.raltenia.gift.giftutils.TimeCount;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.UUID;

/**
 * 手机找回密码, step 2 after RebackPassWordActivity: an SMS code is sent to the account's mobile
 * ("name"), then the code and the new password are saved. Success opens ResetPWResultActivity with
 * the mobile ("id") and the new password ("pass").
 */
public class ResetPassWordPhoneActivity extends BaseActivity implements View.OnClickListener, CheckVerificationListener {

    private ImageView back;
    private TextView tvTitle;
    private TextView tvMobile;
    private TextView tvYzm;
    private TextView tvNext;
    private EditText etYZM;
    private EditText etPW;
    // 手机号
    private String name;
    // 图片验证码, filled when the server asks for one (DataStatus 1026)
    private String imgCode = "";
    /**
     * Created anew on each 1026 reply and dismissed in checkResult; it stays null until the server
     * first asks for an image code.
     */
    private ImageVerificationDialog verificationDialog = null;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_reset_password_phone;
    }

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("手机找回密码");
        tvMobile = (TextView) findViewById(R.id.tv_mobile);
        tvYzm = (TextView) findViewById(R.id.tv_phone_yzm);
        tvYzm.setOnClickListener(this);
        tvNext = (TextView) findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);
        etYZM = (EditText) findViewById(R.id.et_yzm);
        etPW = (EditText) findViewById(R.id.et_pw);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_yzm_clear), etYZM);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_pw_clear), etPW);

        // Without extras, name stays null, and the sign strings built from it then contain the
        // text "null" through string concatenation.
        if (getIntent() != null && getIntent().getExtras() != null) {
            name = getIntent().getExtras().getString("name");
        }
        tvMobile.setText(name);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_phone_yzm:
                // 获取验证码
                requestYZM();
                break;
            case R.id.tv_next:
                if (canNext()) postData();
                break;
        }
    }

    /**
     * The code is checked before the password, so with both fields empty only the code message
     * shows; both values are trimmed, so spaces alone count as empty.
     */
    private boolean canNext() {
        if (StringUtils.isBlank(etYZM.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, 1, "请输入验证码");
            return false;
        }
        if (StringUtils.isBlank(etPW.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, 1, "请输入新密码");
            return false;
        }
        return true;
    }

    /**
     * 发送验证码 (request 7). The sign hashes act, login name and guid, then the salt, as in
     * RebackPassWordActivity.
     */
    private void requestYZM() {
        // A fresh guid for each send makes every signature differ even for the same login name;
        // the guid is also posted next to the hash it is part of.
        String guid = UUID.randomUUID().toString();
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_REGISTER_GET_REBACK_CODE, RequestMethod.POST);
        request.add("act", "get_pass_mobile_code");
        request.add("login_name", name);
        // Empty on the first send; after an image check it holds the code the user typed, and it
        // is kept for any later resend.
        request.add("imgCode", imgCode);
        request.add("guid", guid);
        request.add("sign", SignUtils.str32Md5("get_pass_mobile_code" + name + guid + "YOUR_SIGN_SALT"));
        // The 7 is the what value httpListener switches on to treat the reply as a code reply.
        CallServer.getRequestInstantce().add(this, 7, request, httpListener, false, true);
    }

    /**
     * 保存新密码 (request 0)
     */
    private void postData() {
        // The sign hashes only act, login name and guid; the code and the password are added as
        // plain fields outside the hash.
        String guid = UUID.randomUUID().toString();
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_REBACK_PW_SECOND, RequestMethod.POST);
        request.add("act", "get_pass_mobile_save");
        request.add("login_name", name);
        request.add("code", etYZM.getText().toString().trim());
        request.add("pass", etPW.getText().toString().trim());
        request.add("guid", guid);
        request.add("sign", SignUtils.str32Md5("get_pass_mobile_save" + name + guid + "YOUR_SIGN_SALT"));
        CallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            // An empty or blank body ends handling for both request types without showing any
            // message.
            if (StringUtils.isBlank(response.get())) {
                return;
            }
            switch (what) {
                case 0:
                    BaseContentBean bean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                    });
                    if (bean == null) {
                        break;
                    }
                    // There are three outcomes: status "0" with DataStatus 0 means saved; a status
                    // other than "0" shows errMsg; status "0" with another DataStatus shows
                    // datas.message, and nothing shows if datas is null.
                    if ("0".equals(bean.getStatus()) && bean.getDataStatus() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", name);
                        // The password is read from the field again when the reply arrives, so it
                        // is whatever the field holds at that moment.
                        bundle.putString("pass", etPW.getText().toString().trim());
                        // Passing true finishes this screen, so going back from the result screen
                        // does not return here.
                        startActivity(ResetPWResultActivity.class, bundle, true);
                    } else if (!"0".equals(bean.getStatus())) {
                        MyToastView.MakeMyToast(ResetPassWordPhoneActivity.this, 2, bean.getErrMsg());
                    } else if (bean.getDatas() != null) {
                        MyToastView.MakeMyToast(ResetPassWordPhoneActivity.this, 2, bean.getDatas().getMessage());
                    }
                    break;
                case 7:
                    GetYZMBean yzmBean = JSON.parseObject(response.get(), new TypeReference<GetYZMBean>() {
                    });
                    if (yzmBean == null) {
                        break;
                    }
                    // 1026 is checked before the status, so the image dialog opens whatever status
                    // comes with it.
                    if (1026 == yzmBean.getDataStatus()) {
                        // 需要图片验证码
                        verificationDialog = new ImageVerificationDialog(ResetPassWordPhoneActivity.this, 2, ResetPassWordPhoneActivity.this);
                        verificationDialog.show();
                    } else if ("0".equals(yzmBean.getStatus()) && yzmBean.getDataStatus() == 0) {
                        if (yzmBean.getDatas() != null) {
                            MyToastView.MakeMyToast(ResetPassWordPhoneActivity.this, 0, yzmBean.getDatas().getMessage());
                        }
                        // The 60000 ms countdown starts only after a confirmed send, and it is
                        // handed tvYzm to drive.
                        new TimeCount(ResetPassWordPhoneActivity.this, 60000L, tvYzm).start();
                    } else {
                        // Any other reply, including status "0" with a DataStatus other than 0 and
                        // 1026, shows errMsg.
                        MyToastView.MakeMyToast(ResetPassWordPhoneActivity.this, 2, yzmBean.getErrMsg());
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * 图片验证码输入完成
     */
    @Override
    public void checkResult(String check) {
        // The code is stored before the resend, so the new request 7 carries it in imgCode.
        imgCode = check;
        verificationDialog.dismiss();
        requestYZM();
    }
}
