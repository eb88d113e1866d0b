/*
 * Runs the gift-card payment step for one order. The order id, amount and list index come in
 * through the launching Intent, and the user types a card number and password. A verify request
 * checks the card; if the server reports an amount still owed, a combination dialog lets the user
 * pay the rest by WeChat or Alipay, and otherwise a single dialog confirms paying with the card
 * alone. One shared HttpListener handles every request, dispatching on the request code passed to
 * CallServer. The Alipay result comes back through mHandler and the WeChat result through a
 * broadcast, and both end in toPayResult.
 */
package com.raltenia.gift.giftui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.BaseContentBean;
import com.raltenia.gift.giftdata.bean.MessageEvent;
import com.raltenia.gift.giftdata.bean.PayChoiceBean;
import com.raltenia.gift.giftdata.bean.PayGiftCardResultBean;
import com.raltenia.gift.giftdata.bean.PayResult;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.Constans;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.MyApplication;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.dialog.PayGiftCardDialog;
import com.raltenia.gift.giftui.dialog.PayGiftCardZuHeDialog;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.EditTextWithClear;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;

//使用礼品卡支付
public class PayGiftCardActivity extends BaseActivity implements View.OnClickListener, PayGiftCardDialog.OnGiftPayListener, PayGiftCardZuHeDialog.OnGiftPayZuHeListener {
    private ImageView back;
    private TextView tvTitle;
    private EditText cardId;
    private EditText cardPassword;
    private TextView sure;
    /**
     * Trimmed card number and password, filled by canRequest and read later by requestData, so
     * canRequest must run first.
     */
    private String cid = "";
    private String cpd = "";
    private String orderId;
    private String orderAmount;
    /**
     * Position passed back to listeners through the EventBus message in toPayResult; stays -1 only
     * when the Intent lacks the order extras.
     */
    private int index = -1;
    /**
     * Verification result, kept because setContent and both remaining-amount requests read its
     * repay money after the verify reply arrives.
     */
    private PayGiftCardResultBean payGiftCardResultBean = null;
    private HttpListener<String> httpListener;
    private PayGiftCardZuHeDialog payGiftCardZuHeDialog = null;
    private PayGiftCardDialog payGiftCardDialog = null;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private PayChoiceBean bean = null;
    /**
     * Set only after a successful WeChat order reply; the broadcast receiver ignores payment
     * broadcasts while it is null.
     */
    private PayChoiceBean.DatasBean.WeixinPayObjectBean weixinPayBean;
    /**
     * Login type value that marks a broadcast as a WeChat payment result.
     */
    public final int TYPE_PAY_WEIXIN = 21;
    private OthersLoginBroadcastReceiver receiver;

    /**
     * Carries the Alipay result from the worker thread in alipay back to handleMessage.
     */
    private MyHandler mHandler = new MyHandler(this);

    @Override
    protected void initView() {
        super.initView();
        back = findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("使用礼品卡");
        sure = findViewById(R.id.sure);
        sure.setOnClickListener(this);
        cardId = findViewById(R.id.card_id);
        cardPassword = findViewById(R.id.card_password);
        // Both string extras must be present; if either is missing the user is told the order data
        // is wrong and the screen is closed. Bundle.getInt returns 0 when "index" is absent.
        if (getIntent().getExtras().getString("orderId") != null && getIntent().getExtras().getString("orderAmount") != null) {
            orderId = getIntent().getExtras().getString("orderId");
            orderAmount = getIntent().getExtras().getString("orderAmount");
            index = getIntent().getExtras().getInt("index");
        } else {
            MyToastView.MakeMyToast(this, 2, "订单数据错误，请联系客服处理~");
            finish();
        }
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_id_clear), cardId);
        EditTextWithClear.bindEditTextAndClearView(findViewById(R.id.iv_pw_clear), cardPassword);

        // Request codes used with this listener are 0 for verify, 1 for card payment, 3 for a
        // WeChat order and 4 for an Alipay order; failures are not handled.
        httpListener = new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                LogUtil.e("gcPay", response.get());
                switch (what) {
                    case 0://礼品卡（验证）
                        if (!StringUtils.isBlank(response.get())) {
                            payGiftCardResultBean = JSON.parseObject(response.get(), PayGiftCardResultBean.class);
                            if (payGiftCardResultBean != null) {
                                // Status "0" means the request itself succeeded; a non-zero
                                // dataStatus then carries a business message in datas, while any
                                // other status shows errMsg instead.
                                if ("0".equals(payGiftCardResultBean.getStatus())) {
                                    if (payGiftCardResultBean.getDataStatus() == 0) {
                                        setContent();
                                    } else {
                                        MyToastView.MakeMyToast(PayGiftCardActivity.this, 1, payGiftCardResultBean.getDatas().getMessage());
                                    }
                                } else {
                                    MyToastView.MakeMyToast(PayGiftCardActivity.this, 2, payGiftCardResultBean.getErrMsg());
                                }
                            }
                        }
                        break;
                    case 1://礼品卡（支付）
                        if (!StringUtils.isBlank(response.get())) {
                            BaseContentBean doneBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                            });
                            if (doneBean != null) {
                                if ("0".equals(doneBean.getStatus())) {
                                    if (doneBean.getDataStatus() == 0) {
                                        // Closes the single-payment dialog before leaving, since
                                        // the card alone covered the order.
                                        if (payGiftCardDialog != null && payGiftCardDialog.isShowing()) {
                                            payGiftCardDialog.dismiss();
                                        }
                                        toPayResult();
                                    } else {
                                        MyToastView.MakeMyToast(PayGiftCardActivity.this, 1, doneBean.getDatas().getMessage());
                                    }
                                } else {
                                    MyToastView.MakeMyToast(PayGiftCardActivity.this, 2, doneBean.getErrMsg());
                                }
                            }
                        }
                        break;
                    case 3://微信下单
                        if (!StringUtils.isBlank(response.get())) {
                            bean = JSON.parseObject(response.get(), PayChoiceBean.class);
                            if (bean != null) {
                                if ("0".equals(bean.getStatus())) {
                                    // The WeChat parameters are kept in a field because the
                                    // broadcast receiver later checks it to know a WeChat payment
                                    // is in progress.
                                    weixinPayBean = bean.getDatas().getWeixinPayObject();
                                    wxPay(weixinPayBean);
                                } else {
                                    MyToastView.MakeMyToast(PayGiftCardActivity.this, 2, bean.getErrMsg());
                                }
                            }
                        }
                        break;
                    case 4://支付宝下单
                        if (!StringUtils.isBlank(response.get())) {
                            bean = JSON.parseObject(response.get(), PayChoiceBean.class);
                            if (bean != null) {
                                if ("0".equals(bean.getStatus())) {
                                    alipay(bean.getDatas().getAliPayInfo());
                                } else {
                                    MyToastView.MakeMyToast(PayGiftCardActivity.this, 2, bean.getErrMsg());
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
        // Registered at the end of setup and unregistered in onDestroy.
        initBroadcast();
    }



    private void initBroadcast() {
        receiver = new OthersLoginBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter("hua.com.action.login.others");
        // From Android 13 the receiver is registered as not exported, so only broadcasts from this
        // app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.sure:
                // canRequest refreshes cid and cpd from the inputs before requestData sends them.
                if (canRequest()) {
                    requestData();
                }
                break;
        }
    }

//    查询礼品卡
    private void requestData() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_GIFT_CART_PAY_YANZHENG, RequestMethod.POST);
        request.add("orderId", orderId);//订单号（必填）
        request.add("orderAmount", orderAmount);//支付金额（必填）
        request.add("code", cid);//账户(必填)
        request.add("password", cpd);//密码（必填）
        // Code 0 routes the reply to the verify branch of httpListener.
        CallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

//    支付礼品卡
    private void postGiftCardPay() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_GIFT_CART_PAY, RequestMethod.POST);
        request.add("orderId", orderId);//订单号（必填）
        // Only the order id is sent; the card's identity is not repeated here, so this call relies
        // on the verify step that came before it for the same order.
        CallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
    }

//    微信支付
    private void requestWXPayData() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_ORDER_PAY, RequestMethod.POST);
        request.add("orderId", orderId);
        // Sends the amount still owed after the card, not the full order amount;
        // payGiftCardResultBean must already hold a verify result.
        request.add("orderAmount", payGiftCardResultBean.getDatas().getRepayMoney());
        request.add("payType", "weixin");
        CallServer.getRequestInstantce().add(this, 3, request, httpListener, false, true);
    }

//    支付宝支付
    private void requestAliPayData() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_ORDER_PAY, RequestMethod.POST);
        request.add("orderId", orderId);
        request.add("orderAmount", payGiftCardResultBean.getDatas().getRepayMoney());//剩余支付金额
        request.add("payType", "alipay");
        CallServer.getRequestInstantce().add(this, 4, request, httpListener, false, true);
    }

//    支付宝支付
    protected void alipay(final String payInfo) {
        try {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayGiftCardActivity.this);
                    String result = alipay.pay(payInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    Bundle data = new Bundle();
                    // An empty Bundle is attached, so msg.getData() in handleMessage is never
                    // null.
                    msg.setData(data);
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces only the last occurrence, matched as plain text through lastIndexOf. Example:
     * replaceLast("a.b.c", ".", "-") finds index 3 and returns "a.b-c"; when the text does not
     * occur, the input is returned unchanged.
     */
    public static String replaceLast(String text, String regex, String replacement) {
        int where = text.lastIndexOf(regex);
        if (where > -1) {
            return text.substring(0, where) + replacement + text.substring(where + regex.length(), text.length());
        }
        return text;
    }

    /**
     * Copies the server-signed fields into a PayReq and hands it to the shared WeChat API; the
     * outcome arrives later as a broadcast handled by OthersLoginBroadcastReceiver.
     */
    private void wxPay(PayChoiceBean.DatasBean.WeixinPayObjectBean weixinPay) {
        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = weixinPay.getPartnerid();//商家id
        req.prepayId = weixinPay.getPrepayid();//交易订单号
        req.packageValue = weixinPay.getPackageX();//扩展字段
        req.nonceStr = weixinPay.getNoncestr();//随机数
        req.timeStamp = weixinPay.getTimeStamp();//时间戳
        req.sign = weixinPay.getResign();//签名
        MyApplication.mWxApi.sendReq(req);
    }

    private void toZuHePay(String type) {
        // The combination dialog is closed first so it does not stay over the payment app.
        if (payGiftCardZuHeDialog != null && payGiftCardZuHeDialog.isShowing()) {
            payGiftCardZuHeDialog.dismiss();
        }
        // "wx" and "ali" are the payment types the combination dialog passes back; any other value
        // does nothing.
        switch (type) {
            case "wx":
                MyApplication.getApp();
                if (!MyApplication.mWxApi.isWXAppInstalled()) {
                    MyToastView.MakeMyToast(this, 1, "微信未安装");
                } else {
                    // WeChat needs the app installed and the card fields still filled in before
                    // the order request is sent.
                    if (canRequest()) {
                        requestWXPayData();
                    }
                }
                break;
            case "ali":
                // Alipay skips the installation and card-field checks that the WeChat path
                // performs.
                requestAliPayData();
                break;
        }
    }

    private void toPayResult() {
        // Listeners receive the list index as a string, for example index 2 becomes "2".
        EventBus.getDefault().post(new MessageEvent("" + index));
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        // The original order amount is passed on, not the remaining amount paid by another method.
        bundle.putString("orderAmount", orderAmount);
        startActivity(PayResultActivity.class, bundle, true);
    }

    private void setContent() {
        try {
            // Example: a repayMoney of 30.5 opens the combination dialog to pay the rest, while 0
            // means the card covers the order and opens the single dialog.
            double repayMoney = payGiftCardResultBean.getDatas().getRepayMoney();
            if (repayMoney > 0) {//组合支付
                payGiftCardZuHeDialog = new PayGiftCardZuHeDialog(this, payGiftCardResultBean, this);
                payGiftCardZuHeDialog.show();
            } else {//单独支付
                payGiftCardDialog = new PayGiftCardDialog(this, payGiftCardResultBean, this);
                payGiftCardDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean canRequest() {
        // Whitespace-only input trims to "" and is rejected like an empty field.
        cid = cardId.getText().toString().trim();
        cpd = cardPassword.getText().toString().trim();
        if (cid.equals("")) {
            MyToastView.MakeMyToast(this, 1, "请输入礼品卡编号");
            return false;
        }
        if (cpd.equals("")) {
            MyToastView.MakeMyToast(this, 1, "请输入礼品卡密码");
            return false;
        }
        return true;
    }

    @Override
    public void OnGiftPayClick() {
        // Called by PayGiftCardDialog when the user confirms paying with the card alone.
        postGiftCardPay();
    }

    @Override
    public void OnGiftPayZuHeClick(String payType) {
        // Called by PayGiftCardZuHeDialog with the chosen method for the remaining amount.
        toZuHePay(payType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        // Unregisters only when registered, so it does not depend on whether a base class
        // subscribed this screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs the payment-result handling for messages sent through mHandler; BaseHandler supplies
     * the activity and weakRefErrorCode, which this code does not read.
     */
    private class MyHandler extends BaseHandler {

        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, final int weakRefErrorCode) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
//                    支付宝支付结果
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Records the outcome as "0" for pending or cancelled, "1" for success and
                    // "-1" for failure, which decides whether the steps below leave the screen.
                    String previousUrl = "0";
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        MyToastView.MakeMyToast(PayGiftCardActivity.this, 0, "支付成功");
                        previousUrl = "1";
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为“8000”则代表支付结果确认中
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        MyToastView.MakeMyToast(PayGiftCardActivity.this, 1, "支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 判断resultStatus 为“6001”则代表用户取消支付
                        toPayResult();
                    } else {
                        // 其他值就可以判断为支付失败
                        previousUrl = "-1";
                        MyToastView.MakeMyToast(PayGiftCardActivity.this, 2, "支付失败");
                    }
                    // Because alipay always attaches a Bundle, this block runs for every
                    // SDK_PAY_FLAG message.
                    Bundle bundle = msg.getData();
                    if (bundle != null) {
                        String url = HttpUrls.URL_BASE + bundle.getString("backurl");
                        LogUtil.e("alipay", url);

                        // Trace: status 9000 sets "1" and reaches toPayResult here, 6001 has
                        // already called it above, other failures reach it in the next block, and
                        // 8000 stays on this screen with only a toast.
                        if (previousUrl.equals("1")) {
                            if (url.indexOf("?") == -1) {
                                url += "?";
                            } else
                                url += "&";
                            url += "result=SUCCESS";
                            toPayResult();
                        }
                        // The failure path also leaves for the result screen after showing its
                        // toast.
                        if (previousUrl.equals("-1")) {
                            //刷新url结果
                            if (url.indexOf("?") == -1) {
                                url += "?";
                            } else {
                                url += "&";
                            }
                            url += "result=FAIL";
                            toPayResult();
                        }
                    }
                    break;
                }
                // Shows msg.obj with a label; nothing in this class sends this code.
                case SDK_CHECK_FLAG: {
                    MyToastView.MakeMyToast(PayGiftCardActivity.this, 1, "检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pay_gift_card;
    }

    private class OthersLoginBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts arriving while the screen is closing are ignored, so toPayResult cannot
            // start another screen.
            if (isFinishing()) return;
            if (intent != null) {
                // A missing login type reads as 0 and is ignored; a missing error code reads as -1
                // and falls into the failure branch below.
                int loginType = intent.getIntExtra(Constans.EXTRA_KEY_LOGIN_TYPE, 0);
                int error_code = intent.getIntExtra(Constans.EXTRA_KEY_LOGIN_WEXIN_ERROR_CODE, -1);
                // Acts only on WeChat payment broadcasts after this screen has placed a WeChat
                // order.
                if (loginType == TYPE_PAY_WEIXIN && weixinPayBean != null) {

                    String result = "";
                    String url = HttpUrls.URL_BASE;
                    LogUtil.e("succeedurl", url);
                    StringBuilder builder = new StringBuilder(url);
                    // Picks "&" when the base URL already has a query string and "?" otherwise.
                    if (builder.indexOf("?") == -1) {
                        result = "?";
                    } else
                        result = "&";
                    if (error_code == 0) {
                        MyToastView.MakeMyToast(PayGiftCardActivity.this, 0, "支付成功");
                        url = url + result + "result=SUCCESS";
                        toPayResult();
                    } else if (error_code == -2) {
                        toPayResult();
                    } else {
                        // Any code other than 0 or -2 shows a failure toast before going to the
                        // result screen, so every branch ends in toPayResult.
                        MyToastView.MakeMyToast(PayGiftCardActivity.this, 2, "支付失败");
                        url = url + result + "result=FAIL";
                        toPayResult();
                    }

                }
            }
        }

    }
}
