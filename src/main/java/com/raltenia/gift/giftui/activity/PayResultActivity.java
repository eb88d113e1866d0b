/*
 * Shows the payment outcome for one order. It reads an order id and amount from the launching
 * intent and POSTs them to the pay-result endpoint. It then switches between a success panel and a
 * failure panel. The network listener parses the reply into a field and posts message 0, and the
 * handler then calls setContent to fill the views from that field. Clicks lead to the order
 * detail, a new payment attempt or the main screen. Another click copies a contact number and
 * shows a dialog whose callback opens an external app.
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
import com.raltenia.gift.giftdata.bean.PayResultBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.dialog.KefuJingliCopyDialog;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.PhoneUtils;
import com.raltenia.gift.giftutils.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * Implements the dialog's OnToWXListener so that the copy dialog, created with this activity as
 * its listener, can call back into OnToWx.
 */
public class PayResultActivity extends BaseActivity implements View.OnClickListener, KefuJingliCopyDialog.OnToWXListener {
    private ImageView back, ivHead;
    private TextView tvTitle;
    private TextView tvMain;
    private TextView tvPayResult, tvPayContent, tvMenuCntent, tvMenuName;
    private TextView tvCopyWx;
    private TextView tvOrderDetail, tvOrderDetail2;
    private LinearLayout llFaile, llSucceed;
    private TextView tvWx, tvPayAgain, tvFaile;
    /**
     * Filled only by initIntent, and only when both extras are present; otherwise both stay null
     * and the buttons below forward null.
     */
    private String orderId, orderAmount;
    /**
     * Null until the first reply with a body is parsed. setContent and the copy click both read
     * the last parsed reply.
     */
    private PayResultBean payResultBean;
    /**
     * Created with this activity, so its messages run handleMessage, which calls setContent on
     * this instance.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("支付结果");
        tvPayResult = (TextView) findViewById(R.id.tv_pay_result);
        tvPayContent = (TextView) findViewById(R.id.tv_pay_content);

        ivHead = (ImageView) findViewById(R.id.iv_menu3_head);
        tvMenuCntent = (TextView) findViewById(R.id.tv_menu3_content);
        tvMenuName = (TextView) findViewById(R.id.tv_menu3_name);
        tvMain = (TextView) findViewById(R.id.tv_main);
        tvMain.setOnClickListener(this);
        tvCopyWx = (TextView) findViewById(R.id.tv_copy_wx);
        tvCopyWx.setOnClickListener(this);

        tvOrderDetail = (TextView) findViewById(R.id.tv_order_detail);
        tvOrderDetail.setOnClickListener(this);
        tvOrderDetail2 = (TextView) findViewById(R.id.tv_order_detail2);
        tvOrderDetail2.setOnClickListener(this);
        llSucceed = (LinearLayout) findViewById(R.id.ll_succeed);
        llFaile = (LinearLayout) findViewById(R.id.ll_faile);
        tvPayAgain = (TextView) findViewById(R.id.tv_pay_again);
        tvPayAgain.setOnClickListener(this);
        tvFaile = (TextView) findViewById(R.id.tv_faile);
        // Runs after every view above has been looked up, because the reply it requests is later
        // written into these views.
        initIntent();
        // Records an analytics event each time this screen's views are set up.
        MobclickAgent.onEvent(this, "umeng_enter_payresult");
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(PayResultActivity.this.getLocalClassName(), response.get());
            // The request id 0 matches the one passed to CallServer.add in requestData. A blank
            // body is dropped before parsing.
            if (what == 0 && !StringUtils.isBlank(response.get())) {
                payResultBean = JSON.parseObject(response.get(), new TypeReference<PayResultBean>() {});
                if (payResultBean != null) {
                    // The UI changes only when the status is the string "0" and the data status is
                    // 0. For status "0" with data status 1, nothing happens. For any other status,
                    // a type-2 toast shows the server's errMsg.
                    if ("0".equals(payResultBean.getStatus())) {
                        if (payResultBean.getDataStatus() == 0) {
                            // Hands the UI update to the handler rather than calling setContent
                            // directly from the listener.
                            myHandler.sendEmptyMessage(0);
                        }
                    } else {
                        MyToastView.MakeMyToast(PayResultActivity.this, 2, payResultBean.getErrMsg());
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };


    private class MyHandler extends BaseHandler {

        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, int what) {
            // Only message 0 is acted on, the one the listener sends after a good reply.
            if (msg.what == 0) {
                setContent();
            }
        }
    }

    private void setContent() {
        // The screen takes one of two states. If isPaySuccess is true, the success panel is shown
        // and the failure panel is hidden, and the content line stays visible. Otherwise the
        // reverse happens, and the title and failure text are rewritten as well.
        if (payResultBean.getDatas().isIsPaySuccess()) {
            llFaile.setVisibility(View.GONE);
            llSucceed.setVisibility(View.VISIBLE);
            tvPayResult.setText("支付成功");
            tvPayContent.setVisibility(View.VISIBLE);
            // A blank payResultStr keeps whatever text the content view already has instead of
            // blanking it.
            if (!StringUtils.isBlank(payResultBean.getDatas().getPayResultStr())) {
                tvPayContent.setText(payResultBean.getDatas().getPayResultStr());
            }
            MobclickAgent.onEvent(this, "umeng_pay_success");
        } else {
            llSucceed.setVisibility(View.GONE);
            llFaile.setVisibility(View.VISIBLE);
            tvFaile.setText("支付中断或支付未成功，请重新支付。");
            tvTitle.setText("支付未成功");
            tvPayContent.setVisibility(View.GONE);
        }
    }

    private void initIntent() {
        // Both keys must be non-null. If either is missing, no request is sent and the screen
        // keeps its layout defaults.
        if (getIntent().getExtras().getString("orderId") != null
                && getIntent().getExtras().getString("orderAmount") != null) {
            orderId = getIntent().getExtras().getString("orderId");
            orderAmount = getIntent().getExtras().getString("orderAmount");
            requestData();
        }
    }

    private void requestData() {
        // Both values are sent as POST parameters under the names orderId and amount.
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_PAY_RESULT, RequestMethod.POST);
        request.add("orderId", orderId);
        request.add("amount", orderAmount);
        // Called for its effect before add; its return value is not used.
        CallServer.getRequestInstantce();
        // What id 0 ties this request to the what == 0 check in httpListener.
        CallServer.add(this, 0, request, httpListener, false, true);
    }


    @Override
    public void OnToWx() {
        getWechatApi();
    }

    private void getWechatApi() {
        try {

            Intent intent = new Intent(Intent.ACTION_MAIN);

            // The explicit component plus ACTION_MAIN and the launcher category open that
            // package's launcher screen. FLAG_ACTIVITY_NEW_TASK starts it in its own task.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MyToastView.MakeMyToast(this, 1, "检查到您手机没有安装微信，请安装后使用该功能");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy_wx:
                // Reads the number from the last parsed reply, and does nothing until a reply
                // with data has arrived.
                if (payResultBean == null || payResultBean.getDatas() == null) {
                    break;
                }
                // The number is copied before the dialog opens. The dialog gets this activity both
                // as context and as its OnToWXListener.
                PhoneUtils.copyText(this, payResultBean.getDatas().getWxDiversion().getWxNo(), false);
                new KefuJingliCopyDialog(this, this).show();
                break;
            case R.id.tv_main:
                startActivity(MainActivity.class, true);
                MainActivity.toBottomView(0);

                break;
            case R.id.tv_order_detail:
            // Both order-detail views share one branch and pass only orderId.
            case R.id.tv_order_detail2:
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                startActivity(OrderDetailActivity.class, bundle, true);
                break;
            case R.id.tv_pay_again:
                // Uses the same key names, orderId and orderAmount, that initIntent reads.
                Bundle bundle2 = new Bundle();
                bundle2.putString("orderId", orderId);
                bundle2.putString("orderAmount", orderAmount);
                startActivity(PayChoiceNewActivity.class, bundle2, true);
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        // The base class uses this id for the screen's layout.
        return R.layout.activity_pay_result;
    }
}
