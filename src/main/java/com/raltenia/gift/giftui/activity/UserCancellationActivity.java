/*
 * Runs a four-step account cancellation flow: a confirmation checkbox, a choice of verification
 * channel (mobile or email), entry of a verification code and a reason, and a final confirmation
 * page. The four step containers sit in pagerList, and pagerIndex marks the visible one.
 * currentNextIndex and currentBackIndex move between steps by swapping visibility with slide
 * animations. initView wires the listeners and then posts a request for the available verification
 * ways. The shared httpListener tells replies apart by their what code: 0 decides which channel
 * buttons to show, and 1 advances from the code step to the final page. The prompt text set in
 * step 2 later decides whether the phone or the email is sent.
 */
package com.raltenia.gift.giftui.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.MyBaseResultBean;
import com.raltenia.gift.giftdata.bean.UserCancellationWayBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.views.EditTextWithScrollView;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.AnimationUtil;
import com.raltenia.gift.giftutils.CountDownTimerUtils;
import com.raltenia.gift.giftutils.EditTextWithClear;
import com.raltenia.gift.giftutils.EmojiFilterMax;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;
import com.raltenia.gift.giftutils.UserConfig;
import com.raltenia.gift.giftutils.YZMUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class UserCancellationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Step containers; their order in pagerList, not their names, defines the step order used by
     * navigation.
     */
    private LinearLayout llStpe1, llStep2, llStep3, llStep4;
    private TextView tvTitle, tvStep1Submit, tvStep2Mobile, tvStep2Email, tvStep3Content,
            tvGetYZM, tvStep3Submit, tvResonNum, tvStep4Sure;
    private ImageView ivBack;
    private CheckBox cbStep1Check;
    private RadioGroup radioGroup;
    private EditText etYZM;
    private RelativeLayout rlReson;
    private EditTextWithScrollView etReson;

    /**
     * Index into pagerList of the visible step, kept between 0 and 3; index 3 is the final
     * confirmation page.
     */
    private int pagerIndex = 0;
    private List<LinearLayout> pagerList = new ArrayList<>();

    /**
     * Filled by setWayLayout from the server reply, and only for channels the reply marks as
     * usable; otherwise they stay null.
     */
    private String phone, email;
    public static final String TYPE_CANCELLATION_MOBILE = "mobile";
    public static final String TYPE_CANCELLATION_EMAIL = "email";
    /**
     * Set either by a preset radio choice or by the custom text box; an empty value makes
     * isCanSubmit reject the submission.
     */
    private String reason = "";

    @Override
    protected void initView() {
        super.initView();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("账号注销");
        llStpe1 = (LinearLayout) findViewById(R.id.ll_step1);
        llStep2 = (LinearLayout) findViewById(R.id.ll_step2);
        llStep3 = (LinearLayout) findViewById(R.id.ll_step3);
        llStep4 = (LinearLayout) findViewById(R.id.ll_step4);

        rlReson = (RelativeLayout) findViewById(R.id.rl_reson);
        etReson = (EditTextWithScrollView) findViewById(R.id.et_reson);
        tvResonNum = (TextView) findViewById(R.id.tv_number);
        initEtReson();

        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        initRadioGroup();

        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        cbStep1Check = (CheckBox) findViewById(R.id.cb_step1_check);
        tvStep1Submit = (TextView) findViewById(R.id.tv_step1_submit);
        initCheck();

        tvStep2Mobile = (TextView) findViewById(R.id.tv_step2_mobile);
        tvStep2Mobile.setOnClickListener(this);
        tvStep2Email = (TextView) findViewById(R.id.tv_step2_email);
        tvStep2Email.setOnClickListener(this);

        tvStep3Submit = (TextView) findViewById(R.id.tv_step3_submit);
        tvStep3Submit.setOnClickListener(this);

        tvStep4Sure = (TextView) findViewById(R.id.tv_step4_sure);
        tvStep4Sure.setOnClickListener(this);

        tvStep3Content = (TextView) findViewById(R.id.tv_step3_content);
        etYZM = (EditText) findViewById(R.id.et_yzm);
        tvGetYZM = (TextView) findViewById(R.id.tv_get_yzm);
        tvGetYZM.setOnClickListener(this);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_yzm_clear), etYZM);

        // Adding order must match the indices that currentBackIndex checks: 0 is the first step
        // and 3 the final page.
        pagerList.add(llStpe1);
        pagerList.add(llStep2);
        pagerList.add(llStep3);
        pagerList.add(llStep4);

        // Uses request code 0, which httpListener routes to setWayLayout.
        requestData();

    }

    private void initCheck() {
        // While unchecked, the submit button has no click listener, so taps on it do nothing;
        // onClick still re-checks the box before advancing.
        cbStep1Check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvStep1Submit.setBackgroundResource(R.drawable.shape_jianbian_orange_left_to_right);
                    tvStep1Submit.setOnClickListener(UserCancellationActivity.this);
                } else {
                    tvStep1Submit.setBackgroundResource(R.drawable.shape_gray_50);
                    tvStep1Submit.setOnClickListener(null);
                }
            }
        });
    }

    private void initRadioGroup() {
        // Each preset option stores a fixed reason and hides the custom box; rb_04 clears the
        // reason and shows the box, so a reason must then be typed.
        radioGroup.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) (group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_01:
                    reason = "以后不想用示例商城了";
                    rlReson.setVisibility(View.GONE);
                    break;
                case R.id.rb_02:
                    reason = "隐私考虑";
                    rlReson.setVisibility(View.GONE);
                    break;
                case R.id.rb_03:
                    reason = "不想接受营销短信";
                    rlReson.setVisibility(View.GONE);
                    break;
                case R.id.rb_04:
                    reason = "";
                    rlReson.setVisibility(View.VISIBLE);
                    break;
            }

        });
    }

    private void initEtReson() {
        // The 200 passed to the filter matches the "/200" counter that afterTextChanged shows.
        etReson.setFilters(new InputFilter[]{
                new EmojiFilterMax(200)
        });
        etReson.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Shows the current length against the limit, e.g. 37 typed characters give
                    // "37/200"; reason then mirrors the typed text.
                    tvResonNum.setText(String.valueOf(s.length()) + "/200");
                    reason = s.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void requestData() {//获取验证方式
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_GET_CANCLOST_ACCOUNTWAY, RequestMethod.POST);
        CallServer.getRequestInstantce().add(UserCancellationActivity.this, 0, request, httpListener, false, false);
    }

    private void requestSubmit() {//提交
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_CLOSE_ACCOUNT_VERIFY, RequestMethod.POST);
        // The account is picked from the step-3 prompt: if it contains "手机", set when the mobile
        // button was tapped in step 2, the phone is sent; otherwise the email.
        request.add("acount", tvStep3Content.getText().toString().contains("手机") ? phone : email);
        request.add("code", etYZM.getText().toString().trim());
        request.add("reason", reason);
        // Request code 1 routes the reply to the submission branch of httpListener.
        CallServer.getRequestInstantce().add(UserCancellationActivity.this, 1, request, httpListener, false, false);
    }

    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            // Switches on the what code given when the request was queued: 0 for verification
            // ways, 1 for submission.
            switch (what) {
                case 0:
                    UserCancellationWayBean bean = JSON.parseObject(response.get(), new TypeReference<UserCancellationWayBean>() {
                    });
                    if (bean != null) {
                        // Channels are shown only when the status is "0" and dataStatus is 0; any
                        // other result shows the server's error message in a toast.
                        if ("0".equals(bean.getStatus()) && bean.getDataStatus() == 0) {
                            setWayLayout(bean);
                        } else {
                            MyToastView.MakeMyToast(UserCancellationActivity.this, 2, bean.getErrMsg());

                        }
                    } else {
                        MyToastView.MakeMyToast(UserCancellationActivity.this, 2, "获取验证方式失败");
                    }
                    break;
                case 1:
                    MyBaseResultBean baseResultBean = JSON.parseObject(response.get(), new TypeReference<MyBaseResultBean>() {
                    });
                    // dataStatus 0 and 1026 are both accepted as success; either one moves from
                    // step 3 (index 2) to the final page (index 3).
                    if ("0".equals(baseResultBean.getStatus()) && (baseResultBean.getDataStatus() == 0 || baseResultBean.getDataStatus() == 1026)) {
                        currentNextIndex();
                    } else {
                        MyToastView.MakeMyToast(UserCancellationActivity.this, 2, baseResultBean.getErrMsg());
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    private void setWayLayout(UserCancellationWayBean bean) {
        // Each channel button is shown only when its flag is true, and only then is the matching
        // address stored for later requests.
        if (bean.getDatas().isCanMobileVaild()) {
            tvStep2Mobile.setVisibility(View.VISIBLE);
            phone = bean.getDatas().getMobile();
        } else {
            tvStep2Mobile.setVisibility(View.GONE);
        }
        if (bean.getDatas().isCanEmailValid()) {
            tvStep2Email.setVisibility(View.VISIBLE);
            email = bean.getDatas().getEmail();
        } else {
            tvStep2Email.setVisibility(View.GONE);
        }
    }

    private void initYZButton() {//初始验证方式
        // Reads the mobile and email intent extras under the public key constants, and hides each
        // button whose extra is absent. If there are no extras, nothing changes.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString(TYPE_CANCELLATION_MOBILE) != null) {
                phone = getIntent().getExtras().getString(TYPE_CANCELLATION_MOBILE);
            } else {
                tvStep2Mobile.setVisibility(View.GONE);
            }
            if (getIntent().getExtras().getString(TYPE_CANCELLATION_EMAIL) != null) {
                email = getIntent().getExtras().getString(TYPE_CANCELLATION_EMAIL);
            } else {
                tvStep2Email.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                currentBackIndex();
                break;
            case R.id.tv_step1_submit:
                if (cbStep1Check.isChecked()) {
                    currentNextIndex();
                } else {
                    MyToastView.MakeMyToast(UserCancellationActivity.this, 1, "请先勾选");
                }
                break;
            case R.id.tv_step2_mobile:
                // The prompt embeds the address. Its wording is later tested for "手机" or "邮箱" to
                // pick the account for the code request and the submission.
                tvStep3Content.setText("请输入绑定该账号的手机号" + phone + "收到的验证码");
                currentNextIndex();
                break;
            case R.id.tv_step2_email:
                tvStep3Content.setText("请输入绑定该账号的邮箱" + email + "收到的验证码");
                currentNextIndex();
                break;
            case R.id.tv_step3_submit://提交
                if (isCanSubmit()) {
                    requestSubmit();
                }
                break;
            case R.id.tv_get_yzm://获取验证码
                // Passes the address for the chosen channel and an empty string for the other one,
                // both decided from the prompt text. The 60-second countdown, ticking every 1000
                // ms, starts only when the utility invokes the listener.
                YZMUtils.getYZM(UserCancellationActivity.this,
                        tvStep3Content.getText().toString().contains("手机") ? phone : "",
                        tvStep3Content.getText().toString().contains("邮箱") ? email : "",
                        new YZMUtils.OnGetYZMListener() {
                            @Override
                            public void onGetYZMClick() {
                                new CountDownTimerUtils(tvGetYZM, 1000 * 60, 1000).start();
                            }
                        });
                break;
            case R.id.tv_step4_sure:
                // Clears the stored login state and user details before going to the main screen
                // and then opening the login screen.
                UserConfig.getInstantce().setIsLogin(false);

                UserConfig.getInstantce().setUsername("");
                UserConfig.getInstantce().setGrade("");

                startActivity(MainActivity.class, true);
                MainActivity.toBottomView(3);
                startActivity(LoginActivity.class, false);


                break;
        }
    }

    /**
     * Checks the code first, then the reason. A blank reason gets a different message depending on
     * the custom box: visible means the text was left empty, gone means no preset option was
     * chosen yet.
     */
    private boolean isCanSubmit() {
        if (StringUtils.isBlank(etYZM.getText().toString().trim())) {
            MyToastView.MakeMyToast(UserCancellationActivity.this, 1, "请输入验证码");
            return false;
        }
        if (StringUtils.isBlank(reason)) {
            if (rlReson.getVisibility() == View.VISIBLE) {
                MyToastView.MakeMyToast(UserCancellationActivity.this, 1, "请填写原因");
                return false;
            } else if (rlReson.getVisibility() == View.GONE) {
                MyToastView.MakeMyToast(UserCancellationActivity.this, 1, "请选择原因");
                return false;
            }
        }
        return true;
    }

    private void currentNextIndex() {
        LogUtil.e("cancellation", "当前：" + pagerIndex + "-长度：" + pagerList.size());
        // Advances only while a next step exists. With four steps, index 2 hides ll_step3, shows
        // ll_step4 and becomes 3; at index 3 the check 3 < 3 fails, so the activity finishes
        // instead.
        if (pagerIndex < pagerList.size() - 1) {
            pagerList.get(pagerIndex).setVisibility(View.GONE);
            pagerList.get(pagerIndex + 1).setVisibility(View.VISIBLE);
            pagerList.get(pagerIndex).setAnimation(AnimationUtil.leftOutAnimo());
            pagerList.get(pagerIndex + 1).setAnimation(AnimationUtil.rightInAnimo());
            pagerIndex++;
        } else {
            finish();
        }
    }

    private void currentBackIndex() {
        // Back on the first step just closes. On the final page, reached after a successful
        // submission, result code 88 is set before finishing so the caller can react. Any middle
        // step goes back one page with reversed slide animations.
        if (pagerIndex == 0 || pagerIndex == 3) {
            if (pagerIndex == 3) {
                setResult(88);
                finish();
            } else {
                finish();
            }
        } else {
            pagerList.get(pagerIndex).setVisibility(View.GONE);
            pagerList.get(pagerIndex - 1).setVisibility(View.VISIBLE);
            pagerList.get(pagerIndex).setAnimation(AnimationUtil.rightOutAnimo());
            pagerList.get(pagerIndex - 1).setAnimation(AnimationUtil.leftInAnimo());
            pagerIndex--;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through step navigation rather than closing at once. Returning true
        // for every key code consumes all key-down events, including ones other than back.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            currentBackIndex();
        }
        return true;
    }

    @Override
    protected int setLayoutId() {
        // Supplies the layout that holds every view looked up in initView.
        return R.layout.activity_user_cancellation;
    }

}
