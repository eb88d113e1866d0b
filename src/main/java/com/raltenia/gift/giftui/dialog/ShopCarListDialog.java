/*
 * A bottom sheet that shows the shopping cart. It draws a cart passed in by the caller right away,
 * then fetches the cart from the server and redraws when the reply is good. While the sheet is
 * registered, cart edits arrive as ShopCarEvent posts on the EventBus and each becomes a control
 * request. A parsed control reply triggers a global "refreshCar" event and a fresh cart fetch.
 * Both requests share one HttpListener that tells them apart by the what code (0 for the list, 1
 * for a change), and MyHandler's message codes match these.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.ShopCarDetailDtosAdapter;
import com.raltenia.gift.giftdata.bean.BaseContentBean;
import com.raltenia.gift.giftdata.bean.LoginMessageEvent;
import com.raltenia.gift.giftdata.bean.MessageEvent;
import com.raltenia.gift.giftdata.bean.ShopCarEvent;
import com.raltenia.gift.giftdata.bean.ShopCarListBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCarListDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView tvNum, tvPrice, tvShopCarNum, tvSubmit;
    private RecyclerView rvList;
    private ImageView ivClose;
    /**
     * Set by the caller, then replaced by each parsed list reply; setcontent draws whatever it
     * holds.
     */
    private ShopCarListBean shopCarListBean;
    private ShopCarDetailDtosAdapter shopCarDtosAdapter;
    private BaseContentBean submitBean;
    private LinearLayout llNullCar;
    private List<ShopCarListBean.DatasBean.CartInfoBean.PcDtosBean> mList;
    private String Price;
    private String num;
    /**
     * Last parsed change reply; only whether it parsed to non-null is checked before refreshing.
     */
    private BaseContentBean shopcarchangeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shopcar_list);
        initView();
    }

    private void initView() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);//底部并在背景下方对齐
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;//指定宽度，宽度为屏幕宽度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//根据布局文件的高度而定
        window.setAttributes(layoutParams);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        tvNum = (TextView) findViewById(R.id.tv_num);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvShopCarNum = (TextView) findViewById(R.id.tv_shopcar_num);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);
        llNullCar = (LinearLayout) findViewById(R.id.ll_null_shopcar);
        // Registration happens here, in onCreate, so events are only received once the views
        // exist; onStop undoes it.
        EventBus.getDefault().register(this);
        initData();
        // A cart supplied by the caller is drawn at once, so the sheet has content while the fetch
        // is pending.
        if (shopCarListBean != null) {
            setcontent();
        }

        // The server copy is fetched in every case and, if its status checks pass, replaces the
        // cart on screen.
        requestData(true);
    }

    /**
     * Runs on the main thread; each event's fields are sent unchanged as one control request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShopCarEvent event) {
        LogUtil.e("FourNativeActivity", event.getItemCode());
        postChangeShopcar(event.getItemCode(), event.getOperationStatus(), event.getQuantity(), event.getPromotionId(), event.getNewItemCode(), event.getSelectOrNo());
    }

    /**
     * Dismissing ends the dialog's part: it stops taking cart events, so a dialog shown later is
     * the only one that sends them.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);

    }


    public ShopCarListDialog(Context context, ShopCarListBean shopCarListBean) {
        super(context, R.style.Theme_dialog_bottom_in_out);
        this.context = context;
        this.shopCarListBean = shopCarListBean;

    }

    private void setcontent() {
        // Both the list and the empty-cart view are hidden first, then exactly one is shown,
        // depending on whether pcDtos has entries.
        if (shopCarListBean != null) {
            rvList.setVisibility(View.GONE);
            llNullCar.setVisibility(View.GONE);
            // The price label is the server's totalMoney after a yuan sign, e.g. a totalMoney of
            // 99 shows "¥ 99".
            tvPrice.setText("¥ " + shopCarListBean.getDatas().getCartInfo().getTotalMoney());
            // 空值处理
            if (shopCarListBean.getDatas().getCartInfo().getPcDtos() != null && shopCarListBean.getDatas().getCartInfo().getPcDtos().size() != 0) {
                rvList.setVisibility(View.VISIBLE);
                // The adapter is created on the first non-empty draw and refreshed with upData
                // afterwards, so the RecyclerView keeps a single adapter.
                if (shopCarDtosAdapter == null) {
                    shopCarDtosAdapter = new ShopCarDetailDtosAdapter(context, shopCarListBean.getDatas().getCartInfo().getPcDtos());
                    rvList.setAdapter(shopCarDtosAdapter);
                } else {
                    shopCarDtosAdapter.upData(shopCarListBean.getDatas().getCartInfo().getPcDtos());
                }
            } else {
                llNullCar.setVisibility(View.VISIBLE);
            }

            // The heading shows the server's total count, e.g. a total of 5 shows 已选商品(5).
            tvNum.setText("已选商品(" + shopCarListBean.getDatas().getCartInfo().getTotalCount() + ")");
            // 空指针异常
            try {
                if (shopCarListBean.getDatas().getCartInfo().getPcDtos() != null &&
                        shopCarListBean.getDatas().getCartInfo().getPcDtos().size() > 0) {
                    tvShopCarNum.setVisibility(View.VISIBLE);
                    tvShopCarNum.setText(shopCarListBean.getDatas().getCartInfo().getPcDtos().get(0).getCartList().size() + "");
                } else {
                    tvShopCarNum.setVisibility(View.GONE);
                    tvShopCarNum.setText("0");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }


    private void requestData(boolean isShow) {
        // Posted with no form fields and tagged what 0, so its reply takes the list branch of
        // httpListener.
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_GET_SHOP_CAR_LIST, RequestMethod.POST);
        CallServer.getRequestInstantce().add(context, 0, request, httpListener, false, false);
    }

    /**
     * Tagged what 1. The six values are sent as form fields under these names, and the reply takes
     * the change branch of httpListener.
     */
    private void postChangeShopcar(String itemCode, String operationStatus, String quantity, String promotionId, String newItemCode, String selectOrNo) {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_SHOPCAR_CONTORL, RequestMethod.POST);
        request.add("itemCode", itemCode);
        request.add("operationStatus", operationStatus);
        request.add("quantity", quantity);
        request.add("promotionId", promotionId);
        request.add("newItemCode", newItemCode);
        request.add("selectOrNo", selectOrNo);
        CallServer.getRequestInstantce().add(context, 1, request, httpListener, false, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_submit:
                LogUtil.e("tvSubmit", "tvSubmit");
                LoginMessageEvent messageEvent = new LoginMessageEvent();
                messageEvent.setMessage("shopcarsubmit");
                // Posted sticky, so a subscriber that registers later still receives it; the sheet
                // itself stays open.
                EventBus.getDefault().postSticky(messageEvent);
                break;
        }
    }


    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("shopcarListInoooo", response.get());
            switch (what) {
                // A list reply is drawn only when the status string is "0" and dataStatus is 0.
                // Otherwise the views stay as they were, even though shopCarListBean already holds
                // the new parse.
                case 0:
                    if (!StringUtils.isBlank(response.get())) {
                        shopCarListBean = JSON.parseObject(response.get(), new TypeReference<ShopCarListBean>() {
                        });
                        if (shopCarListBean != null) {
                            if ("0".equals(shopCarListBean.getStatus())) {
                                if (shopCarListBean.getDataStatus() == 0) {
                                    myHandler.sendEmptyMessage(0);
                                }
                            }

                        }
                    }
                    break;
                case 1:
                    // For a change reply, any body that parses counts as success, whatever its
                    // status.
                    if (!StringUtils.isBlank(response.get())) {
                        shopcarchangeBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        if (shopcarchangeBean != null) {
                            myHandler.sendEmptyMessage(1);
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };


    /**
     * Screen updates from both replies are routed through this handler instead of being made
     * inside the HTTP callback.
     */
    private MyHandler myHandler = new MyHandler();

    private class MyHandler extends BaseHandler {
        @Override
        public void handleMessage(Message message, int activityState) {
            switch (message.what) {
                case 0:
                    setcontent();
                    break;
                case 1:
                    // Other screens learn of the change through a "refreshCar" event. This sheet
                    // then fetches the list again, and that reply redraws it through message 0.
                    EventBus.getDefault().post(new MessageEvent("refreshCar"));
                    requestData(true);
                    break;
            }
        }
    }


}
