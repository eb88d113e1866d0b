/*
 * Lists the items of an order that still await review and opens the review screen for a chosen
 * item. initView reads orderId, and onResume requests the list every time the screen comes to the
 * front, so returning from a review refreshes it. httpListener parses the reply into bean and
 * sends message 0; MyHandler then builds the adapter if the status passes, or finishes the screen
 * if it fails. bean is shared by the listener, handler, item-click callback and evaluate(), and
 * every position lookup indexes its current item list.
 */
package com.raltenia.gift.giftui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.EvaluatedGoodsListAdapter;
import com.raltenia.gift.giftdata.bean.EvaluatedGoodsListBean;
import com.raltenia.gift.giftdata.interfaces.OnOrderItemClick;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.BeanUtils;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.ProDuctDetailUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * @名称：EvaluatedGoodsListActivity
 * @描述：去评价商品列表
 */


public class EvaluatedGoodsListActivity extends BaseActivity implements View.OnClickListener, EvaluatedGoodsListAdapter.EvaluateOrderListener {
    private ImageView back;
    private RecyclerView recycleGoods;
    private EvaluatedGoodsListAdapter orderDetailGoodsAdapter;
    private TextView title;//标题
    private String orderId = null;
    private EvaluatedGoodsListBean bean;
    private MyHandler myHandler = new MyHandler();
    /**
     * Holds the position most recently sent to the review screen by evaluate.
     */
    private int index = 0;

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        recycleGoods = (RecyclerView) findViewById(R.id.recycle_goods);
        recycleGoods.setNestedScrollingEnabled(false);
        recycleGoods.setLayoutManager(new LinearLayoutManager(this));
        title = (TextView) findViewById(R.id.tv_title);
        title.setText("待评价商品");
        // Without an orderId the screen toasts and finishes; orderId stays null, so onResume sends
        // no request.
        if (getIntent().getExtras().getString("orderId") != null) {
            orderId = getIntent().getExtras().getString("orderId");
        } else {
            MyToastView.MakeMyToast(EvaluatedGoodsListActivity.this, "订单数据错误，请联系客服处理~");
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so the list reloads after each return
        // from the review screen.
        if (orderId != null) {
            requestDetailData(orderId);
        }
    }

    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == 0) {
                // bean is cleared before parsing so a null parse result leaves it null and no
                // message is sent.
                bean = null;
                bean = JSON.parseObject(response.get(), new TypeReference<EvaluatedGoodsListBean>() {
                });
                if (bean != null) {
                    myHandler.sendEmptyMessage(0);
                }
                LogUtil.e("goodsList", response.get());
            }

        }

        // Failures are ignored, and any previously shown list stays as it was.
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    private class MyHandler extends BaseHandler {
        @Override
        public void handleMessage(Message msg, int what) {
            if (msg.what == 0) {
                // If BeanUtils.checkStatus rejects the status, the screen closes instead of
                // showing the list.
                if (BeanUtils.checkStatus(bean.getStatus())) {
                    LogUtil.e("null", "111");
                    // Each reply builds a new adapter that replaces the old one; this activity is
                    // passed as the EvaluateOrderListener, so the adapter's review action calls
                    // evaluate below.
                    orderDetailGoodsAdapter = new EvaluatedGoodsListAdapter(EvaluatedGoodsListActivity.this,
                            bean.getDatas().getItems(), true, EvaluatedGoodsListActivity.this);
                    recycleGoods.setAdapter(orderDetailGoodsAdapter);
                    orderDetailGoodsAdapter.setOnOrderItemClick(new OnOrderItemClick() {
                        @Override
                        public void OnItemClick(int position) {
                            //判断是否可以跳转到商品详情
                            if (ProDuctDetailUtil.CheckToDetail(bean.getDatas().getItems().get(position).getClassType())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("itemCode", "" + bean.getDatas().getItems().get(position).getCppp());
                                startActivity(ProductDetailActivity.class, bundle, false);
                            }
                        }
                    });
                } else {
                    finish();
                }
            }
        }
    }


    /**
     * 请求详情数据
     *
     * @param orderId
     */
    private void requestDetailData(String orderId) {
        // The what = 0 used here is the only code httpListener acts on.
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_EVALUATED_GOOGS_LIST, RequestMethod.POST);
        request.add("orderId", orderId);
        CallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_evaluate_goods_list;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void evaluate(String id, int position) {
        index = position;
        Intent intent = new Intent(EvaluatedGoodsListActivity.this, GoodsEvaluateActivity.class);
        intent.putExtra("orderId", "" + bean.getDatas().getItems().get(position).getGmrid());
        intent.putExtra("pp", "" + bean.getDatas().getItems().get(position).getCppp());
        startActivityForResult(intent, 9);
    }

}
