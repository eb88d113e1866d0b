/*
 * Saves a new password that the user typed twice, then logs out and restarts at home with the
 * login screen on top. canNext gates the save, which is request 0. A confirmed save shows a toast
 * and calls LoginOut, which is request 1. The reply to request 1, success or failure, reaches
 * endSession, which clears the login state in UserConfig and then opens MainActivity followed by
 * LoginActivity. Both requests share httpListener, which handles each reply by its what number.
 */
package com.raltenia.gift.giftui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.BaseContentBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.EditTextWithClear;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;
import com.raltenia.gift.giftutils.UserConfig;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * description：设置新密码, after the identity check (YZPhoneActivity, YZEmailActivity,
 * YZPwActivity with change "2"). Like the other account changes, a saved password ends the
 * session: the user logs in again with it.
 */
public class SetNewPWActivity extends BaseActivity implements View.OnClickListener {

    // 新密码
    private EditText etPW;
    // 确认新密码
    private EditText etPWSure;
    private TextView tvTitle;
    private ImageView back;
    private TextView tvSure;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_new_pw;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("设置新密码");
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        etPW = (EditText) findViewById(R.id.et_pw);
        etPWSure = (EditText) findViewById(R.id.et_pw_sure);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_pw_clear), etPW);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_pw_sure_clear), etPWSure);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                if (canNext()) postData();
                break;
        }
    }

    /**
     * Both fields are trimmed before they are compared, so "abc " matches "abc"; an empty new
     * password is caught before the comparison, so the mismatch message only covers a non-empty
     * password.
     */
    private boolean canNext() {
        String pw = etPW.getText().toString().trim();
        if (StringUtils.isBlank(pw)) {
            MyToastView.MakeMyToast(this, 1, "请输入新密码");
            return false;
        }
        if (!pw.equals(etPWSure.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, 1, "两次输入的密码不一致");
            return false;
        }
        return true;
    }

    /**
     * 提交新密码 (request 0)
     */
    private void postData() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_SET_NEW_PW, RequestMethod.POST);
        // The fields are read and trimmed again here rather than passed from canNext, which gives
        // the same values as long as nothing changes between the two calls.
        request.add("newPwd", etPW.getText().toString().trim());
        request.add("confirmPwd", etPWSure.getText().toString().trim());
        CallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    /**
     * 退出登录 (request 1)
     */
    private void LoginOut() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_SET_LOGINOUT, RequestMethod.POST);
        // The reply body to this request is never read; only its arrival or failure matters.
        CallServer.getRequestInstantce().add(this, 1, request, httpListener, false, false);
    }

    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            switch (what) {
                case 0:
                    // The blank check covers only case 0, because the logout reply needs no body.
                    if (StringUtils.isBlank(response.get())) {
                        break;
                    }
                    BaseContentBean bean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                    });
                    if (bean == null) {
                        break;
                    }
                    // Status "0" with DataStatus 0 means saved; a status other than "0" shows
                    // errMsg; status "0" with another DataStatus shows datas.message, or nothing
                    // if datas is null.
                    if ("0".equals(bean.getStatus()) && bean.getDataStatus() == 0) {
                        MyToastView.MakeMyToast(SetNewPWActivity.this, 0, "密码修改成功，请重新登录");
                        // Logout is requested only after a confirmed save; any error reply leaves
                        // the session as it is.
                        LoginOut();
                    } else if (!"0".equals(bean.getStatus())) {
                        MyToastView.MakeMyToast(SetNewPWActivity.this, 2, bean.getErrMsg());
                    } else if (bean.getDatas() != null) {
                        MyToastView.MakeMyToast(SetNewPWActivity.this, 2, bean.getDatas().getMessage());
                    }
                    break;
                case 1:
                    // Any successful logout reply ends the session, whatever its body says.
                    endSession();
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            if (what == 1) {
                // The password is already saved: the session ends locally even if the logout call fails.
                endSession();
            }
        }
    };

    /**
     * The local login state is cleared, then the home opens with the login screen on top.
     */
    private void endSession() {
        // Only the login flag, the user name and the grade are reset here.
        UserConfig.getInstantce().setIsLogin(false);
        UserConfig.getInstantce().setUsername("");
        UserConfig.getInstantce().setGrade("");
        // Passing true finishes this screen as MainActivity opens; LoginActivity is started
        // second, so it sits on top.
        startActivity(MainActivity.class, true);
        startActivity(LoginActivity.class, false);
    }
}
