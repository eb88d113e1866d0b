/*
 * Shows one product's detail page and runs its add-to-cart and buy-now flows against the server.
 * Static product data (name, images, comments, share info) and dynamic data (price, SKUs, stock,
 * delivery city, notices) are fetched by separate POST requests, and a cart-count request and a
 * cart-list request are sent alongside them. Every response arrives in one shared HttpListener,
 * which branches on the request's "what" code, stores the parsed bean in a field and updates the
 * views; codes 0 and 6 pass through MyHandler first. Add and buy clicks either open an SKU dialog
 * or post the add request directly, and a successful buy-now add then leads to login, a virtual
 * order or the order-writing screen. EventBus is registered in initView only when the device is
 * online, and onDestroy unregisters it and clears the sticky login event.
 */
package com.raltenia.gift.giftui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.GoodsDetailListAdapter;
import com.raltenia.gift.giftdata.adapter.ProductDetailEvaluateAdapter;
import com.raltenia.gift.giftdata.adapter.ProductDetailMessageAdapter;
import com.raltenia.gift.giftdata.bean.AddShopCarBean;
import com.raltenia.gift.giftdata.bean.BaseContentBean;
import com.raltenia.gift.giftdata.bean.LoginMessageEvent;
import com.raltenia.gift.giftdata.bean.MessageEvent;
import com.raltenia.gift.giftdata.bean.ProductDetailDTBean;
import com.raltenia.gift.giftdata.bean.ProductDetailJTBean;
import com.raltenia.gift.giftdata.bean.PromptConfigBean;
import com.raltenia.gift.giftdata.bean.ResetAddressBean;
import com.raltenia.gift.giftdata.bean.ShopCarEvent;
import com.raltenia.gift.giftdata.bean.ShopCarListBean;
import com.raltenia.gift.giftdata.bean.ShopCarNumBean;
import com.raltenia.gift.giftdata.bean.VirtulOrderBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.base.BaseWebActivity;
import com.raltenia.gift.giftui.dialog.AddressDetailDialog;
import com.raltenia.gift.giftui.dialog.ProductDetailSkuDialog;
import com.raltenia.gift.giftui.dialog.ShareDialog;
import com.raltenia.gift.giftui.dialog.ShopCarListDialog;
import com.raltenia.gift.giftui.views.MyBanner;
import com.raltenia.gift.giftui.views.MyDetailTabLayout;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.BeanUtils;
import com.raltenia.gift.giftutils.GlideApp;
import com.raltenia.gift.giftutils.GlideImageLoader;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.Loginutils;
import com.raltenia.gift.giftutils.MQUtils;
import com.raltenia.gift.giftutils.QuickClickUtils;
import com.raltenia.gift.giftutils.ShuoMClickableSpan;
import com.raltenia.gift.giftutils.StringUtils;
import com.raltenia.gift.giftutils.ZxCityUtils;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the SKU dialog's add listener so the add and buy-now dialogs can hand the chosen
 * option code back, and OnAddShopCarClick turns that into an add request.
 */
public class ProductDetailActivity extends BaseActivity implements ProductDetailSkuDialog.OnAddShopCarListener {

    /**
     * Intent extra keys. initIntent reads the item code and type from them, and both values are
     * then sent with the detail, dynamic and add requests.
     */
    public static final String PRODUCT_ITEMCODE = "itemCode";
    public static final String PRODUCT_TYPE = "type";
    public static final String PRODUCT_HUAPID = "huapid";

    @BindView(R.id.tablayout)
    MyDetailTabLayout myTablayout;
    @BindView(R.id.rv_goods_detail)
    RecyclerView rvGoodsDetail;
    @BindView(R.id.tv_goods_detail)
    TextView tvGoodsDetail;
    @BindView(R.id.tv_drd)
    TextView tvDRD;
    @BindView(R.id.tv_sale_out)
    TextView tvSaleOut;
    private GoodsDetailListAdapter goodsDetailListAdapter;
    private ProductDetailEvaluateAdapter productDetailEvaluateAdapter;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_buy_soon)
    TextView tvBuySoon;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.radio_group)
    RadioGroup rgDoublePrice;
    @BindView(R.id.rb_01)
    RadioButton rbJR;
    @BindView(R.id.rb_02)
    RadioButton rbZC;
    @BindView(R.id.tv_pj_all)
    TextView tvPJAll;
    @BindView(R.id.tv_goods_content)
    TextView tvGoodsContent;
    @BindView(R.id.ll_pj)
    LinearLayout llPJ;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;
    @BindView(R.id.tv_leibie)
    TextView tvLeibie;
    @BindView(R.id.linear_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_content)
    TextView tvAddressContent;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.rl_shopcar)
    RelativeLayout rlShopCar;
    @BindView(R.id.rv_eveluate)
    RecyclerView recyclerEvaluate;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.ll_fs)
    LinearLayout llFS;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_stuff)
    TextView tvStuff;
    @BindView(R.id.ll_baozhuang)
    LinearLayout llBaoZhuang;
    @BindView(R.id.tv_packing)
    TextView tvPacking;
    @BindView(R.id.tv_fusong)
    TextView tvFusong;
    @BindView(R.id.tv_dp)
    TextView tvDP;
    @BindView(R.id.tv_shopcar_num)
    TextView tvShopcarNum;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_back_top)
    RelativeLayout rlBackTop;
    @BindView(R.id.rl_close)
    RelativeLayout rlBack;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_add_shopcar)
    TextView tvAddShopCar;
    @BindView(R.id.tv_sku)
    TextView tvSku;
    @BindView(R.id.linear_sku)
    LinearLayout llSku;
    @BindView(R.id.tv_no_send)
    TextView tvNoSend;
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;

    /**
     * Values of cityType. "0" means a confirmed delivery address should add the item to the cart,
     * and "1" means it should start buy-now. An empty cityType means the address dialog was opened
     * only to change the address.
     */
    public static final String CITY_TYPE_SHOPCAR = "0";
    public static final String CITY_TYPE_BUY = "1";
    /**
     * Set to "buysoon" just before a buy-now is sent to login, so that the login-success event can
     * resume the purchase. It is cleared once the purchase has been resumed.
     */
    private String backUrl = "";
    /**
     * Price-type code sent with every add request. It stays empty until the user switches between
     * the two price radio buttons.
     */
    private String fType = "";
    private String cityType = "";
    @Override
    protected int setLayoutId() {
        return R.layout.activity_product_detail;
    }

    /**
     * Handles the message codes sent by the response listener: 0 renders the static content, 1
     * reloads the cart badge, 2 opens order writing after a cart submit succeeds, and 7 only logs.
     * Any other code is ignored.
     */
    private class MyHandler extends BaseHandler {
        @Override
        public void handleMessage(Message msg, int act) {
            switch (msg.what) {
                case 0:
                    setContent();
                    break;
                case 1:
                    reloadCartInfo();

                    break;
                case 2:
                    startActivity(OrderWriteActivity.class, false);
                    break;
                case 7:
                    LogUtil.e("ShopCarListDialog","updata1");
                    break;
            }
        }
    }

    /**
     * Static and dynamic product data from the last successful parse. Most click paths check that
     * the dynamic bean and its datas are non-null before acting, so buttons do nothing until code
     * 7 has arrived.
     */
    private ProductDetailJTBean productDetailBean;
    private ProductDetailDTBean productDetailDynamicBean;
    private ShopCarListBean shopCarListBean;
    private AddShopCarBean addShopCarBean;
    /**
     * A new cart dialog is built on each cart-icon tap, and the field keeps it so that the
     * cart-submit event can dismiss it.
     */
    private ShopCarListDialog shopCarListDialog;
    private BaseContentBean shopcarchangeBean;
    private BaseContentBean submitBean;
    private String btnTxt = "查看该地区鲜花";
    /**
     * Province, city and area of the current delivery region, filled by setAddressTv. They are
     * passed to AddressDetailDialog as its starting selection.
     */
    private String provice = "";
    private String city = "";
    private String area = "";
    private AddressDetailDialog addressPickerView;
    /**
     * Becomes true once the server reports a selected delivery city, either in the dynamic data or
     * in an address-change reply.
     */
    private boolean isHasAddress = false;
    private String itemCode;
    private String type;
    private MyBanner banner;
    private boolean isBuy;
    private ProductDetailSkuDialog productDetailSkuDialog;
    private String elseSendUrl = "";
    /**
     * Shared callback for all requests on this screen, keyed by what: 0 static data, 1 add to
     * cart, 2 cart submit, 3 buy-now add, 4 cart change, 5 cart count, 6 static reload, 7 dynamic
     * data, 8 cart list, 9 address change, 10 virtual order. A blank body returns early in every
     * branch, so the previously stored bean stays in place.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("productDetail", response.get());
            ShopCarNumBean shopCarNumBean;
            ResetAddressBean resetAddressBean;

            switch (what) {
                case 0://初始化产品详情
                    if (StringUtils.isBlank(response.get())) {
                        return;
                    }
                    LogUtil.e("mydetail静态", response.get());
                    productDetailBean = JSON.parseObject(response.get(), new TypeReference<ProductDetailJTBean>() {
                    });
                    // Status is checked first and data status second, and each failure shows the
                    // server's error message. A message is sent to the handler only when both
                    // checks pass.
                    if (BeanUtils.checkStatus(productDetailBean.getStatus())) {
                        if (BeanUtils.checkDataStatus(productDetailBean.getDataStatus())) {
                            myHandler.sendEmptyMessage(0);
                        } else {
                            MyToastView.MakeMyToast(ProductDetailActivity.this, 0, productDetailBean.getErrMsg());
                        }
                    } else {
                        MyToastView.MakeMyToast(ProductDetailActivity.this, 2, productDetailBean.getErrMsg());
                    }
                    break;
                case 1:
                    if (StringUtils.isBlank(response.get())) {
                        return;
                    }
                    AddShopCarBean addResultBean = JSON.parseObject(response.get(), new TypeReference<AddShopCarBean>() {
                    });
                    // Both status fields must equal the string "0". On success the cart badge is
                    // re-fetched before the confirmation toast is shown.
                    if (addResultBean != null && "0".equals(addResultBean.getStatus()) && "0".equals(addResultBean.getDataStatus())) {
                        reloadCartInfo();
                        MyToastView.MakeMyToast(ProductDetailActivity.this, 0, "加入购物车成功");
                    }
                    else{
                        MyToastView.MakeMyToast(ProductDetailActivity.this, 2, addResultBean.getErrMsg());
                    }
                    break;
                case 2:
                    if (StringUtils.isBlank(response.get())) {
                        return;
                    }
                    submitBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                    });
                    if (submitBean != null) {
                        if ("0".equals(submitBean.getStatus())) {
                            // Here the data status is compared as a number, not as the string used
                            // by the other branches. A non-zero value shows the message carried in
                            // datas rather than errMsg.
                            if (submitBean.getDataStatus() == 0) {
                                myHandler.sendEmptyMessage(2);
                            } else {
                                MyToastView.MakeMyToast(ProductDetailActivity.this, 1, submitBean.getDatas().getMessage());
                            }
                        } else {
                            MyToastView.MakeMyToast(ProductDetailActivity.this, 2, submitBean.getErrMsg());
                        }
                    }
                    break;
                case 3://立即购买
                    if (StringUtils.isBlank(response.get())) {
                        return;
                    }
                    addShopCarBean = JSON.parseObject(response.get(), new TypeReference<AddShopCarBean>() {
                    });
                    // A successful buy-now add stores its bean in addShopCarBean, because
                    // toIsVirtual reads the login and virtual flags from that field.
                    if (addShopCarBean != null && "0".equals(addShopCarBean.getStatus()) && "0".equals(addShopCarBean.getDataStatus())) {
                        reloadCartInfo();
                        toIsVirtual();
                    } else {
                        MyToastView.MakeMyToast(ProductDetailActivity.this, 2, addShopCarBean.getErrMsg());
                    }
                    break;
                case 4://更改购物车数据
                    if (StringUtils.isBlank(response.get())) {
                        return;
                    }
                    shopcarchangeBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                    });
                    // Only a null parse stops the refresh. Any non-null reply re-fetches both the
                    // dynamic data and the cart badge.
                    if (shopcarchangeBean != null) {
                        requestDataDynamic();
                        reloadCartInfo();
                    }
                    break;
                case 5://购物车数量
                    if (StringUtils.isBlank(response.get())) {
                        return;
                    }
                    if (!StringUtils.isBlank(response.get())) {
                        shopCarNumBean = JSON.parseObject(response.get(), new TypeReference<ShopCarNumBean>() {
                        });
                        if (shopCarNumBean != null) {
                            if (BeanUtils.checkStatus(shopCarNumBean.getStatus())) {
                                if (BeanUtils.checkDataStatus(shopCarNumBean.getDataStatus())) {
                                    // The badge is capped at two digits: a count of 42 shows "42",
                                    // a count of 150 shows "99+", and zero or less hides the
                                    // badge.
                                    if (shopCarNumBean.getDatas().getCartNum() > 0) {
                                        tvShopcarNum.setVisibility(View.VISIBLE);
                                        if (shopCarNumBean.getDatas().getCartNum() <= 99) {
                                            tvShopcarNum.setText(shopCarNumBean.getDatas().getCartNum() + "");
                                        } else {
                                            tvShopcarNum.setText("99+");
                                        }

                                    } else {
                                        tvShopcarNum.setText("0");
                                        tvShopcarNum.setVisibility(View.GONE);
                                    }
                                } else {
                                    MyToastView.MakeMyToast(ProductDetailActivity.this, 2, shopCarNumBean.getErrMsg());
                                }
                            } else {
                                MyToastView.MakeMyToast(ProductDetailActivity.this, 2, shopCarNumBean.getErrMsg());
                            }
                        }

                    }
                    break;
                case 6:
                    if (StringUtils.isBlank(response.get())) {
                        return;
                    }
                    productDetailBean = JSON.parseObject(response.get(), new TypeReference<ProductDetailJTBean>() {
                    });
                    if (BeanUtils.checkStatus(productDetailBean.getStatus())) {
                        if (BeanUtils.checkDataStatus(productDetailBean.getDataStatus())) {
                            // A successful static reload replaces productDetailBean and then sends
                            // message 1, which reloads the cart count. It does not call
                            // setContent.
                            myHandler.sendEmptyMessage(1);
                        } else {
                            MyToastView.MakeMyToast(ProductDetailActivity.this, 2, productDetailBean.getErrMsg());
                        }
                    } else {
                        MyToastView.MakeMyToast(ProductDetailActivity.this, 2, productDetailBean.getErrMsg());
                    }
                    break;
                case 9:
                    if (StringUtils.isBlank(response.get())) {
                        return;
                    }
                    resetAddressBean = JSON.parseObject(response.get(), new TypeReference<ResetAddressBean>() {
                    });
                    // Handles the address-change reply. With a selected city it marks the address
                    // as set, redraws the address text and recomputes the bottom buttons from the
                    // reply's can-buy flag.
                    if (resetAddressBean != null && "0".equals(resetAddressBean.getStatus()) && "0".equals(resetAddressBean.getDataStatus())) {
                        if (resetAddressBean.getDatas().getSelectCity() != null) {
                            isHasAddress = true;
                            setAddressTv(resetAddressBean.getDatas().getSelectCity().getProvCityArea());
                            setBottomStatus(resetAddressBean.getDatas());
                            // A non-blank cityType means an add or buy action is pending. The open
                            // dialog receives the user addresses and the reply, and on
                            // confirmation it repeats that action with "soonBuy" or "" before it
                            // closes. A blank cityType closes the dialog at once.
                            if (!StringUtils.isBlank(cityType)) {
                                if (addressPickerView != null && addressPickerView.isShowing()) {
                                    addressPickerView.setSureAddress(productDetailDynamicBean.getDatas().getItemUserAddress(), resetAddressBean, new AddressDetailDialog.OnAddressSureListener() {
                                        @Override
                                        public void onAddressSure() {
                                            switch (cityType) {
                                                case CITY_TYPE_BUY:
                                                    addShopCarData(itemCode, "soonBuy");
                                                    addressPickerView.dismiss();
                                                    break;
                                                case CITY_TYPE_SHOPCAR:
                                                    addShopCarData(itemCode,  "");
                                                    addressPickerView.dismiss();
                                                    break;
                                            }
                                        }

                                    });
                                }
                            } else {
                                addressPickerView.dismiss();
                            }
                        } else {
                            isHasAddress = false;
                        }
                        // The prompt under the address is shown only when it is non-blank, and it
                        // gets clickable spans from the prompt config.
                        if (!StringUtils.isBlank(resetAddressBean.getDatas().getPrompt())) {
                            tvAddressContent.setVisibility(View.VISIBLE);
                            setAddressContent(resetAddressBean.getDatas().getPrompt(), resetAddressBean.getDatas().getPromptConfig());
                        } else {
                            tvAddressContent.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 7://动态数据
                    LogUtil.e("7777777", response.get());
                    if (StringUtils.isBlank(response.get())) {
                        return;
                    }
                    LogUtil.e("mydetail动态", response.get());
                    productDetailDynamicBean = JSON.parseObject(response.get(), new TypeReference<ProductDetailDTBean>() {
                    });
                    // Dynamic data is rendered directly in the listener, without going through
                    // MyHandler.
                    if (BeanUtils.checkStatus(productDetailDynamicBean.getStatus())) {
                        if (BeanUtils.checkDataStatus(productDetailDynamicBean.getDataStatus())) {
                            setContentDynamic();
                        } else {
                            MyToastView.MakeMyToast(ProductDetailActivity.this, 2, productDetailDynamicBean.getErrMsg());
                        }
                    } else {
                        MyToastView.MakeMyToast(ProductDetailActivity.this, 2, productDetailDynamicBean.getErrMsg());
                    }

                    break;
                case 8:
                    if (StringUtils.isBlank(response.get())) {
                        return;
                    }
                    // The cart list is only stored here, with no view update. ShopCarListDialog
                    // receives it when the cart icon is tapped.
                    shopCarListBean = JSON.parseObject(response.get(), new TypeReference<ShopCarListBean>() {
                    });
                    break;
                case 10:
                    if (!StringUtils.isBlank(response.get())) {
                        VirtulOrderBean virtulOrderBean = JSON.parseObject(response.get(), new TypeReference<VirtulOrderBean>() {
                        });
                        // The order is accepted only with non-null datas and both statuses equal
                        // to "0". Id and amount are passed to the payment screen as strings, e.g.
                        // an amount of 99.0 becomes "99.0".
                        if (virtulOrderBean != null && virtulOrderBean.getDatas() != null && "0".equals(virtulOrderBean.getStatus()) && "0".equals(virtulOrderBean.getDataStatus())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", virtulOrderBean.getDatas().getOrderId() + "");
                            bundle.putString("orderAmount", virtulOrderBean.getDatas().getOrderAmount() + "");
                            startActivity(PayChoiceNewActivity.class, bundle, false);
                        } else {
                            MyToastView.MakeMyToast(ProductDetailActivity.this, 2, virtulOrderBean.getErrMsg());
                        }

                    }
                    break;
            }
        }

        // Network failures are ignored, so the screen keeps its previous state and shows no
        // message.
        @Override
        public void onFailed(int what, Response<String> response) {
        }
    };

    /**
     * Builds the screen once. Offline, it opens the no-network screen with no transition animation
     * and skips EventBus registration and all requests. Online, initIntent has to run before the
     * requests because they send itemCode and type.
     */
    @Override
    protected void initView() {
        super.initView();

        // Pads the header by the status-bar height so its content sits below the status bar.
        rlHead.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        if (isNetworkConnected(this)) {
            EventBus.getDefault().register(this);
            initIntent();
            initScrollView();
            initRecycler();
            initBackTop();
            initBanner();
            requestData(false);
            requestDataDynamic();
            reloadCartInfo();
            requestShopListData(false);
        } else {
            startActivity(NoNetActivity.class, true);
            overridePendingTransition(0, 0);
        }
        MobclickAgent.onEvent(this, "umeng_enter_details");
    }

    private void initBackTop() {
        // Jumps the scroll view back to its top.
        rlBackTop.setOnClickListener(view -> scrollView.fullScroll(View.FOCUS_UP));

    }

    /**
     * Nested scrolling is turned off on all three lists, so the outer NestedScrollView scrolls the
     * whole page as one piece.
     */
    private void initRecycler() {
        rvGoodsDetail.setLayoutManager(new LinearLayoutManager(this));
        rvGoodsDetail.setHasFixedSize(true);
        rvGoodsDetail.setNestedScrollingEnabled(false);

        recyclerEvaluate.setLayoutManager(new LinearLayoutManager(this));
        recyclerEvaluate.setHasFixedSize(true);
        recyclerEvaluate.setNestedScrollingEnabled(false);

        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setHasFixedSize(true);
        rvMessage.setNestedScrollingEnabled(false);
    }

    /**
     * 接收外部参数
     */
    private void initIntent() {
        // Each field is set only when its extra is present. A missing extra leaves the field null,
        // and that null is then added to the requests.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString(PRODUCT_ITEMCODE) != null) {
                itemCode = getIntent().getExtras().getString(PRODUCT_ITEMCODE);
            }
            if (getIntent().getExtras().getString(PRODUCT_TYPE) != null) {
                type = getIntent().getExtras().getString(PRODUCT_TYPE);
            }

        }
    }

    /**
     * Hides all four bottom views and then shows the right set. Sold out shows only the sold-out
     * label. Otherwise buy-now is shown, with add-to-cart as well unless only the buy button is
     * allowed. A city that cannot be bought for replaces both with the no-delivery label. A null
     * city bean keeps the choice made from the sale flags, and productDetailDynamicBean must
     * already be set.
     */
    private void setBottomStatus(ProductDetailDTBean.DatasBean.ItemSelectCityBean datasBean) {
        tvAddShopCar.setVisibility(View.GONE);
        tvNoSend.setVisibility(View.GONE);
        tvSaleOut.setVisibility(View.GONE);
        tvBuySoon.setVisibility(View.GONE);
        if (productDetailDynamicBean.getDatas().isSaleOut()) {
            tvSaleOut.setVisibility(View.VISIBLE);
        } else {
            if (productDetailDynamicBean.getDatas().isOnlyBuyButton()) {
                tvBuySoon.setVisibility(View.VISIBLE);
            }
            else{
                tvBuySoon.setVisibility(View.VISIBLE);
                tvAddShopCar.setVisibility(View.VISIBLE);
            }
            if (datasBean != null) {
                if (!datasBean.isCanBuy()) {
                    tvBuySoon.setVisibility(View.GONE);
                    tvAddShopCar.setVisibility(View.GONE);
                    tvNoSend.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * s is the tab count, 3 when comments exist and 2 otherwise. Tab 0 scrolls to the top. Tab 1
     * goes to the comment block if it is visible, otherwise to the details. Tab 2 goes to the
     * details.
     */
    private void initTabLayout(int s) {
        myTablayout.initTab(s);
        myTablayout.setOnTabClickListener(new MyDetailTabLayout.OnTabClickListener() {
            @Override
            public void OnTabClick(int tab) {
                switch (tab) {
                    case 0:
                        scrollView.fullScroll(View.FOCUS_UP);
                        break;
                    case 1:
                        if (llPJ.getVisibility() == View.VISIBLE) {
                            // Each target subtracts the top bar height so the section lands just
                            // below the bar, e.g. a block at y=1200 under a 150 px bar scrolls to
                            // 1050. The instant jump is followed by a smooth scroll to the same
                            // offset.
                            scrollView.scrollTo(0, (int) llPJ.getY() - rlTop.getHeight());
                            scrollView.smoothScrollTo(0, (int) llPJ.getY() - rlTop.getHeight());
                        } else {
                            scrollView.scrollTo(0, (int) tvGoodsDetail.getY() - rlTop.getHeight());
                            scrollView.smoothScrollTo(0, (int) tvGoodsDetail.getY() - rlTop.getHeight());
                        }
                        break;
                    case 2:
                        scrollView.scrollTo(0, (int) tvGoodsDetail.getY() - rlTop.getHeight());
                        scrollView.smoothScrollTo(0, (int) tvGoodsDetail.getY() - rlTop.getHeight());
                        break;
                }
            }
        });
    }

    /**
     * Fades the header in over the first dp_200 pixels of scrolling and keeps the tab highlight in
     * step with the scroll position.
     */
    private void initScrollView() {
        final float end = this.getResources().getDimensionPixelSize(R.dimen.dp_200);//滑到指定位置后的背景色
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int alpha;
                if (scrollY <= end) {
                    // end is a float, so the division is not integer division. With end=400 and
                    // scrollY=200 the result is 0.5*255=127.5, which is cast to an alpha of 127.
                    alpha = (int) (scrollY / end * 255);
                } else {
                    alpha = 255;
                }
                // At or above the top, the header is fully transparent and the back-to-top button
                // is hidden. The button appears only past end, and between 0 and end its
                // visibility is left as it was.
                if (scrollY <= 0) {
                    rlBackTop.setVisibility(View.GONE);
                    alpha = 0;
                }
                if (scrollY > end) {
                    rlBackTop.setVisibility(View.VISIBLE);
                }
                setSelectedTab(scrollY);
                rlHead.setBackgroundColor(Color.argb(alpha, 243, 245, 247));//这里的0xfff3f5f7颜色根据你的背景色修改
            }
        });
    }

    /**
     * Does nothing until initTabLayout has run from setContent. The tab bar hides at the top and
     * reappears once scrolled within the first dp_200 pixels.
     */
    private void setSelectedTab(int scrollY) {
        if (myTablayout.getIsInit()) {
            if (scrollY <= 0 && myTablayout.getVisibility() == View.VISIBLE) {
                myTablayout.setVisibility(View.GONE);
            }
            if (scrollY > 0 && scrollY <= getResources().getDimensionPixelSize(R.dimen.dp_200) && myTablayout.getVisibility() == View.GONE) {
                myTablayout.setVisibility(View.VISIBLE);
            }

            // The selected tab comes from the section offsets minus the top bar height. With
            // comments at 1200, details at 2000 and a 150 px bar, scrollY 1000 selects 0, 1100
            // selects 1 and 1900 selects 2. Without comments, only the details offset splits tab 0
            // from tab 1.
            if (llPJ.getVisibility() == View.VISIBLE) {
                if (scrollY < llPJ.getY() - rlTop.getHeight()) {
                    myTablayout.setSelected(0);
                } else if (scrollY >= llPJ.getY() - rlTop.getHeight() && scrollY < tvGoodsDetail.getY() - rlTop.getHeight()) {
                    myTablayout.setSelected(1);
                } else if (scrollY >= tvGoodsDetail.getY() - rlTop.getHeight()) {
                    myTablayout.setSelected(2);
                }
            } else {
                if (scrollY < tvGoodsDetail.getY() - rlTop.getHeight()) {
                    myTablayout.setSelected(0);
                } else if (scrollY >= tvGoodsDetail.getY() - rlTop.getHeight()) {
                    myTablayout.setSelected(1);
                }

            }


        }

    }


    /**
     * Configures the banner once, with Glide as its image loader and a 4000 ms rotation. The
     * images are supplied later by setBannerData.
     */
    private void initBanner() {
        banner = findViewById(R.id.banner);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播时间
        banner.setDelayTime(4000);
        //设置指示器样式和位置
        banner.setBannerStyle(2);
        banner.setIndicatorGravity(7);
    }

    private void setBannerData(ArrayList<String> images) {
        //设置图片集合
        banner.setImages(images);
        // The banner click listener is empty, so tapping a slide does nothing.
        banner.setOnBannerListener(position -> {
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Routes all bound clicks. Most branches need the static or dynamic bean and do nothing until
     * it has loaded.
     */
    @OnClick({R.id.tv_pj_all, R.id.iv_kefu, R.id.tv_buy_soon, R.id.iv_back, R.id.rl_shopcar, R.id.tv_add_shopcar, R.id.rl_close, R.id.rl_share, R.id.linear_address, R.id.linear_sku, R.id.tv_address_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pj_all:
                Bundle bundle = new Bundle();
                bundle.putString("itemCode", itemCode);
                startActivity(EvaluateListActivity.class, bundle, false);
                break;
            case R.id.iv_kefu:
                // A contact URL from the static data opens in the in-app web page. Without one,
                // the chat helper is opened instead.
                if (productDetailBean != null && productDetailBean.getDatas() != null
                        && !StringUtils.isBlank(productDetailBean.getDatas().getContactUrl())) {
                    Bundle data = new Bundle();
                    data.putString("url", productDetailBean.getDatas().getContactUrl());
                    startActivity(BaseWebActivity.class, data, false);
                } else {
                    MQUtils.toChat(this);//美洽客服
                }
                break;
            case R.id.rl_close:
                ActivityCompat.finishAfterTransition(this);
                break;
            case R.id.rl_shopcar:
                // Needs the dynamic data. The dialog gets whatever list code 8 last stored, which
                // is still null if that reply has not arrived.
                if (productDetailDynamicBean != null && productDetailDynamicBean.getDatas() != null) {
                    shopCarListDialog = null;
                    shopCarListDialog = new ShopCarListDialog(this, shopCarListBean);
                    shopCarListDialog.show();
                }

                break;
            case R.id.tv_add_shopcar://加入购物车

                if (productDetailDynamicBean != null && productDetailDynamicBean.getDatas() != null) {
                    // The SKU dialog is used only when the hasSKU flag is set and the option list
                    // is non-empty. Its "" action leads to a plain cart add (what 1) through
                    // OnAddShopCarClick. The SKU path also reads productDetailBean's datas.
                    // cityType is recorded in both branches so that a later address confirmation
                    // can repeat the add.
                    if (productDetailDynamicBean.getDatas().isHasItemSKU() && productDetailDynamicBean.getDatas().getItemSKUs() != null && productDetailDynamicBean.getDatas().getItemSKUs().size() > 0){
                        productDetailSkuDialog = new ProductDetailSkuDialog(this,
                                productDetailBean.getDatas().getItemCode(),
                                productDetailDynamicBean.getDatas().getItemSKUs(),
                                ProductDetailActivity.this,
                                "");
                        productDetailSkuDialog.show();
                        cityType = CITY_TYPE_SHOPCAR;
                        isBuy = false;
                    }
                    else{
                        isBuy = false;
                        cityType = CITY_TYPE_SHOPCAR;
                        addShopCarData(itemCode,"");
                    }
                }

                // The analytics event is logged on every tap, even when the dynamic data is
                // missing and nothing happens.
                MobclickAgent.onEvent(this, "umeng_click_details_addcart");
                break;
            case R.id.tv_buy_soon:
                if (productDetailDynamicBean != null && productDetailDynamicBean.getDatas() != null) {
                    if (productDetailDynamicBean.getDatas().isHasItemSKU() && productDetailDynamicBean.getDatas().getItemSKUs() != null && productDetailDynamicBean.getDatas().getItemSKUs().size() > 0){
                        // Same as add-to-cart, but with the "soonBuy" action, so the reply arrives
                        // as what 3 and continues into toIsVirtual.
                        productDetailSkuDialog = new ProductDetailSkuDialog(this,
                                productDetailBean.getDatas().getItemCode(),
                                productDetailDynamicBean.getDatas().getItemSKUs(),
                                ProductDetailActivity.this,
                                "soonBuy");
                        productDetailSkuDialog.show();
                        cityType = CITY_TYPE_BUY;
                        isBuy = true;
                    }
                    else{
                        isBuy = true;
                        cityType = CITY_TYPE_BUY;
                        addShopCarData(itemCode,"soonBuy");
                    }
                }

                MobclickAgent.onEvent(this, "umeng_click_details_buynow");
                break;
            case R.id.rl_share:
                // Share is offered only when the static data carries share info.
                if (productDetailBean != null && productDetailBean.getDatas() != null) {
                    if (productDetailBean.getDatas().getItemShareInfo() != null) {
                        new ShareDialog(this, productDetailBean.getDatas().getItemShareInfo(), itemCode).show();
                    }
                }


                break;
            case R.id.tv_address_content:
            // Both the address row and its prompt text open the city dialog. cityType is cleared
            // so that the address reply only closes the dialog and adds nothing.
            case R.id.linear_address:
                if (productDetailDynamicBean != null && productDetailDynamicBean.getDatas() != null) {
                    cityType = "";
                    showCityChoiceDialog();
                }
                break;
            case R.id.linear_sku://修改sku弹窗
                if (productDetailDynamicBean != null && productDetailDynamicBean.getDatas() != null) {
                    // Switching options adds nothing to the cart. The callback replaces the
                    // activity's itemCode with the chosen option's code and re-fetches static
                    // (what 0) and dynamic data for it.
                    if (productDetailDynamicBean.getDatas().isHasItemSKU() && productDetailDynamicBean.getDatas().getItemSKUs() != null && productDetailDynamicBean.getDatas().getItemSKUs().size() > 0){
                        productDetailSkuDialog = new ProductDetailSkuDialog(this,
                                productDetailBean.getDatas().getItemCode(),
                                productDetailDynamicBean.getDatas().getItemSKUs(),
                                new ProductDetailSkuDialog.OnAddShopCarListener() {
                                    @Override
                                    public void OnAddShopCarClick(String itemCode, String cityType) {
                                        ProductDetailActivity.this.itemCode = itemCode;
                                        requestData(false);
                                        requestDataDynamic();
                                    }
                                },
                                "");
                        productDetailSkuDialog.show();
                    }

                }
                MobclickAgent.onEvent(this, "umeng_click_details_buynow");
                break;
        }
    }

    /**
     * Guarded against fast repeat taps. Picking a region from the lists clears every saved-address
     * selection and posts cityNames[3] with addId "0". Picking a saved address at a position
     * selects that one and posts its area code and id. Both paths end in the what 9 reply.
     */
    private void showCityChoiceDialog() {
        if (QuickClickUtils.isNoFastClick()) {
            addressPickerView = new AddressDetailDialog(this, (cityCodes, cityNames) -> {
                resetSelectedAddress(-1);
                resetCityData(cityNames[3], "0");
            }, new AddressDetailDialog.OnAreaSelectListener() {
                @Override
                public void onAreaSelectClick(int position, String areaCode, String addId) {
                    resetSelectedAddress(position);
                    resetCityData(areaCode, addId);
                }
            }, provice, city, area, productDetailDynamicBean.getDatas().getItemUserAddress());
            addressPickerView.show();
        }

    }

    /**
     * Clears the select flag on every user address and then sets it on position. Passing -1 leaves
     * none selected. setAddressTv reads these flags to decide which address text to show.
     */
    private void resetSelectedAddress(int position) {
        if (productDetailDynamicBean != null && productDetailDynamicBean.getDatas() != null && productDetailDynamicBean.getDatas().getItemUserAddress() != null && productDetailDynamicBean.getDatas().getItemUserAddress().size() > 0) {
            for (int i = 0; i < productDetailDynamicBean.getDatas().getItemUserAddress().size(); i++) {
                productDetailDynamicBean.getDatas().getItemUserAddress().get(i).setIsSelect(false);
            }
            if (position >= 0) {
                productDetailDynamicBean.getDatas().getItemUserAddress().get(position).setIsSelect(true);
            }

        }
    }

    /**
     * Posts the item code, the chosen area code and the saved-address id, e.g. addId "0" for a
     * region picked from the lists. The reply arrives as what 9.
     */
    private void resetCityData(String selcetCity, String addId) {
        com.yanzhenjie.nohttp.rest.Request<String> requestData = NoHttp.createStringRequest(HttpUrls.PRODUCT_DETAIL_SET_ADDRESS, RequestMethod.POST);
        requestData.add("itemCode", itemCode);
        requestData.add("areaCode", selcetCity);
        requestData.add("addId", addId);
        CallServer.getRequestInstantce().add(this, 9, requestData, httpListener, false, true);

    }

    /**
     * Copied from the buy-now reply in toIsVirtual. The login-resume handler reads it again to
     * choose between a virtual order and order writing.
     */
    private boolean isVirtul = false;
    private MyHandler myHandler = new MyHandler();

    /**
     * Creates an order for the current itemCode. Its what 10 reply opens the payment screen.
     */
    public void sendVirtulOrder() {
        Request<String> sendRequset = NoHttp.createStringRequest(HttpUrls.URL_POST_ORDER_WRITE_VIRTUL, RequestMethod.POST);
        sendRequset.add("itemCode", itemCode);
        CallServer.getRequestInstantce().add(this, 10, sendRequset, httpListener, false, false);
    }

    /**
     * 初始化产品详情
     *
     * @param isAsync
     */
    private void requestData(boolean isAsync) {
        // isAsync chooses the reply code: true gives 6, a reload that only refreshes the badge,
        // and false gives 0, which renders the page.
        Request<String> requestData = NoHttp.createStringRequest(HttpUrls.URL_POST_PRODUCT_DETAIL, RequestMethod.POST);
        requestData.add("itemCode", itemCode);
        requestData.add("type", type);
        CallServer.getRequestInstantce().add(this, isAsync ? 6 : 0, requestData, httpListener, false, true);
    }

    private void requestDataDynamic() {
        // The reply arrives as what 7 and goes through setContentDynamic.
        Request<String> requestData = NoHttp.createStringRequest(HttpUrls.URL_POST_PRODUCT_DETAIL_DYNAMIC, RequestMethod.POST);
        requestData.add("itemCode", itemCode);
        requestData.add("type", type);
        CallServer.getRequestInstantce().add(this, 7, requestData, httpListener, false, true);
    }

    /**
     * 加入购物车
     *
     * @param itemCode
     */
    private void addShopCarData(String itemCode,String actionType) {
        // The quantity is always 1. A blank actionType sends the reply as what 1, a plain cart add
        // with a toast. Any other value sends it as what 3, the buy-now path. The itemCode
        // parameter can be an SKU option's code rather than the field.
        Request<String> requestData = NoHttp.createStringRequest(HttpUrls.PRODUCT_DETAIL_ADD_SHOPCAR_BUYSOON, RequestMethod.POST);
        requestData.add("source", "detail");
        requestData.add("itemCode", itemCode);
        requestData.add("actionType", actionType);
        requestData.add("num", "1");
        requestData.add("fType", fType);
        requestData.add("type", type);
        CallServer.getRequestInstantce().add(this, StringUtils.isBlank(actionType) ? 1 : 3, requestData, httpListener, false, true);
    }


    public void reloadCartInfo() {
        Request<String> requestPreProduct = NoHttp.createStringRequest(HttpUrls.URL_USER_CART, RequestMethod.POST);
        // Adds the current time in milliseconds to each request. The reply arrives as what 5 and
        // updates the badge.
        requestPreProduct.add("time", System.currentTimeMillis());
        CallServer.getRequestInstantce().add(this, 5, requestPreProduct, httpListener, false, false);
    }

    /**
     * 更改购物车数据
     */
    private void postChangeShopcar(String itemCode, String operationStatus, String quantity, String promotionId, String newItemCode, String selectOrNo) {
        // Sends one cart operation with its quantity, promotion, replacement item and selection
        // flag. The what 4 reply re-fetches the dynamic data and the cart badge.
        Request<String> requestData = NoHttp.createStringRequest(HttpUrls.URL_POST_SHOPCAR_CONTORL, RequestMethod.POST);
        requestData.add("itemCode", itemCode);
        requestData.add("operationStatus", operationStatus);
        requestData.add("quantity", quantity);
        requestData.add("promotionId", promotionId);
        requestData.add("newItemCode", newItemCode);
        requestData.add("selectOrNo", selectOrNo);
        CallServer.getRequestInstantce().add(this, 4, requestData, httpListener, false, true);
    }

    /**
     * 购物车 提交
     */
    private void postShopCar() {
        Request<String> requestData = NoHttp.createStringRequest(HttpUrls.URL_POST_SHOPCAR_CONTORL, RequestMethod.POST);
        // Submits the cart. On success the what 2 reply leads through MyHandler to order writing.
        requestData.add("operationStatus", "submit");
        CallServer.getRequestInstantce().add(this, 2, requestData, httpListener, false, true);
    }

    /**
     * 获取购物车列表
     *
     * @param isAsync
     */
    private void requestShopListData(boolean isAsync) {
        Request<String> requestData3 = NoHttp.createStringRequest(HttpUrls.URL_GET_SHOP_CAR_LIST, RequestMethod.POST);
        // Fetches the cart list for the cart dialog. The reply arrives as what 8.
        CallServer.getRequestInstantce().add(this, 8, requestData3, httpListener, false, false);
    }


    /**
     * 设置商品详情内容
     */
    private void setContent() {
        // Renders the static bean and needs productDetailBean with non-null datas. This is also
        // where the tab layout is first initialised, so tab selection only starts after the static
        // data has loaded.
        LogUtil.e("datadata", "setContent");
        ivKefu.setVisibility(View.VISIBLE);
        tvYear.setText(productDetailBean.getDatas().getHuaBrandYear() + "年品牌");
        // The two flags are compared as the strings "true" and "false". The label line is hidden
        // only when both are "false" and there are no labels. A new, not-hot item with labels
        // shows "新品 · " followed by the joined labels. A flag that is neither string (for example
        // null) takes the else branch, which can leave the line empty.
        if ("false".equals(productDetailBean.getDatas().getIsNewItem()) && "false".equals(productDetailBean.getDatas().getIsHotItem()) && (productDetailBean.getDatas().getRecommandLabels() == null || productDetailBean.getDatas().getRecommandLabels().size() == 0)) {
            tvGoodsContent.setVisibility(View.GONE);
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            if ("true".equals(productDetailBean.getDatas().getIsNewItem())) {
                stringBuffer.append("新品 · ");
            }
            if ("true".equals(productDetailBean.getDatas().getIsHotItem())) {
                stringBuffer.append("热销 · ");
            }
            if (productDetailBean.getDatas().getRecommandLabels() != null && productDetailBean.getDatas().getRecommandLabels().size() > 0) {
                stringBuffer.append(StringUtils.ArrayList2String(productDetailBean.getDatas().getRecommandLabels()));
            }
            tvGoodsContent.setVisibility(View.VISIBLE);
            tvGoodsContent.setText(stringBuffer.toString());
        }

        tvBianhao.setText(productDetailBean.getDatas().getItemCode() + "");
        tvLeibie.setText(productDetailBean.getDatas().getCategory());

        llFS.setVisibility(StringUtils.isBlank(productDetailBean.getDatas().getAttached()) ? View.GONE : View.VISIBLE);
        tvFusong.setText(productDetailBean.getDatas().getAttached());
        if (productDetailBean.getDatas().getComments() != null) {
            initTabLayout(3);
            llPJ.setVisibility(View.VISIBLE);
            if (!StringUtils.isBlank(productDetailBean.getDatas().getComments().getCommentCount())) {
                // The comment count is parsed as an int, so non-numeric text throws
                // NumberFormatException. More than 3 comments shows the see-all link. A blank
                // count leaves the link's visibility unchanged.
                if (Integer.parseInt(productDetailBean.getDatas().getComments().getCommentCount()) > 3) {
                    tvPJAll.setVisibility(View.VISIBLE);
                } else {
                    tvPJAll.setVisibility(View.GONE);
                }
            }
            // The comment adapter is created once and refreshed with upData on later renders. The
            // detail-image adapter below is rebuilt on every call.
            if (productDetailEvaluateAdapter == null) {
                productDetailEvaluateAdapter = new ProductDetailEvaluateAdapter(this, productDetailBean.getDatas().getComments().getItemComments());
                recyclerEvaluate.setAdapter(productDetailEvaluateAdapter);
            } else {
                productDetailEvaluateAdapter.upData(productDetailBean.getDatas().getComments().getItemComments());
            }
        } else {
            initTabLayout(2);
            llPJ.setVisibility(View.GONE);
        }

        if (productDetailBean.getDatas().getItemShareInfo() == null) {
            rlShare.setVisibility(View.GONE);
        } else {
            rlShare.setVisibility(View.VISIBLE);
        }
        setBannerData(productDetailBean.getDatas().getCoverImages());
        tvGoodsName.setText(productDetailBean.getDatas().getItemName());
        tvSale.setText(productDetailBean.getDatas().getSale());
        tvStuff.setText(productDetailBean.getDatas().getStuff());
        if (StringUtils.isBlank(productDetailBean.getDatas().getPacking())) {
            llBaoZhuang.setVisibility(View.GONE);
        } else {
            llBaoZhuang.setVisibility(View.VISIBLE);
            tvPacking.setText(productDetailBean.getDatas().getPacking());
        }
        if (productDetailBean.getDatas().getAdSlot() != null && !StringUtils.isBlank(productDetailBean.getDatas().getAdSlot().getPicture())) {
            LogUtil.e("ivMessage", "ivMessagehas");
            ivMessage.setVisibility(View.VISIBLE);
            // Loads the ad image into ivMessage with Glide. The click handler is attached only
            // when the ad has a navigation URL.
            GlideApp.with(this).load(productDetailBean.getDatas().getAdSlot().getPicture()).into(ivMessage);
            if (!StringUtils.isBlank(productDetailBean.getDatas().getAdSlot().getNavigateTo())) {
                ivMessage.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", productDetailBean.getDatas().getAdSlot().getNavigateTo());
                    startActivity(BaseWebActivity.class, bundle, false);
                });
            }
        } else {
            LogUtil.e("ivMessage", "ivMessagehas");
            ivMessage.setVisibility(View.GONE);
        }

        // Attaches a fresh adapter holding the item's detail images.
        goodsDetailListAdapter = new GoodsDetailListAdapter(this, productDetailBean.getDatas().getItemImages());
        rvGoodsDetail.setAdapter(goodsDetailListAdapter);

    }

    /**
     * Renders the dynamic bean. The SKU loop picks the first option whose code equals the current
     * itemCode or that is already flagged as selected, shows its name, flags it and stops.
     * itemCode must be non-null. If nothing matches, tvSku keeps its old text.
     */
    private void setContentDynamic() {
        LogUtil.e("datadata", "setContentDynamic");
        if (productDetailDynamicBean.getDatas().isHasItemSKU()) {
            for (int i = 0; i < productDetailDynamicBean.getDatas().getItemSKUs().size(); i++) {
                if (itemCode.equals(productDetailDynamicBean.getDatas().getItemSKUs().get(i).getOptionItemCode()) || productDetailDynamicBean.getDatas().getItemSKUs().get(i).isSelected()) {
                    tvSku.setText(productDetailDynamicBean.getDatas().getItemSKUs().get(i).getOptionName());
                    productDetailDynamicBean.getDatas().getItemSKUs().get(i).setSelected(true);
                    break;
                }
            }
            llSku.setVisibility(View.VISIBLE);
        } else {
            llSku.setVisibility(View.GONE);
        }

        tvDRD.setVisibility(productDetailDynamicBean.getDatas().isIsTodayArrive() ? View.VISIBLE : View.GONE);
        tvGoodsPrice.setText(productDetailDynamicBean.getDatas().getPrice() + "");
        // The select-city bean may be null, in which case the buttons follow the sale flags alone.
        setBottomStatus(productDetailDynamicBean.getDatas().getItemSelectCity());
        // The two-price mode reads entries 0 and 1, so the price list needs at least two entries.
        // The first button is checked before the listener is attached, so that initial check does
        // not update fType, which changes only when the user toggles.
        if (productDetailDynamicBean.getDatas().isShowBothPrice()) {
            rgDoublePrice.setVisibility(View.VISIBLE);
            if (productDetailDynamicBean.getDatas().getItemDetailPrices() != null) {
                rbJR.setChecked(true);
                rbJR.setText(productDetailDynamicBean.getDatas().getItemDetailPrices().get(0).getItemPriceText() + "¥" + productDetailDynamicBean.getDatas().getItemDetailPrices().get(0).getItemPrice());
                rbZC.setText(productDetailDynamicBean.getDatas().getItemDetailPrices().get(1).getItemPriceText() + "¥" + productDetailDynamicBean.getDatas().getItemDetailPrices().get(1).getItemPrice());
                setPrice(productDetailDynamicBean.getDatas().getItemDetailPrices().get(0).getItemPrice() + "");
                rgDoublePrice.setOnCheckedChangeListener((radioGroup, id) -> {
                    switch (id) {
                        case R.id.rb_01:
                            setPrice(productDetailDynamicBean.getDatas().getItemDetailPrices().get(0).getItemPrice() + "");
                            fType = productDetailDynamicBean.getDatas().getItemDetailPrices().get(0).getType();
                            break;
                        case R.id.rb_02:
                            setPrice(productDetailDynamicBean.getDatas().getItemDetailPrices().get(1).getItemPrice() + "");
                            fType = productDetailDynamicBean.getDatas().getItemDetailPrices().get(1).getType();
                            break;
                    }

                });
            }

        } else {
            // Single-price mode hides the radio group and shows the plain price.
            rgDoublePrice.setVisibility(View.GONE);
            setPrice(productDetailDynamicBean.getDatas().getPrice() + "");
        }
        // Notices are shown in their own list, and the block is hidden when there are none.
        if (productDetailDynamicBean.getDatas().getGongGaoList() != null && productDetailDynamicBean.getDatas().getGongGaoList().size() > 0) {
            rlMessage.setVisibility(View.VISIBLE);
            rvMessage.setAdapter(new ProductDetailMessageAdapter(this, productDetailDynamicBean.getDatas().getGongGaoList()));
        } else {
            rlMessage.setVisibility(View.GONE);
        }

        // With a selected city, the region and its prompt are shown. Without one, the not-selected
        // prompt is shown instead. Button text and link are updated only when the select-city bean
        // exists.
        if (productDetailDynamicBean.getDatas().isHasSelectCity()) {
            llAddress.setVisibility(View.VISIBLE);
            if (productDetailDynamicBean.getDatas().getItemSelectCity() != null) {
                if (productDetailDynamicBean.getDatas().getItemSelectCity().getSelectCity() != null) {
                    isHasAddress = true;
                    setAddressTv(productDetailDynamicBean.getDatas().getItemSelectCity().getSelectCity().getProvCityArea());
                    if (!StringUtils.isBlank(productDetailDynamicBean.getDatas().getItemSelectCity().getPrompt())) {
                        tvAddressContent.setVisibility(View.VISIBLE);
                        setAddressContent(productDetailDynamicBean.getDatas().getItemSelectCity().getPrompt(), productDetailDynamicBean.getDatas().getItemSelectCity().getPromptConfig());
                    } else {
                        tvAddressContent.setVisibility(View.GONE);
                    }
                } else {
                    isHasAddress = false;
                    tvAddress.setText(productDetailDynamicBean.getDatas().getItemSelectCity().getNotSelectPrompt());
                }
                btnTxt = productDetailDynamicBean.getDatas().getItemSelectCity().getButtonTxt();
                elseSendUrl = productDetailDynamicBean.getDatas().getItemSelectCity().getButtonLink();
            }

        } else {
            llAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the price text, e.g. a price of 88.0 is shown as "88.0".
     */
    private void setPrice(String price) {
        tvGoodsPrice.setText(price + "");
    }


    /**
     * Reads addShopCarBean from the buy-now reply. If login is required, it stores "buysoon",
     * posts it as a sticky MessageEvent and opens login, and the purchase resumes from the login
     * event. Otherwise a virtual item posts an order (what 10) and any other item opens order
     * writing.
     */
    private void toIsVirtual() {
        isVirtul = addShopCarBean.getDatas().isIsVirtualItem();
        if (addShopCarBean.getDatas().isNeedLogin()) {
            backUrl = "buysoon";
            EventBus.getDefault().postSticky(new MessageEvent(backUrl));
            Loginutils.toLogin(this);
        } else {
            if (isVirtul) {
                sendVirtulOrder();
            } else {
                startActivity(OrderWriteActivity.class, false);
            }
        }
    }

    /**
     * Sticky, so a login event posted before this screen registered is still delivered on
     * registration. The branch is chosen by getMessage(), which must be non-null. "loginSucceed"
     * resumes the pending buy-now only when backUrl is "buysoon" and clears it first, so a repeat
     * delivery does not reopen the order screen. "shopcarsubmit" closes the cart dialog and posts
     * the cart submit.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(LoginMessageEvent loginMessageEvent) {
        LogUtil.e("LoginMessageEvent", loginMessageEvent.getBackUrl());
        String backUrl = loginMessageEvent.getMessage();
        if (backUrl.equals("loginSucceed")) {
            if ("buysoon".equals(this.backUrl)) {
                if ("buysoon".equals(this.backUrl)) {
                    this.backUrl = "";
                    if (isVirtul) {
                        sendVirtulOrder();
                    } else {
                        startActivity(OrderWriteActivity.class, false);
                    }
                }
            }
        }
        if (backUrl.equals("shopcarsubmit")) {
            if (shopCarListDialog != null && shopCarListDialog.isShowing()) {
                shopCarListDialog.dismiss();
            }
            postShopCar();
        }

    }

    /**
     * Only logs the event's item code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShopCarEvent shopCarEvent) {
        LogUtil.e("FourNativeActivity", shopCarEvent.getItemCode());
    }

    /**
     * The second argument is used as the add request's actionType. A blank value leads to a cart
     * add (what 1) and any other value to buy-now (what 3).
     */
    @Override
    public void OnAddShopCarClick(String itemCode, String cityType) {
        addShopCarData(itemCode,cityType);
    }

    /**
     * Only "refreshCar" re-fetches the badge. The sticky "buysoon" event this screen posts itself
     * is also delivered here and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if ("refreshCar".equals(messageEvent.getMessage())) {
            reloadCartInfo();
        }

    }


    /**
     * 设置地址文案
     *
     * @param selectCity
     */
    private void setAddressTv(List<String> selectCity) {
        // Maps 1 to 3 region parts onto province, city and area. One part fills all three. Two
        // parts, e.g. [A, B], give province=A, city=A, area=B. Three parts fill one each. The
        // visible text joins the parts with trailing spaces, so [A, B] becomes "A B ".
        if (selectCity.size() == 1) {
            provice = selectCity.get(0);
            city = selectCity.get(0);
            area = selectCity.get(0);
        } else if (selectCity.size() == 2) {
            provice = selectCity.get(0);
            city = selectCity.get(0);
            area = selectCity.get(1);
        } else if (selectCity.size() == 3) {
            provice = selectCity.get(0);
            city = selectCity.get(1);
            area = selectCity.get(2);
        }
        String addressText = "";
        if (selectCity != null && selectCity.size() > 0) {
            for (int i = 0; i < selectCity.size(); i++) {
                addressText += (selectCity.get(i) + " ");
            }
            tvAddress.setText(addressText);
        }

        //有选中的收货地址时显示该地址
        if (productDetailDynamicBean != null && productDetailDynamicBean.getDatas() != null && productDetailDynamicBean.getDatas().getItemUserAddress() != null && productDetailDynamicBean.getDatas().getItemUserAddress().size() > 0) {
            for (int i = 0; i < productDetailDynamicBean.getDatas().getItemUserAddress().size(); i++) {
                if (productDetailDynamicBean.getDatas().getItemUserAddress().get(i).isIsSelect()) {
                    if (ZxCityUtils.isZxCity(productDetailDynamicBean.getDatas().getItemUserAddress().get(i).getProvince())) {
                        tvAddress.setText(productDetailDynamicBean.getDatas().getItemUserAddress().get(i).getProvince() + productDetailDynamicBean.getDatas().getItemUserAddress().get(i).getArea() + productDetailDynamicBean.getDatas().getItemUserAddress().get(i).getAddress());
                    } else if (ZxCityUtils.isGATCity(productDetailDynamicBean.getDatas().getItemUserAddress().get(i).getProvince())) {
                        tvAddress.setText(productDetailDynamicBean.getDatas().getItemUserAddress().get(i).getProvince() + addressText);
                    } else {
                        tvAddress.setText(productDetailDynamicBean.getDatas().getItemUserAddress().get(i).getProvince() + productDetailDynamicBean.getDatas().getItemUserAddress().get(i).getCity() + productDetailDynamicBean.getDatas().getItemUserAddress().get(i).getArea() + productDetailDynamicBean.getDatas().getItemUserAddress().get(i).getAddress());
                    }
                }
            }
        }
    }

    /**
     * 设置地址提示文案
     */
    private void setAddressContent(String addressPrompt, List<PromptConfigBean> promptConfig) {
        // Adds a clickable span over the first occurrence of each configured text. The range comes
        // from indexOf, so the text has to occur in the prompt. For the prompt "Delivery rules
        // apply" and the text "rules", the span covers 9 to 14.
        SpannableString spannableString = new SpannableString(addressPrompt);
        if (promptConfig != null && promptConfig.size() > 0) {
            for (int i = 0; i < promptConfig.size(); i++) {
                spannableString.setSpan(new ShuoMClickableSpan(this, promptConfig.get(i).getText(), promptConfig.get(i).getColor(), promptConfig.get(i).getUrl(), promptConfig.get(i).isHasUnderline()),
                        addressPrompt.indexOf(promptConfig.get(i).getText()),
                        addressPrompt.indexOf(promptConfig.get(i).getText()) + promptConfig.get(i).getText().length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // LinkMovementMethod lets the clickable spans receive taps. It is set only when there
            // is at least one span.
            tvAddressContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // A translucent highlight stops a tapped span from drawing a coloured box.
        tvAddressContent.setHighlightColor(getResources().getColor(R.color.translucent));
        tvAddressContent.setText(spannableString);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Offline starts never registered, so the registration is checked before unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Removes the sticky login event so a later instance of this or another subscriber does
        // not act on a stale login result.
        LoginMessageEvent stickyEvent = EventBus.getDefault().getStickyEvent(LoginMessageEvent.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }
}
