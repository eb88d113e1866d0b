/*
 * Collects the buyer's name plus either a phone number or an email for an order, preloading any
 * stored values. On start it fetches saved buyer data (request 0); a successful reply posts
 * message 0 to myHandler, whose handleMessage calls setContent to fill the fields. isPhone chooses
 * the contact mode: the type link toggles it, initUI relabels the screen for it, canSubmit
 * validates against it, and postData sends it as contactWay. If the entered phone equals the
 * "mobile" extra, a confirmation dialog appears, and only its type 2 callback sends the data. A
 * successful submit (request 1) closes the screen.
 */
package com.raltenia.gift.giftui.activity;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.BaseContentBean;
import com.raltenia.gift.giftdata.bean.BuyerInfoBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.dialog.BuyerMobileSureDialog;
import com.raltenia.gift.giftui.views.EmailAutoCompleteTextView;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * Implements the confirmation dialog's listener so a confirmed number can be submitted through
 * onMobileSureClick.
 */
public class BuyerInfoActivity extends BaseActivity implements View.OnClickListener, BuyerMobileSureDialog.OnMobileSureListener {

    private ImageView back;
    private EditText etPhone;
    private EditText etName;
    private EmailAutoCompleteTextView etEmail;
    private TextView tvSubmit;
    private TextView tvType;

    private LinearLayout llEmail;
    private LinearLayout llPhoneTag;
    private TextView tvEmailTag;
    private TextView tvYouPhone;


    private BuyerInfoBean buyerInfoBean;
    private BaseContentBean baseContentBean;
    private TextView tvTitle;

    /**
     * Defaults to phone mode. It decides which contact field is required and whether "mobile" or
     * "email" is sent as contactWay.
     */
    private boolean isPhone = true;
    /**
     * Stays empty when the intent has no "mobile" extra, which turns off the confirmation check in
     * canSubmit.
     */
    private String mobile = "";

    @Override
    protected int setLayoutId() {
        return R.layout.actitvity_buyer_info;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("订购人联系信息");
        tvYouPhone = (TextView) findViewById(R.id.tv_you_phone);
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        llEmail = (LinearLayout) findViewById(R.id.ll_email);
        llPhoneTag = (LinearLayout) findViewById(R.id.ll_phone_tag);
        tvEmailTag = (TextView) findViewById(R.id.tv_email_tag);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvType.setOnClickListener(this);
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etEmail = (EmailAutoCompleteTextView) findViewById(R.id.et_email);


        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);

        initIntent();

        // The intent is read first, then the stored buyer data is requested.
        requestData();
    }

    private void initIntent() {
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().getString("mobile") != null) {
                    mobile = getIntent().getExtras().getString("mobile");
                }
            }
        }
    }

    // 获取购买人信息
    private void requestData() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_GET_ORDER_WRITE_BUYER, RequestMethod.POST);
        CallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    private void postData() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_ORDER_WRITE_BUYER, RequestMethod.POST);
        request.add("purchaserName", etName.getText().toString().trim());
        request.add("purchaserMobile", etPhone.getText().toString().trim());
        request.add("purchaserEmail", etEmail.getText().toString().trim());
        // All three fields are sent whatever the mode; only contactWay tells the server which one
        // applies.
        request.add("contactWay", isPhone ? "mobile" : "email");
        CallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
    }

    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            switch (what) {
                case 0:
                    if (!StringUtils.isBlank(response.get())) {
                        buyerInfoBean = JSON.parseObject(response.get(), new TypeReference<BuyerInfoBean>() {
                        });
                        // A Status of "0" with a non-zero DataStatus leaves the form unfilled and
                        // shows no message.
                        if ("0".equals(buyerInfoBean.getStatus())) {
                            if (buyerInfoBean.getDataStatus() == 0) {
                                // Filling the form goes through message 0 on myHandler, which
                                // calls setContent.
                                myHandler.sendEmptyMessage(0);
                            }
                        } else {
                            MyToastView.MakeMyToast(BuyerInfoActivity.this, 2, buyerInfoBean.getErrMsg());
                        }
                    }
                    break;

                case 1:
                    if (!StringUtils.isBlank(response.get())) {
                        baseContentBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        if (baseContentBean != null) {
                            if ("0".equals(baseContentBean.getStatus())) {
                                // The screen closes only when Status is "0" and DataStatus is 0;
                                // any other Status shows the server's error message.
                                if (baseContentBean.getDataStatus() == 0) {
                                    //提交成功
                                    finish();
                                }
                            } else {
                                MyToastView.MakeMyToast(BuyerInfoActivity.this, 2, baseContentBean.getErrMsg());
                            }
                        }
                    }
                    break;
            }
        }

        // Network failures leave the screen as it is, with no message.
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    private void setContent() {
        // The chained getters assume the reply carried both Datas and Purchaser objects.
        if (!StringUtils.isBlank(buyerInfoBean.getDatas().getPurchaser().getRealName())) {
            try {
                etName.setText(buyerInfoBean.getDatas().getPurchaser().getRealName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!StringUtils.isBlank(buyerInfoBean.getDatas().getPurchaser().getMobile())) {
            etPhone.setText(buyerInfoBean.getDatas().getPurchaser().getMobile());
        }

        if (!StringUtils.isBlank(buyerInfoBean.getDatas().getPurchaser().getEmail())) {
            etEmail.setText(buyerInfoBean.getDatas().getPurchaser().getEmail());
        }

        // Only the exact value "email" switches modes. Any other value keeps phone mode, and
        // initUI is not called, so the labels stay as the layout defines them.
        if (!StringUtils.isBlank(buyerInfoBean.getDatas().getPurchaser().getContactWay()) &&
                "email".equals(buyerInfoBean.getDatas().getPurchaser().getContactWay())) {
            isPhone = false;
            initUI();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_type:
                // Flips the mode and relabels the screen; the text already typed in both fields is
                // kept.
                if (isPhone) {
                    isPhone = false;
                } else {
                    isPhone = true;
                }

                initUI();

                break;

            case R.id.tv_submit:
                if (canSubmit()) {
                    postData();
                }

                break;
        }
    }

    @Override
    public void onMobileSureClick(int type) {
        // Only type 2 sends the form; any other type does nothing, so the user can edit the number
        // and submit again.
        if (type == 2) {
            postData();
        }
    }

    private boolean canSubmit() {
        boolean canSubmit = false;

        if (StringUtils.isBlank(etName.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, 1, "请输入您的姓名");
            return canSubmit;
        }

        // Phone mode requires the phone field, and email mode requires the email field, where the
        // phone becomes optional.
        if (isPhone) {
            if (StringUtils.isBlank(etPhone.getText().toString().trim())) {
                MyToastView.MakeMyToast(this, 1, "请输入您的手机号");
                return canSubmit;
            }
        } else {
            if (StringUtils.isBlank(etEmail.getText().toString().trim())) {
                MyToastView.MakeMyToast(this, 1, "请输入您的邮箱");
                return canSubmit;
            }
        }

        // The check runs in both modes. If the entered phone matches the extra, the dialog is
        // shown and false is returned, so the data is posted only from onMobileSureClick(2).
        if (!StringUtils.isBlank(mobile)) {
            if (etPhone.getText().toString().trim().equals(mobile)) {
                //弹窗提示是否确认用该手机号码
                BuyerMobileSureDialog buyerMobileSureDialog = new BuyerMobileSureDialog(this, this);
                buyerMobileSureDialog.show();
                return canSubmit;
            }
        }


        canSubmit = true;
        return canSubmit;
    }

    /**
     * Sets the phone label, hint and toggle text for the current mode, and shows either the phone
     * tag row or the email row.
     */
    private void initUI() {
        if (isPhone) {
            tvYouPhone.setText("订购人手机号");
            etPhone.setHint("请输入您的手机号");
            tvType.setText("没有中国大陆手机号？填写邮箱");
            llPhoneTag.setVisibility(View.VISIBLE);
            llEmail.setVisibility(View.GONE);
        } else {
            tvYouPhone.setText("订购人电话号码（选填）");
            etPhone.setHint("订购人电话号码（选填）");
            tvType.setText("填写中国大陆手机号");
            llPhoneTag.setVisibility(View.GONE);
            llEmail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs setContent for message 0 through BaseHandler's handleMessage(Message, int).
     */
    private class MyHandler extends BaseHandler {

        public MyHandler(Activity context) {
            super(context);
        }

        @Override
        public void handleMessage(Message msg, int type) {
            switch (msg.what) {
                case 0:
                    setContent();

                    break;
            }
        }
    }

    /**
     * Created with the activity instance, before initView sends the request whose reply posts to
     * this handler.
     */
    private MyHandler myHandler = new MyHandler(this);
}
