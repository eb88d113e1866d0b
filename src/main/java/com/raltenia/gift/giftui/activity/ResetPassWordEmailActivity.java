/*
 * Confirms that a recovery email was sent, and from either button clears the stored login state
 * and opens LoginActivity.
 */
package com.raltenia.gift.giftui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftutils.UserConfig;

public class ResetPassWordEmailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back;
    private TextView tvLogin;
    private TextView tvTitle;
    private TextView tvMessage;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_reset_password_email;
    }

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("邮箱找回密码成功");
        tvLogin = (TextView) findViewById(R.id.tv_login);
        tvLogin.setOnClickListener(this);
        tvMessage = (TextView) findViewById(R.id.tv_message);
        // The message extra is the login name that RebackPassWordActivity passes on the email
        // path. Without it the text falls back to a string resource, though the intent must still
        // carry extras.
        if (getIntent().getExtras().getString("message") != null) {
            tvMessage.setText("系统已成功发送“找回密码”邮件至" + getIntent().getExtras().getString("message") + "，可能需要1~3分钟收到，请留意查收您的邮箱!");
        } else {
            tvMessage.setText(R.string.tv_register_email);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_login:
                // The logged-in flag and username are reset before LoginActivity opens, for both
                // the back and login buttons.
                UserConfig.getInstantce().setIsLogin(false);
                UserConfig.getInstantce().setUsername("");
                startActivity(LoginActivity.class, true);
                break;
        }
    }


}
