/*
 * Drives the checkout form: it loads the pending order from the server, shows the goods, address,
 * delivery time, coupon, points, balance, buyer, invoice, remarks and greeting-card options, and
 * submits the order. Every request goes through the one shared httpListener, which tells replies
 * apart by a request number. Successful replies become MyHandler messages, so the follow-up UI
 * work runs on the handler: 0 renders, 1 reloads, 2 and 3 open password dialogs, and 4 navigates
 * after submit. onResume always reloads, so changes made on sub-screens opened from here show when
 * the user returns. Toggling points or balance can open the pay-password input, SMS reset or
 * first-set dialogs, whose callbacks send more numbered requests and end in a reload.
 */
package com.raltenia.gift.giftui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.OrderInfoGoodsAdapter;
import com.raltenia.gift.giftdata.bean.AddressEventBean;
import com.raltenia.gift.giftdata.bean.BaseContentBean;
import com.raltenia.gift.giftdata.bean.LoginMessageEvent;
import com.raltenia.gift.giftdata.bean.OrderWriteBean;
import com.raltenia.gift.giftdata.bean.SubmitOrderbean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.dialog.CloseHeKaDialog;
import com.raltenia.gift.giftui.dialog.HeKaHelpDialog;
import com.raltenia.gift.giftui.dialog.OrderCancelDialog;
import com.raltenia.gift.giftui.dialog.PayPwInputDialog;
import com.raltenia.gift.giftui.dialog.PayPwResetDialog;
import com.raltenia.gift.giftui.dialog.PayPwSetDialog;
import com.raltenia.gift.giftui.views.EditTextWithScrollView;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.EmojiFilterMax;
import com.raltenia.gift.giftutils.GlideApp;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;
import com.raltenia.gift.giftutils.ZxCityUtils;
import com.suke.widget.SwitchButton;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 填写订单界面
 */
public class OrderWriteActivity extends BaseActivity implements View.OnClickListener,
        PayPwInputDialog.OnForgetListener,
        PayPwResetDialog.OnResetPwListener,
        PayPwSetDialog.OnSetPwListener,
        CloseHeKaDialog.onCloseHeKaListener {
    private ImageView back;
    private TextView tvTitle, tvAddressStatus, tvFixCut, tvJFCut, tvYuECut, tvAllNum, tvFinalPrice, tvTotalPrice;
    private TextView tvHeka, tvHekaStatus, tvJfLeft, tvYuELeft, tvJfRight, tvYuERight;
    /**
     * Latest parsed order response. It is null until the first successful load and replaced on
     * each reload. setContent, the address and dialog helpers and several click handlers all read
     * it.
     */
    private OrderWriteBean orderWriteBean;
    private LinearLayout linearAddress, linearNullAdd;
    private RecyclerView recycleGoods;
    private TextView tvName, tvPhone, tvAddress, tvTag, tvDelivery, tvCouponYx, tvCouponStatus, tvCouponValue;
    private TextView tvBuyerStatus, tvRemarksStatus, tvInvoiceStatus, tvShop, tvHekaNum, tvQuick, tvCouponMuch;
    private RelativeLayout rlCoupon, rlCouponList, rlMore;
    private LinearLayout llHasAddress, llHeKa, llAddress, llHeKaZZ;
    private RelativeLayout rlJifen, rlYuE, rlFixCut, rlJFCut, rlYuECut, rlEHeKa;
    private RelativeLayout rlDeliVery, rlBuyerInfo, rlMessageCard, rlInvoice;
    private ImageView ivEhekaBg, ivHeKaHelp;
    private View viewEheka, viewSwtich;
    private TextView tvBJEheka, tvBJEhekaCenter;
    private CheckBox cbFp, cbYuE, cbJiFen;
    private EditTextWithScrollView etHeKa;
    private EditText etBz;
    private ImageView down;
    private LinearLayout llMore;//优惠券、发票、备注
    private OrderInfoGoodsAdapter orderInfoGoodsAdapter;
    /**
     * Parsed reply of the submit request, kept so handler message 4 can read the order status, id
     * and amount after it has been assigned.
     */
    private SubmitOrderbean submitOrderbean;
    private SwitchButton switchButton; //贺卡开关

    /**
     * The dialogs are kept in fields so the close helpers can dismiss them, and so the reset
     * dialog's countdown can start when the SMS request succeeds.
     */
    private PayPwInputDialog payPwInputDialog;
    private PayPwSetDialog payPwSetDialog;
    private PayPwResetDialog payPwResetDialog;
    /**
     * Each bean holds the last parsed reply of one request kind, assigned inside the matching case
     * of httpListener.
     */
    private BaseContentBean invoiceBean, yuEJifenBean, pwVerifyBean, imgCodeBean, smsCodeBean, setPwBean;
    /**
     * Set by whichever checkbox changed last, 1 for points and 2 for balance. postPayPw sends it
     * as "paytype" with the password, so it must be set before a password dialog can be confirmed.
     */
    private int payType;//1积分，2余额
    /**
     * Cached card text limit, cardNum plus birthdatCardNum. The counter resets to "0/limit" only
     * when a reload brings a different limit; for example 100 + 20 moves it from 0 to 120 and
     * shows "0/120".
     */
    private int HekaNum = 0;
    /**
     * Index of the selected card tag as a string ("0", "1" or "2"). It comes from the server on
     * render and from setHeKaTab on taps, and postOrder sends it as "cardType"; it stays empty if
     * no card info was ever loaded.
     */
    private String cardType = "";//贺卡类型
    /**
     * Tag labels built by initTagLayout. There are either two or three entries, and the count
     * decides which index the "no card" tag takes.
     */
    List<String> tags;
    private TagFlowLayout taglayout;//贺卡标签
    private MyTagSelecteAdapter myTagSelecteAdapter;


    /**
     * Single callback for all requests. `what` is the request number chosen by the sender: 0 load,
     * 1 invoice, 2 points or balance, 3 password check, 4 SMS send, 5 SMS verify, 6 submit, 7 set
     * password, 8 card and remarks save. A reply is parsed only when its body is non-blank. A
     * status of "0" means the call went through and dataStatus picks the outcome; most other
     * statuses toast errMsg.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            switch (what) {
                case 0:///购物车选取订单
                    // Blank bodies are ignored, which leaves the previous orderWriteBean and the
                    // current screen as they are.
                    if (!StringUtils.isBlank(response.get())) {
                        orderWriteBean = JSON.parseObject(response.get(), new TypeReference<OrderWriteBean>() {
                        });
                        if (orderWriteBean != null) {
                            // Only dataStatus 0 triggers a render. On a non-"0" status the only
                            // case handled is 1016, which opens the login screen; the loginSucceed
                            // event that follows then sends message 1 to reload.
                            if ("0".equals(orderWriteBean.getStatus())) {
                                if (orderWriteBean.getDataStatus() == 0) {
                                    myHandler.sendEmptyMessage(0);
                                }
                            } else {
                                if (orderWriteBean.getDataStatus() == 1016)
                                    startActivity(LoginActivity.class, false);
                            }
                        }
                    }
                    break;
                case 1:// 订单需要发票？
                    if (!StringUtils.isBlank(response.get())) {
                        invoiceBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        if (invoiceBean != null) {
                            if ("0".equals(invoiceBean.getStatus())) {
                                // Success reloads the whole order through message 1 instead of
                                // updating the invoice row locally.
                                if (invoiceBean.getDataStatus() == 0) {
                                    myHandler.sendEmptyMessage(1);
                                }
                            } else {
                                MyToastView.MakeMyToast(OrderWriteActivity.this, 2, invoiceBean.getErrMsg());
                            }
                        }
                    }
                    break;
                // Shared by the points and balance toggles, which both send request number 2.
                // dataStatus 0 reloads, 1030 opens the pay-password input dialog (message 2) and
                // 1029 opens the SMS reset dialog (message 3); any other value does nothing.
                case 2:///积分余额使用
                    if (!StringUtils.isBlank(response.get())) {
                        yuEJifenBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        if (yuEJifenBean != null) {
                            if ("0".equals(yuEJifenBean.getStatus())) {
                                if (yuEJifenBean.getDataStatus() == 0) {
                                    myHandler.sendEmptyMessage(1);
                                } else if (yuEJifenBean.getDataStatus() == 1029) {
                                    myHandler.sendEmptyMessage(3);
                                } else if (yuEJifenBean.getDataStatus() == 1030) {
                                    myHandler.sendEmptyMessage(2);
                                }
                            } else {
                                MyToastView.MakeMyToast(OrderWriteActivity.this, 2, yuEJifenBean.getErrMsg());
                            }
                        }
                    }
                    break;
                case 3:///支付密码验证
                    if (!StringUtils.isBlank(response.get())) {
                        pwVerifyBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        if (pwVerifyBean != null) {
                            if ("0".equals(pwVerifyBean.getStatus())) {
                                // A correct password closes the input dialog and then reloads. A
                                // rejected one keeps the dialog open and toasts the server's
                                // message from datas.
                                if (pwVerifyBean.getDataStatus() == 0) {
                                    closePayPwInputDialog();
                                    myHandler.sendEmptyMessage(1);
                                } else {
                                    MyToastView.MakeMyToast(OrderWriteActivity.this, 2, pwVerifyBean.getDatas().getMessage());
                                }
                            } else {
                                MyToastView.MakeMyToast(OrderWriteActivity.this, 2, pwVerifyBean.getErrMsg());
                            }
                        }
                    }
                    break;
                case 4://验证码
                    if (!StringUtils.isBlank(response.get())) {
                        imgCodeBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        if (imgCodeBean != null) {
                            if ("0".equals(imgCodeBean.getStatus())) {
                                // The countdown starts only after the server accepts the image
                                // code. payPwResetDialog is the instance made by
                                // showPayPwResetDialog, the only dialog whose callback sends
                                // request 4.
                                if (imgCodeBean.getDataStatus() == 0) {
                                    payPwResetDialog.startCountDown();

                                    MyToastView.MakeMyToast(OrderWriteActivity.this, 0, imgCodeBean.getDatas().getMessage());
                                }
                            } else {
                                MyToastView.MakeMyToast(OrderWriteActivity.this, 2, imgCodeBean.getErrMsg());
                            }
                        }
                    }
                    break;
                case 5:///验证码验证，验证成功关闭重置弹出框并弹出密码弹出框
                    if (!StringUtils.isBlank(response.get())) {
                        smsCodeBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        if (smsCodeBean != null) {
                            if ("0".equals(smsCodeBean.getStatus())) {
                                // A verified SMS code replaces the reset dialog with the first-set
                                // dialog, where the new password is then sent as request 7.
                                if (smsCodeBean.getDataStatus() == 0) {
                                    closePayPwResetDialog();
                                    showPayPwSetDialog();
                                }
                            } else {
                                MyToastView.MakeMyToast(OrderWriteActivity.this, 2, smsCodeBean.getErrMsg());
                            }
                        }
                    }
                    break;
                case 6:///提交订单
                    if (!StringUtils.isBlank(response.get())) {
                        submitOrderbean = JSON.parseObject(response.get(), new TypeReference<SubmitOrderbean>() {
                        });
                        if (submitOrderbean != null) {
                            if ("0".equals(submitOrderbean.getStatus())) {
                                // Navigation goes through message 4, so it runs on the handler
                                // after submitOrderbean has been assigned above.
                                if (submitOrderbean.getDataStatus() == 0) {
                                    myHandler.sendEmptyMessage(4);
                                }
                            } else {
                                MyToastView.MakeMyToast(OrderWriteActivity.this, 1, submitOrderbean.getErrMsg());
                            }
                        }
                    }
                    break;
                case 7://设置密码
                    if (!StringUtils.isBlank(response.get())) {
                        setPwBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        if (setPwBean != null) {
                            if ("0".equals(setPwBean.getStatus())) {
                                // Once the new password is stored, the set dialog closes, the
                                // order reloads and the server's message is toasted.
                                if (setPwBean.getDataStatus() == 0) {
                                    closePayPwSetDialog();
                                    myHandler.sendEmptyMessage(1);

                                    MyToastView.MakeMyToast(OrderWriteActivity.this, 0, setPwBean.getDatas().getMessage());
                                }
                            } else {
                                MyToastView.MakeMyToast(OrderWriteActivity.this, 2, setPwBean.getErrMsg());
                            }
                        }
                    }
                    break;
                // Reply to postHeKaBeiZhu. postOrder is sent only after the card text and remarks
                // are saved with dataStatus 0. A null parse gets its own toast, unlike the other
                // cases.
                case 8://提交订单之前的贺卡编辑
                    if (!StringUtils.isBlank(response.get())) {
                        BaseContentBean postCardBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        if (postCardBean != null) {
                            if ("0".equals(postCardBean.getStatus())) {
                                if (postCardBean.getDataStatus() == 0) {
                                    postOrder();
                                } else {
                                    MyToastView.MakeMyToast(OrderWriteActivity.this, 1, postCardBean.getDatas().getMessage());
                                }
                            } else {
                                MyToastView.MakeMyToast(OrderWriteActivity.this, 2, postCardBean.getErrMsg());
                            }
                        } else {
                            MyToastView.MakeMyToast(OrderWriteActivity.this, 2, "返回为空");
                        }
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    @Override
    protected void initView() {
        // Binds views and static listeners once. Content that depends on data is filled later by
        // setContent after each load.
        super.initView();
        LogUtil.e("OrderWriteActivity", "OrderWriteActivity");
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.1f)
                .keyboardMode(512)
                .init();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("填写订单");
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);

        viewSwtich = findViewById(R.id.view_swtich);
        viewSwtich.setOnClickListener(this);
        rlEHeKa = (RelativeLayout) findViewById(R.id.rl_heka_dz);
        // Opens the electronic card picker. The chosen card shows on return because onResume
        // reloads and setContent reads the new thumbnail.
        rlEHeKa.setOnClickListener(v -> startActivity(EHekaChoiceActivity.class, false));
        llHeKaZZ = (LinearLayout) findViewById(R.id.ll_heka_zz);
        viewEheka = findViewById(R.id.view_eheka);
        etHeKa = (EditTextWithScrollView) findViewById(R.id.et_heka);
        etBz = (EditText) findViewById(R.id.et_bz);
        // The remark box gets an input filter built with 50. The card box gets its own filter in
        // setContent, once the server's limit is known.
        etBz.setFilters(new InputFilter[]{new EmojiFilterMax(50)});
        tvBJEheka = (TextView) findViewById(R.id.tv_bj_eheka);
        tvBJEhekaCenter = (TextView) findViewById(R.id.tv_bj_eheka_center);
        llHeKa = (LinearLayout) findViewById(R.id.ll_heka);
        ivEhekaBg = (ImageView) findViewById(R.id.iv_eheka_bg);
        ivHeKaHelp = (ImageView) findViewById(R.id.iv_heka_help);
        ivHeKaHelp.setOnClickListener(this);
        switchButton = (SwitchButton) findViewById(R.id.switch_button);
        // The switch only shows or hides the card section and sends nothing by itself. Turning it
        // off through view_swtich may ask for confirmation first.
        switchButton.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                llHeKa.setVisibility(View.VISIBLE);
            } else {
                llHeKa.setVisibility(View.GONE);
            }
        });


        rlJFCut = (RelativeLayout) findViewById(R.id.rl_jifen_cut);
        rlYuECut = (RelativeLayout) findViewById(R.id.rl_yue_cut);
        rlFixCut = (RelativeLayout) findViewById(R.id.rl_fix_cut);
        tvFixCut = (TextView) findViewById(R.id.tv__fix_value);
        tvJFCut = (TextView) findViewById(R.id.tv_jifen_cut_value);
        tvYuECut = (TextView) findViewById(R.id.tv_yue_cut_value);
        tvAddressStatus = (TextView) findViewById(R.id.tv_address_status);
        llAddress = (LinearLayout) findViewById(R.id.rl_address);
        llAddress.setOnClickListener(this);
        tvFinalPrice = (TextView) findViewById(R.id.tv_final_price);
        tvTotalPrice = (TextView) findViewById(R.id.tv_total_price);
        recycleGoods = (RecyclerView) findViewById(R.id.recycle_goods);

        // Nested scrolling is turned off, so the goods list follows the page scroll instead of
        // scrolling on its own; it uses a vertical linear layout.
        recycleGoods.setNestedScrollingEnabled(false);
        recycleGoods.setHasFixedSize(true);
        recycleGoods.setLayoutManager(new LinearLayoutManager(this));
        linearAddress = (LinearLayout) findViewById(R.id.linear_address);
        linearNullAdd = (LinearLayout) findViewById(R.id.linear_null_add);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvTag = (TextView) findViewById(R.id.tv_tag);
        tvDelivery = (TextView) findViewById(R.id.tv_delivery);
        tvCouponYx = (TextView) findViewById(R.id.tv_coupon_yx);//优惠券
        tvCouponStatus = (TextView) findViewById(R.id.tv_coupon_status);//优惠券
        rlCoupon = (RelativeLayout) findViewById(R.id.rl_coupon);
        tvCouponValue = (TextView) findViewById(R.id.tv_coupon_value);
        rlCouponList = (RelativeLayout) findViewById(R.id.rl_coupon_list);
        down = (ImageView) findViewById(R.id.down);//下三角
        rlMore = (RelativeLayout) findViewById(R.id.rl_more);
        llMore = (LinearLayout) findViewById(R.id.ll_more);
        rlMore.setOnClickListener(this);
        tvBuyerStatus = (TextView) findViewById(R.id.tv_buyer_status);//购买者
        tvRemarksStatus = (TextView) findViewById(R.id.tv_remarks_status);//备注
        tvInvoiceStatus = (TextView) findViewById(R.id.tv_invoice_status);//发票
        cbFp = (CheckBox) findViewById(R.id.cb_fp);
        rlDeliVery = (RelativeLayout) findViewById(R.id.rl_delivery);
        rlBuyerInfo = (RelativeLayout) findViewById(R.id.rl_buyer_info);
        rlBuyerInfo.setOnClickListener(this);
        rlMessageCard = (RelativeLayout) findViewById(R.id.rl_message_card);
        rlMessageCard.setOnClickListener(this);
        rlInvoice = (RelativeLayout) findViewById(R.id.rl_invoice);
        rlInvoice.setOnClickListener(this);
        tvHekaStatus = (TextView) findViewById(R.id.tv_heka_status);//贺卡
        tvJfLeft = (TextView) findViewById(R.id.tv_jf_left);//积分
        tvYuELeft = (TextView) findViewById(R.id.tv_yue_left);//余额
        rlJifen = (RelativeLayout) findViewById(R.id.rl_jifen);
        rlYuE = (RelativeLayout) findViewById(R.id.rl_yue);
        cbYuE = (CheckBox) findViewById(R.id.cb_yue);
        cbJiFen = (CheckBox) findViewById(R.id.cb_jf);
        tvShop = (TextView) findViewById(R.id.tv_shopping);
        tvShop.setOnClickListener(this);
        tvAllNum = (TextView) findViewById(R.id.tv_all_num);//订单数量
        tvHekaNum = (TextView) findViewById(R.id.tv_number);//贺卡文字总数量
        tvQuick = (TextView) findViewById(R.id.tv_quick);//快捷输入
        tvQuick.setOnClickListener(this);
        tvHeka = (TextView) findViewById(R.id.tv_heka);
        llHasAddress = (LinearLayout) findViewById(R.id.ll_has_address);
        tvCouponMuch = (TextView) findViewById(R.id.tv_coupon_much);//优惠券

        taglayout = (TagFlowLayout) findViewById(R.id.tag_heka);

        // Paired with the unregister in onDestroy. Without it, login results would not reach
        // Event.
        EventBus.getDefault().register(this);

        MobclickAgent.onEvent(this, "umeng_enter_orderInfo");

    }

    /**
     * Receives login results on the main thread. "loginSucceed" reloads the order through message
     * 1, "loginCancel" finishes this screen, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginMessageEvent loginMessageEvent) {
        String eventString = loginMessageEvent.getMessage();
        if (eventString.equals("loginSucceed")) {//登录刷新界面
            myHandler.sendEmptyMessage(1);
        } else if (eventString.equals("loginCancel")) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        // Reloading on every resume is what makes changes made on the address, delivery, buyer,
        // invoice, coupon and card screens appear here.
        super.onResume();
        requestData();
        LogUtil.e("3232323", "333333");
    }

    /**
     * Runs the UI steps posted from the network callback. Message 0 renders the loaded order, 1
     * reloads, 2 shows the password input dialog, 3 shows the SMS reset dialog and 4 opens the
     * result or pay-choice screen.
     */
    private class MyHandler extends BaseHandler {

        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, int what) {
            switch (msg.what) {
                case 0:
                    if (orderWriteBean != null) {
                        setContent();
                    }
                    break;
                case 1:
                    requestData();
                    break;
                case 2:
                    showPayPwInputDialog();//显示输入支付密码
                    break;
                case 3:
                    showPayPwResetDialog();//显示忘记密码短信重置页面
                    break;
                case 4:
                    // An order status of "PaySuccess" opens the pay result screen; any other
                    // status opens the pay choice screen. Both get the order id and amount turned
                    // into strings by concatenation.
                    if ("PaySuccess".equals(submitOrderbean.getDatas().getOrderStatus())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", submitOrderbean.getDatas().getOrderId() + "");
                        bundle.putString("orderAmount", submitOrderbean.getDatas().getOrderAmount() + "");
                        startActivity(PayResultActivity.class, bundle, true);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", submitOrderbean.getDatas().getOrderId() + "");
                        bundle.putString("orderAmount", submitOrderbean.getDatas().getOrderAmount() + "");
                        startActivity(PayChoiceNewActivity.class, bundle, true);
                    }
                    break;
            }

        }
    }

    /**
     * Created during field initialization with this activity. httpListener is declared earlier but
     * reads myHandler only when a reply arrives, and by then the field is set.
     */
    private MyHandler myHandler = new MyHandler(this);

    /**
     * 设置内容
     */
    private void setContent() {
        // Renders everything from orderWriteBean and runs again after every reload. That is why
        // most branches set both the shown and the hidden state instead of relying on layout
        // defaults.
        if (orderWriteBean != null) {

            // The delivery row only gets its click listener once data exists, so a tap before the
            // first render does nothing.
            rlDeliVery.setOnClickListener(this);


            tvAllNum.setText("共" + orderWriteBean.getDatas().getTotalItemNum() + "件，");
            // Expands the coupon, invoice and remark area when the server asks. A false value
            // leaves the user's own toggle from setMoreLL untouched.
            if (orderWriteBean.getDatas().getUserInfo().isExpandCouponInvoiceRemark()) {
                down.setImageResource(R.drawable.fp_top);
                llMore.setVisibility(View.VISIBLE);
            }
            // The final price fills both the summary line and the bottom bar.
            tvFinalPrice.setText("¥ " + orderWriteBean.getDatas().getFinalPrice());
            tvTotalPrice.setText("¥ " + orderWriteBean.getDatas().getFinalPrice());
            // The adapter is built on the first render and refreshed through upData afterwards, so
            // the list keeps a single adapter.
            if (orderInfoGoodsAdapter == null) {
                orderInfoGoodsAdapter = new OrderInfoGoodsAdapter(this, orderWriteBean.getDatas().getCartInfo());
                recycleGoods.setAdapter(orderInfoGoodsAdapter);
            } else {
                orderInfoGoodsAdapter.upData(orderWriteBean.getDatas().getCartInfo());
            }
            // With no consignee, the empty-address panel shows the server's notice. If that notice
            // is blank, neither address panel is changed.
            if (orderWriteBean.getDatas().getUserInfo().getConsignee() == null) {
                if (!StringUtils.isBlank(orderWriteBean.getDatas().getUserInfo().getAddressOpNotice()))
                    hideAddress(orderWriteBean.getDatas().getUserInfo().getAddressOpNotice());
            } else {
                showAddress();
            }
            // Coupons depend on the delivery time. Coupon values are shown and the coupon list
            // opens only when a delivery time exists with both a send date and a time zone.
            // Otherwise the row asks for a date, and a tap only shows a toast.
            if (orderWriteBean.getDatas().getUserInfo().getDeliTime() != null
                    && orderWriteBean.getDatas().getUserInfo().getDeliTime().getSendDate() != null
                    && orderWriteBean.getDatas().getUserInfo().getDeliTime().getDayTimeZone() != null) {
                String time = "";
                //判断是否是固定送达时间
                if (!StringUtils.isBlank(orderWriteBean.getDatas().getUserInfo().getDeliTime().getFixTime())) {
                    time = orderWriteBean.getDatas().getUserInfo().getDeliTime().getFixTime();
                }
                tvDelivery.setTextColor(getResources().getColor(R.color.color_232628));
                tvDelivery.setText(orderWriteBean.getDatas().getUserInfo().getDeliTime().getSendDate()
                        + " " + orderWriteBean.getDatas().getUserInfo().getDeliTime().getDayTimeZone() + " " + time);
                // An applied coupon (code and value both non-blank) shows its value twice: a value
                // "10" gives "-¥10" in the row and "-¥ 10" in the summary. Otherwise the row shows
                // the usable count, such as "3张可用", or "无可用" when the count is zero or less.
                if (!StringUtils.isBlank(orderWriteBean.getDatas().getUserInfo().getCoupon().getCouponCode())
                        && !StringUtils.isBlank(orderWriteBean.getDatas().getUserInfo().getCoupon().getCouponValue())) {
                    tvCouponMuch.setVisibility(View.VISIBLE);
                    tvCouponStatus.setVisibility(View.GONE);
                    tvCouponMuch.setText("-¥" + orderWriteBean.getDatas().getUserInfo().getCoupon().getCouponValue());
                    tvCouponValue.setText("-¥ " + orderWriteBean.getDatas().getUserInfo().getCoupon().getCouponValue());
                } else {
                    if (orderWriteBean.getDatas().getUserInfo().getCoupon().getCanUseCouponCnt() > 0) {
                        tvCouponMuch.setVisibility(View.VISIBLE);
                        tvCouponStatus.setVisibility(View.GONE);

                        tvCouponMuch.setText(orderWriteBean.getDatas().getUserInfo().getCoupon().getCanUseCouponCnt() + "张可用");
                    } else {
                        tvCouponMuch.setVisibility(View.GONE);
                        tvCouponStatus.setVisibility(View.VISIBLE);

                        tvCouponStatus.setText("无可用");
                    }
                }
                // Replaced on every render, so the tap behaviour always matches the current
                // delivery state.
                rlCouponList.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("type_coupon", "type_coupon_order");
                    startActivity(CouponNewActivity.class, bundle, false);
                });
            } else {
                tvCouponStatus.setVisibility(View.VISIBLE);
                tvCouponStatus.setText("请选择送达日期后用券");
                tvCouponMuch.setVisibility(View.GONE);
                tvDelivery.setTextColor(getResources().getColor(R.color.color_71797f));
                tvDelivery.setText("请选择送达日期");
                tvCouponStatus.setTextColor(getResources().getColor(R.color.color_71797f));
                rlCouponList.setOnClickListener(v ->
                        MyToastView.MakeMyToast(OrderWriteActivity.this, 1, "请选择送达日期后用券"));
            }
            // The fixed extra charge shows with a plus sign, and its whole row hides at zero. The
            // points and balance lines below hide only their value text and leave their rows in
            // place.
            if (orderWriteBean.getDatas().getFixAmount() > 0) {
                tvFixCut.setText("+¥ " + orderWriteBean.getDatas().getFixAmount());
                rlFixCut.setVisibility(View.VISIBLE);
            } else {
                rlFixCut.setVisibility(View.GONE);
            }
            if (orderWriteBean.getDatas().getJiFenAmount() > 0) {
                tvJFCut.setText("-¥ " + orderWriteBean.getDatas().getJiFenAmount());
                tvJFCut.setVisibility(View.VISIBLE);
            } else {
                tvJFCut.setVisibility(View.GONE);
            }
            if (orderWriteBean.getDatas().getYuEAmount() > 0) {
                tvYuECut.setText("-¥ " + orderWriteBean.getDatas().getYuEAmount());
                tvYuECut.setVisibility(View.VISIBLE);
            } else {
                tvYuECut.setVisibility(View.GONE);
            }


            if (orderWriteBean.getDatas().getUserInfo().getPurchaser() != null) {
                tvBuyerStatus.setTextColor(getResources().getColor(R.color.color_232628));
                // With contact way "email", the buyer line also shows the email between the name
                // and the mobile.
                if ("email".equals(orderWriteBean.getDatas().getUserInfo().getPurchaser().getContactWay())) {
                    tvBuyerStatus.setText(orderWriteBean.getDatas().getUserInfo().getPurchaser().getRealName() + " "
                            + orderWriteBean.getDatas().getUserInfo().getPurchaser().getEmail() + " "
                            + orderWriteBean.getDatas().getUserInfo().getPurchaser().getMobile());
                } else {
                    tvBuyerStatus.setText(orderWriteBean.getDatas().getUserInfo().getPurchaser().getRealName() + " "
                            + orderWriteBean.getDatas().getUserInfo().getPurchaser().getMobile());
                }
            } else {
                tvBuyerStatus.setTextColor(getResources().getColor(R.color.color_71797f));
                tvBuyerStatus.setText("请填写");
            }
            // A non-null remark is shown in the dark color even when it is empty; only null falls
            // back to "选填".
            if (orderWriteBean.getDatas().getUserInfo().getRemarks() != null) {
                tvRemarksStatus.setTextColor(getResources().getColor(R.color.color_232628));
                tvRemarksStatus.setText(orderWriteBean.getDatas().getUserInfo().getRemarks());
            } else {
                tvRemarksStatus.setTextColor(getResources().getColor(R.color.color_71797f));
                tvRemarksStatus.setText("选填");
            }
            if (orderWriteBean.getDatas().getUserInfo().getInvoice() != null) {

                tvInvoiceStatus.setTextColor(getResources().getColor(R.color.color_232628));
                // When an invoice is needed but showHead is blank, the text keeps its previous
                // value and only turns dark.
                if (orderWriteBean.getDatas().getUserInfo().getInvoice().isNeedInvoice()) {
                    if (!StringUtils.isBlank(orderWriteBean.getDatas().getUserInfo().getInvoice().getShowHead())) {
                        tvInvoiceStatus.setText(orderWriteBean.getDatas().getUserInfo().getInvoice().getShowHead());
                    }
                } else {
                    tvInvoiceStatus.setTextColor(getResources().getColor(R.color.color_71797f));
                    tvInvoiceStatus.setText("选填");
                }
            } else {
                tvInvoiceStatus.setTextColor(getResources().getColor(R.color.color_71797f));
                tvInvoiceStatus.setText("选填");
            }
            // Card text is shown only when it is neither null nor empty; otherwise "选填" in the
            // grey color.
            if (orderWriteBean.getDatas().getUserInfo().getCardMsg() != null && !orderWriteBean.getDatas().getUserInfo().getCardMsg().equals("")) {
                tvHekaStatus.setTextColor(getResources().getColor(R.color.color_232628));
                tvHekaStatus.setText(orderWriteBean.getDatas().getUserInfo().getCardMsg());
            } else {
                tvHekaStatus.setTextColor(getResources().getColor(R.color.color_71797f));
                tvHekaStatus.setText("选填");
            }
            //贺卡详情
            if (orderWriteBean.getDatas().getUserInfo().getCardMsgInfo() != null) {
                if (!StringUtils.isBlank(orderWriteBean.getDatas().getUserInfo().getCardMsgInfo().getPlaceholderText()))
                    etHeKa.setHint(orderWriteBean.getDatas().getUserInfo().getCardMsgInfo().getPlaceholderText());
                etHeKa.setFilters(new InputFilter[]{new EmojiFilterMax(orderWriteBean.getDatas().getUserInfo().getCardMsgInfo().getCardNum() + orderWriteBean.getDatas().getUserInfo().getCardMsgInfo().getBirthdatCardNum())});
                if (HekaNum != orderWriteBean.getDatas().getUserInfo().getCardMsgInfo().getCardNum() + orderWriteBean.getDatas().getUserInfo().getCardMsgInfo().getBirthdatCardNum()) {
                    HekaNum = orderWriteBean.getDatas().getUserInfo().getCardMsgInfo().getCardNum() + orderWriteBean.getDatas().getUserInfo().getCardMsgInfo().getBirthdatCardNum();
                    tvHekaNum.setText("0/" + HekaNum);
                }
                // The watcher rereads the limit from orderWriteBean on each edit, so after a
                // reload the counter uses the new limit. Any exception from that lookup is only
                // printed.
                etHeKa.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            tvHekaNum.setText(String.valueOf(s.length())
                                    + "/" + (orderWriteBean.getDatas().getUserInfo().getCardMsgInfo().getCardNum() + orderWriteBean.getDatas().getUserInfo().getCardMsgInfo().getBirthdatCardNum()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // hasCardMsg picks the card heading. 1 shows "贺卡/生日牌" with the help icon, 2 shows
                // "贺卡" without it, and 3 shows "生日牌" with it. 0 and any other value leave the
                // heading and icon unchanged.
                switch (orderWriteBean.getDatas().getUserInfo().getCardMsgInfo().getHasCardMsg()) {
                    case 0:
                    default:
                        break;
                    case 1:
                        tvHeka.setText("贺卡/生日牌");
                        ivHeKaHelp.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tvHeka.setText("贺卡");
                        ivHeKaHelp.setVisibility(View.GONE);

                        break;
                    case 3:
                        tvHeka.setText("生日牌");
                        ivHeKaHelp.setVisibility(View.VISIBLE);

                        break;
                }
            }

            if (orderWriteBean.getDatas().getUserInfo().getNewCardInfo() != null) {
                // The tag list is rebuilt on each render from isIsOnlyFlower, and the server's
                // card type then selects a tag. Type 2 maps to the last tag: index 1 with two
                // tags, index 2 with three.
                initTagLayout(orderWriteBean.getDatas().getUserInfo().getNewCardInfo().isIsOnlyFlower());
                //选中的贺卡标签
                cardType = orderWriteBean.getDatas().getUserInfo().getNewCardInfo().getCardType() + "";

                switch (orderWriteBean.getDatas().getUserInfo().getNewCardInfo().getCardType()) {
                    case 0://纸质贺卡
                        myTagSelecteAdapter.setSelectedList(0);
                        break;
                    case 1://电子贺卡
                        myTagSelecteAdapter.setSelectedList(1);
                        break;
                    case 2://无需贺卡
                        if (tags.size() == 2) {
                            myTagSelecteAdapter.setSelectedList(1);
                        } else if (tags.size() == 3) {
                            myTagSelecteAdapter.setSelectedList(2);
                        }
                        break;
                }
                // Shows the paper editor or the electronic card row to match the server's type,
                // before the thumbnail check below chooses which edit label appears.
                setHekaLayout(orderWriteBean.getDatas().getUserInfo().getNewCardInfo().getCardType());
                //电子贺卡展示
                if (!StringUtils.isBlank(orderWriteBean.getDatas().getUserInfo().getNewCardInfo().getCardThumbnail())) {
                    viewEheka.setVisibility(View.VISIBLE);
                    tvBJEhekaCenter.setVisibility(View.GONE);
                    tvBJEheka.setVisibility(View.VISIBLE);
                } else {
                    viewEheka.setVisibility(View.GONE);
                    tvBJEhekaCenter.setVisibility(View.VISIBLE);
                    tvBJEheka.setVisibility(View.GONE);
                }
            }
            // Points are offered only when points data exists and HuaPay reports a validated
            // phone. The row also needs a usable value of at least 5: 4.9 hides it and 5 shows it.
            if (orderWriteBean.getDatas().getUserInfo().getJiFen() != null && orderWriteBean.getDatas().getUserInfo().getHuaPay().isUserPhoneExistAndValided()) {
                if (orderWriteBean.getDatas().getUserInfo().getJiFen().getUsableRmb() >= 5)
                    rlJifen.setVisibility(View.VISIBLE);
                else
                    rlJifen.setVisibility(View.GONE);
                tvJfLeft.setText("积分" + orderWriteBean.getDatas().getUserInfo().getJiFen().getTotalJiFen()
                        + "，可抵扣" + orderWriteBean.getDatas().getUserInfo().getJiFen().getUsableJiFen()
                        + "，抵¥ " + orderWriteBean.getDatas().getUserInfo().getJiFen().getUsableRmb());
                // The checked state is restored before the listener is attached, so on the first
                // render restoring the server's choice sends no request. A user toggle records
                // payType 1 and posts "1" or "0".
                cbJiFen.setChecked(orderWriteBean.getDatas().getUserInfo().getJiFen().getUseJiFen() == 1);
                cbJiFen.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    payType = 1;
                    postJiFenNeed(isChecked ? "1" : "0");
                });
            } else {
                rlJifen.setVisibility(View.GONE);
            }
            // Balance follows the same pattern as points. Its row shows when any cash is usable
            // (above 0), and a toggle records payType 2.
            if (orderWriteBean.getDatas().getUserInfo().getYuEPay() != null && orderWriteBean.getDatas().getUserInfo().getHuaPay().isUserPhoneExistAndValided()) {
                if (orderWriteBean.getDatas().getUserInfo().getYuEPay().getUsableCash() > 0)
                    rlYuE.setVisibility(View.VISIBLE);
                else
                    rlYuE.setVisibility(View.GONE);
                tvYuELeft.setText("余额¥" + orderWriteBean.getDatas().getUserInfo().getYuEPay().getTotalCash()
                        + "，可支付¥" + orderWriteBean.getDatas().getUserInfo().getYuEPay().getUsableCash() + "元");
                cbYuE.setChecked(orderWriteBean.getDatas().getUserInfo().getYuEPay().getUseYuE() == 1);
                cbYuE.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    payType = 2;
                    postYuENeed(isChecked ? "1" : "0");
                });
            } else {
                rlYuE.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Fills the address card from the consignee, which the caller has already checked is non-null,
     * and strips spaces from the mobile number. The address line depends on the province check:
     * isZxCity leaves out the city, isGATCity keeps only the province and street address, and all
     * others show province, city, area and street address.
     */
    private void showAddress() {
        linearNullAdd.setVisibility(View.GONE);
        llHasAddress.setVisibility(View.VISIBLE);

        tvName.setText(orderWriteBean.getDatas().getUserInfo().getConsignee().getToName());
        tvPhone.setText(orderWriteBean.getDatas().getUserInfo().getConsignee().getToMobile().replace(" ", ""));
        if (ZxCityUtils.isZxCity(orderWriteBean.getDatas().getUserInfo().getConsignee().getToState())) {
            tvAddress.setText(orderWriteBean.getDatas().getUserInfo().getConsignee().getToState() + " "
                    + orderWriteBean.getDatas().getUserInfo().getConsignee().getToArea() + " "
                    + orderWriteBean.getDatas().getUserInfo().getConsignee().getToAddress());
        } else if (ZxCityUtils.isGATCity(orderWriteBean.getDatas().getUserInfo().getConsignee().getToState())) {
            tvAddress.setText(orderWriteBean.getDatas().getUserInfo().getConsignee().getToState() + " "
                    + orderWriteBean.getDatas().getUserInfo().getConsignee().getToAddress());
        } else {
            tvAddress.setText(orderWriteBean.getDatas().getUserInfo().getConsignee().getToState() + " "
                    + orderWriteBean.getDatas().getUserInfo().getConsignee().getToCity() + " "
                    + orderWriteBean.getDatas().getUserInfo().getConsignee().getToArea() + " "
                    + orderWriteBean.getDatas().getUserInfo().getConsignee().getToAddress());
        }

        // An addCode of "1" shows the tag label next to the address; any other value hides it.
        if ("1".equals(orderWriteBean.getDatas().getUserInfo().getConsignee().getAddCode())) {
            tvTag.setVisibility(View.VISIBLE);
        } else {
            tvTag.setVisibility(View.GONE);
        }
    }

    private void hideAddress(String reason) {
        // Shows the no-address panel with the server's reason. The delivery click later reads the
        // same text to build its toast.
        tvAddressStatus.setText(reason);

        llHasAddress.setVisibility(View.GONE);
        linearNullAdd.setVisibility(View.VISIBLE);
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Loads the whole order as request number 0. Most flows end by calling this, often through
        // message 1, so the screen is redrawn from server state.
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_ORDER_WRITE, RequestMethod.POST);
        CallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    /**
     * 订单发票状态
     */
    private void postInviceNeed(String need) {
        // Sends the invoice need flag as "needFp" with request number 1; success reloads the
        // order.
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_ORDER_WRITE_NEED_FP, RequestMethod.POST);
        request.add("needFp", need);
        CallServer.getRequestInstantce().add(this, 1, request, httpListener, false, false);
    }

    /**
     * 订单余额状态
     */
    private void postYuENeed(String use) {
        // Balance and points share request number 2 and the same reply handling; only the URL
        // differs.
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_ORDER_WRITE_NEED_YUE, RequestMethod.POST);
        request.add("use", use);
        CallServer.getRequestInstantce().add(this, 2, request, httpListener, false, false);
    }

    /**
     * 订单积分使用状态
     */
    private void postJiFenNeed(String use) {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_ORDER_WRITE_NEED_JIFEN, RequestMethod.POST);
        request.add("use", use);
        CallServer.getRequestInstantce().add(this, 2, request, httpListener, false, false);
    }

    /**
     * 提交支付密码
     */
    private void postPayPw(String pw) {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_ORDER_WRITE_PAY_PW, RequestMethod.POST);
        request.add("pwd", pw);
        // payType tells the server which deduction the password confirms, as set by the last
        // checkbox toggle.
        request.add("paytype", payType);
        CallServer.getRequestInstantce().add(this, 3, request, httpListener, false, false);
    }

    ///请求手机短信验证码
    private void requestSmsCode(String pinCode) {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_BIND_MOBILE_SMS, RequestMethod.POST);
        // The mobile number comes from HuaPay's check phone. The code passed in is the image code
        // typed in the reset dialog, and it is sent as "imgCode".
        request.add("mobile", orderWriteBean.getDatas().getUserInfo().getHuaPay().getCheckPhone());
        request.add("imgCode", pinCode);
        CallServer.getRequestInstantce().add(this, 4, request, httpListener, false, true);
    }

    /**
     * 提交短信验证码
     */
    private void postSmsCode(String code) {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_ORDER_WRITE_PAY_PW_SMSCODE, RequestMethod.POST);
        request.add("smscode", code);
        CallServer.getRequestInstantce().add(this, 5, request, httpListener, false, true);
    }

    /**
     * 提交订单
     */
    private void postOrder() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_ORDER, RequestMethod.POST);
        request.add("cardType", cardType);
        // Card text is sent only while the paper card editor is shown (the switch's section too).
        // Every other card type sends empty content, so text left in a hidden editor is dropped.
        if (llHeKaZZ.isShown())
            request.add("cardContent", etHeKa.getText().toString().trim());
        else
            request.add("cardContent", "");
        // Remarks are always sent, trimmed, no matter which card option is selected.
        request.add("remarks", etBz.getText().toString().trim());
        CallServer.getRequestInstantce().add(this, 6, request, httpListener, false, true);
    }

    /**
     * 初次设置密码
     */
    private void postSetPw(String pw) {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_ORDER_SET_PW, RequestMethod.POST);
        // Sends the first pay password as request number 7. Success closes the set dialog and
        // reloads.
        request.add("pwd", pw);
        CallServer.getRequestInstantce().add(this, 7, request, httpListener, false, true);
    }

    /**
     * 提交贺卡，备注的修改
     */
    private void postHeKaBeiZhu() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_ORDER_WRITE_HEKA_BEIZHU, RequestMethod.POST);
        // Unlike isShown() in postOrder, getVisibility() checks only the editor's own flag and not
        // its parents. The text is therefore sent even when the switch has hidden the surrounding
        // section.
        if (llHeKaZZ.getVisibility() == View.VISIBLE)
            request.add("cardMsg", etHeKa.getText().toString().trim());
        else
            request.add("cardMsg", "");
        request.add("remarks", etBz.getText().toString().trim());
        CallServer.getRequestInstantce().add(this, 8, request, httpListener, false, true);
    }

    /**
     * 贺卡标签
     *
     * @param index
     */
    private void setHeKaTab(int index) {
        // Stores the type locally before the server call, so a later postOrder sends it. The reply
        // comes back as request number 9; the listener logs it, and no case matches it.
        cardType = index + "";
        LogUtil.e(getLocalClassName(), "" + index);
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_CART_INFO_TYPE, RequestMethod.POST);
        request.add("cartType", index);
        CallServer.getRequestInstantce().add(this, 9, request, httpListener, false, false);
    }

    /**
     * 显示支付密码输入对话框
     */
    private void showPayPwInputDialog() {
        // A new dialog is built on each call with the current HuaPay data, and this activity as
        // its forget listener.
        payPwInputDialog = new PayPwInputDialog(this, orderWriteBean.getDatas().getUserInfo().getHuaPay(), this);
        payPwInputDialog.show();
    }

    /**
     * 关闭支付密码输入对话框
     */
    private void closePayPwInputDialog() {
        // The null and showing checks make the close helpers do nothing when the dialog was never
        // created or is already closed.
        if (payPwInputDialog != null && payPwInputDialog.isShowing())
            payPwInputDialog.dismiss();
    }

    /**
     * 显示支付密码重置框
     */
    private void showPayPwResetDialog() {
        payPwResetDialog = new PayPwResetDialog(this, orderWriteBean.getDatas().getUserInfo().getHuaPay(),this);
        payPwResetDialog.show();
    }

    /**
     * 关闭支付密码重置框
     */
    private void closePayPwResetDialog() {
        if (payPwResetDialog != null && payPwResetDialog.isShowing())
            payPwResetDialog.dismiss();
    }

    /**
     * 显示支付密码设置框
     */
    private void showPayPwSetDialog() {
        payPwSetDialog = new PayPwSetDialog(this, this);
        payPwSetDialog.show();
    }

    /**
     * 关闭支付密码设置框
     */
    private void closePayPwSetDialog() {
        if (payPwSetDialog != null && payPwSetDialog.isShowing())
            payPwSetDialog.dismiss();
    }

    @Override
    public void onForgetClick(int which, String pw) {
        // which 0 means forgot password and opens the reset dialog through message 3. 1 means
        // cancel: it closes the dialog and reloads, so the checkbox returns to the server's state.
        // 2 sends the typed password for checking.
        switch (which) {
            case 0:
                myHandler.sendEmptyMessage(3);//显示忘记密码短信重置页面
                break;
            case 1:
                closePayPwInputDialog();
                requestData();//取消操作后刷新界面
                break;
            case 2:
                postPayPw(pw);//确认验证密码
                break;
        }
    }

    @Override
    public void onResetPwClick(int which, String mediaCode, String pinCode) {
        // which 0 requests an SMS, passing mediaCode as the image code. 1 cancels and reloads. 2
        // sends pinCode as the SMS code for verification.
        switch (which) {
            case 0:
                requestSmsCode(mediaCode);
                break;
            case 1:
                closePayPwResetDialog();
                requestData();//取消操作后刷新界面
                break;
            case 2:
                postSmsCode(pinCode);
                break;
        }
    }

    @Override
    public void onSetPwClick(int which, String pw) {
        // which 0 and 1 both close the dialog and reload. 2 sends the new password.
        switch (which) {
            case 0:
            case 1:
                closePayPwSetDialog();
                requestData();
                break;
            case 2:
                postSetPw(pw);
                break;
        }
    }

    /**
     * 改变switchbutton状态
     */
    private void changeSwitchButton() {
        // setChecked fires the switch's listener, which shows or hides the card section.
        if (switchButton.isChecked()) {
            switchButton.setChecked(false);
        } else {
            switchButton.setChecked(true);
        }
    }

    @Override
    public void OnCloseHeKaClick(boolean ok) {
        if (ok) {
            changeSwitchButton();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                // The back arrow and the hardware back key both open OrderCancelDialog instead of
                // leaving the screen directly.
                new OrderCancelDialog(this).show();
                break;
            case R.id.iv_heka_help:
                HeKaHelpDialog helpDialog = new HeKaHelpDialog(this, orderWriteBean.getDatas().getUserInfo().getCardMsgInfo().getPlaceholderText());
                helpDialog.show();
                break;
            case R.id.rl_address:
                AddressEventBean bean = new AddressEventBean();
                // The "order" type is passed twice: as a sticky AddressEventBean and as a bundle
                // extra.
                bean.setType("order");
                EventBus.getDefault().postSticky(bean);
                Bundle bundle = new Bundle();
                bundle.putString("type", "order");
                startActivity(AddressListActivity.class, bundle, false);
                break;
            case R.id.rl_buyer_info:
                Bundle bundle1 = new Bundle();
                // Passes the consignee phone exactly as it is currently displayed.
                bundle1.putString("mobile", tvPhone.getText().toString().trim());
                startActivity(BuyerInfoActivity.class, bundle1, false);
                break;
            case R.id.rl_delivery:
                try {
                    // Choosing a delivery time needs an address. Without a consignee, the address
                    // notice becomes the toast, with every "请" replaced by "请先"; for example "请选择"
                    // becomes "请先选择". The try block only prints exceptions.
                    if (orderWriteBean != null && orderWriteBean.getDatas() != null && orderWriteBean.getDatas().getUserInfo() != null && orderWriteBean.getDatas().getUserInfo().getConsignee() != null)
                        startActivity(DeliVeryActivity.class, false);
                    else {
                        MyToastView.MakeMyToast(this, 1, tvAddressStatus.getText().toString().trim().replace("请", "请先"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_invoice:
                startActivity(InvoiceActivity.class, false);
                break;
            case R.id.tv_quick:
                Intent intent = new Intent(OrderWriteActivity.this, MessageCardQuickActivity.class);
                // "had" tells the quick-input screen whether card text already exists. Its result
                // comes back through onActivityResult with code 88.
                intent.putExtra("had", !etHeKa.getText().toString().trim().equals(""));
                startActivityForResult(intent, 88);
                break;
            case R.id.rl_more:
                setMoreLL();
                break;
            case R.id.tv_shopping:
                // Submit goes straight to postOrder. The analytics event is logged right away,
                // before any reply arrives.
                postOrder();
                MobclickAgent.onEvent(this, "umeng_click_orderInfo_submit");
                break;
            case R.id.view_swtich:
                // Turning the switch off while the card text is non-blank needs confirmation
                // through OnCloseHeKaClick. Turning it on, or off with blank text, toggles at
                // once.
                if (switchButton.isChecked()) {
                    if (!StringUtils.isBlank(etHeKa.getText().toString().trim())) {
                        CloseHeKaDialog dialog = new CloseHeKaDialog(this, this);
                        dialog.show();
                    } else {
                        changeSwitchButton();
                    }
                } else {
                    changeSwitchButton();
                }
                break;
        }
    }

    private void setMoreLL() {
        // Toggles the coupon, invoice and remark area and flips the arrow icon to match.
        if (llMore.getVisibility() == View.VISIBLE) {
            llMore.setVisibility(View.GONE);
            down.setImageResource(R.drawable.fp_bottom);
        } else {
            llMore.setVisibility(View.VISIBLE);
            down.setImageResource(R.drawable.fp_top);
        }
    }

    /**
     * 判断是否能够提交留言卡
     *
     * @return
     */
    private boolean canPostHekaBeiZhu() {
        // Returns false with a toast when the paper editor is visible but blank, or the electronic
        // row is visible without a thumbnail. It returns true otherwise, including when no card is
        // chosen.
        if (llHeKaZZ.getVisibility() == View.VISIBLE && StringUtils.isBlank(etHeKa.getText().toString().trim())) {
            MyToastView.MakeMyToast(OrderWriteActivity.this, 1, "请输入贺卡内容");
            return false;
        } else if (rlEHeKa.getVisibility() == View.VISIBLE && StringUtils.isBlank(orderWriteBean.getDatas().getUserInfo().getNewCardInfo().getCardThumbnail())) {
            MyToastView.MakeMyToast(OrderWriteActivity.this, 1, "请编辑电子贺卡");
            return false;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed to show the cancel dialog. Other keys return false without calling
        // super, so the activity's default key handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new OrderCancelDialog(this).show();
            return true;
        }
        return false;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to request 88 with result 88 and a non-null "content" replaces the card
        // text. The old text is cleared first, then the new text is set.
        if (requestCode == 88 && resultCode == 88) {
            if (null != data && null != data.getExtras() && null != data.getExtras().getString("content")) {
                etHeKa.setText("");
                etHeKa.setText(data.getExtras().getString("content"));
            }
        }
    }

    /**
     * 初始化标签
     * true--只是鲜花，三种标签
     * false--不只是鲜花，两种标签
     *
     * @param isOnFlower
     */
    private void initTagLayout(boolean isOnFlower) {
        // With isOnFlower false the list holds paper and "no card", with "no card" at index 1.
        // With true, electronic is added between them and "no card" moves to index 2.
        tags = new ArrayList<>();
        if (!isOnFlower) {
            tags.add("纸质贺卡");
            tags.add("无需贺卡");
        } else {
            tags.add("纸质贺卡");
            tags.add("电子贺卡");
            tags.add("无需贺卡");
        }
        myTagSelecteAdapter = new MyTagSelecteAdapter(tags);
        taglayout.setAdapter(myTagSelecteAdapter);
        // Limits the layout to one selected tag; the click handler below also sets the selection
        // explicitly.
        taglayout.setMaxSelectCount(1);
        taglayout.setOnTagClickListener((view, position, parent) -> {
            LogUtil.e("taglayout.getSelectedList()", taglayout.getSelectedList() + "");
            // Dispatches on the label rather than the position, so the same code serves both the
            // two-tag and the three-tag list.
            switch (tags.get(position)) {
                case "纸质贺卡":
                    setHekaLayout(0);
                    setHeKaTab(0);
                    myTagSelecteAdapter.setSelectedList(0);
                    break;
                case "电子贺卡":
                    setHekaLayout(1);
                    setHeKaTab(1);
                    myTagSelecteAdapter.setSelectedList(1);
                    break;
                case "无需贺卡":
                    // Dropping a paper card that has text asks for confirmation first. The dialog
                    // does not block: setHeKaTab(2) and the "no card" selection below run at once.
                    // A cancel later sends setHeKaTab(0) and selects paper again.
                    if (llHeKaZZ.getVisibility() == View.VISIBLE && !StringUtils.isBlank(etHeKa.getText().toString().trim())) {
                        LogUtil.e("setHeakalayout", "之前纸质");
                        new CloseHeKaDialog(this, confirmed -> {
                            if (confirmed) {
                                rlEHeKa.setVisibility(View.GONE);
                                llHeKaZZ.setVisibility(View.GONE);
                            } else {
                                setHekaLayout(0);
                                setHeKaTab(0);
                                myTagSelecteAdapter.setSelectedList(0);
                            }
                        }).show();
                    } else if (rlEHeKa.getVisibility() == View.VISIBLE && tvBJEheka.getVisibility() == View.VISIBLE) {
                        LogUtil.e("setHeakalayout", "之前电子");
                        new CloseHeKaDialog(this, confirmed -> {
                            if (confirmed) {
                                rlEHeKa.setVisibility(View.GONE);
                                llHeKaZZ.setVisibility(View.GONE);
                            } else {
                                setHekaLayout(1);
                                setHeKaTab(1);
                                myTagSelecteAdapter.setSelectedList(1);
                            }
                        }).show();
                    } else {
                        // There is no card content to lose, so both card views are simply hidden.
                        LogUtil.e("setHeakalayout", "之前无需");
                        rlEHeKa.setVisibility(View.GONE);
                        llHeKaZZ.setVisibility(View.GONE);
                    }
                    setHeKaTab(2);
                    if (tags.size() == 2) {
                        myTagSelecteAdapter.setSelectedList(1);
                    } else if (tags.size() == 3) {
                        myTagSelecteAdapter.setSelectedList(2);
                    }
                    break;
            }
            return true;
        });
    }

    /**
     * 定制贺卡布局
     *
     * @param position
     */
    private void setHekaLayout(int position) {
        LogUtil.e("setHeakalayout", position + "");
        // 0 shows the paper editor, 1 shows the electronic row and loads its thumbnail with Glide,
        // and 2 hides both; any other value changes nothing. Case 1 reads the card info from
        // orderWriteBean, so it needs a loaded order.
        switch (position) {
            case 0:
                llHeKaZZ.setVisibility(View.VISIBLE);
                rlEHeKa.setVisibility(View.GONE);
                break;
            case 1:
                rlEHeKa.setVisibility(View.VISIBLE);
                llHeKaZZ.setVisibility(View.GONE);
                GlideApp.with(this).load(orderWriteBean.getDatas().getUserInfo().getNewCardInfo().getCardThumbnail()).into(ivEhekaBg);
                break;
            case 2:
                rlEHeKa.setVisibility(View.GONE);
                llHeKaZZ.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 自定义adapte
     */
    private class MyTagSelecteAdapter extends TagAdapter<String> {
        public MyTagSelecteAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            // Each tag view is inflated from item_heka_tag, whose root must be a TextView for the
            // cast to work. Passing false leaves attaching the view to the flow layout itself.
            TextView tv = (TextView) LayoutInflater.from(OrderWriteActivity.this).inflate(R.layout.item_heka_tag, taglayout, false);
            tv.setText(s);
            return tv;
        }


    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_write;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if still registered. It then removes any sticky LoginMessageEvent, so a
        // later sticky subscriber does not receive this login result again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        LoginMessageEvent stickyEvent = EventBus.getDefault().getStickyEvent(LoginMessageEvent.class);
        // 删除sticky事件粘性消息
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }
}
