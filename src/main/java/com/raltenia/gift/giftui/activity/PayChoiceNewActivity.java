/*
 * Lets the user pay an order, whose id and amount come from the launching intent, by WeChat,
 * Alipay or PayPal, or move on to gift card payment. Tapping a checkbox rebinds the pay button so
 * that a click posts the order to the same endpoint with a payType. The shared httpListener then
 * branches on the request code: Alipay runs PayTask on a worker thread and reports back through
 * MyHandler, WeChat sends a PayReq and reacts to a later broadcast, and PayPal opens the returned
 * url in a web page. Success, failure and some cancel outcomes go through toPayResult, which opens
 * PayResultActivity and posts a MessageEvent that this activity also receives, so it then closes
 * itself. The back key and back icon show a cancel dialog instead of leaving.
 */
package com.raltenia.gift.giftui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.MessageEvent;
import com.raltenia.gift.giftdata.bean.PayChoiceBean;
import com.raltenia.gift.giftdata.bean.PayResult;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.Constans;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.MyApplication;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.base.BaseWebActivity;
import com.raltenia.gift.giftui.dialog.PayChoiceCancelDialog;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.KeybordS;
import com.raltenia.gift.giftutils.LogUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself with EventBus and a broadcast receiver in initView, and both are released in
 * onDestroy, so any new registration should be paired there as well.
 */
public class PayChoiceNewActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout payAli, payWechat, linearPrice, linearOrder, payPal, payLipin;

    private TextView tvTitle, tvOrderId, tvOrderAmount, tvPay;
    private ImageView back;

    private PayChoiceBean bean = null;
    private String orderId;
    private String orderAmount;



    /**
     * What value for messages carrying the raw Alipay result string from the payment thread;
     * SDK_CHECK_FLAG only produces a toast built from msg.obj.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Compared with the login type extra of a received broadcast; only broadcasts carrying this
     * value are treated as WeChat payment results.
     */
    public  final  int TYPE_PAY_WEIXIN = 21;

    /**
     * Taken from the launching intent, default -1, and posted as text in the MessageEvent from
     * toPayResult; it is also forwarded to the gift card screen.
     */
    private int index = -1;

    private MyHandler mHandler = new MyHandler(this);
    private CheckBox cbWx, cbAli, cbPaypal;

    /**
     * One flag per method in the order WeChat, Alipay, PayPal. setPayCheck keeps exactly one of
     * them true, and initView starts on Alipay whatever this initial value says.
     */
    private boolean[] payCheck = {true, false, false};

    /**
     * Set only when a WeChat prepay response arrives; the receiver ignores payment broadcasts
     * while it is null.
     */
    private PayChoiceBean.DatasBean.WeixinPayObjectBean weixinPayBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pay_choice_new;
    }

    @Override
    protected void initView() {
        super.initView();

        EventBus.getDefault().register(this);

        payAli = (LinearLayout) findViewById(R.id.pay_ali);
        payAli.setOnClickListener(this);

        payWechat = (LinearLayout) findViewById(R.id.pay_wechat);
        payWechat.setOnClickListener(this);

        linearPrice = (LinearLayout) findViewById(R.id.linear_price);

        linearOrder = (LinearLayout) findViewById(R.id.linear_order);

        payPal = (LinearLayout) findViewById(R.id.pay_pal);
        payPal.setOnClickListener(this);

        payLipin = (LinearLayout) findViewById(R.id.pay_lipin);
        payLipin.setOnClickListener(this);

        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("选择支付方式");

        tvOrderId = (TextView) findViewById(R.id.order_num);
        tvOrderAmount = (TextView) findViewById(R.id.price);

        // Both extras are required. When either is missing, a toast is shown, finish is called and
        // the receiver is never registered, which is why onDestroy checks receiver for null.
        if (getIntent().getExtras().getString("orderId") == null || getIntent().getExtras().getString("orderAmount") == null) {
            MyToastView.MakeMyToast(PayChoiceNewActivity.this, 2, "订单数据错误，请联系客服处理~");
            finish();
        } else {
            orderId = getIntent().getExtras().getString("orderId");
            orderAmount = getIntent().getExtras().getString("orderAmount");
            index = getIntent().getExtras().getInt("index", -1);

            tvOrderId.setText(orderId);
            // Shown with a ¥ prefix, which onClick strips again when it reads the amount back.
            tvOrderAmount.setText("¥" + orderAmount);

            initBroadcast();
        }

        cbWx = (CheckBox) findViewById(R.id.cb_wx);
        cbWx.setOnClickListener(v -> setPayCheck(0));
        cbAli = (CheckBox) findViewById(R.id.cb_ali);
        cbAli.setOnClickListener(v -> setPayCheck(1));
        cbPaypal = (CheckBox) findViewById(R.id.cb_paypal);
        cbPaypal.setOnClickListener(v -> setPayCheck(2));
        tvPay = (TextView) findViewById(R.id.tv_pay);
        // setPayCheck replaces this listener just below, so clicks on tvPay run the
        // method-specific lambda rather than onClick.
        tvPay.setOnClickListener(this);

        // Selects Alipay by default; it must run after tvPay and the checkboxes are found, because
        // setPayCheck writes to them.
        setPayCheck(1);

        // Runs after setPayCheck, but the request methods read httpListener only when the pay
        // button is clicked, so it is set by then.
        initHttpListener();

        MobclickAgent.onEvent(this, "umeng_enter_choosepay");
    }

    /**
     * Makes index (0 WeChat, 1 Alipay, 2 PayPal) the only checked method and rebinds the pay
     * button's text and click action to match. The button therefore always follows the last
     * checkbox tapped, and an index outside 0..2 throws at the array write.
     */
    private void setPayCheck(int index) {

        for (int i = 0; i < 3; i++) {

            payCheck[i] = false;
        }

        payCheck[index] = true;

        cbWx.setChecked(payCheck[0]);
        cbAli.setChecked(payCheck[1]);
        cbPaypal.setChecked(payCheck[2]);

        switch (index) {
            case 0:

                tvPay.setText("微信支付  ¥" + orderAmount);

                tvPay.setOnClickListener(v -> {

                    // WeChat payment needs the WeChat app, so when it is not installed the prepay
                    // request is skipped and a toast is shown.
                    if (!MyApplication.getApp().mWxApi.isWXAppInstalled()) {
                        MyToastView.MakeMyToast(PayChoiceNewActivity.this, 1, "微信未安装");
                    } else {

                        requestWXPayData();
                    }

                });

                break;

            case 1:

                tvPay.setText("支付宝支付  ¥" + orderAmount);

                tvPay.setOnClickListener(v -> requestAliPayData());

                break;

            case 2:

                tvPay.setText("PayPal支付  ¥" + orderAmount);

                tvPay.setOnClickListener(v -> requestPalPayData());

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected void onPause() {
        super.onPause();

        // Hides the soft keyboard when the screen loses focus; tvOrderAmount only supplies a view
        // for the helper.
        if (KeybordS.isSoftInputShow(PayChoiceNewActivity.this)) {

            KeybordS.closeKeybord(tvOrderAmount, PayChoiceNewActivity.this);
        }
    }

    private OthersLoginBroadcastReceiver receiver;

    private void initBroadcast() {

        receiver = new OthersLoginBroadcastReceiver();
        // On API 33 and later the receiver is registered as not exported, so other apps cannot
        // reach it; older versions use the plain registration.
        IntentFilter intentFilter = new IntentFilter("hua.com.action.login.others");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }


    private class OthersLoginBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Results that arrive while the activity is finishing are dropped, so no toast or
            // navigation starts from a closing screen.
            if (PayChoiceNewActivity.this.isFinishing()) {

                return;
            }

            if (intent != null) {

                int loginType = intent.getIntExtra(Constans.EXTRA_KEY_LOGIN_TYPE, 0);

                // Defaults to -1 when the extra is absent, which falls into the failure branch
                // below.
                int wxErrorCode = intent.getIntExtra(Constans.EXTRA_KEY_LOGIN_WEXIN_ERROR_CODE, -1);

                if (loginType == TYPE_PAY_WEIXIN && weixinPayBean != null) {
                    // The result query is joined with '?' if the base url has no query yet,
                    // otherwise with '&'. For example, a base already ending in '?a=1' becomes
                    // '?a=1&result=SUCCESS'.
                    String backurl = HttpUrls.URL_BASE  ;

                    LogUtil.e("succeedurl",backurl);

                    if (backurl.indexOf("?") == -1) {
                        backurl += "?";
                    } else {
                        backurl += "&";
                    }

                    // 0 takes the success path, -2 navigates with an empty url and no toast, and
                    // any other code, including the -1 default, is shown as a failure.
                    if (wxErrorCode == 0) {

                        MyToastView.MakeMyToast(PayChoiceNewActivity.this, 0, "支付成功");

                        backurl += "result=SUCCESS";

                        toPayResult(backurl);

                    } else if (wxErrorCode == -2) {

                        toPayResult("");
                    } else {

                        MyToastView.MakeMyToast(PayChoiceNewActivity.this, 2, "支付失败");

                        backurl += "result=FAIL";

                        toPayResult(backurl);

                    }
                }
            }
        }
    }

    /**
     * Posts a MessageEvent, which this activity's own Event subscriber turns into a finish 500 ms
     * later. After the same delay, it opens PayResultActivity with the current order id and
     * amount.
     */
    private void toPayResult(final String url) {

        EventBus.getDefault().post(new MessageEvent(index + ""));

        LogUtil.e("alipayto", url);

        Handler handler = new Handler();
        handler.postDelayed(() -> {

            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            LogUtil.e("orderid", orderId);
            bundle.putString("orderAmount", orderAmount);
            startActivity(PayResultActivity.class, bundle, false);

        }, 500);
    }


    @Override
    public void onClick(final View v) {

        // Both values are read back from the displayed text, with the ¥ prefix from initView
        // stripped; for example '¥99.00' becomes '99.00'.
        orderId = tvOrderId.getText().toString().trim();
        orderAmount = tvOrderAmount.getText().toString().replace("¥", "").trim();

        switch (v.getId()) {
            // Clicks on the Alipay, WeChat and PayPal rows fall through to default and do nothing
            // here; the method is chosen through the checkboxes and paid through tvPay.
            case R.id.iv_back:

                showCancelDialog();

                break;
            case R.id.pay_lipin:
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                bundle.putString("orderAmount", orderAmount);
                // The gift card screen receives the same order data plus index, the value this
                // screen would also post in its MessageEvent.
                bundle.putInt("index", index);
                startActivity(PayGiftCardActivity.class, bundle, false);
                break;

            default:
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // True is returned for every key code, so all key presses are consumed; the back key only
        // opens the cancel dialog rather than closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            showCancelDialog();
        }

        return true;

    }

    private void showCancelDialog() {

        PayChoiceCancelDialog payChoiceCancelDialog = new PayChoiceCancelDialog(PayChoiceNewActivity.this);
        payChoiceCancelDialog.show();
    }

    private HttpListener<String> httpListener;

    private void initHttpListener() {

        // One listener is shared by all three pay requests, and the what code passed to
        // CallServer.add picks the branch: 0 Alipay, 1 WeChat, 2 PayPal.
        httpListener = new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {

                LogUtil.e("payback", response.get());

                try {
                    // A parse failure is only printed, which leaves bean as it was before this
                    // response, null until the first successful parse.
                    bean = JSON.parseObject(response.get(), PayChoiceBean.class);

                } catch (Exception e) {
                    e.printStackTrace();

                }

                if (bean != null) {
                    // Only status "0" with data present starts a payment; any other response shows
                    // the server's errMsg as a toast.
                    if (bean.getStatus().equals("0") && bean.getDatas() != null) {

                        switch (what) {
                            case 0:
                                alipay(bean.getDatas().getAliPayInfo());

                                break;
                            case 1:
                                // Kept in the field so the broadcast receiver knows a WeChat
                                // payment has been started.
                                weixinPayBean = bean.getDatas().getWeixinPayObject();

                                wxPay(weixinPayBean);
                                break;
                            case 2:

                                Bundle bundle = new Bundle();
                                // PayPal is completed in a web page opened on the url the server
                                // returns.
                                bundle.putString("url", bean.getDatas().getPayPalInfo());
                                startActivity(BaseWebActivity.class, bundle, false);

                                break;
                        }

                    } else {

                        MyToastView.MakeMyToast(PayChoiceNewActivity.this, 2, bean.getErrMsg());

                    }

                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        };
    }

    /**
     * Posts the order id, amount and payType "alipay" to the order-pay endpoint with request code
     * 0, which httpListener routes to alipay().
     */
    private void requestAliPayData() {

        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_ORDER_PAY, RequestMethod.POST);
        request.add("orderId", orderId);
        request.add("orderAmount", orderAmount);
        request.add("payType", "alipay");

        CallServer callServer = CallServer.getRequestInstantce();
        callServer.add(PayChoiceNewActivity.this, 0, request, httpListener, false, true);
    }

    /**
     * Same request with payType "weixin" and request code 1, which httpListener routes to wxPay().
     */
    private void requestWXPayData() {

        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_ORDER_PAY, RequestMethod.POST);
        request.add("orderId", orderId);
        request.add("orderAmount", orderAmount);
        request.add("payType", "weixin");

        CallServer callServer = CallServer.getRequestInstantce();
        callServer.add(PayChoiceNewActivity.this, 1, request, httpListener, false, true);
    }

    /**
     * Same request with payType "paypal" and request code 2, which httpListener routes to the web
     * page.
     */
    private void requestPalPayData() {

        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_ORDER_PAY, RequestMethod.POST);
        request.add("orderId", orderId);
        request.add("orderAmount", orderAmount);
        request.add("payType", "paypal");

        CallServer callServer = CallServer.getRequestInstantce();
        callServer.add(PayChoiceNewActivity.this, 2, request, httpListener, false, true);
    }

    private class MyHandler extends BaseHandler {

        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, int what) {

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw string that PayTask.pay returned in alipay().
                    PayResult payResult = new PayResult((String) msg.obj);

                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    LogUtil.e("resultStatus", resultStatus + "");

                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    String backCode = "0";
                    // backCode stays "0" for the 8000 and 6001 cases, so no result url is built
                    // for them below; "1" marks success and "-1" marks failure.
                    if (TextUtils.equals(resultStatus, "9000")) {

                        backCode = "1";
                        MyToastView.MakeMyToast(PayChoiceNewActivity.this, 0, "支付成功");
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {

                            MyToastView.MakeMyToast(PayChoiceNewActivity.this, 1, "支付结果确认中");
                        } else if (TextUtils.equals(resultStatus, "6001")) {

                            // 6001 goes straight to toPayResult with an empty url and shows no
                            // toast.
                            toPayResult("");
                        } else {
                            // 其他值判断为支付失败
                            backCode = "-1";
                            MyToastView.MakeMyToast(PayChoiceNewActivity.this, 2, "支付失败");
                        }
                    }

                    // alipay() always attaches a Bundle, so this block runs for every Alipay
                    // result and builds the url from URL_BASE plus the bundle's backurl string.
                    Bundle bundle = msg.getData();
                    if (bundle != null) {
                        String backurl = bundle.getString("backurl");

                        backurl = HttpUrls.URL_BASE  + backurl;

                        LogUtil.e("alipay", backurl);

                        if (backurl.indexOf("?") == -1) {
                            backurl += "?";
                        } else {
                            backurl += "&";
                        }

                        // Only success and failure reach toPayResult here; 8000 shows its toast
                        // and nothing else, and 6001 has already called it above.
                        if (backCode.equals("1")) {
                            backurl += "result=SUCCESS";

                            toPayResult(backurl);
                        }
                        if (backCode.equals("-1")) {
                            backurl += "result=FAIL";

                            toPayResult(backurl);
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    MyToastView.MakeMyToast(PayChoiceNewActivity.this, 1, "检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * 微信支付
     */
    private void wxPay(com.raltenia.gift.giftdata.bean.PayChoiceBean.DatasBean.WeixinPayObjectBean bean) {

        // The fields come from the server's prepay object, and sendReq hands the request to WeChat
        // through the api object held by MyApplication. The receiver acts on payment broadcasts
        // only after weixinPayBean has been set.
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.packageValue = bean.getPackageX();
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimeStamp();
        request.sign = bean.getResign();

        MyApplication.getApp().mWxApi.sendReq(request);

        LogUtil.e("wxpayInfo", "\nappId:" + request.appId
                + "\npartnerId:" + request.partnerId
                + "\nprepayId:" + request.prepayId
                + "\npackageValue:" + request.packageValue
                + "\nnonceStr:" + request.nonceStr
                + "\ntimeStamp:" + request.timeStamp
                + "\nsign:" + request.sign + "\n");

    }


    /**
     * 支付宝app支付
     */
    protected void alipay(final String payInfo) {

        try {

            LogUtil.e("payInfo", payInfo);

            // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and passes
            // its result to mHandler, where the UI work is done in handleMessage.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(PayChoiceNewActivity.this);

                    // 调用支付接口，获取支付结果
                    String result = alipay.pay(payInfo, true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;

                    // Attached empty so that handleMessage always finds a bundle and goes on to
                    // build the result url.
                    Bundle bundle = new Bundle();

                    msg.setData(bundle);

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
     * Replaces only the last occurrence of oldstr and returns findstr unchanged when oldstr is
     * absent. For example, replaceLast("a.b.c", ".", "-") finds the last dot at index 3 and
     * returns "a.b" + "-" + "c" = "a.b-c".
     */
    public static String replaceLast(String findstr, String oldstr, String replacestr) {
        int i = findstr.lastIndexOf(oldstr);
        if (i > -1) {
            return findstr.substring(0, i) + replacestr + findstr.substring(i + oldstr.length(), findstr.length());
        } else {
            return findstr;
        }
    }

    /**
     * Receives on the main thread every MessageEvent posted to the default bus, including the one
     * from toPayResult, and closes this screen 500 ms later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {

        LogUtil.e("myeven", event.getMessage() + "");

        Handler handler = new Handler();
        handler.postDelayed(() -> finish(), 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // receiver is null when initView stopped on missing extras, so it is unregistered only
        // when it was actually registered.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        // The isRegistered check keeps unregister from running when the activity is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
