/*
 * Shows the shopping cart screen. On every resume and on each pull-to-refresh it posts a request
 * for the cart list, parses the JSON reply into shopCarListBean, and hands rendering to a handler
 * that picks the filled-cart layout or the empty-cart layout. Line edits arrive as ShopCarEvent on
 * the event bus and suggested products arrive through the adapters' callback; both are posted to
 * the server, and a successful reply makes the handler reload the whole list. One listener serves
 * every request through request codes 0 to 3, and the handler uses message codes 0 to 2, so the
 * two switch tables must stay in step.
 */
package com.raltenia.gift.giftui.activity;

import android.app.Activity;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.ShopCarBuyOtherAdapter;
import com.raltenia.gift.giftdata.adapter.ShopCarDtosAdapter;
import com.raltenia.gift.giftdata.adapter.ShopCarHotAdapter;
import com.raltenia.gift.giftdata.adapter.ThinkYouLikeAdapter;
import com.raltenia.gift.giftdata.bean.AddShopCarBean;
import com.raltenia.gift.giftdata.bean.BaseContentBean;
import com.raltenia.gift.giftdata.bean.ShopCarEvent;
import com.raltenia.gift.giftdata.bean.ShopCarListBean;
import com.raltenia.gift.giftdata.interfaces.AddShopCarListener;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;
import com.raltenia.gift.giftutils.UserConfig;
import com.scwang.smartrefresh.header.StoreHouseHeader;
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
 * Implements AddShopCarListener because it passes itself to ShopCarBuyOtherAdapter and
 * ShopCarHotAdapter, which call back with a product code when a suggestion is added.
 */
public class ShopCarActivity extends BaseActivity implements View.OnClickListener, AddShopCarListener {

    private ImageView back;
    private TextView tvTitle;
    private TextView   tvHualan; //花蓝内容

    private SmartRefreshLayout refreshLayout;
    private RecyclerView       recyclerDtos;//商品列表
    private TextView tvFestivalCartTips; //提示文字
    private TextView tvToShop; //跳到商城
    private TextView tvTotalPrice;//总金额
    private TextView tvSubmit;//提交
    private TextView tvNullCarLogin;
    private LinearLayout llHasData;   //有商品的时候显示
    private LinearLayout llNullData; //空数据的时候的显示
    private LinearLayout llHualan; //花蓝提示

    private LinearLayout llMain;

    private RelativeLayout rlNullLogin; //空购物车登录的布局
    private RelativeLayout rlJiesuan; //结算相关布局

    private ShopCarBuyOtherAdapter buyOtherAdapter;
    private ShopCarHotAdapter hotAdapter;
    private ShopCarDtosAdapter shopCarDtosAdapter;

    private ThinkYouLikeAdapter  thinkYouLikeAdapter;
    private RadioGroup radioGroup;
    private RadioButton rbLeft,rbRight;

    /**
     * The left strip holds the "bought also" products and the right strip holds the hot products;
     * showOtherOrHot shows one strip and hides the other.
     */
    private RecyclerView recyclerLeft,recyclerRight;
    private RecyclerView recyclerLike;
    private LinearLayoutManager linearLayoutManagerLeft,linearLayoutManagerRight;



    /**
     * Holds the last non-blank list reply, even one whose status was not "0". setContent,
     * setNullData and addShopCarData all read it, so it must hold a parsed reply before any of
     * them runs.
     */
    private ShopCarListBean shopCarListBean;
    /**
     * Only whether this parses matters: any non-null result triggers a list reload, and its status
     * fields are not inspected.
     */
    private BaseContentBean                   shopcarchangeBean;//修改购物车数据
    /**
     * Parsed reply to the submit request; its status and dataStatus decide between opening the
     * order screen and showing a toast.
     */
    private BaseContentBean submitBean; //提交订单

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_shopcar;
    }

    @Override
    protected void initView() {
        // Every view is looked up here, once. The load methods later only change the text,
        // visibility and adapters of these views.
        super.initView();
        llMain =findViewById(R.id.ll_main);

        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("购物车");

        // Must run before any request is sent, because the listener checks refreshLayout for null
        // before it stops the refresh animation.
        initRefresh();

        tvToShop = (TextView) findViewById(R.id.tv_to_shop);
        tvToShop.setOnClickListener(this);

        recyclerDtos = findViewById(R.id.recycler_list);
        initRecycler(recyclerDtos);

        tvTotalPrice = findViewById(R.id.tv_final_price);
        llHasData = (LinearLayout) findViewById(R.id.ll_has_data);
        llNullData = (LinearLayout) findViewById(R.id.ll_null_data);

        tvNullCarLogin = (TextView) findViewById(R.id.tv_null_car_login);
        tvNullCarLogin.setOnClickListener(this);

        rlNullLogin = (RelativeLayout) findViewById(R.id.rl_null_login);

        tvSubmit = (TextView) findViewById(R.id.tv_shopping);
        tvSubmit.setOnClickListener(this);
        rlJiesuan = (RelativeLayout) findViewById(R.id.layout_jiesuan);

        // Both suggestion strips scroll horizontally and have nested scrolling turned off, so the
        // outer page scrolls them together with the cart list.
        linearLayoutManagerLeft = new LinearLayoutManager(this);
        linearLayoutManagerLeft.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerLeft = (RecyclerView) findViewById(R.id.recycle_left);
        recyclerLeft.setLayoutManager(linearLayoutManagerLeft);
        recyclerLeft.setHasFixedSize(true);
        recyclerLeft.setNestedScrollingEnabled(false);

        linearLayoutManagerRight = new LinearLayoutManager(this);
        linearLayoutManagerRight.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerRight = (RecyclerView) findViewById(R.id.recycle_right);
        recyclerRight.setLayoutManager(linearLayoutManagerRight);
        recyclerRight.setHasFixedSize(true);
        recyclerRight.setNestedScrollingEnabled(false);


        recyclerLike = findViewById(R.id.recycle_like);
        // Two-column grid used only by setNullData for the recommendations on the empty-cart page.
        recyclerLike.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerLike.setHasFixedSize(true);
        recyclerLike.setNestedScrollingEnabled(false);



        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        rbLeft = (RadioButton) findViewById(R.id.radio_left);
        rbRight = (RadioButton) findViewById(R.id.radio_right);

        tvFestivalCartTips = (TextView) findViewById(R.id.tv_FestivalCartTips);

        llHualan = (LinearLayout) findViewById(R.id.ll_hualan_tag);
        tvHualan = (TextView) findViewById(R.id.tv_hualan_tag);

        // Registration here pairs with the guarded unregister in onDestroy; Event receives
        // ShopCarEvent only between these two calls.
        EventBus.getDefault().register(this);

    }

    /**
     * Load-more is disabled, so only onRefresh ever fires. It reloads with false, while onResume
     * passes true; this flag is the only difference between the two paths into CallServer.
     */
    private void initRefresh() {
        refreshLayout = findViewById(R.id.refreshLayout);

        StoreHouseHeader storeHouseHeader = new StoreHouseHeader(ShopCarActivity.this);
        storeHouseHeader.setTextColor(getResources().getColor(R.color.base_orange));
        storeHouseHeader.initWithString("raltenia.com");
        storeHouseHeader.setPrimaryColors(getResources().getColor(R.color.color_F3F5F7));
        refreshLayout.setRefreshHeader(storeHouseHeader);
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
     * Delivered on the main thread. It forwards the event's six fields unchanged to
     * postChangeShopcar, and the reply to that request (code 1) reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShopCarEvent event) {
        LogUtil.e("FourNativeActivity", event.getItemCode());
        postChangeShopcar(event.getItemCode(),
                event.getOperationStatus(),
                event.getQuantity(),
                event.getPromotionId(),
                event.getNewItemCode(),
                event.getSelectOrNo());
    }

    /**
     * Empty-cart layout: hides the list and the checkout bar, and shows the login prompt only to a
     * user who is not logged in. Any exception, such as a null getDatas(), is printed, and the
     * views stay as far as they got.
     */
    private void setNullData() {
        try {
            llHasData.setVisibility(View.GONE);
            rlJiesuan.setVisibility(View.GONE);
            llNullData.setVisibility(View.VISIBLE);

            if (UserConfig.getInstantce().getIsLogin()) {
                rlNullLogin.setVisibility(View.GONE);
            } else {
                rlNullLogin.setVisibility(View.VISIBLE);
            }
            //猜你喜欢
            if (shopCarListBean.getDatas().getRecommendList() != null && shopCarListBean.getDatas().getRecommendList().size() >
                    0) {
                // The adapter is built on the first empty load and given new data with upData
                // afterwards. When the recommendation list is null or empty, the grid keeps
                // whatever it showed before.
                if (thinkYouLikeAdapter == null) {
                    thinkYouLikeAdapter = new ThinkYouLikeAdapter(this, shopCarListBean.getDatas().getRecommendList());
                    recyclerLike.setAdapter(thinkYouLikeAdapter);
                } else {
                    thinkYouLikeAdapter.upData(shopCarListBean.getDatas().getRecommendList());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置底部金额数据
    private void setContent() {
        // Filled-cart layout. Each part below is set from getCartInfo() on every load, so a reload
        // after an edit refreshes the total, the line items and the tips together.
        try {
            llNullData.setVisibility(View.GONE);

            llHasData.setVisibility(View.VISIBLE);
            //结算相关布局
            rlJiesuan.setVisibility(View.VISIBLE);
            //底部总价格
            tvTotalPrice.setText("¥ " + shopCarListBean.getDatas().getCartInfo().getTotalMoney());
            //设置有商品的Recycler
            if (shopCarDtosAdapter == null) {
                shopCarDtosAdapter = new ShopCarDtosAdapter(this, shopCarListBean.getDatas().getCartInfo().getPcDtos());
                recyclerDtos.setAdapter(shopCarDtosAdapter);

            } else {
                shopCarDtosAdapter.upData(shopCarListBean.getDatas().getCartInfo().getPcDtos());
            }

            if (!StringUtils.isBlank(shopCarListBean.getDatas().getCartInfo().getFestivalCartTips())) {
                tvFestivalCartTips.setVisibility(View.VISIBLE);
                tvFestivalCartTips.setText(shopCarListBean.getDatas().getCartInfo().getFestivalCartTips());
            } else {
                tvFestivalCartTips.setVisibility(View.GONE);
            }

            // setOnCheckedChangeListener replaces any earlier listener, so repeated loads still
            // leave one listener. Checking the left button shows strip 0 and checking the right
            // button shows strip 1.
            radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
                switch (i) {
                    case R.id.radio_left:
                        showOtherOrHot(0);
                        break;
                    case R.id.radio_right:
                        showOtherOrHot(1);
                        break;
                }
            });


            // The tab text and the strip's data change only when a tab name is given. If the name
            // is blank, or the product list is null or empty, the left button keeps its layout
            // text and the strip keeps its earlier adapter.
            if (!StringUtils.isBlank(shopCarListBean.getDatas().getCartInfo().getBuyOtherTabName())) {
                rbLeft.setText(shopCarListBean.getDatas().getCartInfo().getBuyOtherTabName());
                //买了又买
                if (shopCarListBean.getDatas().getCartInfo().getBuyOtherProduct() != null && shopCarListBean.getDatas().getCartInfo().getBuyOtherProduct().size() > 0) {
                    if (buyOtherAdapter == null) {
                        buyOtherAdapter
                                = new ShopCarBuyOtherAdapter(this,
                                                                              shopCarListBean.getDatas().getCartInfo().getBuyOtherProduct(),
                                this);
                        recyclerLeft.setAdapter(buyOtherAdapter);
                    } else {
                        buyOtherAdapter.upData(shopCarListBean.getDatas().getCartInfo().getBuyOtherProduct());
                    }
                }
            }

            // Mirrors the left tab: a hot tab name must be present before the right button's text
            // or the hot strip is touched.
            if (!StringUtils.isBlank(shopCarListBean.getDatas().getCartInfo().getHotTabName())) {
                //右边的Tab
                rbRight.setText(shopCarListBean.getDatas().getCartInfo().getHotTabName());
                //热门加购物车
                if (shopCarListBean.getDatas().getCartInfo().getHotProduct() != null && shopCarListBean.getDatas().getCartInfo().getHotProduct().size() > 0) {

                    if (hotAdapter == null) {
                        hotAdapter = new ShopCarHotAdapter(this,
                                                                            shopCarListBean.getDatas().getCartInfo().getHotProduct()
                                , this);
                        recyclerRight.setAdapter(hotAdapter);
                    } else {
                        hotAdapter.upData(shopCarListBean.getDatas().getCartInfo().getHotProduct());
                    }

                }
            }

            if (!StringUtils.isBlank(shopCarListBean.getDatas().getCartInfo().getBusinessFlowerNotice())) { //花蓝的提示
                llHualan.setVisibility(View.VISIBLE);
                tvHualan.setText(shopCarListBean.getDatas().getCartInfo().getBusinessFlowerNotice());
            } else {
                llHualan.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps 0 to the left strip and 1 to the right strip. Any other value changes nothing. Until
     * the first check change, visibility comes from the layout file.
     */
    private void showOtherOrHot(int position) {
        switch (position) {
            case 0: //买了又买
                recyclerRight.setVisibility(View.GONE);
                recyclerLeft.setVisibility(View.VISIBLE);
                break;
            case 1: //热门加购
                recyclerLeft.setVisibility(View.GONE);
                recyclerRight.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Vertical list setup shared by the cart list; nested scrolling is off so the enclosing page
     * scrolls it.
     */
    private void initRecycler(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        requestData(true);

        MobclickAgent.onEvent(this, "umeng_enter_cartpage");
    }

    @Override
    public void addShopCarListener(String itemcode) {
        //添加热门加购
        addShopCarData(itemcode);
    }

    /**
     * Shared by all four requests: what is 0 for the list, 1 for a line change, 2 for submit and 3
     * for adding a suggestion. Results are passed to myHandler as messages instead of drawing the
     * views here.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("fourNative", response.get());

            switch (what) {
                case 0:
                    // The refresh animation is stopped before parsing, so it ends even when the
                    // body is blank or the status is not "0".
                    if (refreshLayout != null && refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    if (!StringUtils.isBlank(response.get())) {

                        shopCarListBean = JSON.parseObject(response.get(), new TypeReference<ShopCarListBean>() {
                        });

                        // Renders only when status is the string "0" and dataStatus is the number
                        // 0; any other reply leaves the previous views as they are.
                        if (shopCarListBean != null && "0".equals(shopCarListBean.getStatus()) &&
                                shopCarListBean.getDataStatus() == 0) {
                            myHandler.sendEmptyMessage(0);
                        }
                    }

                    break;

                case 1:
                    if (!StringUtils.isBlank(response.get())) {

                        shopcarchangeBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });

                        if (shopcarchangeBean != null) {
                            // Reuses handler message 1, which reloads the cart so the totals come
                            // back from the server.
                            myHandler.sendEmptyMessage(1);
                        }
                    }

                    break;

                case 2:  // 提交订单
                    if (!StringUtils.isBlank(response.get())) {
                        submitBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });

                        // A parse result of null ends this case silently, without a toast.
                        if (submitBean != null) {
                            //请求接口是否成功
                            if ("0".equals(submitBean.getStatus())) {
                                //这个是业务逻辑是否返回错误代码的
                                if (submitBean.getDataStatus() == 0) {
                                    myHandler.sendEmptyMessage(2);
                                } else {
                                    //有错误代码
                                    MyToastView.MakeMyToast(ShopCarActivity.this, submitBean.getDatas().getMessage());
                                }
                            } else {
                                // A status other than "0" shows the top-level errMsg, while a
                                // business error (dataStatus not 0) shows the message inside
                                // datas.
                                MyToastView.MakeMyToast(ShopCarActivity.this, submitBean.getErrMsg());
                            }
                        }
                    }
                    break;

                case 3: //添加热门加购

                    if (!StringUtils.isBlank(response.get())) {

                        AddShopCarBean addShopCarBean = JSON.parseObject(response.get(), new TypeReference<AddShopCarBean>() {
                        });

                        // Here dataStatus is compared with the string "0", unlike the numeric
                        // check in case 0. Success reuses message 1, so the new item appears after
                        // a full reload.
                        if (addShopCarBean != null && "0".equals(addShopCarBean.getStatus()) &&
                                "0".equals(addShopCarBean.getDataStatus())) {
                            myHandler.sendEmptyMessage(1);
                        }

                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only the list request is tied to the refresh animation; failures of codes 1 to 3
            // produce no feedback here.
            if (what == 0 && refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
        }

    };

    /**
     * 请求接口获取数据
     */
    private void requestData(boolean isLoading) {
        // The list request sends no parameters, and its reply comes back as code 0.
        Request<String> stringRequest = NoHttp.createStringRequest(HttpUrls.URL_GET_SHOP_CAR_LIST, RequestMethod.POST);

        CallServer.getRequestInstantce().add(this, 0, stringRequest, httpListener, false, isLoading);
    }

    /**
     * 修改购物车数据
     *
     * @param itemCode        要更新的 sku
     * @param operationStatus 操作方式
     * @param quantity         修改后的数量
     * @param promotionId     活动优惠id
     * @param newItemCode      新的商品sku
     * @param selectOrNo       是否选中
     */
    private void postChangeShopcar(String itemCode, String operationStatus, String quantity, String promotionId,
                                   String newItemCode, String selectOrNo) {

        // All six values are sent as strings exactly as the event carried them, and the reply
        // comes back as code 1.
        Request<String> stringRequest = NoHttp.createStringRequest(HttpUrls.URL_POST_SHOPCAR_CONTORL, RequestMethod.POST);
        stringRequest.add("itemCode", itemCode);
        stringRequest.add("operationStatus", operationStatus);
        stringRequest.add("quantity", quantity);
        stringRequest.add("promotionId", promotionId);
        stringRequest.add("newItemCode", newItemCode);
        stringRequest.add("selectOrNo", selectOrNo);

        CallServer.getRequestInstantce().add(this, 1, stringRequest, httpListener, false, true);

    }

    /**
     * 提交订单
     */
    private void postShopCar() {
        // Reuses the cart control address with operationStatus "submit" and no item fields, and
        // the reply comes back as code 2.
        Request<String> stringRequest = NoHttp.createStringRequest(HttpUrls.URL_POST_SHOPCAR_CONTORL, RequestMethod.POST);
        stringRequest.add("operationStatus", "submit");
        CallServer.getRequestInstantce().add(this, 2, stringRequest, httpListener, false, true);

    }


    /**
     * 热门加够，买买再买->加入购物车
     */
    private void addShopCarData(String item_code) {

        // Always adds one unit ("num" is "1") with source "cart" and an empty actionType. fType is
        // read from the last loaded cart, so this requires shopCarListBean to be set.
        Request<String> stringRequest = NoHttp.createStringRequest(HttpUrls.PRODUCT_DETAIL_ADD_SHOPCAR_BUYSOON, RequestMethod.POST);
        stringRequest.add("source", "cart");
        stringRequest.add("itemCode", item_code);
        stringRequest.add("actionType", "");
        stringRequest.add("num", "1");
        stringRequest.add("fType", shopCarListBean.getDatas().getCartInfo().getFType());

        CallServer.getRequestInstantce().add(this, 3, stringRequest, httpListener, false,
                                                                true
        );
    }

    private void reFreshCar() {
    }



    /**
     * Listener results reach the views only through this handler, whose message codes are 0 for
     * rendering, 1 for reload and 2 for opening the order screen.
     */
    private MyHandler myHandler = new MyHandler(this);

    private class MyHandler extends BaseHandler {

        public MyHandler(Activity context) {
            super(context);
        }

        @Override
        public void handleMessage(Message msg, int activityState) {
            switch (msg.what) {
                case 0:// 请求到数据
                    // Only a null pcDtos selects the empty layout; a non-null empty list still
                    // goes to setContent and shows the filled layout with no rows.
                    if (shopCarListBean.getDatas().getCartInfo().getPcDtos() != null) {
                        setContent();
                    } else {
                        setNullData();
                    }

                    break;

                case 1: //购物车数据发生了变化
                    // Reloads with true, the same flag onResume passes.
                    requestData(true);
                    reFreshCar();
                    break;

                case 2:
                    // Reached only after a submit reply whose status is "0" and whose dataStatus
                    // is 0.
                    startActivity(OrderWriteActivity.class, false);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from being called when this object is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shopping: //去结算
                // The order screen opens only after the server accepts the submit; the analytics
                // event is logged on every tap, whatever the result.
                postShopCar();
                MobclickAgent.onEvent(this, "umeng_click_cart_settle");
                break;

            case R.id.tv_to_shop://空数据的时候的跳转
                // Used from the empty-cart page; after starting MainActivity it calls the static
                // toBottomView with 0.
                startActivity(MainActivity.class, true);
                MainActivity.toBottomView(0);
                break;

            case R.id.tv_null_car_login:
                startActivity(LoginActivity.class, false);
                break;
        }
    }
}
