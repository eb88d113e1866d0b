/*
 * Shows which identity checks a user can pass before changing their phone number, email or
 * password, and opens the chosen check. initView wires the click handlers, reads the requested
 * change type from the intent to set the prompt, then posts a request for the available methods.
 * The success listener parses the reply into verifyListBean and shows only the rows the server
 * enables. A tap on a row forwards the stored type, plus the phone or email from verifyListBean
 * where needed, to the matching verification screen.
 */
package com.raltenia.gift.giftui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.VerifyListBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.MQUtils;
import com.raltenia.gift.giftutils.StringUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * 账户验证页面
 */

public class AccountYZActivity extends BaseActivity implements View.OnClickListener {
    private TextView title, tvTag;
    private ImageView back;
    private LinearLayout llMobile, llEmail, llPW, llkefu;
    private VerifyListBean verifyListBean;
    /**
     * Extra key for one of the three codes below. The same key and value are passed on to the next
     * verification screen.
     */
    public static final String IS_CHANGE = "change";
    public static final String IS_CHANGE_MOBILE = "0";//修改手机号
    public static final String IS_CHANGE_EMAIL = "1";//修改邮箱
    public static final String IS_CHANGE_PW = "2";//修改密码
    /**
     * Stays empty when the intent carries no code. In that case the prompt keeps its layout text,
     * and the empty string is still forwarded on a row tap.
     */
    private String type = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_account_yz;
    }

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        title = (TextView) findViewById(R.id.tv_title);
        title.setText("账号验证");
        llMobile = (LinearLayout) findViewById(R.id.ll_mobile);
        llMobile.setOnClickListener(this);
        llEmail = (LinearLayout) findViewById(R.id.ll_email);
        llEmail.setOnClickListener(this);
        llPW = (LinearLayout) findViewById(R.id.ll_pw);
        llPW.setOnClickListener(this);
        llkefu = (LinearLayout) findViewById(R.id.ll_kefu);
        llkefu.setOnClickListener(this);
        tvTag = (TextView) findViewById(R.id.tv_tag);
        // Must run after tvTag is looked up, because initIntent writes the prompt into it.
        initIntent();
        requsetData();
    }

    private void initIntent() {
        if (getIntent() != null
                && getIntent().getExtras() != null
                && getIntent().getExtras().getString(IS_CHANGE) != null) {
            type = getIntent().getExtras().getString(IS_CHANGE);
            LogUtil.e("type", type);
            // An unknown code matches no case, so the prompt is left unchanged, but type is still
            // forwarded as it is.
            switch (type) {
                case IS_CHANGE_MOBILE:
                    tvTag.setText("修改手机需要先进行身份验证，请选择验证方式");
                    break;
                case IS_CHANGE_EMAIL:
                    tvTag.setText("修改邮箱需要先进行身份验证，请选择验证方式");
                    break;
                case IS_CHANGE_PW:
                    tvTag.setText("修改密码需要先进行身份验证，请选择验证方式");
                    break;

            }
        }
    }

    private void requsetData() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_ACCOUNT_VERIFY_INDEX, RequestMethod.POST);
        // The what code 0 is the only case the listener's switch handles, so a reply with any
        // other code would be ignored.
        CallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            switch (what) {
                case 0:
                    // A blank body skips parsing and leaves verifyListBean null. The mobile and
                    // email rows then ignore taps.
                    if (!StringUtils.isBlank(response.get())) {
                        verifyListBean = JSON.parseObject(response.get(), new TypeReference<VerifyListBean>() {
                        });
                        if (verifyListBean != null) {
                            // Only status "0" goes on. Any other status shows the server's error
                            // message as a toast, and the rows keep the visibility set in the
                            // layout.
                            if ("0".equals(verifyListBean.getStatus())) {
                                // Rows are updated only when dataStatus is also 0. Otherwise the
                                // layout's default visibility stays.
                                if (verifyListBean.getDataStatus() == 0) {
                                    setContent();
                                }
                            } else {
                                MyToastView.MakeMyToast(AccountYZActivity.this, 2, verifyListBean.getErrMsg());
                            }
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    private void setContent() {
        // Each row is visible only when its flag is true. For example, phone true with email and
        // password false leaves just the mobile row shown.
        llMobile.setVisibility(verifyListBean.getDatas().isIsVerifyPhone() ? View.VISIBLE : View.GONE);
        llEmail.setVisibility(verifyListBean.getDatas().isIsVerifyEmail() ? View.VISIBLE : View.GONE);
        llPW.setVisibility(verifyListBean.getDatas().isIsVerifyPwd() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_mobile:
                // Tapping before a usable reply has arrived does nothing, since the phone number
                // to forward comes from the parsed data.
                if (verifyListBean == null || verifyListBean.getDatas() == null) break;
                Bundle bundleMobile = new Bundle();
                bundleMobile.putString("mobile", verifyListBean.getDatas().getPhone());
                bundleMobile.putString(IS_CHANGE, type);
                startActivity(YZPhoneActivity.class, bundleMobile, false);
                break;
            case R.id.ll_email:
                if (verifyListBean == null || verifyListBean.getDatas() == null) break;
                Bundle bundleEmail = new Bundle();
                bundleEmail.putString("email", verifyListBean.getDatas().getEmail());
                bundleEmail.putString(IS_CHANGE, type);
                startActivity(YZEmailActivity.class, bundleEmail, false);
                break;
            // Needs no server data, so this row opens its screen even before the reply arrives.
            case R.id.ll_pw:
                Bundle bundlePw = new Bundle();
                bundlePw.putString(IS_CHANGE, type);
                startActivity(YZPwActivity.class, bundlePw, false);
                break;
            case R.id.ll_kefu:
                // The support row opens a chat through MQUtils instead of a verification screen.
                MQUtils.toChat(this);
                break;
        }
    }
}
