/*
 * Shows the screen that follows a password reset, where the back and login buttons both just close
 * it. It also holds a password-login path: Login posts a signed request and httpListener parses
 * the reply. On success, loginsucceed posts a sticky LoginMessageEvent carrying backUrl and stores
 * the username in UserConfig. backUrl arrives through a sticky MessageEvent, delivered once
 * initView registers with EventBus, and onDestroy unregisters and clears any sticky
 * LoginMessageEvent.
 */
package com.raltenia.gift.giftui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.LoginMessageEvent;
import com.raltenia.gift.giftdata.bean.MessageEvent;
import com.raltenia.gift.giftdata.bean.RegisterOrLoginBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BeanUtils;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.SignUtils;
import com.raltenia.gift.giftutils.UserConfig;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResetPWResultActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Stays null until a MessageEvent arrives, and while it is null setLoginSuccessResult posts
     * nothing.
     */
    private String backUrl = null;
    private String mobile;
    private String pass;
    private TextView tvTitle;
    private TextView tvLogin;
    private ImageView back;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_reset_password_result;
    }

    @Override
    protected void initView() {
        super.initView();
        // Expects the launching intent to carry extras holding the keys id and pass.
        mobile = getIntent().getExtras().getString("id");
        pass = getIntent().getExtras().getString("pass");
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvLogin = (TextView) findViewById(R.id.tv_login);
        tvLogin.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("密码重设");
        // Registering here delivers any sticky MessageEvent already posted, so backUrl can be set
        // as soon as initView runs. onDestroy undoes this registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_login:
                finish();
                break;
        }
    }


    private void Login(String id, String password) {
        String guid = UUID.randomUUID().toString();
        Request request = NoHttp.createStringRequest(HttpUrls.URL_LOGIN, RequestMethod.POST);
        request.add("act", "login_pwd");
        request.add("login_name", id);
        request.add("pass", password);
        request.add("guid", guid);
        // The digest covers the act, login name, password and guid values in that order, plus a
        // fixed salt, so each sent value must appear here unchanged.
        request.add("sign", SignUtils.str32Md5("login_pwd"
                + id
                + password
                + guid
                + "YOUR_SIGN_SALT"));
        CallServer.getRequestInstantce();
        // httpListener checks for request code 2 before parsing the reply.
        CallServer.add(ResetPWResultActivity.this, 2, request, httpListener, false, true);

    }

    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            if (what == 2) {
                RegisterOrLoginBean bean = JSON.parseObject(response.get(),
                        new TypeReference<RegisterOrLoginBean>() {
                        });
                // BeanUtils decides which status and dataStatus values count as success. A failed
                // dataStatus shows errMsg through loginFaile, a failed status toasts errMsg
                // directly, and a null bean shows nothing.
                if (bean != null && BeanUtils.checkStatus(bean.getStatus())) {
                    if (BeanUtils.checkDataStatus(bean.getDataStatus())) {
                        loginsucceed(bean);
                    } else {
                        loginFaile(bean);

                    }
                } else if (bean != null) {
                    MyToastView.MakeMyToast(ResetPWResultActivity.this, 2, bean.getErrMsg());
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    private void loginFaile(RegisterOrLoginBean bean) {
        MyToastView.MakeMyToast(this, 2, bean.getErrMsg());
    }

    private void loginsucceed(RegisterOrLoginBean bean) {
        // The sticky event is posted before finish. finish does not end this method, so the
        // UserConfig updates and the toast below still run.
        setLoginSuccessResult();
        finish();
        UserConfig.getInstantce().setUsername(bean.getDatas().getUserName());
        UserConfig.getInstantce().setIsLogin(true);
        MyToastView.MakeMyToast(this, 0, "登录成功");
    }

    public void setLoginSuccessResult() {
        if (backUrl != null) {
            LoginMessageEvent event = new LoginMessageEvent();
            event.setMessage("loginSucceed");
            event.setBackUrl(backUrl);
            EventBus.getDefault().postSticky(event);
        }
    }

    /**
     * Sticky delivery on the main thread means a MessageEvent posted before this activity
     * registered still reaches it. Its message text is taken as the back URL.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        backUrl = event.getMessage();
        LogUtil.e("backurl11", backUrl);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Removes whatever sticky LoginMessageEvent is in the bus when this activity is destroyed,
        // so subscribers that register afterward do not receive it.
        LoginMessageEvent oneMoreEvent = EventBus.getDefault().getStickyEvent(LoginMessageEvent.class);
        if (EventBus.getDefault().getStickyEvent(LoginMessageEvent.class) != null) {
            EventBus.getDefault().removeStickyEvent(oneMoreEvent);
        }

    }


}
