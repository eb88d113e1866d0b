/*
 * Shows one order's details fetched from the server and lets the user cancel, delete or restore
 * it, copy its id, contact support, and open payment, evaluation and status screens. The order id
 * arrives as the ORDER_ID intent extra and is read in initView. Every onResume posts it to the
 * detail endpoint, so the page reloads each time it comes back to the foreground. Each request
 * carries a what code from 0 to 3 that httpListener switches on: codes 0 to 2 parse the reply into
 * a field and post the same code to MyHandler, which updates the UI, while code 3 is handled
 * inside the listener. Successful delete, cancel and restore set distinct result codes and post a
 * "refresh" MessageEvent for the order list screens.
 */
package com.raltenia.gift.giftui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.OrderDetailGoodsAdapter;
import com.raltenia.gift.giftdata.bean.BaseBackBean;
import com.raltenia.gift.giftdata.bean.MessageEvent;
import com.raltenia.gift.giftdata.bean.OrderDetailBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.base.BaseWebActivity;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.BeanUtils;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.MQUtils;
import com.raltenia.gift.giftutils.PhoneUtils;
import com.raltenia.gift.giftutils.StringUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_buyer)
    TextView tvBuyer;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_heka)
    TextView tvHeka;
    @BindView(R.id.ll_heka)
    LinearLayout llHeka;
    @BindView(R.id.tv_beizhu)
    TextView tvBeiZhu;
    @BindView(R.id.ll_beizhu)
    LinearLayout llBeizhu;
    @BindView(R.id.ll_hk_bz)
    LinearLayout llHkBz;
    @BindView(R.id.tv_dingshi)
    TextView tvDingshi;
    @BindView(R.id.ll_dingshi)
    LinearLayout llDingshi;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.ll_jifen)
    LinearLayout llJifen;
    @BindView(R.id.tv_yue)
    TextView tvYuE;
    @BindView(R.id.ll_yue)
    LinearLayout llYuE;
    @BindView(R.id.tv_pay_total)
    TextView tvPayTotal;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_orderid_copy)
    TextView tvOrderIdCopy;
    @BindView(R.id.tv_reg_time)
    TextView tvBuyTime;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.ll_pay_way)
    LinearLayout llPayWay;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.tv_fp_type)
    TextView tvFPType;
    @BindView(R.id.tv_fp_head)
    TextView tvFPHead;
    @BindView(R.id.tv_fp_num)
    TextView tvFPNum;
    @BindView(R.id.tv_fp_call)
    TextView tvFPCall;
    @BindView(R.id.ll_fp)
    LinearLayout llFP;
    @BindView(R.id.ll_fp_head)
    LinearLayout llFpHead;
    @BindView(R.id.ll_fp_num)
    LinearLayout llFpNum;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_action_status)
    TextView tvActionStatus;
    @BindView(R.id.rl_order_detail_bottom)
    RelativeLayout rlOrderDetailBottom;
    @BindView(R.id.rl_kefu)
    RelativeLayout rlKefu;
    @BindView(R.id.tv_buy_again)
    TextView tvBuyAgain;

    /**
     * Extra key the starting screen uses to pass the order id; initIntent reads it.
     */
    public static final String ORDER_ID = "orderId";

    /**
     * Order id sent with every request; it stays the empty string when no extra was passed, and
     * the detail request is then made with an empty id.
     */
    private String orderId = "";
    /**
     * Last parsed detail reply; it is null until the first load succeeds, and both setContent and
     * the support click read from it.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Reply of a delete (code 1) or cancel (code 2) request, written by httpListener and read by
     * MyHandler when the matching message is handled; it is set to null when parsing throws, and
     * then no message is sent.
     */
    private BaseBackBean baseBackBean;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("订单详情");
        initIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestData();
    }

    /**
     * Fills every section from orderDetailBean.getDatas() and runs only from MyHandler, after a
     * detail reply has passed both status checks. Optional rows are hidden when their text is
     * blank or their amount is zero, and the bottom buttons are chosen from the order state
     * string.
     */
    private void setContent() {
        tvStatus.setText(StringUtils.isBlank(orderDetailBean.getDatas().getOrderState()) ? "" : orderDetailBean.getDatas().getOrderState());
        // Two lines: name and mobile separated by a space, then state, city, area and address
        // joined with no separator.
        tvBuyer.setText(orderDetailBean.getDatas().getToName() + " " + orderDetailBean.getDatas().getToMobile() + "\n" +
                orderDetailBean.getDatas().getToState() + orderDetailBean.getDatas().getToCity() + orderDetailBean.getDatas().getToArea() + orderDetailBean.getDatas().getToAddress());
        tvSendTime.setText(StringUtils.isBlank(orderDetailBean.getDatas().getSendTimezone()) ? "" : orderDetailBean.getDatas().getSendTimezone());
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setHasFixedSize(true);
        // Nested scrolling is turned off so the goods list does not run its own nested scroll
        // inside the page.
        rvGoods.setNestedScrollingEnabled(false);
        // A new adapter is built on each call, so every reload replaces the goods list instead of
        // adding to it.
        OrderDetailGoodsAdapter orderDetailGoodsAdapter = new OrderDetailGoodsAdapter(this, orderDetailBean.getDatas().getList(), false);
        rvGoods.setAdapter(orderDetailGoodsAdapter);

        //祝福语
        tvHeka.setText(StringUtils.isBlank(orderDetailBean.getDatas().getWords())?"":orderDetailBean.getDatas().getWords());
        llHeka.setVisibility(StringUtils.isBlank(orderDetailBean.getDatas().getWords())?View.GONE:View.VISIBLE);
        tvBeiZhu.setText(StringUtils.isBlank(orderDetailBean.getDatas().getRemark())?"":orderDetailBean.getDatas().getRemark());
        llBeizhu.setVisibility((StringUtils.isBlank(orderDetailBean.getDatas().getRemark()))?View.GONE:View.VISIBLE);
        // The combined card and remark block is hidden only when both the card words and the
        // remark are blank; if either has text it stays visible, and the inner row whose text is
        // blank is hidden.
        llHkBz.setVisibility((StringUtils.isBlank(orderDetailBean.getDatas().getWords())&&StringUtils.isBlank(orderDetailBean.getDatas().getRemark()))?View.GONE:View.VISIBLE);
        //定时礼品
        llDingshi.setVisibility(orderDetailBean.getDatas().getFixTimeAmount()==0?View.GONE:View.VISIBLE);
        // The timed-gift row is hidden when its amount equals 0; otherwise the amount is shown
        // after a ¥ sign.
        tvDingshi.setText("¥"+orderDetailBean.getDatas().getFixTimeAmount());
        //优惠券
        llCoupon.setVisibility((orderDetailBean.getDatas().getLiQuanAmount()+orderDetailBean.getDatas().getQykAmount())==0?View.GONE:View.VISIBLE);
        // The coupon row shows the sum of both discount amounts after "-¥", e.g. 5 and 3 give 8;
        // the row is hidden only when that sum is 0, so one nonzero amount is enough to show it.
        tvCoupon.setText("-¥"+(orderDetailBean.getDatas().getLiQuanAmount()+orderDetailBean.getDatas().getQykAmount()));
        //积分抵扣
        llJifen.setVisibility(orderDetailBean.getDatas().getJifenPayRmb()==0?View.GONE:View.VISIBLE);
        // Like the coupon row, the points and balance rows are hidden when their amount is 0 and
        // otherwise show it after "-¥".
        tvJifen.setText("-¥"+orderDetailBean.getDatas().getJifenPayRmb());
        //余额
        llYuE.setVisibility(orderDetailBean.getDatas().getYuEPayRmb()==0?View.GONE:View.VISIBLE);
        tvYuE.setText("-¥"+orderDetailBean.getDatas().getYuEPayRmb());
        //订单总金额
        tvPayTotal.setText("¥"+orderDetailBean.getDatas().getOrderAmount());
        //订单编号
        tvOrderId.setText(StringUtils.isBlank(orderDetailBean.getDatas().getOrderId())?"":orderDetailBean.getDatas().getOrderId());
        // Order time, pay method and pay time fall back to "" when blank; the pay method and pay
        // time rows are also hidden in that case.
        tvBuyTime.setText(StringUtils.isBlank(orderDetailBean.getDatas().getRegTime())?"":orderDetailBean.getDatas().getRegTime()+"");
        tvPayWay.setText(StringUtils.isBlank(orderDetailBean.getDatas().getPays())?"":orderDetailBean.getDatas().getPays());
        llPayWay.setVisibility(StringUtils.isBlank(orderDetailBean.getDatas().getPays())?View.GONE:View.VISIBLE);
        tvPayTime.setText(StringUtils.isBlank(orderDetailBean.getDatas().getPayTime())?"":orderDetailBean.getDatas().getPayTime());
        llPayTime.setVisibility(StringUtils.isBlank(orderDetailBean.getDatas().getPayTime())?View.GONE:View.VISIBLE);
        //发票信息
        if (orderDetailBean.getDatas().getFpInfoDTO()==null){
            // With no invoice object the whole invoice block is hidden and its text views keep
            // whatever they held.
            llFP.setVisibility(View.GONE);
        }else{
            llFP.setVisibility(View.VISIBLE);
            // A non-blank type t is shown as t followed by "发票"; a blank type shows "".
            tvFPType.setText(StringUtils.isBlank(orderDetailBean.getDatas().getFpInfoDTO().getType())?"":orderDetailBean.getDatas().getFpInfoDTO().getType()+"发票");
            tvFPHead.setText(StringUtils.isBlank(orderDetailBean.getDatas().getFpInfoDTO().getBillHead())?"":orderDetailBean.getDatas().getFpInfoDTO().getBillHead());
            tvFPNum.setText(StringUtils.isBlank(orderDetailBean.getDatas().getFpInfoDTO().getTaxNumber())?"":orderDetailBean.getDatas().getFpInfoDTO().getTaxNumber());
            tvFPCall.setText("手机"+orderDetailBean.getDatas().getFpInfoDTO().getTel()+" "+"邮箱"+orderDetailBean.getDatas().getFpInfoDTO().getFpEmail());
            // For the type "个人" the header and tax-number rows are hidden; any other type,
            // including a blank one, shows them.
            if ("个人".equals(orderDetailBean.getDatas().getFpInfoDTO().getType())){
                llFpHead.setVisibility(View.GONE);
                llFpNum.setVisibility(View.GONE);
            }else{
                llFpHead.setVisibility(View.VISIBLE);
                llFpNum.setVisibility(View.VISIBLE);
            }
        }
        //删除订单
        if(orderDetailBean.getDatas().getOrderState().equals("送货完毕")||orderDetailBean.getDatas().getOrderState().equals("取消订单")||orderDetailBean.getDatas().getOrderState().equals("已取消")){
            // Delete is offered only for the states "送货完毕", "取消订单" and "已取消"; the state is
            // compared with equals, so it must be non-null here.
            tvDelete.setVisibility(View.VISIBLE);
        }else{
            tvDelete.setVisibility(View.GONE);
        }
        //取消订单
        if(orderDetailBean.getDatas().getOrderState().equals("待付款")||orderDetailBean.getDatas().getOrderState().equals("待支付")){
            // Cancel is offered only for "待付款" and "待支付".
            tvCancle.setVisibility(View.VISIBLE);
        }else{
            tvCancle.setVisibility(View.GONE);
        }
        // The action button first takes the server's action text; the switch below then overrides
        // it per state, and its default branch hides the button even when that text is non-blank.
        tvActionStatus.setVisibility(StringUtils.isBlank(orderDetailBean.getDatas().getActionStatusText())?View.GONE:View.VISIBLE);
        tvActionStatus.setText(StringUtils.isBlank(orderDetailBean.getDatas().getActionStatusText())?"":orderDetailBean.getDatas().getActionStatusText());
        switch (orderDetailBean.getDatas().getOrderState()){
            case "待付款":
            case "待支付":
                tvActionStatus.setVisibility(View.VISIBLE);
                tvActionStatus.setText("去支付");
                // For unpaid orders the button reads "去支付" and opens PayChoiceNewActivity with the
                // order id and the order amount converted to a string.
                tvActionStatus.setOnClickListener(view1 -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId",orderId);
                    bundle.putString("orderAmount",""+orderDetailBean.getDatas().getOrderAmount());
                    startActivity(PayChoiceNewActivity.class, bundle,false);
                });
                break;
            case "已完成":
            case "送货完毕":
                tvActionStatus.setVisibility(View.VISIBLE);
                // For finished orders the server's action text is kept, and a tap opens
                // EvaluatedGoodsListActivity for this order id.
                tvActionStatus.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId",orderId);
                    startActivity(EvaluatedGoodsListActivity.class,bundle,false);
                });
                break;
            case "已取消":
                tvActionStatus.setVisibility(View.VISIBLE);
                tvActionStatus.setText("恢复订单");
                // For a cancelled order the button reads "恢复订单" and sends a restore request, which
                // httpListener handles under code 3.
                tvActionStatus.setOnClickListener(view -> {
                    requestRestoreOrder(orderId);
                });
                break;
                // Every other state hides the button, including "取消订单", which does allow delete.
                default:
                    tvActionStatus.setVisibility(View.GONE);
                    break;
        }
    }

    /**
     * Reads the order id from the launching intent; with no intent, no extras or no such key,
     * orderId keeps its current value.
     */
    private void initIntent() {
        if (getIntent() == null || getIntent().getExtras() == null)
            return;

        if (getIntent().getExtras().getString(ORDER_ID) != null)
            orderId = getIntent().getExtras().getString(ORDER_ID);

    }

    /**
     * Receives the parsed replies and does the UI work; each message's what equals the request
     * code that produced it.
     */
    private MyHandler myHandler = new MyHandler();

    /**
     * Message codes: 0 fills the page, 1 reports a delete, 2 reports a cancel; the taskOrder
     * parameter is not used here.
     */
    private class MyHandler extends BaseHandler {
        @Override
        public void handleMessage(Message msg, int taskOrder) {
            switch (msg.what) {
                case 0:
                    setContent();
                    break;
                case 1:
                    // Status "0" marks success; any other status shows the server's error message
                    // and leaves the page open.
                    if (baseBackBean.getStatus().equals("0")) {
                        // Result code 9 is set before finish so that it is delivered to a screen
                        // that started this one for a result.
                        setResult(9);
                        MyToastView.MakeMyToast(OrderDetailActivity.this, "删除成功");
                        EventBus.getDefault().post(new MessageEvent("refresh"));//刷新订单状态列表
                        finish();
                    }  else {
                        MyToastView.MakeMyToast(OrderDetailActivity.this, baseBackBean.getErrMsg());
                    }
                    break;
                case 2:
                    if (baseBackBean.getStatus().equals("0")) {
                        // After a cancel the page stays open with result code 10 and reloads the
                        // details, so the buttons follow the new state.
                        setResult(10);
                        MyToastView.MakeMyToast(OrderDetailActivity.this, "订单已取消");
                        requestData();
                        EventBus.getDefault().post(new MessageEvent("refresh"));//刷新订单状态列表
                    } else {
                        MyToastView.MakeMyToast(OrderDetailActivity.this, baseBackBean.getErrMsg());
                    }
                    break;
            }
        }
    }

    private HttpListener<String> httpListener = new HttpListener<String>() {
        // Dispatches on the request code given to CallServer: 0 detail, 1 delete, 2 cancel, 3
        // restore. Every reply body is logged first.
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            switch (what) {
                case 0:
                    if (!StringUtils.isBlank(response.get())) {
                        // A blank body is ignored; otherwise the reply must pass both
                        // BeanUtils.checkStatus and checkDataStatus before the page is filled, and
                        // either failure shows the reply's error message.
                        orderDetailBean = JSON.parseObject(response.get(), new TypeReference<OrderDetailBean>() {
                        });
                        if (orderDetailBean != null) {
                            if (BeanUtils.checkStatus(orderDetailBean.getStatus())) {
                                if (BeanUtils.checkDataStatus(orderDetailBean.getDataStatus())) {
                                    myHandler.sendEmptyMessage(0);
                                } else {
                                    MyToastView.MakeMyToast(OrderDetailActivity.this, orderDetailBean.getErrMsg());
                                }
                            } else {
                                MyToastView.MakeMyToast(OrderDetailActivity.this, orderDetailBean.getErrMsg());
                            }
                        }
                    }
                    break;
                case 1:
                    try {
                        // Parse errors are caught and leave baseBackBean null, so no message is
                        // sent and the user sees nothing.
                        baseBackBean = JSON.parseObject(response.get(), BaseBackBean.class);
                    } catch (Exception e) {
                        baseBackBean = null;
                        e.printStackTrace();
                    }
                    if (baseBackBean != null) {
                        myHandler.sendEmptyMessage(1);
                    }
                    break;
                case 2:
                    try {
                        baseBackBean = JSON.parseObject(response.get(), BaseBackBean.class);
                    } catch (Exception e) {
                        baseBackBean = null;
                        e.printStackTrace();
                    }
                    if (baseBackBean != null) {
                        myHandler.sendEmptyMessage(2);
                    }
                    break;
                case 3:
                    // Restore parses into a local variable that shadows the field, so baseBackBean
                    // keeps the last delete or cancel reply; on success it reloads the details,
                    // sets result code 11 and posts the refresh event directly from the listener.
                    BaseBackBean baseBackBean = JSON.parseObject(response.get(), BaseBackBean.class);
                    if (baseBackBean!= null){
                        if (baseBackBean.getStatus().equals("0")) {
                            requestData();
                            setResult(11);
                            MyToastView.MakeMyToast(OrderDetailActivity.this, "订单已恢复");
                            EventBus.getDefault().post(new MessageEvent("refresh"));//刷新订单状态列表
                        } else {
                            MyToastView.MakeMyToast(OrderDetailActivity.this, baseBackBean.getErrMsg());
                        }
                    }
                    break;
            }
        }

        // Network failures get no toast and no retry for any of the four requests.
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * Posts the order id to the detail endpoint under code 0; it runs on each onResume and again
     * after a cancel or restore succeeds.
     */
    private void requestData() {
        Request<String> stringRequest = NoHttp.createStringRequest(HttpUrls.URL_LIST_ORDERDETAIL, RequestMethod.POST);
        stringRequest.add("orderId", orderId);

        CallServer.getRequestInstantce().add(OrderDetailActivity.this, 0, stringRequest, httpListener, false, true);
    }

    /**
     * Deletes the order under code 1; isDelAddress is 1 when the dialog's checkbox is ticked and 0
     * otherwise.
     */
    private void requestDeletOrder(String orderId,int isDelAddress) {
        Request<String> stringRequest = NoHttp.createStringRequest(HttpUrls.URL_DELETE_ORDER, RequestMethod.POST);
        stringRequest.add("orderId", orderId);
        stringRequest.add("isDelAddress", isDelAddress);

        CallServer.getRequestInstantce().add(OrderDetailActivity.this, 1, stringRequest, httpListener, false, true);
    }

    /**
     * Cancel and restore share one endpoint and differ by the action field, "cancel" or "restore";
     * cancel sends the chosen reason under code 2.
     */
    private void requestCancelOrder(String orderId,String cancelcontent) {
        Request<String> stringRequest = NoHttp.createStringRequest(HttpUrls.URL_RESTORE_OR_CANCEL_ORDER, RequestMethod.POST);
        stringRequest.add("action", "cancel");
        stringRequest.add("orderId", orderId);
        stringRequest.add("cancelcontent", cancelcontent);

        CallServer.getRequestInstantce().add(OrderDetailActivity.this, 2, stringRequest, httpListener, false, true);
    }

    private void requestRestoreOrder(String orderId) {
        Request<String> stringRequest = NoHttp.createStringRequest(HttpUrls.URL_RESTORE_OR_CANCEL_ORDER, RequestMethod.POST);
        stringRequest.add("action", "restore");
        stringRequest.add("orderId", orderId);
        // Restore sends an empty reason, so the request carries the same fields as a cancel.
        stringRequest.add("cancelcontent", "");

        CallServer.getRequestInstantce().add(OrderDetailActivity.this, 3, stringRequest, httpListener, false, true);
    }

    /**
     * Taps on the annotated views arrive here and are routed by matching the view id against R.id
     * constants; an id with no case does nothing.
     */
    @OnClick({2131231908, 2131231483, 2131231708, 2131231736, 2131231849, 2131231075, 2131231935})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_kefu:
                // Support opens the order's own support URL in BaseWebActivity when one is given,
                // and otherwise the chat from MQUtils. The try also keeps the screen from crashing
                // when this is tapped before the details load, while orderDetailBean is still
                // null.
                try {
                    if (StringUtils.isBlank(orderDetailBean.getDatas().getKefuLinkUrl())) {
                        MQUtils.toChat(this);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", orderDetailBean.getDatas().getKefuLinkUrl());
                        startActivity(BaseWebActivity.class, bundle, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Delete and cancel first ask for confirmation in a dialog; the request is sent only
            // from that dialog's confirm button.
            case R.id.tv_delete:
                //删除对话框
                new DeleteOrderDialog(this).show();
                break;
            case R.id.tv_cancle:
                //取消对话框
                new CancelOrderDialog(this).show();
                break;
            // Copies whatever tvOrderId currently shows.
            case R.id.tv_orderid_copy:
                //复制
                PhoneUtils.copyText(OrderDetailActivity.this, tvOrderId, true);
                break;
            // Tapping the status text opens WuLiuActivity for this order id.
            case R.id.tv_status:
                Bundle bundle = new Bundle();
                bundle.putString("orderId",orderId);
                startActivity(WuLiuActivity.class, bundle, false);
                break;
        }
    }

    //删除订单对话框
    private class DeleteOrderDialog extends Dialog implements View.OnClickListener {
        private Context context;
        private TextView cancle, sure;
        private CheckBox cbDeleteAddress;

        /**
         * Uses MyCommonDialogStyle; the buttons and checkbox are looked up in onCreate, so they
         * exist only once the dialog has been shown.
         */
        public DeleteOrderDialog(Context context) {
            super(context, R.style.MyCommonDialogStyle);
            this.context = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_delete_order);

            cancle = findViewById(R.id.cancle);
            cancle.setOnClickListener(this);
            sure = findViewById(R.id.sure);
            sure.setOnClickListener(this);
            cbDeleteAddress = findViewById(R.id.cb_delete_address);
            // Touches outside the dialog do not dismiss it.
            setCanceledOnTouchOutside(false);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cancle:
                    dismiss();
                    break;
                case R.id.sure:
                    dismiss();
                    // The dialog closes before the request is sent; the outcome is reported later
                    // through MyHandler code 1.
                    requestDeletOrder(orderId,cbDeleteAddress.isChecked()?1:0);
                    break;
            }
        }


    }

    //取消订单对话框
    private class CancelOrderDialog extends Dialog implements View.OnClickListener {
        /**
         * Last checked radio button, looked up again on every change.
         */
        private RadioButton radioButton;
        private TextView tvcancle, tvsure;
        private RadioGroup radioGroup;
        private EditText etElse;
        /**
         * Reason sent when no option is touched; each selection replaces it with that button's
         * label.
         */
        private String cancelcontent = "不想买了";
        private ScrollView scorll;

        /**
         * Requests made from this dialog use the enclosing activity's orderId.
         */
        public CancelOrderDialog(Context context) {
            super(context, R.style.MyCommonDialogStyle);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_cancel_order);
            initDialogView();
        }

        /**
         * Binds the two buttons and the reason group; the free-text field is shown only while the
         * rb_07 option is checked.
         */
        private void initDialogView() {
            etElse = findViewById(R.id.et_else);
            tvcancle = findViewById(R.id.cancle);
            tvcancle.setOnClickListener(this);
            tvsure = findViewById(R.id.sure);
            tvsure.setOnClickListener(this);
            scorll = findViewById(R.id.scorll);

            radioGroup = findViewById(R.id.radio_group);

            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // The label of the checked button becomes the reason, so the text sent is
                    // exactly what the layout shows on that button.
                    radioButton = findViewById(radioGroup.getCheckedRadioButtonId());
                    cancelcontent = radioButton.getText().toString();
                    if (i == R.id.rb_07) {
                        etElse.setVisibility(View.VISIBLE);
                        // The scroll is posted so that it runs after the now-visible text field
                        // has been laid out; run at once, the ScrollView would not yet include
                        // that field.
                        new Handler().post(new Runnable() {
                            public void run() {
                                scorll.fullScroll(ScrollView.FOCUS_DOWN);
                            }

                        });
                    } else {
                        etElse.setVisibility(View.GONE);
                    }
                }
            });
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                //取消
                case R.id.cancle:
                    dismiss();
                    break;
                case R.id.sure:
                    //确认
                    if (cancelcontent.equals("其他原因")) {
                        // Only when the reason is "其他原因" is the trimmed typed text appended after
                        // a full-width colon, e.g. " late " gives "其他原因：late"; an empty field
                        // leaves "其他原因：".
                        cancelcontent = cancelcontent + "：" + etElse.getText().toString().trim();
                    }
                    LogUtil.e("cancelcontent", cancelcontent);
                    // The request goes out before the dialog closes, and MyHandler code 2 reports
                    // the result.
                    requestCancelOrder(orderId, cancelcontent);
                    dismiss();
                    break;
            }
        }
    }
}
