/*
 * Home storefront screen: on its first lazy load it builds a pull-to-refresh list of goods with a
 * banner-and-city header and a footer, requests the home data and shows a skeleton placeholder
 * until that request succeeds or fails. Every network call shares one httpListener and is told
 * apart by its request code: 0 for home data, 1 for the cart count, 3 for buy-now, 4 for the
 * version check and 9 for the address. A home response reaches the views by way of myHandler,
 * which calls setContent. The chosen and the located city are both kept in the UserConfig
 * singleton, and onResume reloads home data when the stored city no longer matches the label.
 * Location permission and the version check run only after the privacy terms are agreed. A newer
 * version leads to a background download on wifi or to an update dialog.
 */
package com.raltenia.gift.giftui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.LayoutInflater;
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
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.HomeGoodsListAdapter;
import com.raltenia.gift.giftdata.bean.AddShopCarBean;
import com.raltenia.gift.giftdata.bean.HomeBean;
import com.raltenia.gift.giftdata.bean.ShopCarNumBean;
import com.raltenia.gift.giftdata.bean.VersionBean;
import com.raltenia.gift.giftdata.bean.WifiDownLoadBean;
import com.raltenia.gift.giftdata.interfaces.OnGoodsListListener;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.activity.InstallActivity;
import com.raltenia.gift.giftui.activity.LoginActivity;
import com.raltenia.gift.giftui.activity.OrderWriteActivity;
import com.raltenia.gift.giftui.activity.ProductDetailActivity;
import com.raltenia.gift.giftui.activity.ShopCarActivity;
import com.raltenia.gift.giftui.base.BaseFragment;
import com.raltenia.gift.giftui.base.BaseWebActivity;
import com.raltenia.gift.giftui.dialog.UpDataAppDialog;
import com.raltenia.gift.giftui.dialog.YinSiTiaoKuanDialog;
import com.raltenia.gift.giftui.services.DownloadApkService;
import com.raltenia.gift.giftui.views.MyBanner;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftui.views.areapickerview.AddressPickerView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.BeanUtils;
import com.raltenia.gift.giftutils.DownLoadNameUtils;
import com.raltenia.gift.giftutils.FileUtils;
import com.raltenia.gift.giftutils.GlideImageLoader;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.MQUtils;
import com.raltenia.gift.giftutils.NetUtil;
import com.raltenia.gift.giftutils.QuickClickUtils;
import com.raltenia.gift.giftutils.StringUtils;
import com.raltenia.gift.giftutils.UMengEvenUtils;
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
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives goods-list taps through OnGoodsListListener and the privacy-terms agreement through
 * OnYSTKlistener.
 */
public class FragmentJX extends BaseFragment implements OnGoodsListListener, YinSiTiaoKuanDialog.OnYSTKlistener {
    @BindView(R.id.rl_shopcar)
    RelativeLayout rlShopcar;
    @BindView(R.id.iv_head_center)
    ImageView ivHeadCenter;
    @BindView(R.id.view_head_bg)
    RelativeLayout viewHeadBg;
    @BindView(R.id.tv_city_select)
    TextView tvCitySelect;
    /**
     * These views live in the inflated head and foot layouts, not in the fragment layout, so they
     * are looked up by hand in initHead and initFoot instead of being bound.
     */
    RelativeLayout rlSureCity;
    TextView tvSureCity;
    TextView tvSetAdd;
    TextView tvBdAddress;
    MyBanner banner;
    TextView tvAboutUs;
    TextView tvLoadHua;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_back_top)
    RelativeLayout rlBackTop;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.tv_shopcar_num)
    TextView tvShopcarNum;
    @BindView(R.id.iv_kefu)
    ImageView ivKF;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    /**
     * Created once in initRecycler. It wraps the goods adapter so the header sits at list position
     * 0 and the footer at the end.
     */
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private HomeGoodsListAdapter homeGoodsListAdapter;
    private AddShopCarBean addShopCarBean;
    /**
     * Replaced by every successful home response and read later by setContent once the handler
     * message arrives.
     */
    private HomeBean homeBean;
    private View viewHead;
    private View viewFoot;
    /**
     * Filled by the version response. initAutoDownLoad and showNewVersionInfo read its description
     * and download URL.
     */
    private VersionBean versionBean;
    /**
     * True when the server marks the update as mandatory. The dialog then can't be cancelled, and
     * a key press on it quits the app.
     */
    private boolean isEnforce = false;
    private YinSiTiaoKuanDialog yinSiTiaoKuanDialog = null;
    /**
     * Holds the item of a pending buy-now so it can be retried after login returns. It is set to
     * an empty string after the retry.
     */
    private String buySoonItemCode;
    /**
     * Hidden by setContent when home data arrives, or by onFailed when the home request fails.
     */
    private SkeletonScreen skeletonScreen;

    public static FragmentJX newInstance() {
        return new FragmentJX();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_jx;
    }

    @Override
    protected void lazyLoad() {
        ivHeadCenter.setVisibility(View.VISIBLE);
        initSmart();
        initHead();
        initFoot();
        initRecycler();
        requestData(false);
        initYSTK();
        EventBus.getDefault().register(this);
        skeletonScreen = Skeleton.bind(refreshLayout)
                .load(R.layout.skeleton_first_fragment)
                .color(R.color.color_F3F5F7)
                .duration(500)
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(WifiDownLoadBean wifiDownLoadBean) {
        if ("download".equals(wifiDownLoadBean.getType())) {
            showNewVersionInfo(WIFI_DOWNLOAD);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            initSureCity();
            reloadCartInfo();
            if (!UserConfig.getInstantce().getMyCity().equals(tvCitySelect.getText().toString())) {
                requestData(false);
                tvCitySelect.setText(UserConfig.getInstantce().getMyCity());
            }
            MobclickAgent.onEvent(getActivity(), "umeng_enter_home");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    隐私条款
     */
    private void initYSTK() {
        try {
            if (!UserConfig.getInstantce().getAgreeYSTK()) {
                yinSiTiaoKuanDialog = new YinSiTiaoKuanDialog(getActivity(), this);
                yinSiTiaoKuanDialog.show();
                yinSiTiaoKuanDialog.setOnKeyListener((dialog, keyCode, event) -> true);
            } else {
                initLocationPermission();
                checkVersion();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A pull-down refresh reloads the home data with no loading dialog. Load-more is turned off
     * and its callback is empty. The header draws the given text as its refresh animation.
     */
    private void initSmart() {
        StoreHouseHeader header = new StoreHouseHeader(getActivity());
        header.initWithString("raltenia.com");
        header.setTextColor(getResources().getColor(R.color.base_orange));
        header.setPrimaryColors(getResources().getColor(R.color.color_white));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestData(false);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }
        });
    }

    /**
     * The header is inflated with a null parent, so its width comes from the layout params set in
     * initRecycler. Both buttons mark the city as confirmed, so later initSureCity calls keep the
     * bar hidden.
     */
    private void initHead() {
        viewHead = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_head, null);
        rlSureCity = viewHead.findViewById(R.id.rl_sure_city);
        tvBdAddress = viewHead.findViewById(R.id.tv_bd_address);
        banner = viewHead.findViewById(R.id.banner);
        tvSureCity = viewHead.findViewById(R.id.tv_sure_city);
        tvSureCity.setOnClickListener(v -> {
            setLocation();
            rlSureCity.setVisibility(View.GONE);
            UserConfig.getInstantce().setSureCity(true);
        });
        tvSetAdd = viewHead.findViewById(R.id.tv_set_add);
        tvSetAdd.setOnClickListener(v -> {
            rlSureCity.setVisibility(View.GONE);
            showCityChoiceDialog();
            UserConfig.getInstantce().setSureCity(true);
        });
        initBanner();
    }

    /**
     * The located place is adopted only when all four parts (province, city, district, code) are
     * non-blank. The "省" character is removed from the province before it is stored. After that
     * the home data is reloaded with a loading dialog and the label is updated. If any part is
     * missing, the bar is just hidden.
     */
    private void setLocation() {
        if (!StringUtils.isBlank(UserConfig.getInstantce().getBDProvince())
                && !StringUtils.isBlank(UserConfig.getInstantce().getBDCity())
                && !StringUtils.isBlank(UserConfig.getInstantce().getBDDistrict())
                && !StringUtils.isBlank(UserConfig.getInstantce().getBDAddCode())) {
            UserConfig.getInstantce().setMyProvince(UserConfig.getInstantce().getBDProvince().replace("省", ""));
            UserConfig.getInstantce().setMyCity(UserConfig.getInstantce().getBDCity());
            UserConfig.getInstantce().setMyArea(UserConfig.getInstantce().getBDDistrict());
            UserConfig.getInstantce().setMyAreaCode(UserConfig.getInstantce().getBDAddCode());
            requestData(true);
            tvCitySelect.setText(UserConfig.getInstantce().getMyCity());
        } else {
            rlSureCity.setVisibility(View.GONE);
        }
    }

    /**
     * The about-us view stays as laid out until setContent decides whether to show it. The second
     * link opens a fixed page in BaseWebActivity.
     */
    private void initFoot() {
        viewFoot = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_foot, null);
        tvAboutUs = viewFoot.findViewById(R.id.tv_about_us);
        tvLoadHua = viewFoot.findViewById(R.id.tv_load_hua);
        tvLoadHua.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://a.app.qq.com/o/simple.jsp?pkgname=com.raltenia.order");
            startActivity(BaseWebActivity.class, bundle, false);
        });
    }

    private void initBanner() {
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播时间
        banner.setDelayTime(4000);
    }

    /**
     * Image URLs are added in list order, so banner position i maps to data[i]. On a tap, a
     * non-blank navigateTo opens that page. Otherwise a non-blank itemCode opens the product
     * detail, and if both are blank nothing opens. The analytics event is sent in every case.
     */
    private void setBannerData(ArrayList<HomeBean.DatasBean.BannersBean> data) {
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            images.add(data.get(i).getImageUrl());
        }
        banner.setImages(images);
        banner.setOnBannerListener(position -> {
            if (StringUtils.isBlank(data.get(position).getNavigateTo())) {
                if (!StringUtils.isBlank(data.get(position).getItemCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("itemCode", data.get(position).getItemCode());
                    startActivity(ProductDetailActivity.class, bundle, false);
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", data.get(position).getNavigateTo());
                startActivity(BaseWebActivity.class, bundle, false);
            }
            // The position is logged 1-based, so a tap on the third banner (position 2) sends "3".
            MobclickAgent.onEvent(getActivity(), "umeng_click_home_banner", UMengEvenUtils.onEventMap("" + (position + 1)));
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();

    }


    private void initRecycler() {
        rvList.setHasFixedSize(true);
        // Nested scrolling is off, so the list handles its own scrolling inside the refresh
        // layout.
        rvList.setNestedScrollingEnabled(false);
        rvList.setFocusableInTouchMode(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // Every view that gets default params, including the header and footer inflated
                // with no parent, fills the width and wraps its height.
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        rvList.setLayoutManager(layoutManager);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //计算头部渐变
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 第一个可见位置
                int first = layoutManager.findFirstVisibleItemPosition();
                // Past the header the bar is fully opaque. While the header is showing, alpha is
                // -top divided by (headerHeight - barHeight), capped at 1. For example, with a 600
                // px header, a 150 px bar and the header's top at -225, alpha is 225 / 450 = 0.5.
                if (first > 0) {
                    viewHeadBg.setAlpha(1);
                } else {
                    View header = layoutManager.findViewByPosition(first);
                    int headerBottom = header.getTop();
                    int stickyHeight = viewHeadBg.getHeight();
                    int headerHeight = header.getHeight();
                    viewHeadBg.setAlpha(Math.min(1f, (float) -headerBottom / (float) (headerHeight - stickyHeight)));
                }
            }
        });

        // The adapter starts with no data and is filled by upData in setContent. Whether or not it
        // already exists decides between creating it and refreshing it, so a second call doesn't
        // make a new one.
        if (homeGoodsListAdapter == null) {
            homeGoodsListAdapter = new HomeGoodsListAdapter(getActivity(), null, this);
        } else {
            homeGoodsListAdapter.notifyDataSetChanged();
        }
        // The wrapper and its header and footer are added only once, so a repeated call can't
        // stack duplicate header views.
        if (mHeaderAndFooterWrapper == null) {
            mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(homeGoodsListAdapter);
            mHeaderAndFooterWrapper.addHeaderView(viewHead);
            mHeaderAndFooterWrapper.addFootView(viewFoot);
            rvList.setAdapter(mHeaderAndFooterWrapper);
        } else {
            mHeaderAndFooterWrapper.notifyDataSetChanged();
        }

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int first = layoutManager.findFirstVisibleItemPosition();
                LogUtil.e("------first", String.valueOf(first));
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the back-to-top button is updated
                // only when scrolling stops. It is hidden while the header item is the first
                // visible one. A tap on it jumps to position 0 and hides it.
                if (newState == 0) {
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

    /**
     * The customer-service icon opens chat, the cart opens the cart screen and the city label
     * opens the picker. Any other bound id falls through to default and does nothing.
     */
    @OnClick({
            R.id.iv_kefu,
            R.id.rl_shopcar,
            2131231530,
            R.id.tv_city_select
    })

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_kefu:
                MQUtils.toChat(getActivity());
                break;
            case R.id.rl_shopcar:
                startActivity(ShopCarActivity.class, false);
                break;
            case R.id.tv_city_select:
                showCityChoiceDialog();
                break;
            default:
                break;
        }
    }

    private void showCityChoiceDialog() {
        // QuickClickUtils decides whether this tap counts, so a fast repeated tap doesn't open a
        // second picker. The picker opens preset to the stored province, city and area.
        if (QuickClickUtils.isNoFastClick()) {
            AddressPickerView addressPickerView = new AddressPickerView(getActivity(), (view1, address) -> {
                // Slots 0 to 3 of the returned array are the province, city, area and area code.
                // The city is marked as confirmed before initSureCity runs, so the bar gets
                // hidden. The reload shows a loading dialog.
                UserConfig.getInstantce().setMyProvince(address[0]);
                UserConfig.getInstantce().setMyCity(address[1]);
                UserConfig.getInstantce().setMyArea(address[2]);
                UserConfig.getInstantce().setMyAreaCode(address[3]);
                tvCitySelect.setText(UserConfig.getInstantce().getMyCity());
                UserConfig.getInstantce().setSureCity(true);
                initSureCity();
                requestData(true);
            }, UserConfig.getInstantce().getMyProvince(), UserConfig.getInstantce().getMyCity(), UserConfig.getInstantce().getMyArea());
            addressPickerView.show();
        }

    }

    @Override
    public void onGoodsListClick(String itemCode, String type, ImageView imageView) {
        // A "buy" tap remembers the item and posts buy-now. An empty type opens the product
        // detail. Any other type is ignored.
        switch (type) {
            case "buy":
                buySoonItemCode = itemCode;
                addShopCarData(itemCode);
                break;
            case "":
                Bundle bundle = new Bundle();
                bundle.putString("itemCode", itemCode);
                bundle.putString("type", type);
                startActivity(ProductDetailActivity.class, bundle, false);
                break;
        }
    }

    /*
    添加产品到购物车抢购
     */
    private void addShopCarData(String itemCode) {
        LogUtil.e("3232323", "222222");
        // Request code 3 routes the reply to the buy-now branch of httpListener. It adds one unit
        // as a buy-now action and passes true where requestData passes its dialog flag.
        Request request = NoHttp.createStringRequest(HttpUrls.PRODUCT_DETAIL_ADD_SHOPCAR_BUYSOON, RequestMethod.POST);
        request.add("source", "detail");
        request.add("itemCode", itemCode);
        request.add("actionType", "soonBuy");
        request.add("num", "1");
        request.add("fType", "");
        CallServer.getRequestInstantce().add(getActivity(), 3, request, httpListener, false, true);
    }

    private void requestData(boolean isShowDialog) {
        // Request code 0. Only the stored area code is sent, so the home content follows the
        // chosen area. isShowDialog is true for user city changes and false for refresh, resume
        // and the first load.
        Request request = NoHttp.createStringRequest(HttpUrls.URL_POST_MAIN, RequestMethod.POST);
        request.add("areaCode", UserConfig.getInstantce().getMyAreaCode());
        CallServer.getRequestInstantce().add(getActivity(), 0, request, httpListener, false, isShowDialog);
    }

    /*
    获取购物车数量
     */

    public void reloadCartInfo() {
        Request request = NoHttp.createStringRequest(HttpUrls.URL_USER_CART, RequestMethod.POST);
        // The current time makes each cart request differ. The reply lands in case 1.
        request.add("time", System.currentTimeMillis());
        CallServer.getRequestInstantce().add(getActivity(), 1, request, httpListener, false, false);
    }

    /*
    检测版本
     */
    private void checkVersion() {
        Request request = NoHttp.createStringRequest(HttpUrls.URL_CHECK_VERSION, RequestMethod.POST);
        // Sends the app's package id. The reply lands in case 4.
        request.add("appid", "com.raltenia.gift");
        CallServer.getRequestInstantce().add(getActivity(), 4, request, httpListener, false, false);
    }

    /*
    重置地址
     */
    private void resetCityData(String province, String city) {
        // Request code 9 matches an empty case in httpListener, so nothing reacts to the reply.
        Request request = NoHttp.createStringRequest(HttpUrls.PRODUCT_DETAIL_SET_ADDRESS, RequestMethod.POST);
        request.add("areaCode", province);
        CallServer.getRequestInstantce().add(getActivity(), 9, request, httpListener, false, false);
    }

    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // Once the fragment is detached, getActivity() is null and the response is dropped
            // before any view or toast is touched.
            if (getActivity() == null) {
                return;
            }
            LogUtil.e(getActivity().getLocalClassName(), response.get());
            switch (what) {
                // Home data goes to the views only when both status checks pass, and then through
                // the handler rather than directly. A failed check shows the server's error text.
                // A blank body or a null parse does nothing, and the skeleton stays.
                case 0:
                    if (!StringUtils.isBlank(response.get())) {
                        homeBean = JSON.parseObject(response.get(), new TypeReference<HomeBean>() {
                        });
                        if (homeBean != null) {
                            if (BeanUtils.checkStatus(homeBean.getStatus())) {
                                if (BeanUtils.checkDataStatus(homeBean.getDataStatus())) {
                                    myHandler.sendEmptyMessage(0);
                                } else {
                                    MyToastView.MakeMyToast(getActivity(), homeBean.getErrMsg());
                                }
                            } else {
                                MyToastView.MakeMyToast(getActivity(), homeBean.getErrMsg());
                            }
                        }
                    }
                    break;
                case 1:
                    if (!StringUtils.isBlank(response.get())) {
                        if (!StringUtils.isBlank(response.get())) {
                            ShopCarNumBean shopCarNumBean = JSON.parseObject(response.get(), new TypeReference<ShopCarNumBean>() {
                            });
                            if (shopCarNumBean != null) {
                                if (BeanUtils.checkStatus(shopCarNumBean.getStatus())) {
                                    if (BeanUtils.checkDataStatus(shopCarNumBean.getDataStatus())) {
                                        // Badge rule: a count of 0 or below hides the badge, 1 to
                                        // 99 shows the number, and anything larger shows "99+".
                                        // For example, 150 shows "99+".
                                        if (shopCarNumBean.getDatas().getCartNum() > 0) {
                                            tvShopcarNum.setVisibility(View.VISIBLE);
                                            if (shopCarNumBean.getDatas().getCartNum() <= 99) {
                                                tvShopcarNum.setText(shopCarNumBean.getDatas().getCartNum() + "");
                                            } else {
                                                tvShopcarNum.setText("99+");
                                            }
                                        } else {
                                            tvShopcarNum.setVisibility(View.GONE);
                                        }
                                    } else {
                                        MyToastView.MakeMyToast(getActivity(), shopCarNumBean.getErrMsg());
                                    }
                                } else {
                                    MyToastView.MakeMyToast(getActivity(), shopCarNumBean.getErrMsg());
                                }
                            }
                        }
                    }
                    break;
                case 3:
                    LogUtil.e("3232323", "" + response.get());
                    if (!StringUtils.isBlank(response.get())) {
                        addShopCarBean = JSON.parseObject(response.get(), new TypeReference<AddShopCarBean>() {
                        });
                        if (addShopCarBean != null) {
                            // Only when both status and dataStatus are "0" does anything happen.
                            // Otherwise the reply is ignored with no toast. If login is needed,
                            // LoginActivity is started with request code 999 so onActivityResult
                            // can retry. If not, the order form opens.
                            if ("0".equals(addShopCarBean.getStatus())) {
                                if ("0".equals(addShopCarBean.getDataStatus())) {
                                    if (addShopCarBean.getDatas().isNeedLogin()) {
                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        startActivityForResult(intent, 999);
                                    } else {
                                        LogUtil.e("3232323", "" + response.get());
                                        startActivity(OrderWriteActivity.class, false);
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 4:
                    LogUtil.e("checkVersion", response.get());
                    if (response.get() != null) {
                        LogUtil.e("upResponse", response.get());
                        versionBean = JSON.parseObject(response.get(), new TypeReference<VersionBean>() {
                        });
                        String versionName = StringUtils.getVersionName(getActivity());
                        String serverVersion = versionBean.getVersion();
                        if (serverVersion != null) {
                            // Only a server version that is newer than the installed version name
                            // goes further. In the description, "|" becomes a line break, so "a|b"
                            // turns into "a" and "b" on separate lines, and a blank description
                            // becomes "". Without a download URL nothing more happens.
                            if (StringUtils.isNweVersion(versionName, serverVersion)) {
                                String versionContent = StringUtils.isBlank(versionBean.getDescription()) ? ""
                                        : versionBean.getDescription().replaceAll("\\|", "\n");
                                versionBean.setDescription(versionContent);
                                if (!StringUtils.isBlank(versionBean.getDownloadUrl())) {
                                    UserConfig.getInstantce().setAppVersionUpdataTV(response.get());
                                    // The enforce value is turned into text and compared ignoring
                                    // case, so both a boolean true and the string "TRUE" count as
                                    // mandatory.
                                    isEnforce = "true".equalsIgnoreCase(versionBean.getEnforce() + "");
                                    initAutoDownLoad();
                                }
                            }
                        }
                    }
                    break;
                case 9:

                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only a failed home request ends the refresh spinner and removes the skeleton.
            // Failures of the other requests change no view.
            if (what == 0 && getActivity() != null) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                skeletonScreen.hide();
            }
        }
    };
    private MyHandler myHandler = new MyHandler();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("3232323", buySoonItemCode);
        LogUtil.e("3232323", "" + requestCode);
        LogUtil.e("3232323", "" + resultCode);
        if (requestCode == 999 && resultCode == 999
                && !StringUtils.isBlank(buySoonItemCode)) {
            addShopCarData(buySoonItemCode);
            LogUtil.e("3232323", "11111");
            buySoonItemCode = "";
        }
    }

    /**
     * Turns message 0, sent after a good home response, into a setContent call.
     */
    private class MyHandler extends BaseHandler {

        @Override
        public void handleMessage(Message msg, int val) {
            if (msg.what == 0) {
                setContent();
            }
        }
    }

    /*
    自动下载
     */
    private int WIFI_DOWNLOAD = 1;
    private int ELES_DOWNLOAD = 0;
    private UpDataAppDialog upDataAppDialog;
    /**
     * Records whether the update dialog was already shown by this fragment instance.
     */
    private Boolean isLevelShow = false;
    private LocationClient mLocationClient;

    private void initAutoDownLoad() {
        // A NetUtil state of 1 is the branch logged as wifi. On wifi, an existing package leads to
        // the install dialog. A missing package starts a silent download when the update is
        // optional, or shows the ordinary dialog when it is mandatory. Any other network state
        // always gets the ordinary dialog.
        if (NetUtil.getNetWorkState(getActivity()) == 1) {
            //wifi状态
            LogUtil.e("wifi状态：", "开启");
            boolean isExists = FileUtils.fileIsExists(initFilePath());
            if (isExists) {//文件存在
                LogUtil.e("安装包：", "有");
                showNewVersionInfo(WIFI_DOWNLOAD);
            } else {
                LogUtil.e("安装包：", "没有");
                if (!isEnforce) {
                    startDownloadService(versionBean.getDownloadUrl(), WIFI_DOWNLOAD,
                            versionBean.getDescription());
                } else {
                    showNewVersionInfo(ELES_DOWNLOAD);
                }
            }
        } else {
            LogUtil.e("wifi状态：", "关闭");
            showNewVersionInfo(ELES_DOWNLOAD);
        }
    }

    /**
     * Makes sure the "apk" folder exists under the app's external downloads directory. It returns
     * the downloads directory path plus the DownLoadNameUtils name and ".apk".
     */
    private String initFilePath() {
        File fileDir = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/apk");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        String path = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
        String apkName = DownLoadNameUtils.getDowmLoadName(getActivity()) + ".apk";
        String filePath = path + "/" + apkName;
        return filePath;
    }

    /**
     * The service gets the URL, the download-type code and the description as extras.
     */
    private void startDownloadService(String url, int downType, String description) {
        LogUtil.e("开始下载服务","开始");
        Intent intent = new Intent(getActivity(), DownloadApkService.class);
        intent.putExtra("url", url);
        intent.putExtra("downloadType", downType);
        intent.putExtra("description", description);
        getActivity().startService(intent);
    }

    private void showNewVersionInfo(int downType) {
        // A null description means no version response has set one, since case 4 replaces a blank
        // one with "". The dialog is built only when NetUtil doesn't report -1.
        if (versionBean.getDescription() == null) {
            return;
        }
        if (NetUtil.getNetWorkState(getActivity()) != -1) {
            upDataAppDialog = new UpDataAppDialog(getActivity(), downType, versionBean.getDescription(), true, isEnforce,
                    new UpDataAppDialog.UpDataAppDialogListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                // The ordinary update starts the download, puts the dialog into
                                // its updating state and closes it, unless the update is
                                // mandatory.
                                case R.id.updata:
                                    startDownloadService(versionBean.getDownloadUrl(), ELES_DOWNLOAD,
                                            versionBean.getDescription());
                                    UpDataAppDialog.Updataing();
                                    MyToastView.MakeMyToast(getActivity(), 0, "正在下载中...");
                                    if (!isEnforce) {
                                        upDataAppDialog.dismiss();
                                    }

                                    break;
                                case R.id.updata_wifi:
                                    // In wifi mode, an existing package opens InstallActivity in a
                                    // new task. If the package is missing, the wifi download
                                    // starts instead.
                                    if (FileUtils.fileIsExists(initFilePath())) {//文件存在
                                        Intent intent = new Intent(getActivity(), InstallActivity.class);
                                        intent.putExtra("type", 2);
                                        intent.putExtra("filePath", initFilePath());
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        if (!isEnforce) {
                                            upDataAppDialog.dismiss();
                                        }
                                    } else {//文件不存在
                                        startDownloadService(versionBean.getDownloadUrl(), WIFI_DOWNLOAD,
                                                versionBean.getDescription());
                                    }
                                    break;
                            }
                        }
                    });
            // The first call always shows the dialog. Later calls show it only when the update is
            // mandatory, so an optional update prompts once per fragment instance.
            if (!isLevelShow) {
                upDataAppDialog.show();
                isLevelShow = true;
            } else {
                if (isEnforce) {
                    upDataAppDialog.show();
                }
            }
            if (isEnforce) {
                upDataAppDialog.setCancelable(false);
                upDataAppDialog.setCanceledOnTouchOutside(false);
            }
            // For a mandatory update, any key event reaching the dialog finishes the activity and
            // ends the process. For an optional one, the dialog is dismissed. Returning false
            // leaves the key unconsumed.
            upDataAppDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (isEnforce) {
                    getActivity().finish();
                    System.exit(0);
                } else {
                    upDataAppDialog.dismiss();
                }
                return false;
            });
        }
    }

    private void setContent() {
        // The session id is saved before the views are built. parseColor throws if the server's
        // background color isn't a valid color string.
        UserConfig.getInstantce().setHuaSessionId(homeBean.getHuaSessionId());
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        setBannerData(homeBean.getDatas().getBanners());
        rlHome.setBackgroundColor(Color.parseColor(homeBean.getDatas().getBackgroundColor()));
        ArrayList<HomeBean.HomeListBaseBean> mData = new ArrayList<>();
        //添加鲜花列表
        mData.add(homeBean.getDatas().getFlowerModule());
        //添加蛋糕列表
        if (homeBean.getDatas().getBandCakeModule().getItemDetails().size() > 0) {
            mData.add(homeBean.getDatas().getBandCakeModule());
        }
        //添加关于hua
        if (!StringUtils.isBlank(homeBean.getDatas().getHuaAboutUsUrl())) {
            // The about-us URL is stored in UserConfig and read back on each tap, so a later
            // response's URL is the one opened.
            tvAboutUs.setVisibility(View.VISIBLE);
            UserConfig.getInstantce().setHuaAboutUsUrl(homeBean.getDatas().getHuaAboutUsUrl());
            tvAboutUs.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("url", UserConfig.getInstantce().getHuaAboutUsUrl());
                startActivity(BaseWebActivity.class,bundle, false);
            });
        } else {
            tvAboutUs.setVisibility(View.GONE);
        }
        // The adapter gets the new sections, then the wrapper is notified, because the list shows
        // the wrapper rather than the adapter. The skeleton comes off last.
        homeGoodsListAdapter.upData(mData);
        mHeaderAndFooterWrapper.notifyDataSetChanged();
        skeletonScreen.hide();
    }

    public void initLocationPermission() {
        if (getActivity() == null) return;
        // The runtime request happens only on API 23 or higher. Below that this method starts no
        // location client, so the located values in UserConfig aren't updated here.
        if (Build.VERSION.SDK_INT >= 23) {
            AndPermission.with(getActivity())
                    .runtime()
                    .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            initBDLocation();
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            rlSureCity.setVisibility(View.GONE);
                        }
                    })
                    .start();
        }
    }

    private void initBDLocation() {
        mLocationClient = new LocationClient(getActivity());
        LocationClientOption option = new LocationClientOption();
        // Address details are turned on because the listener reads province, city, district and
        // adcode from getAddress().
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setCoorType("bd09ll"); //可选，默认gcj02，设置返回的定位结果坐标系
        mLocationClient.setLocOption(option);
        MyLocationListener myListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myListener);
        // The listener is registered before start() so the first fix isn't missed. onDestroy stops
        // the client.
        mLocationClient.start();
    }

    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            LogUtil.e("bdCity", location.getAddress().province + "|" + location.getAddress().city + "|" + location.getAddress().district + location.getAddress().adcode);
            // Each part is saved only when it is non-blank, so a partial fix keeps earlier values
            // for the missing parts. The prompt text is then rebuilt.
            if (!StringUtils.isBlank(location.getAddress().province)) {
                UserConfig.getInstantce().setBDProvince(location.getAddress().province);
            }
            if (!StringUtils.isBlank(location.getAddress().city)) {
                UserConfig.getInstantce().setBDCity(location.getAddress().city);
            }
            if (!StringUtils.isBlank(location.getAddress().district)) {
                UserConfig.getInstantce().setBDDistrict(location.getAddress().district);
            }
            if (!StringUtils.isBlank(location.getAddress().adcode)) {
                UserConfig.getInstantce().setBDAddCode(location.getAddress().adcode);
            }
            initSureCity();
        }
    }

    private void initSureCity() {
        // Until the city is confirmed, the bar shows whenever coarse location is granted. Its text
        // names the located place only when all four parts are known, and otherwise uses the fixed
        // default-city prompt. Once the city is confirmed, the bar stays hidden.
        if (!UserConfig.getInstantce().getSureCity()) {
            boolean granted = AndPermission.hasPermissions(getActivity(), "android.permission.ACCESS_COARSE_LOCATION");
            if (granted) {
                rlSureCity.setVisibility(View.VISIBLE);
            }
            if (!StringUtils.isBlank(UserConfig.getInstantce().getBDProvince())
                    && !StringUtils.isBlank(UserConfig.getInstantce().getBDCity())
                    && !StringUtils.isBlank(UserConfig.getInstantce().getBDDistrict())
                    && !StringUtils.isBlank(UserConfig.getInstantce().getBDAddCode())) {
                tvBdAddress.setText("当前定位城市为" + UserConfig.getInstantce().getBDProvince() + UserConfig.getInstantce().getBDCity()
                        + UserConfig.getInstantce().getBDDistrict() + "，是否为你期望配送的城市？");
            } else {
                tvBdAddress.setText("当前定位城市为北京，是否为你期望配送的城市？");
            }
        } else {
            rlSureCity.setVisibility(View.GONE);
        }
    }

    @Override
    public void onYSTKClick() {
        UserConfig.getInstantce().setAgreeYSTK(true);
        yinSiTiaoKuanDialog = null;
        initLocationPermission();
        checkVersion();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }
}
