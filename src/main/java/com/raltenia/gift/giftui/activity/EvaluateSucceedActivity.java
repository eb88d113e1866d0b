/*
 * Shows the review the user has just submitted for an order item. initView wires the views and,
 * only when the intent carries both "orderId" and "pp" extras, posts them to the review-success
 * endpoint. httpListener parses the reply into succeedBean and, on status "0", sends message 0 to
 * MyHandler, which fills every view from that bean. succeedBean is the only state shared between
 * listener and handler, so the handler must run only after the listener has assigned it. Failed
 * requests are ignored, leaving the views at their layout defaults.
 */
package com.raltenia.gift.giftui.activity;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.EvaluatedSucceedGoodsListAdapter;
import com.raltenia.gift.giftdata.bean.EvaluateSucceedBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftui.views.StarIndicator;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.GlideApp;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * @名称：EvaluateSucceedActivity
 * @描述：评价成功
 */


public class EvaluateSucceedActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back;
    private TextView tvTitle;
    private TextView tvOrderId;
    private TextView tvContent;
    private TextView tvDetail;
    private TextView tvRemarks;
    private RecyclerView rvEvaluate;
    private ImageView ivGoods;
    private TextView tvGoods;
    private TextView tvReplyDate;
    private TextView tvLevel;
    private String orderId;
    private String pp;
    private StarIndicator star;
    private LinearLayout llRemarks;

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("评价成功");
        tvOrderId = (TextView) findViewById(R.id.tv_order_id);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvDetail = (TextView) findViewById(R.id.tv_detail);
        tvRemarks = (TextView) findViewById(R.id.tv_remarks);
        tvReplyDate = (TextView) findViewById(R.id.tv_reply_date);
        ivGoods = (ImageView) findViewById(R.id.iv_goods);
        tvGoods = (TextView) findViewById(R.id.tv_goods);
        rvEvaluate = (RecyclerView) findViewById(R.id.rv_evaluate);
        //设置布局管理器
        rvEvaluate.setLayoutManager(new GridLayoutManager(this, 3));
        // With nested scrolling off, the grid does not dispatch nested scroll events to an
        // enclosing parent. Fixed size tells RecyclerView that adapter changes will not alter its
        // own dimensions.
        rvEvaluate.setNestedScrollingEnabled(false);
        rvEvaluate.setHasFixedSize(true);
        tvLevel = (TextView) findViewById(R.id.tv_level);
        //如果有带有订单数据，请求评价详情
        if (getIntent().getExtras().getString("orderId") != null
                && getIntent().getExtras().getString("pp") != null) {
            orderId = getIntent().getExtras().getString("orderId");
            pp = getIntent().getExtras().getString("pp");
            // The request is queued before star and llRemarks are assigned, and the handler uses
            // both, so it relies on the response arriving after initView returns.
            requestEvaluateData(orderId, pp);
        } else {
            MyToastView.MakeMyToast(EvaluateSucceedActivity.this, "订单数据错误，请联系客服处理~");
            finish();
        }

        star = (StarIndicator) findViewById(R.id.star);
        //设置不可以点击
        star.setIsCanSelect(false);
        llRemarks = (LinearLayout) findViewById(R.id.ll_remarks);
    }

    /**
     * A reply is shown only when it parses to a non-null bean whose status is exactly "0"; any
     * other status leaves the screen unchanged.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("succeed", response.get());
            succeedBean = JSON.parseObject(response.get(), EvaluateSucceedBean.class);
            if (succeedBean != null) {
                if (succeedBean.getStatus().equals("0")) {
                    myHandler.sendEmptyMessage(0);
                }
            }
        }

        // Network or server failures are silently dropped.
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * 请求评价成功数据
     */
    private void requestEvaluateData(String orderId, String pp) {
        // Both values are sent as POST parameters, with what = 0 matching the handler's message
        // code.
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_EVALUATE_SUCCEED, RequestMethod.POST);
        request.add("orderId", orderId);
        request.add("pp", pp);
        CallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_evaluate_succeed;
    }

    /**
     * Written by httpListener and read by MyHandler.
     */
    private EvaluateSucceedBean succeedBean;
    private MyHandler myHandler = new MyHandler();

    private class MyHandler extends BaseHandler {
        @Override
        public void handleMessage(Message msg, int what) {
            if (msg.what == 0) {
                if (succeedBean.getDatas().getOrderId() != null) {
                    tvOrderId.setText("订单号：" + succeedBean.getDatas().getOrderId());
                }
                if (succeedBean.getDatas().getReview().getContent1() != null) {
                    tvContent.setText("评价内容：" + succeedBean.getDatas().getReview().getContent1());
                }
                // The detail line is set only when title, regTime and datetime are all non-null,
                // though only datetime is shown. Replacing "T" turns "YYYY-MM-DDThh:mm:ss" into
                // "YYYY-MM-DD hh:mm:ss".
                if (succeedBean.getDatas().getReview().getTitle() != null
                        && succeedBean.getDatas().getRegTime() != null
                        && succeedBean.getDatas().getReview().getDatetime() != null) {
                    tvDetail.setText(succeedBean.getDatas().getReview().getDatetime().replace("T", " "));
                }
                // The remarks row is hidden when StringUtils.isBlank reports the reply blank, so
                // an empty label never shows.
                if (!StringUtils.isBlank(succeedBean.getDatas().getReview().getRemarks())) {
                    llRemarks.setVisibility(View.VISIBLE);
                    tvRemarks.setText("评价回复：" + succeedBean.getDatas().getReview().getRemarks());
                } else {
                    llRemarks.setVisibility(View.GONE);
                }
                if (succeedBean.getDatas().getReview().getReplyDate() != null) {
                    tvReplyDate.setText("回复时间：" + succeedBean.getDatas().getReview().getReplyDate().replace("T", " "));
                }
                // The image and name are set without null checks: class1 "A" and cpmc "B" give
                // "[A]B", and a null field prints as "null".
                GlideApp.with(EvaluateSucceedActivity.this).load(
                        succeedBean.getDatas().getReview().getItemImageUrl()).into(ivGoods);
                tvGoods.setText("[" + succeedBean.getDatas().getReview().getClass1() + "]"
                        + succeedBean.getDatas().getReview().getCpmc());
                // The grid gets an adapter only when at least one review image exists; otherwise
                // it stays empty.
                if (succeedBean.getDatas().getReview().getItemReviewImages() != null
                        && succeedBean.getDatas().getReview().getItemReviewImages().size() > 0) {
                    rvEvaluate.setAdapter(new EvaluatedSucceedGoodsListAdapter(
                            EvaluateSucceedActivity.this,
                            succeedBean.getDatas().getReview().getItemReviewImages()));
                }
                //设置星级
                star.setChoseNumber(succeedBean.getDatas().getReview().getFen());
                // The same fen value drives both the stars and the text label.
                setPinJiaFen(succeedBean.getDatas().getReview().getFen());
            }
        }
    }

    /**
     * 设置评级
     */
    private void setPinJiaFen(int fen) {
        // 0 shows a prompt to rate, and 1 to 5 map from very dissatisfied to very satisfied; for
        // example, fen 4 gives "满意". Any other value leaves tvLevel unchanged.
        switch (fen) {
            case 0:
                tvLevel.setText("请给我们的服务打分");
                break;
            case 1:
                tvLevel.setText("\"很不满意\"");
                break;
            case 2:
                tvLevel.setText("\"不满意\"");
                break;
            case 3:
                tvLevel.setText("\"一般\"");
                break;
            case 4:
                tvLevel.setText("\"满意\"");
                break;
            case 5:
                tvLevel.setText("\"非常满意\"");
                break;
        }
    }


    @Override
    public void onClick(View view) {
        // Only the back icon is registered here, and it closes the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

}
