/*
 * Shows the shopping cart screen. On each resume or pull-to-refresh it posts a cart-list request,
 * and the shared httpListener parses each reply by its request code (0 list, 1 item change, 2
 * submit, 3 add, 11 badge count) into fields. MyHandler then turns those fields into screen
 * updates. Cart edits arrive as ShopCarEvent posts on EventBus and as add callbacks from the
 * recommendation adapters, and a successful change goes through handler message 1, which reloads
 * both the list and the badge. initView, run from lazyLoad, must find the views before a list
 * reply is rendered, and the list bean from code 0 is read later by the render methods and the add
 * request.
 */
package com.raltenia.gift.giftui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.ShopCarBuyOtherAdapter;
import com.raltenia.gift.giftdata.adapter.ShopCarDtosAdapter;
import com.raltenia.gift.giftdata.adapter.ShopCarHotAdapter;
import com.raltenia.gift.giftdata.adapter.ThinkYouLikeAdapter;
import com.raltenia.gift.giftdata.bean.AddShopCarBean;
import com.raltenia.gift.giftdata.bean.BaseContentBean;
import com.raltenia.gift.giftdata.bean.ShopCarEvent;
import com.raltenia.gift.giftdata.bean.ShopCarListBean;
import com.raltenia.gift.giftdata.bean.ShopCarNumBean;
import com.raltenia.gift.giftdata.interfaces.AddShopCarListener;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.activity.LoginActivity;
import com.raltenia.gift.giftui.activity.MainActivity;
import com.raltenia.gift.giftui.activity.OrderWriteActivity;
import com.raltenia.gift.giftui.base.BaseFragment;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.BeanUtils;
import com.raltenia.gift.giftutils.LogUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for its own buttons and as the AddShopCarListener handed to the
 * buy-other and hot adapters, so their add taps come back into this fragment.
 */
public class FragmentCar extends BaseFragment implements View.OnClickListener, AddShopCarListener {
    private LinearLayout llMain, llHasData, llNullData, llHualan;
    private ImageView back;
    private TextView tvNullCarLogin, tvTitle, tvToShop, tvTotalPrice, tvSubmit, tvFestivalCartTips, tvHualan;
    private RecyclerView recyclerDtos, recyclerLeft, recyclerRight, recyclerLike;
    private LinearLayoutManager linearLayoutManagerLeft, linearLayoutManagerRight;
    private RadioGroup radioGroup;
    private RadioButton rbLeft, rbRight;
    private RelativeLayout rlNullLogin, rlJiesuan;
    private SkeletonScreen skeletonScreen;
    private SmartRefreshLayout refreshLayout;
    /**
     * Receives the what codes 0, 1 and 2 that httpListener sends and does the matching UI work in
     * handleMessage.
     */
    private MyHandler myHandler = new MyHandler(getActivity());
    /**
     * Last parsed replies, each overwritten by its own request code in httpListener and read
     * afterwards by the handler or the render methods.
     */
    private BaseContentBean shopcarchangeBean;
    /**
     * Read by setContent, setNullData, handler case 0 and addShopCarData (for fType), so those all
     * depend on a code 0 reply having been parsed.
     */
    private ShopCarListBean shopCarListBean;
    private BaseContentBean submitBean;
    private ShopCarDtosAdapter shopCarDtosAdapter;
    private ShopCarBuyOtherAdapter shopCarBuyOtherAdapter;
    private ShopCarHotAdapter shopCarHotAdapter;
    private ThinkYouLikeAdapter thinkYouLikeAdapter;
    /**
     * These three fields are set by FragmentCar_ViewBinding's constructor rather than
     * findViewById, and its unbind resets them to null.
     */
    @BindView(R.id.tv_null_content)
    TextView tvNullContent;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;

    /**
     * Shared by every request this fragment sends; what is the code passed to CallServer's add and
     * picks the bean type the body is parsed into.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("fourNative", response.get());
            switch (what) {
                // Cart list: stops any running pull-to-refresh first, then renders through message
                // 0 when status is "0" and dataStatus is 0; with any other status nothing is
                // rendered.
                case 0:
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    if (!StringUtils.isBlank(response.get())) {
                        shopCarListBean = JSON.parseObject(response.get(), new TypeReference<ShopCarListBean>() {
                        });
                        if (shopCarListBean != null) {
                            if ("0".equals(shopCarListBean.getStatus()) && shopCarListBean.getDataStatus() == 0) {
                                myHandler.sendEmptyMessage(0);
                            }
                        }
                    }
                    break;
                // Item change: any non-null parse sends message 1 whatever its status, so the cart
                // and badge are reloaded after every answered change request.
                case 1:
                    if (!StringUtils.isBlank(response.get())) {
                        shopcarchangeBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        if (shopcarchangeBean != null) {
                            myHandler.sendEmptyMessage(1);
                        }
                    }
                    break;

                // Checkout: status "0" with dataStatus 0 opens the order form through message 2; a
                // nonzero dataStatus toasts the message inside datas, and any other status toasts
                // errMsg.
                case 2:
                    if (!StringUtils.isBlank(response.get())) {
                        submitBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        if (submitBean != null) {
                            if ("0".equals(submitBean.getStatus())) {
                                if (submitBean.getDataStatus() == 0) {
                                    myHandler.sendEmptyMessage(2);
                                } else {
                                    MyToastView.MakeMyToast(getActivity(), submitBean.getDatas().getMessage());
                                }
                            } else {
                                MyToastView.MakeMyToast(getActivity(), submitBean.getErrMsg());

                            }
                        }
                    }
                    break;
                // Add from recommendations: dataStatus is compared here as the string "0", unlike
                // the int check of code 0, and success reuses message 1 to reload list and badge.
                case 3:
                    if (!StringUtils.isBlank(response.get())) {
                        AddShopCarBean shopCarBean = JSON.parseObject(response.get(), new TypeReference<AddShopCarBean>() {
                        });
                        if (shopCarBean != null) {
                            if ("0".equals(shopCarBean.getStatus()) && "0".equals(shopCarBean.getDataStatus())) {
                                myHandler.sendEmptyMessage(1);
                            }
                        }
                    }
                    break;
                // Badge count: when BeanUtils accepts both statuses, cartNum is turned into a
                // string (5 becomes "5") and put on MainActivity's cart badge.
                case 11:
                    ShopCarNumBean shopCarNumBean = JSON.parseObject(response.get(), new TypeReference<ShopCarNumBean>() {
                    });
                    if (shopCarNumBean != null && BeanUtils.checkStatus(shopCarNumBean.getStatus()) && BeanUtils.checkDataStatus(shopCarNumBean.getDataStatus())) {
                        MainActivity.setShopcarNum("" + shopCarNumBean.getDatas().getCartNum());
                    }
                    break;
            }
        }

        // One handler for every code: it ends any refresh, removes the skeleton placeholder so the
        // page is not left on it, and shows the toast when an activity is attached.
        @Override
        public void onFailed(int what, Response<String> response) {
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (skeletonScreen != null) {
                skeletonScreen.hide();
            }
            if (getActivity() != null) {
                MyToastView.MakeMyToast(getActivity(), "网络连接失败，请稍后重试");
            }
        }
    };

    /**
     * The flag is stored under "DATA" and read in initView: newInstance(true) makes the back arrow
     * visible, newInstance(false) hides it.
     */
    public static FragmentCar newInstance(boolean hh) {
        FragmentCar myFragment = new FragmentCar();
        Bundle bundle = new Bundle();
        bundle.putBoolean("DATA", hh);
        myFragment.setArguments(bundle);
        return myFragment;
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_shopcar;
    }

    /**
     * Pads the header by the status bar height so it sits below the bar, then sets up all views;
     * llHead must already be bound when this runs.
     */
    @Override
    protected void lazyLoad() {
        llHead.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);
        initView();
    }

    /**
     * Reloads the cart on every resume, passing false to CallServer, so changes made on other
     * screens show when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestData(false);
        MobclickAgent.onEvent(getActivity(), "umeng_enter_cartpage");
    }

    /**
     * The refresh layout is set up before the skeleton is bound to it, and the EventBus
     * registration here is matched by the unregister in onDestroy.
     */
    private void initView() {
        initTab();
        llMain = mRootView.findViewById(R.id.ll_main);
        back = mRootView.findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        // getArguments() is read directly, so the fragment needs the bundle that newInstance sets.
        if (getArguments().getBoolean("DATA")) {
            back.setVisibility(View.VISIBLE);
        } else {
            back.setVisibility(View.GONE);
        }
        initRefresh();
        tvToShop = mRootView.findViewById(R.id.tv_to_shop);
        tvToShop.setOnClickListener(this);
        recyclerDtos = mRootView.findViewById(R.id.recycler_list);
        initRecycler(recyclerDtos);
        tvTotalPrice = mRootView.findViewById(R.id.tv_final_price);
        llHasData = mRootView.findViewById(R.id.ll_has_data);
        llNullData = mRootView.findViewById(R.id.ll_null_data);
        tvNullCarLogin = mRootView.findViewById(R.id.tv_null_car_login);
        tvNullCarLogin.setOnClickListener(this);
        tvSubmit = mRootView.findViewById(R.id.tv_shopping);
        tvSubmit.setOnClickListener(this);
        rlJiesuan = mRootView.findViewById(R.id.layout_jiesuan);
        // The buy-other and hot lists scroll sideways and are swapped by the radio group; the like
        // list is a two-column grid used in the empty-cart state.
        linearLayoutManagerLeft = new LinearLayoutManager(getActivity());
        linearLayoutManagerLeft.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerLeft = mRootView.findViewById(R.id.recycle_left);
        recyclerLeft.setLayoutManager(linearLayoutManagerLeft);
        recyclerLeft.setHasFixedSize(true);
        recyclerLeft.setNestedScrollingEnabled(false);
        linearLayoutManagerRight = new LinearLayoutManager(getActivity());
        linearLayoutManagerRight.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerRight = mRootView.findViewById(R.id.recycle_right);
        recyclerRight.setLayoutManager(linearLayoutManagerRight);
        recyclerRight.setHasFixedSize(true);
        recyclerRight.setNestedScrollingEnabled(false);
        recyclerLike = mRootView.findViewById(R.id.recycle_like);
        recyclerLike.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerLike.setHasFixedSize(true);
        recyclerLike.setNestedScrollingEnabled(false);
        radioGroup = mRootView.findViewById(R.id.radio_group);
        rbLeft = mRootView.findViewById(R.id.radio_left);
        rbRight = mRootView.findViewById(R.id.radio_right);
        tvFestivalCartTips = mRootView.findViewById(R.id.tv_FestivalCartTips);
        llHualan = mRootView.findViewById(R.id.ll_hualan_tag);
        tvHualan = mRootView.findViewById(R.id.tv_hualan_tag);
        // From here ShopCarEvent posts reach Event on the main thread until onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Placeholder rows drawn over the refresh layout until the first cart list renders or a
        // request fails.
        skeletonScreen = Skeleton.bind(refreshLayout)
                .load(R.layout.layout_item_skeleton)
                .color(R.color.color_f7f9fa)
                .duration(500)
                .show();
    }

    private void initTab() {
        tabLayout.addTab(tabLayout.newTab().setText("购物车"));
    }

    private void initRefresh() {
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        // Only pull-down refresh is used; onLoadmore stays empty because load-more is turned off
        // here.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestData(false);
            }
        });
    }


    /**
     * Forwards a cart change posted on EventBus to the server; MAIN mode runs it on the UI thread,
     * and the reply comes back under code 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShopCarEvent event) {
        LogUtil.e("FourNativeActivity", event.getItemCode());
        postChangeShopcar(event.getItemCode(), event.getOperationStatus(), event.getQuantity(), event.getPromotionId(), event.getNewItemCode(), event.getSelectOrNo());
    }

    /**
     * Empty-cart state: hides list and checkout bar, picks the prompt and login link by login
     * state, and fills the grid when recommendList is non-empty. Any exception, for example from a
     * null datas, is printed and the rest of the method is skipped.
     */
    private void setNullData() {
        try {
            LogUtil.e("tuijian", "nulldata");
            llHasData.setVisibility(View.GONE);
            rlJiesuan.setVisibility(View.GONE);
            llNullData.setVisibility(View.VISIBLE);
            if (UserConfig.getInstantce().getIsLogin()) {
                tvNullCarLogin.setVisibility(View.GONE);
                tvNullContent.setText("购物车空空如也");
            } else {
                tvNullCarLogin.setVisibility(View.VISIBLE);
                tvNullContent.setText("登录后将同步您的购物车商品");
            }
            if (shopCarListBean.getDatas().getRecommendList() != null && shopCarListBean.getDatas().getRecommendList().size() > 0) {
                LogUtil.e("tuijian", "nulldata1");
                // The adapter is made once and later given new data with upData, so the
                // RecyclerView keeps the same adapter across reloads.
                if (thinkYouLikeAdapter == null) {
                    LogUtil.e("tuijian", "nulldata2");
                    thinkYouLikeAdapter = new ThinkYouLikeAdapter(getActivity(), shopCarListBean.getDatas().getRecommendList());
                    recyclerLike.setAdapter(thinkYouLikeAdapter);
                } else {
                    thinkYouLikeAdapter.upData(shopCarListBean.getDatas().getRecommendList());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Full-cart state: total price, cart rows, tip text, two recommendation tabs and the flower
     * notice; blank tip or notice text hides that row.
     */
    private void setContent() {
        try {
            LogUtil.e("tuijian", "hasdata");
            llNullData.setVisibility(View.GONE);
            llHasData.setVisibility(View.VISIBLE);
            rlJiesuan.setVisibility(View.VISIBLE);
            //显示购物车车内物品
            tvTotalPrice.setText("" + shopCarListBean.getDatas().getCartInfo().getTotalMoney());
            if (shopCarDtosAdapter == null) {
                shopCarDtosAdapter = new ShopCarDtosAdapter(getActivity(), shopCarListBean.getDatas().getCartInfo().getPcDtos());
                recyclerDtos.setAdapter(shopCarDtosAdapter);
            } else {
                shopCarDtosAdapter.upData(shopCarListBean.getDatas().getCartInfo().getPcDtos());
            }
            //详细信息提示文字
            if (!StringUtils.isBlank(shopCarListBean.getDatas().getCartInfo().getFestivalCartTips())) {
                tvFestivalCartTips.setVisibility(View.VISIBLE);
                tvFestivalCartTips.setText(shopCarListBean.getDatas().getCartInfo().getFestivalCartTips());
            } else {
                tvFestivalCartTips.setVisibility(View.GONE);
            }
            //中间可以陪购互斥推荐
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.radio_left:
                        showOtherOrHot(0);
                        break;
                    case R.id.radio_right:
                        showOtherOrHot(1);
                        break;
                }
            });
            // A tab's label changes only when its name is non-blank, and its list only when that
            // list is non-empty too; otherwise the previous label and adapter data stay.
            if (!StringUtils.isBlank(shopCarListBean.getDatas().getCartInfo().getBuyOtherTabName())) {
                rbLeft.setText(shopCarListBean.getDatas().getCartInfo().getBuyOtherTabName());
                if (shopCarListBean.getDatas().getCartInfo().getBuyOtherProduct() != null && shopCarListBean.getDatas().getCartInfo().getBuyOtherProduct().size() > 0) {
                    if (shopCarBuyOtherAdapter == null) {
                        shopCarBuyOtherAdapter = new ShopCarBuyOtherAdapter(getActivity(), shopCarListBean.getDatas().getCartInfo().getBuyOtherProduct(), this);
                        recyclerLeft.setAdapter(shopCarBuyOtherAdapter);
                    } else {
                        shopCarBuyOtherAdapter.upData(shopCarListBean.getDatas().getCartInfo().getBuyOtherProduct());
                    }
                }
            }
            if (!StringUtils.isBlank(shopCarListBean.getDatas().getCartInfo().getHotTabName())) {
                rbRight.setText(shopCarListBean.getDatas().getCartInfo().getHotTabName());
                if (shopCarListBean.getDatas().getCartInfo().getHotProduct() != null && shopCarListBean.getDatas().getCartInfo().getHotProduct().size() > 0) {
                    // Both recommendation adapters get this fragment as their add listener, which
                    // leads to addShopCarListener.
                    if (shopCarHotAdapter == null) {
                        shopCarHotAdapter = new ShopCarHotAdapter(getActivity(), shopCarListBean.getDatas().getCartInfo().getHotProduct(), this);
                        recyclerRight.setAdapter(shopCarHotAdapter);
                    } else {
                        shopCarHotAdapter.upData(shopCarListBean.getDatas().getCartInfo().getHotProduct());
                    }
                }
            }
            if (!StringUtils.isBlank(shopCarListBean.getDatas().getCartInfo().getBusinessFlowerNotice())) {
                llHualan.setVisibility(View.VISIBLE);
                tvHualan.setText(shopCarListBean.getDatas().getCartInfo().getBusinessFlowerNotice());
            } else {
                llHualan.setVisibility(View.GONE);
            }
            // Hidden on both the normal and the exception path, so a failed render still removes
            // the placeholder.
            skeletonScreen.hide();
        } catch (Exception e) {
            e.printStackTrace();
            skeletonScreen.hide();
        }
    }

    /**
     * 0 shows the buy-other list and 1 the hot list; any other value changes nothing.
     */
    private void showOtherOrHot(int position) {
        switch (position) {
            case 0:
                recyclerRight.setVisibility(View.GONE);
                recyclerLeft.setVisibility(View.VISIBLE);
                break;
            case 1:
                recyclerLeft.setVisibility(View.GONE);
                recyclerRight.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initRecycler(RecyclerView re) {
        re.setLayoutManager(new LinearLayoutManager(getActivity()));
        re.setHasFixedSize(true);
        re.setNestedScrollingEnabled(false);
    }


    /**
     * isDialog is forwarded as CallServer's last argument: resume and pull-to-refresh pass false,
     * the reload after a change passes true.
     */
    private void requestData(boolean isDialog) {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_GET_SHOP_CAR_LIST, RequestMethod.POST);
        CallServer.getRequestInstantce().add(getActivity(), 0, request, httpListener, false, isDialog);
    }

    /**
     * Sends each field of the event as a form parameter to the cart-control endpoint under code 1,
     * so the list reloads once the reply parses.
     */
    private void postChangeShopcar(String itemCode, String operationStatus, String quantity, String promotionId, String newItemCode, String selectOrNo) {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_SHOPCAR_CONTORL, RequestMethod.POST);
        request.add("itemCode", itemCode);
        request.add("operationStatus", operationStatus);
        request.add("quantity", quantity);
        request.add("promotionId", promotionId);
        request.add("newItemCode", newItemCode);
        request.add("selectOrNo", selectOrNo);
        CallServer.getRequestInstantce().add(getActivity(), 1, request, httpListener, false, true);
    }


    /**
     * Uses the same control endpoint with only operationStatus "submit"; the code 2 reply decides
     * whether OrderWriteActivity opens.
     */
    private void postShopCar() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_SHOPCAR_CONTORL, RequestMethod.POST);
        request.add("operationStatus", "submit");
        CallServer.getRequestInstantce().add(getActivity(), 2, request, httpListener, false, true);
    }

    /**
     * Adds one unit with source "cart"; fType comes from the last parsed cart list, so a code 0
     * reply must have been stored before this runs.
     */
    private void addShopCarData(String itemCode) {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.PRODUCT_DETAIL_ADD_SHOPCAR_BUYSOON, RequestMethod.POST);
        request.add("source", "cart");
        request.add("itemCode", itemCode);
        request.add("actionType", "");
        request.add("num", "1");
        request.add("fType", shopCarListBean.getDatas().getCartInfo().getFType());
        CallServer.getRequestInstantce().add(getActivity(), 3, request, httpListener, false, true);
    }

    /**
     * Code 11 request for the badge count; the current time in milliseconds is sent as a
     * parameter, so each request carries a different value.
     */
    private void reFreshCar() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_USER_CART, RequestMethod.POST);
        request.add("time", System.currentTimeMillis());
        CallServer.getRequestInstantce().add(getActivity(), 11, request, httpListener, false, false);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_shopping:
                postShopCar();
                MobclickAgent.onEvent(getActivity(), "umeng_click_cart_settle");
                break;
            case R.id.tv_to_shop:
                // Goes to MainActivity and selects its bottom tab 0.
                startActivity(MainActivity.class, true);
                MainActivity.toBottomView(0);
                break;
            case R.id.tv_null_car_login:
                startActivity(LoginActivity.class, false);
                break;
        }
    }

    /**
     * Turns httpListener's codes into UI work: 0 renders the list, 1 reloads list and badge, 2
     * opens the order form.
     */
    private class MyHandler extends BaseHandler {
        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, int id) {
            switch (msg.what) {
                case 0:
                    skeletonScreen.hide();
                    // A null pcDtos counts as an empty cart; an empty but non-null list still goes
                    // to setContent.
                    if (shopCarListBean.getDatas().getCartInfo().getPcDtos() != null) {
                        setContent();
                    } else {
                        setNullData();
                    }
                    break;
                case 1:
                    // Both requests go out together; the list reload passes true to CallServer and
                    // the badge request passes false.
                    requestData(true);
                    reFreshCar();
                    break;
                case 2:
                    startActivity(OrderWriteActivity.class, false);
                    break;
            }
        }
    }

    /**
     * Set as the listener of the buy-other and hot adapters in setContent; it passes the item code
     * to the add request.
     */
    @Override
    public void addShopCarListener(String itemCode) {
        addShopCarData(itemCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering when initView never ran, for example when the fragment is
        // destroyed before lazyLoad.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

}
