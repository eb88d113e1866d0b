/*
 * Shows the paged customer reviews of one item, whose itemCode comes from the launch extras. Pages
 * are fetched by requestData using the shared pageIndex. Each successful reply is parsed in
 * httpListener and passed through myHandler to setContent, which appends the page to mList and
 * stops the pull indicators. Pull-down restarts at page 1 with an empty list, pull-up asks for the
 * next page, and finishWithError undoes the page step when a load-more fails. A back-to-top button
 * appears whenever scrolling stops away from the first row.
 */
package com.raltenia.gift.giftui.activity;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.EvaluateListAdapter;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.base.EvaluateListBean;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.BeanUtils;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

public class EvaluateListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_back_top)
    RelativeLayout rlBackTop;
    private EvaluateListAdapter evaluateListAdapter;
    private EvaluateListBean evaluateListBean;
    private String itemCode;
    /**
     * Page last requested, starting at 1; load-more raises it before asking, and finishWithError
     * lowers it again on failure.
     */
    private int pageIndex = 1;
    /**
     * All reviews shown so far; each page is appended, and refresh swaps in a new empty list.
     */
    private ArrayList<EvaluateListBean.DatasBean.PjListBean> mList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("客户评价");
        initIntent();
        initRefresh();
        initRV();

    }

    private void initRV() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                LogUtil.e("------first", String.valueOf(firstVisibleItemPosition));
                // Acts only when scrolling stops. With row 0 first the button is hidden; otherwise
                // it is shown and given a click that jumps back to row 0 and hides it again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (firstVisibleItemPosition == 0) {
                        try {
                            rlBackTop.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            rlBackTop.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        rlBackTop.setOnClickListener(v -> {
                            try {
                                recyclerView.scrollToPosition(0);
                                rlBackTop.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    }
                }
            }
        });
    }

    private void initRefresh() {
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        // Keeps the footer under the last row once no more data is flagged.
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        refreshLayout.resetNoMoreData();
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page number is raised first so the request asks for the next page; a failure
                // takes it back.
                pageIndex++;
                requestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    private void initIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Without an itemCode no request is sent and the list stays empty.
            if (getIntent().getExtras().getString("itemCode") != null) {
                itemCode = getIntent().getExtras().getString("itemCode");
                // Only this first load asks for the request dialog; refresh and load-more pass
                // false.
                requestData(true);
            }
        }
    }

    private void setContent() {

        // Any exception while filling, such as missing datas, is printed and that page is dropped;
        // the indicators are stopped before the risky reads.
        try {
            if (refreshLayout != null) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
            }
            if (refreshLayout != null) {
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadmore();
                }
            }
            // The total count comes from the reply, not from the size of mList.
            tvNum.setText(evaluateListBean.getDatas().getPjCount() + "");
            // An end flag switches off load-more until refresh calls resetNoMoreData.
            if (evaluateListBean.getDatas().isIsEnd()) {
                //数据加载完成，不能调用加载
                refreshLayout.finishLoadmoreWithNoMoreData();
            }
            mList.addAll(evaluateListBean.getDatas().getPjList());
            // The adapter is built once; later pages go through upData, which matters after a
            // refresh because mList is then a different object.
            if (evaluateListAdapter == null) {
                evaluateListAdapter = new EvaluateListAdapter(this, mList);
                rvList.setAdapter(evaluateListAdapter);
            } else {
                evaluateListAdapter.upData(mList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshData() {
        pageIndex = 1;
        mList = null;
        mList = new ArrayList<>();
        // Re-enables load-more that an earlier end flag turned off.
        refreshLayout.resetNoMoreData();
        requestData(false);
    }

    /**
     * Stops whichever indicator is running. Only a failed load-more rolls pageIndex back: page 3
     * failing returns it to 2, so the next pull asks for 3 again. A failed refresh stays on page
     * 1.
     */
    private void finishWithError() {
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadmore();
                pageIndex--;
            }
        }
    }

    /**
     * Sends itemCode and the current pageIndex with code 0; the list changes only when the reply
     * arrives.
     */
    private void requestData(boolean showDialog) {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_EVALUATE_LIST, RequestMethod.POST);
        request.add("itemCode", itemCode);
        request.add("pageIndex", pageIndex);
        CallServer.getRequestInstantce().add(this, 0, request, httpListener, false, showDialog);
    }

    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            switch (what) {
                case 0:
                    if (!StringUtils.isBlank(response.get())) {
                        evaluateListBean = JSON.parseObject(response.get(), new TypeReference<EvaluateListBean>() {
                        });
                        if (evaluateListBean != null) {
                            // Both checks must pass for message 0 to be posted; otherwise the
                            // error text is toasted and the indicators are stopped. A blank body
                            // or a null parse does neither.
                            if (BeanUtils.checkStatus(evaluateListBean.getStatus()) && BeanUtils.checkDataStatus(evaluateListBean.getDataStatus())) {
                                myHandler.sendEmptyMessage(0);
                            } else {
                                MyToastView.MakeMyToast(EvaluateListActivity.this, 2, evaluateListBean.getErrMsg());
                                finishWithError();
                            }
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every failure, whatever its code, shows the same network message and runs the same
            // indicator clean-up.
            MyToastView.MakeMyToast(EvaluateListActivity.this, 2, "网络异常，请稍后重试");
            finishWithError();
        }
    };

    /**
     * Takes message 0 from a successful reply and runs setContent; other message codes are
     * ignored.
     */
    private class MyHandler extends BaseHandler {
        @Override
        public void handleMessage(Message msg, int act_task_id) {
            switch (msg.what) {
                case 0:
                    setContent();
                    break;
            }
        }
    }

    private MyHandler myHandler = new MyHandler();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_evaluate_list;
    }

    @OnClick({R.id.iv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        // tv_title is bound to this method too but has no case, so tapping the title does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
