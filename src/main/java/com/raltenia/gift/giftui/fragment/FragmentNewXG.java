/*
 * Shows a paged, filterable product list fetched by POST using the current category (itemType),
 * filter code (typeCode), sort order (orderBy), page number and the area code stored in
 * UserConfig. Tabs, the sort and filter dropdowns, the price button, the city picker and sticky
 * XGTypeEvent jumps change those fields and call refreshData, which restarts at page 1;
 * pull-to-refresh and load-more send the same request. Every response goes to one shared listener
 * keyed by a request code, and a valid list response is handed to MyHandler, whose message 0 runs
 * setContent to merge the page into mList and update the adapter. The dropdown panel and its
 * RecyclerView are shared by the sort list and the filter grid, with isTJOpen and isSXOpen
 * tracking which one is showing. lazyLoad sets up the tabs, refresh listeners and EventBus
 * subscription that the rest relies on.
 */
package com.raltenia.gift.giftui.fragment;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.GoodsListXGAdapter;
import com.raltenia.gift.giftdata.adapter.TJListAdapter;
import com.raltenia.gift.giftdata.adapter.XGTypeAdapter;
import com.raltenia.gift.giftdata.bean.AddShopCarBean;
import com.raltenia.gift.giftdata.bean.BrandCakeBean;
import com.raltenia.gift.giftdata.bean.MessageEvent;
import com.raltenia.gift.giftdata.bean.ShopCarNumBean;
import com.raltenia.gift.giftdata.bean.TJBean;
import com.raltenia.gift.giftdata.bean.XGListBean;
import com.raltenia.gift.giftdata.bean.XGTypeEvent;
import com.raltenia.gift.giftdata.interfaces.OnGoodsListListener;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.activity.MainActivity;
import com.raltenia.gift.giftui.activity.ShopCarActivity;
import com.raltenia.gift.giftui.base.BaseFragment;
import com.raltenia.gift.giftui.views.ClassicsFooter;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftui.views.areapickerview.AddressPickerView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.BeanUtils;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.MQUtils;
import com.raltenia.gift.giftutils.QuickClickUtils;
import com.raltenia.gift.giftutils.StringUtils;
import com.raltenia.gift.giftutils.UserConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that owns the list request state and receives add-to-cart taps from the goods adapter
 * through OnGoodsListListener.
 */
public class FragmentNewXG extends BaseFragment implements OnGoodsListListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_tuijian)
    LinearLayout llTJ;
    @BindView(R.id.ll_sx)
    LinearLayout llSX;
    @BindView(R.id.ll_jiage)
    LinearLayout llJG;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.ll_brand_list)
    LinearLayout llBrandList;
    @BindView(R.id.rv_brand)
    RecyclerView rvBrand;
    @BindView(R.id.tv_tuijian)
    TextView tvTJ;
    @BindView(R.id.tv_sx)
    TextView tvSx;
    @BindView(R.id.tv_jiage)
    TextView tvJG;
    @BindView(R.id.iv_tuijian)
    ImageView ivTJ;
    @BindView(R.id.iv_sx)
    ImageView ivSX;
    @BindView(R.id.iv_jiage)
    ImageView ivJG;
    @BindView(R.id.rl_back_top)
    RelativeLayout rlBackTop;
    @BindView(R.id.rl_shopcar)
    RelativeLayout rlShopcar;
    @BindView(R.id.tv_shopcar_num)
    TextView tvShopcarNum;
    @BindView(R.id.tv_address)
    TextView tvCitySelect;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.view_bg)
    View viewBG;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;

    /**
     * Category sent as itemType; tab positions 0, 1 and 2 map to "gift", "flower" and "cake", and
     * incoming XGTypeEvents set it too.
     */
    private String itemType = "flower";
    /**
     * Filter code from the filter grid or an incoming event; an empty string means no filter, and
     * tab changes, the clear button and a new city reset it to empty.
     */
    private String typeCode = "";
    /**
     * Sort code sent with every list request. The starting "0" matches the first recommendation
     * entry, which initTJBean marks as selected; the price button switches it between "1" and "2".
     */
    private String orderBy = "0";
    /**
     * One-based page number; refreshData resets it to 1, load-more increments it, and a failed
     * list request rolls it back.
     */
    private int pageIndex = 1;
    /**
     * Sent with every list request; no code in this class assigns it another value.
     */
    private String isIntraday = "0";

    /**
     * Items from every page loaded since the last refresh; setContent appends each page and passes
     * the list to the adapter.
     */
    private ArrayList<XGListBean.DatasBean.ItemListBean> mList = new ArrayList<>();
    private GoodsListXGAdapter goodsListXGAdapter;

    /**
     * Tab labels; getTabView reads the entry at the tab's position, so it must stay aligned with
     * the tab order.
     */
    private ArrayList<String> tabList = new ArrayList<>();

    private TabLayout tablayout;

    /**
     * True while the dropdown panel is showing the filter grid; each toggle flips it, and closing
     * paths set it back to false.
     */
    private boolean isSXOpen = false;
    /**
     * True while the dropdown panel is showing the recommendation sort list.
     */
    private boolean isTJOpen = false;

    /**
     * Recommendation sort choices, each holding the orderBy code sent to the server, a label and a
     * selected flag kept single-choice by initTJData's click handler.
     */
    private ArrayList<TJBean> tjBeans;

    private TJListAdapter tjListAdapter;

    private XGTypeAdapter teamAdapter;
    /**
     * Flattened rows for the filter grid, with each group followed by its entries; rebuilt each
     * time the filter panel opens.
     */
    private ArrayList<Object> items = new ArrayList<>();

    private TextView tvAllCityCake;
    /**
     * Set by requestData and checked only by the empty-type event, so that event starts a load
     * only when no list request has been sent yet.
     */
    private boolean isRequested;//防止请求两次

    private ClassicsFooter classicsFooter;

    public static FragmentNewXG newInstance() {
        FragmentNewXG fragmentNewXG = new FragmentNewXG();
        return fragmentNewXG;
    }

    /**
     * Placeholder shown over the refresh layout from lazyLoad until setContent hides it after a
     * list response.
     */
    private SkeletonScreen skeletonScreen;

    @Override
    protected int setContentView() {
        return R.layout.fragment_new_xg;
    }

    /**
     * Last parsed list response; setContent reads its items and end flags, and the filter panel
     * and gift events read its classifications.
     */
    private XGListBean xgListBean;

    @Override
    protected void lazyLoad() {
        // Top padding equal to the status bar height keeps the header below the status bar.
        rlHead.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);
        LogUtil.e("shunxu", "lazyLoad");
        tablayout = mRootView.findViewById(R.id.tablayout);
        ivKefu.setVisibility(View.GONE);
        tvAllCityCake = mRootView.findViewById(R.id.tv_all_city_cake);
        initSmart();
        initRecycler();
        initChangeView();
        // Tabs are set up and the recommendation choices built before the EventBus registration,
        // so a sticky event delivered at registration finds the tab layout and listeners ready.
        initTabStatusView();
        requestBrandcakeData();
        initTab();
        initTJBean();
        tvCitySelect.setText(UserConfig.getInstantce().getMyCity());

        // Registering delivers any pending sticky XGTypeEvent to Event at once, which may switch
        // tabs and start a list request.
        EventBus.getDefault().register(this);

        skeletonScreen = Skeleton.bind(refreshLayout)
                .load(R.layout.layout_item_skeleton)
                .color(R.color.color_f7f9fa)
                .duration(500)
                .show();
    }

    /**
     * The codes "0", "3" and "4" become orderBy when picked; the first entry starts selected to
     * match orderBy's initial "0".
     */
    private void initTJBean() {
        tjBeans = new ArrayList<>();
        TJBean tjBean1 = new TJBean("0", "精选", true);
        tjBeans.add(tjBean1);
        TJBean tjBean2 = new TJBean("3", "最新", false);
        tjBeans.add(tjBean2);
        TJBean tjBean3 = new TJBean("4", "销量", false);
        tjBeans.add(tjBean3);
    }

    /**
     * Inflates the custom tab view whose text view updateTabTextView restyles when selection
     * changes.
     */
    private View getTabView(int position) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.tab_item_xg, null);
        TextView tv = v.findViewById(R.id.tab_item_textview);
        tv.setText(tabList.get(position));
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            LogUtil.e("xgLogon", isInit + "");
            // The cart count is requested on every resume so the badge reflects changes made on
            // other screens.
            reloadCartInfo();
            if (isInit) {
                LogUtil.e("xgLogon", "refresh");
                // The label shows the city in effect when the list was last loaded, so a mismatch
                // means the city was changed elsewhere; brand data and the list are reloaded and
                // the label updated. Picking a city here sets the label at once, so that path does
                // not reload again on resume.
                if (!UserConfig.getInstantce().getMyCity().equals(tvCitySelect.getText().toString())) {
                    requestBrandcakeData();
                    refreshData(true);
                    tvCitySelect.setText(UserConfig.getInstantce().getMyCity());
                }
            }
            MobclickAgent.onEvent(getActivity(), "umeng_enter_list");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives sticky jump events on the main thread; each one first closes any open dropdown,
     * then switches category and, where a code is given, applies it as a filter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(XGTypeEvent event) {
        LogUtil.e("homeToThis", event.getType() + "||" + event.getTypeCode());
        clearAllSelectStatus();

        switch (event.getType()) {
            // The tab is selected before typeCode is set, because selecting a different tab runs
            // onTabSelected, which clears typeCode and refreshes; setting the code afterwards
            // keeps it for the second refresh below.
            case "flower":
                itemType = event.getType();
                if (tablayout.getTabAt(1) != null) {
                    tablayout.getTabAt(1).select();
                }
                if (!StringUtils.isBlank(event.getTypeCode())) {
                    typeCode = event.getTypeCode();
                    // The filter button gets a fixed label and highlight for any non-blank code;
                    // the event's own text is not used.
                    tvSx.setText("送恋人");
                    tvSx.setTextColor(getResources().getColor(R.color.color_FF5E5B));
                    ivSX.setImageResource(R.drawable.icon_sx_orange_bottom);
                    isSXOpen = false;
                    CloseTypeList();
                    refreshData(true);
                    resetAllTypeBG();
                }

                break;
            case "gift":
                itemType = event.getType();
                // As in the flower case, the tab is selected first so the tab listener's reset of
                // typeCode happens before the event's code is applied.
                tablayout.getTabAt(0).select();
                typeCode = event.getTypeCode();
                String sortText = "";
                // Every entry of the last list response whose code matches is marked selected,
                // and the label of the last match is used. With no match (or no response yet, when
                // the jump created this tab), sortText stays empty and the button falls back to
                // "筛选" while typeCode keeps the event's code.
                if (xgListBean != null && xgListBean.getDatas().getClassifications() != null && xgListBean.getDatas().getClassifications().size() > 0) {
                    for (int i = 0; i < xgListBean.getDatas().getClassifications().size(); i++) {
                        for (int j = 0; j < xgListBean.getDatas().getClassifications().get(i).getMap().size(); j++) {
                            LogUtil.e("XGTypeEvent", xgListBean.getDatas().getClassifications().get(i).getMap().get(j).getTypeCode());
                            if (typeCode.equals(xgListBean.getDatas().getClassifications().get(i).getMap().get(j).getTypeCode())){
                                xgListBean.getDatas().getClassifications().get(i).getMap().get(j).setSelected(true);
                                sortText = xgListBean.getDatas().getClassifications().get(i).getMap().get(j).getText();
                            }
                        }
                    }
                }
                // Applies the code, sets the filter button label (or "筛选" when sortText is empty),
                // closes the panel and reloads page 1.
                XGTypeAdapterClick(typeCode, sortText);
                break;
            case "cake":
                itemType = event.getType();
                // Only the tab switch happens here; when tab 2 is newly selected, the tab listener
                // sets itemType again, opens the city picker and reloads.
                if (tablayout.getTabAt(2) != null) {
                    tablayout.getTabAt(2).select();
                }
                break;
            // An empty type starts a first load of the flower list without a dialog, unless a list
            // request has already been sent (for example by the first tab's selection).
            case "":
                if (!isRequested) {
                    itemType = "flower";
                    refreshData(false);
                }

                break;
        }
    }


    /**
     * Runs on MyHandler's message 0 after a valid list response: it bolds the tab for the current
     * category, stops any running refresh or load-more animation, merges the page into mList,
     * shows or hides the all-city notice, marks the end of data and updates the adapter.
     */
    private void setContent() {
        // The try block keeps a failure in tab styling or in ending the animations from stopping
        // the list update below.
        try {
            switch (itemType) {
                case "flower":
                    updateTabTextView(tablayout.getTabAt(1), true);
                    break;
                case "cake":
                    updateTabTextView(tablayout.getTabAt(2), true);
                    break;
                case "gift":
                    updateTabTextView(tablayout.getTabAt(0), true);
                    break;
            }
            if (refreshLayout != null) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadmore();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Page 1 replaces the list; later pages append. For example, a 10-item page 1 gives 10
        // rows, and a 10-item page 2 then gives 20.
        if (pageIndex == 1) {
            mList = null;
            mList = new ArrayList<>();
        }
        LogUtil.e("isAllCityCake", (xgListBean.getDatas() != null && xgListBean.getDatas().isIsAllCityCake()) + "");
        // The all-city notice shows only on the cake category, when the server sets the all-city
        // flag and the page holds at least one item.
        if (xgListBean.getDatas() != null && xgListBean.getDatas().isIsAllCityCake()
                && "cake".equals(itemType)
                && xgListBean.getDatas().getItemList() != null && xgListBean.getDatas().getItemList().size() != 0) {
            tvAllCityCake.setVisibility(View.VISIBLE);
        } else {
            tvAllCityCake.setVisibility(View.GONE);
        }
        LogUtil.e("isendsss",(xgListBean.getDatas() != null && xgListBean.getDatas().isIsEnd())+"");
        // When the server reports the last page, the footer is switched to its no-more-data state
        // in a posted Runnable, which runs after the current message has finished.
        if (xgListBean.getDatas() != null && xgListBean.getDatas().isIsEnd()) {
            try {
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (xgListBean.getDatas() != null && xgListBean.getDatas().getItemList() != null) {
            mList.addAll(xgListBean.getDatas().getItemList());
        }

        try {
            // The adapter is created on the first response and updated in place afterwards;
            // orderBy is passed along with the rows each time.
            if (goodsListXGAdapter == null) {
                goodsListXGAdapter = new GoodsListXGAdapter(getActivity(), mList, orderBy, this);
                rvList.setAdapter(goodsListXGAdapter);
            } else {
                goodsListXGAdapter.upData(mList, orderBy);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        llType.setVisibility(View.VISIBLE);
        // Hiding the skeleton after the first response shows the real list under it.
        skeletonScreen.hide();
    }

    /**
     * Restarts the list from page 1: scrolls to the top, empties mList and clears the footer's
     * no-more-data state so load-more works again, then requests page 1.
     */
    private void refreshData(boolean isShowDialog) {
        toTop();
        pageIndex = 1;
        mList = null;
        mList = new ArrayList<>();
        refreshLayout.resetNoMoreData();
        requestData(isShowDialog);
    }

    /**
     * Sends the list request with the current state fields; the response comes back to
     * httpListener under code 0.
     */
    private void requestData(boolean isShowDialog) {
        isRequested = true;
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_LIST_XG, RequestMethod.POST);
        request.add("orderBy", orderBy);
        request.add("pageIndex", pageIndex);
        request.add("isIntraday", isIntraday);
        request.add("itemType", itemType);
        request.add("typeCode", typeCode);
        request.add("areaCode", UserConfig.getInstantce().getMyAreaCode());
        CallServer.getRequestInstantce().

                add(getActivity(), 0, request, httpListener, false, false);
    }

    /**
     * Asks for the cart count with the current time in milliseconds as a parameter; a valid reply
     * under code 1 updates the badge through MainActivity.setShopcarNum.
     */
    public void reloadCartInfo() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_USER_CART, RequestMethod.POST);
        request.add("time", System.currentTimeMillis());
        CallServer.getRequestInstantce().

                add(getActivity(), 1, request, httpListener, false, false);
    }

    /**
     * Adds one unit of the item to the cart; on a reply whose status and data status are both "0"
     * (code 2), the cart count is reloaded and a toast confirms the add.
     */
    private void addShopCarData(String itemCode) {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.PRODUCT_DETAIL_ADD_SHOPCAR_BUYSOON, RequestMethod.POST);
        request.add("source", "detail");
        request.add("itemCode", itemCode);
        request.add("actionType", "");
        request.add("num", "1");
        request.add("fType", "");
        CallServer.getRequestInstantce().

                add(getActivity(), 2, request, httpListener, false, true);

    }

    /**
     * Requests brand cake data for the stored area code; the reply arrives under code 3.
     */
    private void requestBrandcakeData() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_GET_BRAND_CAKE, RequestMethod.POST);
        request.add("areaCode", UserConfig.getInstantce().getMyAreaCode());
        CallServer.getRequestInstantce().

                add(getActivity(), 3, request, httpListener, false, false);
    }

    private void resetCityData(String areaCode, String areaName) {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.PRODUCT_DETAIL_SET_ADDRESS, RequestMethod.POST);
        request.add("areaCode", areaCode);
        CallServer.getRequestInstantce().

                add(getActivity(), 9, request, httpListener, false, false);
    }

    /**
     * One listener serves all requests, and the "what" code selects the branch: 0 for the list, 1
     * for the cart count, 2 for adding to the cart, 3 for brand cake. A failed list request ends
     * the refresh or load-more; other failures are ignored.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        // Replies are told apart only by the "what" code given when each request was queued.
        @Override
        public void onSucceed(int what, Response<String> response) {
            switch (what) {
                case 0:
                    LogUtil.e("选购", response.get());
                    if (!StringUtils.isBlank(response.get())) {
                        // The list reply is parsed into the shared xgListBean field, which later
                        // drives setContent and the filter panel.
                        xgListBean = JSON.parseObject(response.get(),
                                new TypeReference<XGListBean>() {
                                });
                        if (xgListBean != null) {
                            if (BeanUtils.checkStatus(xgListBean.getStatus())) {
                                if (BeanUtils.checkDataStatus(xgListBean.getDataStatus())) {
                                    // After both the status and the data status pass, the list is
                                    // rendered through myHandler's message 0 instead of being
                                    // updated here directly; if either check fails, the server's
                                    // error message is shown as a toast.
                                    myHandler.sendEmptyMessage(0);
                                } else {
                                    MyToastView.MakeMyToast(getActivity(), xgListBean.getErrMsg());
                                }
                            } else {
                                MyToastView.MakeMyToast(getActivity(), xgListBean.getErrMsg());
                            }
                        }

                    }

                    break;

                case 3:
                    if (!StringUtils.isBlank(response.get())) {

                        BrandCakeBean brandCakeBean = JSON.parseObject(response.get(),
                                new TypeReference<BrandCakeBean>() {
                                });
                    }
                    LogUtil.e("brandCake", response.get());
                    break;

                case 2://添加快购
                    if (!StringUtils.isBlank(response.get())) {
                        AddShopCarBean bean = JSON.parseObject(response.get(),
                                new TypeReference<AddShopCarBean>() {
                                });
                        // Only a reply whose status and data status are both the string "0" counts
                        // as success; any other reply is dropped without a message.
                        if (bean != null && "0".equals(bean.getStatus())
                                && "0".equals(bean.getDataStatus())) {
                            reloadCartInfo();
                            MyToastView.MakeMyToast(getActivity(), 0, "添加成功");
                        }
                    }
                    break;
                case 1://获取购物车数量
                    if (!StringUtils.isBlank(response.get())) {
                        if (!StringUtils.isBlank(response.get())) {
                            ShopCarNumBean cartNumBean = JSON.parseObject(response.get(),
                                    new TypeReference<ShopCarNumBean>() {
                                    });
                            if (cartNumBean != null) {
                                // The badge is updated only when both the status and the data
                                // status pass.
                                if (BeanUtils.checkStatus(cartNumBean.getStatus())
                                        && BeanUtils.checkDataStatus(cartNumBean.getDataStatus())) {
                                    MainActivity.setShopcarNum(cartNumBean.getDatas().getCartNum() + "");
                                }
                            }
                        }
                    }
                    break;
                default:
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            if (what == 0 && refreshLayout != null) {
                // Rolling back the page makes the next load-more ask for the same page again: a
                // failed load of page 3 sets pageIndex to 2, and the next onLoadmore increments it
                // back to 3.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadmore();
                }
            }
        }
    };

    /**
     * Sets up the vertical product list and a scroll listener that controls the back-to-top
     * button.
     */
    private void initRecycler() {

        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int first = manager.findFirstVisibleItemPosition();
                LogUtil.e("------first", String.valueOf(first));
                // Visibility is checked only when scrolling stops: the button hides when the first
                // row is visible and otherwise shows, and a tap jumps to row 0 and hides it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (first == 0) {
                        rlBackTop.setVisibility(View.GONE);
                    } else {
                        rlBackTop.setVisibility(View.VISIBLE);
                        rlBackTop.setOnClickListener(v -> {
                            recyclerView.scrollToPosition(0);
                            rlBackTop.setVisibility(View.GONE);
                        });
                    }
                }
            }
        });

    }

    private void initChangeView() {

    }

    private void initTabStatusView() {

    }

    private void initSmart() {
        // Load-more does not trigger while the list is too short to fill the view; the footer
        // shows the "已经到底啦" text once the last page is reached.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.resetNoMoreData();
        classicsFooter = new ClassicsFooter(getActivity());
        classicsFooter.setLoadmoreNoDataText("已经到底啦");
        refreshLayout.setRefreshFooter(classicsFooter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageIndex += 1;
                requestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads page 1 with the current filters and sort.
                refreshData(false);
            }
        });
    }

    /**
     * Receives message 0 from the list success path and renders the new page with setContent;
     * other codes are ignored.
     */
    private class MyHandler extends BaseHandler {
        @Override
        public void handleMessage(Message msg, int what) {
            switch (msg.what) {
                case 0:
                    setContent();
                    break;
                default:
            }
        }
    }

    private MyHandler myHandler = new MyHandler();

    /**
     * The listener is attached before the tabs are added, so the first added tab, which TabLayout
     * selects automatically, already runs through it and loads the list.
     */
    private void initTab() {
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position maps to category: 0 "gift", 1 "flower", 2 "cake". The cake tab also
                // clicks the address row, which closes the dropdown and opens the city picker.
                switch (tab.getPosition()) {
                    case 0:
                        itemType = "gift";
                        break;

                    case 1:
                        itemType = "flower";
                        break;

                    case 2:
                        itemType = "cake";
                        llAddress.performClick();
                        break;
                }

                // A tab change closes the dropdown and clears the filter (label, arrow and
                // typeCode) but keeps orderBy, so the sort choice carries over to the new
                // category.
                CloseTypeList();

                resetAllTypeBG();
                isSXOpen = false;
                isTJOpen = false;
                // The recommendation arrow follows the label colour, since a chosen recommendation
                // is shown only by highlighting tvTJ.
                if (isColor(tvTJ)) {
                    ivTJ.setImageResource(R.drawable.icon_sx_orange_bottom);
                } else {
                    ivTJ.setImageResource(R.drawable.icon_sx_black_bottom);
                }
                tvSx.setText("筛选");
                tvSx.setTextColor(getResources().getColor(R.color.color_232628));
                ivSX.setImageResource(R.drawable.icon_sx_black_bottom);
                typeCode = "";

                refreshData(true);
            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        tabList.add("礼品");

        for (int i = 0; i < tabList.size(); i++) {
            tablayout.addTab(tablayout.newTab().setText(tabList.get(i)));
            TabLayout.Tab tab = tablayout.getTabAt(i);
            if (tab != null) {
                // The custom view must be set here because updateTabTextView reads its text view.
                tab.setCustomView(getTabView(i));

            }
        }

        // Restyles whichever tab is selected after the tabs are added.
        updateTabTextView(tablayout.getTabAt(tablayout.getSelectedTabPosition()), true);

    }

    /**
     * Selected tabs get bold 24-unit text and others normal 20-unit text; the tab must already
     * have the custom view from getTabView.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelected) {
        if (isSelected) {
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_item_textview);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextSize(24);
            textView.setText(tab.getText());
        } else {
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_item_textview);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextSize(20);
            textView.setText(tab.getText());
        }
    }

    @OnClick({R.id.ll_tuijian, R.id.ll_sx, R.id.ll_jiage, R.id.rl_shopcar, R.id.iv_kefu, R.id.tv_clear, R.id.ll_address, R.id.view_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the dim overlay behind the dropdown closes it.
            case R.id.view_bg:
                clearAllSelectStatus();
                break;
            case R.id.ll_tuijian:
                // Opening the sort list first marks the filter panel closed, since both use the
                // same dropdown; the arrows point up while a panel is open and down while closed,
                // orange when a choice is active.
                resetSX();
                if (isTJOpen) {
                    CloseTypeList();
                    resetAllTypeBG();
                    if (isColor(tvTJ)) {
                        ivTJ.setImageResource(R.drawable.icon_sx_orange_bottom);
                    } else {
                        ivTJ.setImageResource(R.drawable.icon_sx_black_bottom);
                    }
                } else {
                    if (isColor(tvTJ)) {
                        ivTJ.setImageResource(R.drawable.icon_sx_orange_top);
                    } else {
                        ivTJ.setImageResource(R.drawable.icon_sx_black_top);
                    }
                    resetAllTypeBG();
                    initTJData();
                    OpenTypeList();
                    // The recommendation button gets a gray background while its list is open.
                    llTJ.setBackgroundResource(R.drawable.gray);
                }
                isTJOpen = !isTJOpen;
                break;
            case R.id.ll_sx:
                //先将推荐弹窗关掉，且状态重置到未选择状态
                if (xgListBean.getDatas().getClassifications() != null && xgListBean.getDatas().getClassifications().size() != 0) {
                    if (isTJOpen) {
                        isTJOpen = !isTJOpen;
                        llTJ.setBackgroundResource(R.drawable.white);
                        if (isColor(tvTJ)) {
                            ivTJ.setImageResource(R.drawable.icon_sx_orange_bottom);
                        } else {
                            ivTJ.setImageResource(R.drawable.icon_sx_black_bottom);
                        }
                    }

                    if (isSXOpen) {
                        CloseTypeList();
                        resetAllTypeBG();
                        // The filter button still showing "筛选" means no filter is active, so its
                        // arrow is black; any other label means a filter is applied and the arrow
                        // is orange.
                        if ("筛选".equals(tvSx.getText().toString())) {
                            ivSX.setImageResource(R.drawable.icon_sx_black_bottom);
                        } else {
                            ivSX.setImageResource(R.drawable.icon_sx_orange_bottom);
                        }
                    } else {
                        if ("筛选".equals(tvSx.getText().toString())) {
                            ivSX.setImageResource(R.drawable.icon_sx_black_top);
                        } else {
                            ivSX.setImageResource(R.drawable.icon_sx_orange_top);
                        }
                        resetAllTypeBG();
                        initSXData();
                        OpenTypeList();
                        llSX.setBackgroundResource(R.drawable.shape_gray_radius_right_top_15);
                    }
                    isSXOpen = !isSXOpen;
                } else {
                    MyToastView.MakeMyToast(getActivity(), 1, "暂无筛选");
                }
                break;
            case R.id.ll_jiage:
                // Price sorting replaces the recommendation sort, so the recommendation highlight
                // is cleared and any open filter panel closed.
                resetTJ();
                resetSX();
                tvJG.setTextColor(getResources().getColor(R.color.color_FF5E5B));

                // Toggles between the two price orders: "1" goes to "2" with the arrow pointing
                // down, and any other value (such as the initial "0") goes to "1" with the arrow
                // up. Each tap reloads page 1.
                if ("1".equals(orderBy)) {
                    orderBy = "2";
                    ivJG.setImageResource(R.drawable.icon_jiage_orange_bottom);
                    refreshData(true);
                } else {
                    orderBy = "1";
                    ivJG.setImageResource(R.drawable.icon_jiage_orange_top);
                    refreshData(true);
                }
                break;

            case R.id.tv_clear:
                // Clearing drops the filter code and restores the default filter label, then
                // reloads page 1 with the current sort.
                CloseTypeList();
                resetAllTypeBG();
                isSXOpen = false;
                tvSx.setText("筛选");
                tvSx.setTextColor(getResources().getColor(R.color.color_232628));
                ivSX.setImageResource(R.drawable.icon_sx_black_bottom);
                typeCode = "";
                refreshData(true);
                break;
            case R.id.rl_shopcar:
                startActivity(ShopCarActivity.class, false);
                break;

            case R.id.ll_address:
                // Closes any dropdown before the city picker opens.
                clearAllSelectStatus();
                showCityChoiceDialog();

                break;
            case R.id.iv_kefu:
                MQUtils.toChat(getActivity());
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.e("hidden", hidden + "");
        // Closing the dropdown when the fragment is hidden keeps it from showing when the fragment
        // returns.
        if (hidden) {
            clearAllSelectStatus();
        }
    }

    /**
     * Loads the recommendation choices into the shared dropdown list with a one-column layout and
     * hides the clear button, which applies only to filters.
     */
    private void initTJData() {
        tvClear.setVisibility(View.GONE);
        tjListAdapter = new TJListAdapter(getActivity(), tjBeans, (pos, type, text) -> {

            // Keeps exactly one choice selected: the tapped position becomes selected and all
            // others are cleared.
            for (int i = 0; i < tjBeans.size(); i++) {
                if (i == pos) {
                    tjBeans.get(i).setSelected(true);
                } else {
                    tjBeans.get(i).setSelected(false);
                }
            }
            tjListAdapter.notifyDataSetChanged();

            // The chosen entry's code becomes the sort order; the price button's highlight is
            // reset since only one sort can be active.
            orderBy = type;
            tvTJ.setText(text);
            tvTJ.setTextColor(getResources().getColor(R.color.color_FF5E5B));
            llTJ.setBackgroundResource(R.drawable.white);
            ivTJ.setImageResource(R.drawable.icon_sx_orange_bottom);
            refreshData(true);
            CloseTypeList();
            resetPrice();
        });
        rvBrand.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvBrand.setHasFixedSize(true);
        rvBrand.setNestedScrollingEnabled(false);
        rvBrand.setAdapter(tjListAdapter);
    }


    /**
     * Returns the price button to its unselected colour and icon.
     */
    private void resetPrice() {
        tvJG.setTextColor(getResources().getColor(R.color.color_232628));
        ivJG.setImageResource(R.drawable.icon_jiage_defult);
    }

    /**
     * Closes the dropdown and removes the recommendation highlight; orderBy itself is left for the
     * caller to set.
     */
    private void resetTJ() {
        isTJOpen = false;
        CloseTypeList();
        llTJ.setBackgroundResource(R.drawable.white);
        tvTJ.setTextColor(getResources().getColor(R.color.color_232628));
        ivTJ.setImageResource(R.drawable.icon_sx_black_bottom);
    }

    /**
     * Marks the filter panel closed and restores its background and arrow, but only if it was
     * open; the dropdown views themselves are not hidden here.
     */
    private void resetSX() {
        if (isSXOpen) {
            isSXOpen = false;
            llSX.setBackgroundResource(R.drawable.shape_white_radius_right_top_15);
            if ("筛选".equals(tvSx.getText().toString())) {
                ivSX.setImageResource(R.drawable.icon_sx_black_bottom);
            } else {
                ivSX.setImageResource(R.drawable.icon_sx_orange_bottom);
            }
        }
    }


    /**
     * Builds the filter grid in the shared dropdown and shows the clear button. Rows are flattened
     * so each group is followed by its entries: two groups with 3 and 2 entries give 7 rows.
     */
    private void initSXData() {
        tvClear.setVisibility(View.VISIBLE);
        items = null;
        items = new ArrayList<>();
        if (xgListBean.getDatas().getClassifications() != null && xgListBean.getDatas().getClassifications().size() > 0) {
            for (int i = 0; i < xgListBean.getDatas().getClassifications().size(); i++) {
                items.add(xgListBean.getDatas().getClassifications().get(i));
                for (int j = 0; j < xgListBean.getDatas().getClassifications().get(i).getMap().size(); j++) {
                    items.add(xgListBean.getDatas().getClassifications().get(i).getMap().get(j));
                }
            }
        }

        teamAdapter = new XGTypeAdapter(getActivity(), items, (pos, type, text) -> {
            XGTypeAdapterClick(type,text);
        });

        // Two columns: group headers (view type 0) span both, and entries (view type 1) take one
        // column each.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        // 设置SpanSize监听
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (teamAdapter.getItemViewType(position)) {
                    // group header spans both columns
                    case 0:
                        return 2;

                    case 1:
                        return 1;
                    //other state
                    default:
                        return -1;
                }
            }
        });
        rvBrand.setLayoutManager(manager);
        rvBrand.setHasFixedSize(true);
        rvBrand.setNestedScrollingEnabled(false);
        LogUtil.e("ttttttt", teamAdapter.getItemCount() + "");
        rvBrand.setAdapter(teamAdapter);
    }

    /**
     * Applies a filter code and sets the button label: a non-blank text is shown highlighted, and
     * a blank one restores "筛选" in the default colour. The panel is then closed and page 1
     * reloaded.
     */
    private void XGTypeAdapterClick(String type,String text) {
        typeCode = type;
        if (!StringUtils.isBlank(text)) {
            tvSx.setText(text);
            tvSx.setTextColor(getResources().getColor(R.color.color_FF5E5B));
            ivSX.setImageResource(R.drawable.icon_sx_orange_bottom);
        } else {
            tvSx.setText("筛选");
            tvSx.setTextColor(getResources().getColor(R.color.color_232628));
            ivSX.setImageResource(R.drawable.icon_sx_black_bottom);
        }
        isSXOpen = false;
        refreshData(true);
        CloseTypeList();
        resetAllTypeBG();
    }

    /**
     * The overlay and the dropdown panel are always shown and hidden together.
     */
    private void CloseTypeList() {
        viewBG.setVisibility(View.GONE);
        llBrandList.setVisibility(View.GONE);
    }

    /**
     * Restores the unselected backgrounds of both dropdown buttons.
     */
    private void resetAllTypeBG() {
        llTJ.setBackgroundResource(R.drawable.white);
        llSX.setBackgroundResource(R.drawable.shape_white_radius_right_top_15);
    }

    private void OpenTypeList() {
        viewBG.setVisibility(View.VISIBLE);
        llBrandList.setVisibility(View.VISIBLE);
    }


    /**
     * Closes the dropdown and resets both open flags and arrows, keeping each arrow's colour in
     * line with whether a choice is active.
     */
    private void clearAllSelectStatus() {
        isSXOpen = false;
        isTJOpen = false;
        CloseTypeList();
        resetAllTypeBG();
        if ("筛选".equals(tvSx.getText().toString())) {
            ivSX.setImageResource(R.drawable.icon_sx_black_bottom);
        } else {
            ivSX.setImageResource(R.drawable.icon_sx_orange_bottom);
        }
        if (isColor(tvTJ)) {
            ivTJ.setImageResource(R.drawable.icon_sx_orange_bottom);
        } else {
            ivTJ.setImageResource(R.drawable.icon_sx_black_bottom);
        }
    }

    /**
     * Jumps the list to its first row and hides the back-to-top button, which the scroll listener
     * would otherwise only update after a scroll.
     */
    private void toTop() {
        rvList.scrollToPosition(0);
        rlBackTop.setVisibility(View.GONE);
    }


    private void showCityChoiceDialog() {
        // Ignores fast repeat taps; the address arrow points up while the picker is open and back
        // down when it is dismissed.
        if (QuickClickUtils.isNoFastClick()) {
            ivAddress.setImageResource(R.drawable.icon_sx_black_top);
            AddressPickerView addressPickerView = new AddressPickerView(getActivity(), (position, option1) -> {
                // The picked values arrive as province, city, area and area code at indices 0 to 3
                // and are stored in UserConfig, so the next requests use the new area code.
                UserConfig.getInstantce().setMyProvince(option1[0]);
                UserConfig.getInstantce().setMyCity(option1[1]);
                UserConfig.getInstantce().setMyArea(option1[2]);
                UserConfig.getInstantce().setMyAreaCode(option1[3]);
                tvCitySelect.setText(UserConfig.getInstantce().getMyCity());
                UserConfig.getInstantce().setSureCity(true);

                requestBrandcakeData();
                // A new city drops the current filter, since filter codes come from the previous
                // city's response, and reloads brand data and page 1.
                tvSx.setText("筛选");
                tvSx.setTextColor(getResources().getColor(R.color.color_232628));
                ivSX.setImageResource(R.drawable.icon_sx_black_bottom);
                typeCode = "";
                refreshData(true);
            }, UserConfig.getInstantce().getMyProvince(), UserConfig.getInstantce().getMyCity(), UserConfig.getInstantce().getMyArea());
            addressPickerView.show();
            addressPickerView.setOnDismissListener(dialog -> ivAddress.setImageResource(R.drawable.icon_sx_black_bottom));
        }

    }

    /**
     * A tap on a list item's cart button adds one unit of that item; the fType and image arguments
     * are not used here.
     */
    @Override
    public void onGoodsListClick(String itemCode, String fType, ImageView imageView) {
        addShopCarData(itemCode);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes only if registered, since registration happens in lazyLoad, which may not
        // have run.
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
        MessageEvent messageEvent = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        // 移除黏性事件
        if (EventBus.getDefault().getStickyEvent(MessageEvent.class) != null) {
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    /**
     * Tells whether a label has the highlight colour; the recommendation button has no selected
     * flag, so its colour is what shows whether a sort choice is active.
     */
    public boolean isColor(TextView textView) {
        // highlighted text color #FF5E5B
        if (0xFFFF5E5B == textView.getCurrentTextColor()) {
            return true;
        }
        return false;
    }

}
