/*
 * Shows the orders of the user from UserConfig as a paged list filtered by a status tab, with
 * pull-to-refresh and load-more. On start it reads the tab index extra, builds four tabs and
 * selects one. Selecting a tab sets orderStatus and calls refreshData, which resets paging and
 * requests page 1. Each reply passes a serial check, then httpListener parses it and posts message
 * 0 so setListData appends the page. requestSerial and the shared handler let a refresh discard
 * replies and delayed calls left from the previous list.
 */
package com.raltenia.gift.giftui.activity;

import android.os.Handler;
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
import com.google.android.material.tabs.TabLayout;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.OrderListAdapter;
import com.raltenia.gift.giftdata.bean.MessageEvent;
import com.raltenia.gift.giftdata.bean.OrderBaseListBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.views.ClassicsFooter;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.BeanUtils;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;
import com.raltenia.gift.giftutils.UserConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单列表
 */
public class OrderListActivity extends BaseActivity implements OrderListAdapter.OnOrderListListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_toady_send)
    TextView tvTodaySend;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;

    /**
     * Back-to-top button. The scroll listener in initRecycler sets both its visibility and its
     * click handler.
     */
    @BindView(R.id.rl_back_top)
    RelativeLayout rlBackTop;
    private ClassicsFooter classicsFooter;

    /**
     * 订单状态
     */
    private String orderStatus = "";
    /**
     * One-based page number sent with each request. onLoadmore raises it before requesting,
     * onFailed lowers it back, and refreshData resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Bumped by each refreshData. A request remembers the value it had when sent, and its reply is
     * dropped if the value has changed since.
     */
    private int requestSerial;
    private OrderListAdapter orderListAdapter;
    private OrderBaseListBean orderBaseListBean;
    /**
     * All orders loaded so far for the current tab, page after page. refreshData swaps in a new
     * empty list instead of clearing the one the adapter already holds.
     */
    private ArrayList<OrderBaseListBean.DatasBean.OrderListBean> mList = new ArrayList<>();
    /**
     * Handles only replies that pass the serial check. Only what 0 with a non-blank body is
     * parsed. A good page is applied on the main thread through myHandler. A bad status or data
     * status shows the server's errMsg and only stops the spinners.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            if (what == 0 && !StringUtils.isBlank(response.get())) {
                orderBaseListBean = JSON.parseObject(response.get(), new TypeReference<OrderBaseListBean>() {
                });
                if (orderBaseListBean != null) {
                    if (BeanUtils.checkStatus(orderBaseListBean.getStatus())) {
                        if (BeanUtils.checkDataStatus(orderBaseListBean.getDataStatus())) {
                            myHandler.sendEmptyMessage(0);
                        } else {
                            MyToastView.MakeMyToast(OrderListActivity.this, orderBaseListBean.getErrMsg());
                            finishPull();
                        }
                    } else {
                        MyToastView.MakeMyToast(OrderListActivity.this, orderBaseListBean.getErrMsg());
                        finishPull();
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Undoes the increment from onLoadmore so the next pull retries the same page. If the
            // request for page 3 fails, pageIndex drops back to 2, and the next load-more asks for
            // 3 again. A failed refresh is already at 1 and is left alone.
            if (refreshLayout.isLoading() && pageIndex > 1) {
                pageIndex--;
            }
            finishPull();
        }
    };
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private MyHandler myHandler = new MyHandler();
    /**
     * Intent extra key. Its value is a string holding a tab position from 0 to 3, which initIntent
     * parses.
     */
    public static final String LIST_INDEX = "index";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的订单");
        initSmart();
        initIntent();
        initRecycler();
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Requests the page for the current orderStatus and pageIndex with what code 0, the code
     * httpListener checks. The serial is captured at send time. Example: page 3 is sent at serial
     * 2, then a tab switch makes it 3, so the page 3 reply is ignored. The last argument is passed
     * to CallServer unchanged.
     */
    private void requestData(boolean is) {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_LIST_ORDER, RequestMethod.POST);
        request.add("orderStatus", orderStatus);
        request.add("pageIndex", pageIndex);
        request.add("username", UserConfig.getInstantce().getUsername());
        final int serial = requestSerial;
        CallServer.getRequestInstantce().add(this, 0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (serial == requestSerial) {
                    httpListener.onSucceed(what, response);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (serial == requestSerial) {
                    httpListener.onFailed(what, response);
                }
            }
        }, false, is);
    }

    /**
     * Runs setContent for message 0, which httpListener sends after a reply passes both status
     * checks.
     */
    private class MyHandler extends BaseHandler {

        @Override
        public void handleMessage(Message msg, int model) {
            switch (msg.what) {
                case 0:
                    setContent();
                    break;
            }
        }
    }

    private void setContent() {
        setListData();
    }

    private void initRecycler() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(false);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This cast holds because initRecycler set a LinearLayoutManager just above.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                LogUtil.e("------first", String.valueOf(firstVisibleItem));
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 回到顶部按钮只在列表不在顶部时显示
                    if (firstVisibleItem == 0) {
                        rlBackTop.setVisibility(View.GONE);
                    } else {
                        rlBackTop.setVisibility(View.VISIBLE);
                        // A tap jumps straight to the first item and hides the button until the
                        // list next comes to rest away from the top.
                        rlBackTop.setOnClickListener(v -> {
                            recyclerView.scrollToPosition(0);
                            rlBackTop.setVisibility(View.GONE);
                        });
                    }
                }
            }
        });
    }

    /**
     * Expects orderBaseListBean to hold a reply that passed both status checks. It stops any
     * refresh or load-more animation, appends the page to mList, sets the notice, schedules the
     * no-more-data footer when isEnd is set, and hands mList to the adapter.
     */
    private void setListData() {
        try {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }

            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadmore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (orderBaseListBean.getDatas().getOrderList() != null) {
            mList.addAll(orderBaseListBean.getDatas().getOrderList());
        }
        // The "today send" notice appears only on the "jxz" tab, and only if some listed order is
        // a history order. This check sees every listed item, including the current page appended
        // above it.
        if ("jxz".equals(orderStatus)) {
            boolean isHisOrder = false;
            if (mList != null && mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isIsHistoryOrder()) {
                        isHisOrder = true;
                        break;
                    } else {
                        isHisOrder = false;
                    }
                }
                if (isHisOrder) {
                    tvTodaySend.setVisibility(View.VISIBLE);
                } else {
                    tvTodaySend.setVisibility(View.GONE);
                }
            } else {
                tvTodaySend.setVisibility(View.GONE);
            }
        } else {
            tvTodaySend.setVisibility(View.GONE);
        }

        // Delayed 1500 ms on handler. refreshData empties that handler's queue, so a call still
        // pending from the previous list cannot mark a freshly reset list as exhausted.
        if (orderBaseListBean.getDatas().isIsEnd()) {
            handler.postDelayed(() -> {
                try {
                    refreshLayout.finishLoadmoreWithNoMoreData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 1500);
        }
        // The adapter is created once. Later pages, and the new list made by refreshData, reach it
        // through updata.
        if (orderListAdapter == null) {
            orderListAdapter = new OrderListAdapter(this, mList, this);
        } else {
            orderListAdapter.updata(mList);
        }
        // The wrapper is set on the RecyclerView with the first page only. After that, a full
        // notify redraws every row.
        if (mHeaderAndFooterWrapper == null) {
            mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(orderListAdapter);
            rvList.setAdapter(mHeaderAndFooterWrapper);
        } else {
            mHeaderAndFooterWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Stops whichever spinner is running without touching the list. It is used when a request
     * fails or the reply reports an error.
     */
    private void finishPull() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    private void initSmart() {
        // Load-more stays off while the list does not fill the screen. The footer keeps following
        // the content once loading has finished, which is where the no-more-data text appears.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        refreshLayout.resetNoMoreData();
        //设置 Footer 为 经典样式
        classicsFooter = new ClassicsFooter(this);
        classicsFooter.setLoadmoreNoDataText("已经到底啦");
        refreshLayout.setRefreshFooter(classicsFooter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advances before requesting; onFailed steps back if this page fails.
                pageIndex++;
                requestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    /**
     * Starts the current tab over from page 1. It drops queued handler work, invalidates in-flight
     * replies by bumping requestSerial, re-enables load-more, then requests page 1. Tab changes,
     * pull-downs and refresh events all come through here.
     */
    private void refreshData() {
        pageIndex = 1;
        mList = null;
        mList = new ArrayList<>();
        handler.removeCallbacksAndMessages(null);
        requestSerial++;
        refreshLayout.resetNoMoreData();
        requestData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // The pay screens post the paid order's list index (PayChoiceNewActivity, PayGiftCardActivity).
        if ("refresh".equals(messageEvent.getMessage()) || String.valueOf(messageEvent.getMessage()).matches("-?\\d+")) {
            refreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * If there are no extras, or no LIST_INDEX string, no tabs are built and no request is sent
     * from here. A non-numeric value makes parseInt throw.
     */
    private void initIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString(LIST_INDEX) != null) {
                initTab(Integer.parseInt(getIntent().getExtras().getString(LIST_INDEX)));
            }
        }
    }

    /**
     * Tabs are added unselected, so the select() call below fires onTabSelected even for index 0,
     * and that callback sends the first request. index must be 0 to 3, or getTabAt returns null.
     */
    private void initTab(int index) {
        tabLayout.addTab(tabLayout.newTab().setText("全部"), false);
        tabLayout.addTab(tabLayout.newTab().setText("待付款"), false);
        tabLayout.addTab(tabLayout.newTab().setText("进行中"), false);
        tabLayout.addTab(tabLayout.newTab().setText("待评价"), false);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps each tab position to the status code sent to the server. The first tab
                // sends an empty status.
                switch (tab.getPosition()) {
                    case 0:
                        orderStatus = "";
                        break;
                    case 1:
                        orderStatus = "dfk";
                        break;
                    case 2:
                        orderStatus = "jxz";
                        break;
                    case 3:
                        orderStatus = "dpj";
                        break;
                }
                refreshData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so it sends no new request.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabLayout.getTabAt(index).select();
    }

    @Override
    public void OnOrderListItemClick() {
        startActivity(OrderDetailActivity.class, false);
    }

    /**
     * Created on the main thread when the activity is constructed, so its posted runnables run
     * there. It carries the delayed no-more-data call, and refreshData empties it.
     */
    Handler handler = new Handler();
}
