/*
 * Shows an order's delivery trace list and lets the user urge the order. initIntent reads orderId
 * and requests the trace data with request id 1. httpListener parses the reply into the bean field
 * and, when both status checks pass, posts message 1 so MyHandler calls setContent, which builds a
 * new adapter from the traces. The adapter calls onUrgeClick, which either opens UrgeRemarkDialog
 * (whose onSureClick supplies the remark) or urges with an empty remark. The urge request uses id
 * 0, and a successful result reloads the traces.
 */
package com.raltenia.gift.giftui.activity;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.GoodsWuliuAdapter;
import com.raltenia.gift.giftdata.bean.UrgeBean;
import com.raltenia.gift.giftdata.bean.WuLiuBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.dialog.UrgeRemarkDialog;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.BeanUtils;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class WuLiuActivity extends BaseActivity implements View.OnClickListener, GoodsWuliuAdapter.OnUrgeListener, UrgeRemarkDialog.OnSureClickListener {
    private ImageView back;
    private TextView title;
    private RecyclerView wuliuRecycle;
    private String orderId;
    private GoodsWuliuAdapter orderWuliuAdapter;
    /**
     * Last parsed trace response. It is null until a reply parses and is reset to null before each
     * parse; onUrgeClick ignores taps while it is null.
     */
    private WuLiuBean bean = null;
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("urge", response.get());
            // The request id picks the branch: 0 for urge results, 1 for trace details.
            switch (what) {
                case 0:
                    if (!StringUtils.isBlank(response.get())) {
                        // This local bean shadows the field, so an urge reply never replaces the
                        // trace data.
                        UrgeBean bean = JSON.parseObject(response.get(), new TypeReference<UrgeBean>() {
                        });
                        if (bean != null) {
                            if ("0".equals(bean.getStatus())) {

                                if ("0".equals(bean.getDataStatus())) {
                                    // Reloading after a successful urge refreshes the list. The
                                    // toast duration arrives in seconds, so 3 becomes 3000 ms.
                                    requestDetailData(orderId);
                                    MyToastView.MakeMyToast(WuLiuActivity.this, 1, bean.getDatas().getToastMsg(), bean.getDatas().getToastSecond() * 1000);
                                }
                            } else {
                                MyToastView.MakeMyToast(WuLiuActivity.this, 2, bean.getErrMsg());
                            }
                        }
                    }

                    break;

                case 1:
                    LogUtil.e("detail", response.get());
                    // If parsing throws, the field stays null while the previous adapter stays on
                    // screen.
                    bean=null;
                    try {
                        bean= JSON.parseObject(response.get(), new TypeReference<WuLiuBean>() {
                        });
                        if (null != bean) {
                            if (BeanUtils.checkStatus(bean.getStatus())) {
                                if (BeanUtils.checkDataStatus(bean.getDataStatus())) {
                                    // setContent runs through myHandler rather than directly from
                                    // this callback.
                                    myHandler.sendEmptyMessage(1);
                                } else {
                                    MyToastView.MakeMyToast(WuLiuActivity.this,2, bean.getErrMsg());
                                }

                            } else {
                                MyToastView.MakeMyToast(WuLiuActivity.this,2, bean.getErrMsg());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_wuliu;
    }

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        title = (TextView) findViewById(R.id.tv_title);
        title.setText("订单状态");
        initIntent();
        wuliuRecycle = (RecyclerView) findViewById(R.id.recycleWuliu);
        wuliuRecycle.setLayoutManager(new LinearLayoutManager(this));
        wuliuRecycle.setNestedScrollingEnabled(false);
        // Fixed size tells the list its own size does not depend on item content. Item change
        // animations last 300 ms.
        wuliuRecycle.setHasFixedSize(true);
        wuliuRecycle.getItemAnimator().setChangeDuration(300);
    }

    private void initIntent() {
        // Without an orderId extra, no request is sent and the list stays empty.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("orderId") != null) {
            orderId = getIntent().getExtras().getString("orderId");
            requestDetailData(orderId);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public void requestUrge(String remark) {

        // Posts orderId and remark with request id 0, whose reply goes to the urge branch of
        // httpListener.
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_WULIU_UREG, RequestMethod.POST);
        request.add("orderId", orderId);
        request.add("remark", remark);
        CallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    private void requestDetailData(String orderId) {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_ORDER_WULIU, RequestMethod.POST);
        request.add("orderId", orderId);
        request.add("isOldOrder", "0");
        CallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
    }

    @Override
    public void onUrgeClick() {
        if (bean == null) {
            return;
        }
        // Whether to ask for a remark comes from the last trace response. The dialog's result
        // arrives later through onSureClick.
        if (bean.getDatas().isPopUrgeWindow()) {
            UrgeRemarkDialog dialog = new UrgeRemarkDialog(this, this);
            dialog.show();
        } else {
            requestUrge("");
        }
    }

    private void setContent() {
        // A new adapter is built on every reload, so the list restarts with the new data. The urge
        // button appears only when the response allows it.
        orderWuliuAdapter = new GoodsWuliuAdapter(this, bean.getDatas().getOrderTraces(), bean.getDatas().isShowUrgeButton(), this);
        wuliuRecycle.setAdapter(orderWuliuAdapter);
    }

    @Override
    public void onSureClick(String remark) {
        requestUrge(remark);
    }

    private class MyHandler extends BaseHandler {
        @Override
        public void handleMessage(Message msg, int handlerCounter) {
            if (msg.what == 1) {
                setContent();
            }
        }
    }

    /**
     * Initialised after the listener field, but used only when a response arrives, by which time
     * construction has finished.
     */
    private MyHandler myHandler = new MyHandler();
}
