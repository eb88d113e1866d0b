/*
 * Shows the customer-service page, whose layout switches between a diamond-member variant and a
 * regular one depending on data fetched from the server. initData posts a request; the callback
 * parses the JSON into kefuBean and, when dataStatus is 0, sends message 0 to MyHandler, which
 * calls setData. setData picks the variant through initVipUI and only then attaches the listeners
 * for online chat, phone call and the account-manager row, so those rows do nothing until a
 * response arrives. The manager dialog's copy callback opens a second dialog, and that dialog's
 * callback launches an external messaging app by explicit component.
 */
package com.raltenia.gift.giftui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.KefuBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.base.BaseWebActivity;
import com.raltenia.gift.giftui.dialog.KefuJingliCopyDialog;
import com.raltenia.gift.giftui.dialog.KefuJingliDialog;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.MQUtils;
import com.raltenia.gift.giftutils.PhoneUtils;
import com.raltenia.gift.giftutils.StringUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class MyKefuActivity extends BaseActivity implements View.OnClickListener, KefuJingliDialog.OnCopyListener, KefuJingliCopyDialog.OnToWXListener {
    private ImageView back;
    private TextView tvTitle;
    private LinearLayout llLeavingMessage;
    private LinearLayout llKfJl;
    private ImageView ivTagLeft;
    private ImageView ivTagRight;
    private ImageView ivLeft;
    private ImageView ivRight;
    private ImageView ivMessage;
    private LinearLayout llKefu;
    private LinearLayout llCall;
    private LinearLayout llVip;
    /**
     * Handles only request what 0 and, unlike the status check on other screens, looks only at
     * dataStatus; a blank body or a non-zero dataStatus leaves the page unchanged.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            if (what == 0) {
                if (!StringUtils.isBlank(response.get())) {
                    kefuBean = JSON.parseObject(response.get(), new TypeReference<KefuBean>() {
                    });
                    if (kefuBean != null) {
                        if (kefuBean.getDataStatus() == 0) {
                            myHandler.sendEmptyMessage(0);
                        }
                    }


                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
    /**
     * Set by the network callback before message 0 is sent; the click lambdas in setData read it
     * when tapped rather than copying values at setup.
     */
    private KefuBean kefuBean;

    private MyHandler myHandler = new MyHandler(this);

    private class MyHandler extends BaseHandler {

        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message message, int loadStatus) {
            if (message.what == 0) {
                setData();
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mykefu;
    }

    /**
     * Only the back icon and the leaving-message row get listeners here; the title text is left
     * for initVipUI, and the other rows are wired in setData.
     */
    @Override
    protected void initView() {
        super.initView();

        tvTitle = findViewById(R.id.tv_title);

        back = findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        llLeavingMessage = findViewById(R.id.ll_leaving_message);
        llLeavingMessage.setOnClickListener(this);
        llKfJl = findViewById(R.id.ll_kf_jl);
        ivTagLeft = findViewById(R.id.iv_tag_left);
        ivTagRight = findViewById(R.id.iv_tag_right);
        ivLeft = findViewById(R.id.iv_left);
        ivRight = findViewById(R.id.iv_right);
        ivMessage = findViewById(R.id.iv_message);
        llVip = findViewById(R.id.ll_vip);
        llKefu = findViewById(R.id.ll_kefu);
        llCall = findViewById(R.id.ll_call);
    }

    /**
     * With true it shows the manager row, both tag images and the member section and swaps in the
     * member icons; with false it sets those views to GONE, so they take no space, and uses the
     * default icons.
     */
    private void initVipUI(boolean b) {
        if (b) {
            tvTitle.setText("钻石会员专属客服");
            llKfJl.setVisibility(View.VISIBLE);
            ivTagLeft.setVisibility(View.VISIBLE);
            ivTagRight.setVisibility(View.VISIBLE);
            ivLeft.setImageResource(R.drawable.icon_feedback_kf);
            ivRight.setImageResource(R.drawable.icon_feedback_phone);
            ivMessage.setImageResource(R.drawable.icon_feedback_message);
            llVip.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText("客服");
            llKfJl.setVisibility(View.GONE);
            ivTagLeft.setVisibility(View.GONE);
            ivTagRight.setVisibility(View.GONE);
            ivLeft.setImageResource(R.drawable.icon_feedback_kf_defaul);
            ivRight.setImageResource(R.drawable.icon_feedback_phone_defaul);
            ivMessage.setImageResource(R.drawable.icon_feedback_message_defaul);
            llVip.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData() {
        super.initData();
        requetData();
    }

    private void requetData() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_KEFU, RequestMethod.POST);
        // Uses what 0, which is the only value the callback acts on.
        CallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    private void setData() {
        // The member flag from the response picks the layout variant before any row becomes
        // clickable.
        initVipUI(kefuBean.getDatas().isIsDiamondMembership());


        llKefu.setOnClickListener(v -> {
            LogUtil.e(getLocalClassName(), "点击在线客服");
            // The native flag chooses between the in-app chat started by MQUtils.toChat and a web
            // page, whose address is passed to BaseWebActivity under the "url" key.
            if (kefuBean.getDatas().isMeiQiaNative()) {
                MQUtils.toChat(MyKefuActivity.this);
            }else {
                Bundle bundle=new Bundle();
                bundle.putString("url",kefuBean.getDatas().getMeiQiaH5Url());
                startActivity(BaseWebActivity.class,bundle,false);
            }
        });

        llCall.setOnClickListener(v->{
            // A blank phone number makes the tap do nothing, with no message to the user.
            if (!StringUtils.isBlank(kefuBean.getDatas().getTel())){
                PhoneUtils.callPhone(kefuBean.getDatas().getTel(),MyKefuActivity.this);
            }
        });

        llKfJl.setOnClickListener(v->{
            // The dialog gets the QR value and account ID from the response, with this activity as
            // its copy listener.
            new KefuJingliDialog(this,this,kefuBean.getDatas().getVIPChatQr(),kefuBean.getDatas().getWeChatID()).show();
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_leaving_message:
                startActivity(LeavingMessageActivity.class, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void OnCopy() {
        // Opens the follow-up dialog with this activity as its OnToWXListener, so its action comes
        // back to OnToWx.
        new KefuJingliCopyDialog(this,this).show();
    }

    @Override
    public void OnToWx() {
        getWechatApi();
    }



    /**
     * Targets the launcher activity by explicit ComponentName with ACTION_MAIN and
     * CATEGORY_LAUNCHER in a new task; when that app is not installed, startActivity throws
     * ActivityNotFoundException, which is caught and shown as a type 1 toast.
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MyToastView.MakeMyToast(this, 1, "检查到您手机没有安装微信，请安装后使用该功能");

        }
    }
}
