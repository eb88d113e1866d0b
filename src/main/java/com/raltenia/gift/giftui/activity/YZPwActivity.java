/*
 * Verifies the user by the account's current password, then opens the page chosen by the "change"
 * extra. Next posts the trimmed password under request code 0. The shared listener calls toIntent
 * only when the reply has Status "0" and dataStatus 0. Any other status shows the server error
 * message.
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
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * description：验证原密码
 */

public class YZPwActivity extends BaseActivity implements View.OnClickListener {

    // 密码
    private EditText etPW;

    // 操作类型
    private String type = "";
    // 标题
    private TextView tvTitle;
    // 返回
    private ImageView back;
    // 下一步
    private TextView tvNext;

    @Override
    protected void initView() {
        super.initView();

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("通过账号密码验证");

        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);

        tvNext = (TextView) findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);

        etPW = (EditText) findViewById(R.id.et_pw);

        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_pw_clear), etPW);

        // Unlike the phone screen, no mobile extra is read; only change sets type.
        initIntent();
    }

    /**
     * A missing change extra leaves type empty, so toIntent opens nothing even after a successful
     * check.
     */
    private void initIntent() {
        if(getIntent() != null && getIntent().getExtras() != null){
            if(getIntent().getExtras().getString("change") != null){
                type = getIntent().getExtras().getString("change");
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pw_yz;
    }

    /**
     * 提交
     */
    private void postData() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_ACCOUNT_VERIFY_INDEX_PW,RequestMethod.POST);
        // The password is trimmed before sending, so leading or trailing spaces never reach the
        // server.
        request.add("pwd",etPW.getText().toString().trim());
        CallServer.getRequestInstantce().add(this,0,request,httpListener,false,true);
    }
    /**
     * 根据change跳转页面
     */
    private void toIntent() {
        // Same mapping as the phone screen: "0" bind mobile, "1" bind email, "2" set new password;
        // other values do nothing.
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
        // Only checks that something was typed; whether the password is right is decided by the
        // server.
        if (StringUtils.isBlank(etPW.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, 1, "请输入原账号密码");
            return false;
        }

        return true;
    }

    /**
     * 网络请求
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(),response.get());
            switch (what) {
                case 0:
                    // 提交账号信息
                    if(!StringUtils.isBlank(response.get())){
                        BaseContentBean resBaseBean = JSON.parseObject(response.get(),new TypeReference<BaseContentBean>(){});
                        if(resBaseBean != null){
                            // Status "0" with a non-zero dataStatus neither navigates nor shows a
                            // message, and blank bodies are skipped the same way.
                            if("0".equals(resBaseBean.getStatus())){
                                if(0 == resBaseBean.getDataStatus()){
                                    toIntent();
                                }
                            }else{
                                MyToastView.MakeMyToast(YZPwActivity.this, 2, resBaseBean.getErrMsg());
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
}
