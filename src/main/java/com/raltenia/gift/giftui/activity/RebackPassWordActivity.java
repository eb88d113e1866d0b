/*
 * Runs the first step of password recovery. The user enters a phone number or email, toReset
 * checks it locally, and requestData posts it with a GUID and an MD5 signature. The shared
 * httpListener parses the reply into RebackPWFirstBean, and on success succeed picks the next
 * screen from the server's getPwdMethod value. The checked input is kept in the name field, which
 * requestData and succeed read later, so toReset must run before either of them.
 */
package com.raltenia.gift.giftui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.RebackPWFirstBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.views.EmailAutoCompleteTextView;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.EditTextWithClear;
import com.raltenia.gift.giftutils.EdittextAllCheckUtil;
import com.raltenia.gift.giftutils.KeybordS;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.SignUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.UUID;

//取回密码
public class RebackPassWordActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back;
    private TextView tvTitle;
    private TextView tvNext;
    private EdittextAllCheckUtil.textChangeListener textChangeListener = null;
    /**
     * Trimmed input saved by toReset. requestData sends it, and succeed passes it on along the
     * phone path.
     */
    private String name;
    private EmailAutoCompleteTextView etName;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_reback_pass_word;
    }

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("取回密码");
        etName = (EmailAutoCompleteTextView) findViewById(R.id.et_name);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_name_clear), etName);
        tvNext = (TextView) findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);

        etName = (EmailAutoCompleteTextView) findViewById(R.id.et_name);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // Validation runs before any request, so name holds the current trimmed input when
                // requestData reads it.
                boolean b = toReset();
                //跳转
                if (b) {
                    requestData();
                }
                break;
        }
    }

    private void requestData() {
        // Each request gets a new random GUID, which goes into both the fields and the signed
        // string, so the sign differs even for the same login name.
        String guid = UUID.randomUUID().toString();
        Request request = NoHttp.createStringRequest(HttpUrls.URL_REBACK_PW_FIRST, RequestMethod.POST);
        request.add("act", "get_pass_login_name");
        request.add("login_name", name);
        request.add("guid", guid);
        // The digest covers the act, login_name and guid values in that order, plus a fixed salt,
        // so any change to a sent field must also be made here.
        request.add("sign", SignUtils.str32Md5("get_pass_login_name" + name + guid + "YOUR_SIGN_SALT"));
        CallServer.getRequestInstantce();
        // Request code 0 tags this call, and httpListener only handles replies whose what equals
        // 0.
        CallServer.add(RebackPassWordActivity.this, 0, request, httpListener, false, true);
    }

    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("rebackresponse", response.get());
            if (what == 0) {
                RebackPWFirstBean bean = JSON.parseObject(response.get(),
                        new TypeReference<RebackPWFirstBean>() {
                        });
                // Status "0" is compared as a string, but dataStatus is compared as a number.
                // Status 0 with dataStatus 0 goes to succeed. Status 0 with any other dataStatus
                // shows errMsg through faile. Any other status toasts errMsg directly, and a null
                // bean shows nothing.
                if (bean != null && "0".equals(bean.getStatus())) {
                    if (bean.getDataStatus() == 0) {
                        succeed(bean);
                    } else {
                        faile(bean);
                    }
                } else if (bean != null) {
                    MyToastView.MakeMyToast(RebackPassWordActivity.this, 2, bean.getErrMsg());
                }

            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    private void faile(RebackPWFirstBean bean) {
        MyToastView.MakeMyToast(this, 2, bean.getErrMsg());
    }

    private void succeed(RebackPWFirstBean bean) {
        // "mobile" passes the typed name under key name to the phone reset screen. "email" passes
        // the server's loginName under key message, which ResetPassWordEmailActivity reads. Any
        // other value opens nothing.
        if (bean.getDatas().getGetPwdMethod().equals("mobile")) {
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            startActivity(ResetPassWordPhoneActivity.class, bundle, true);
        } else if (bean.getDatas().getGetPwdMethod().equals("email")) {
            Bundle bundle = new Bundle();
            bundle.putString("message", bean.getDatas().getLoginName());
            startActivity(ResetPassWordEmailActivity.class, bundle, true);
        }
    }

    /**
     * Returns false with a toast for empty input, or for input that has no '@' and is not 11
     * characters long. Any input containing '@' passes: "12345678901" passes, "1234" fails and
     * "a@b" passes.
     */
    private Boolean toReset() {
        name = etName.getText().toString().trim();
        if (name.equals("")) {
            MyToastView.MakeMyToast(this, 1, "请输入要取回的手机号或邮箱");
            return false;
        }
        if (!name.contains("@") && name.length() != 11) {
            MyToastView.MakeMyToast(this, 1, "请输入11位手机号或者正确的邮箱号");
            return false;
        }

        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard when the screen pauses, if it is showing.
        if (KeybordS.isSoftInputShow(this)) {
            KeybordS.closeKeybord(etName, this);
        }
    }
}
