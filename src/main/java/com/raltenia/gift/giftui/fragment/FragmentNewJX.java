/*
 * Builds the home selection screen: a pull-to-refresh scroll page whose banner, announcement bar,
 * category grid and flower, cake, gift and review sections are all filled from one home-data
 * response. Every request goes through CallServer with a small integer id, and the shared
 * httpListener dispatches on that id: 0 for home data, 1 for the cart badge, 3 for buy-now, 4 for
 * the version check. Home data is parsed into homeBean, and a Handler message then triggers
 * setContent, which shows or hides each section. The version check runs only once the privacy
 * terms are accepted. It then chooses between a silent WiFi download, an install prompt and an
 * update dialog, and an EventBus event can reopen that dialog.
 */
package com.raltenia.gift.giftui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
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
import com.baidu.location.LocationClient;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ethanhua.skeleton.SkeletonScreen;
import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.CakeBrandTypeListAdapter;
import com.raltenia.gift.giftdata.adapter.HomeGoodsListAdapter;
import com.raltenia.gift.giftdata.adapter.HomeGoodsListInAdapter;
import com.raltenia.gift.giftdata.adapter.HomeGoodsListInCakeAdapter;
import com.raltenia.gift.giftdata.adapter.HomeShaiDanAdapter;
import com.raltenia.gift.giftdata.adapter.HomeTypeAdapter;
import com.raltenia.gift.giftdata.bean.AddShopCarBean;
import com.raltenia.gift.giftdata.bean.CakeBrandTypeBean;
import com.raltenia.gift.giftdata.bean.HomeBeanV1;
import com.raltenia.gift.giftdata.bean.ShopCarNumBean;
import com.raltenia.gift.giftdata.bean.VersionBean;
import com.raltenia.gift.giftdata.bean.WifiDownLoadBean;
import com.raltenia.gift.giftdata.bean.XGTypeEvent;
import com.raltenia.gift.giftdata.interfaces.OnGoodsListListener;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.MyApplication;
import com.raltenia.gift.giftui.activity.InstallActivity;
import com.raltenia.gift.giftui.activity.LoginActivity;
import com.raltenia.gift.giftui.activity.MainActivity;
import com.raltenia.gift.giftui.activity.OrderWriteActivity;
import com.raltenia.gift.giftui.activity.ProductDetailActivity;
import com.raltenia.gift.giftui.activity.ShaiDanDetailActivity;
import com.raltenia.gift.giftui.activity.ShopCarActivity;
import com.raltenia.gift.giftui.base.BaseFragment;
import com.raltenia.gift.giftui.base.BaseWebActivity;
import com.raltenia.gift.giftui.dialog.UpDataAppDialog;
import com.raltenia.gift.giftui.dialog.YinSiTiaoKuanDialog;
import com.raltenia.gift.giftui.services.DownloadApkService;
import com.raltenia.gift.giftui.views.MarqueeTextView;
import com.raltenia.gift.giftui.views.MyBanner;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftui.views.ObserveScrollView;
import com.raltenia.gift.giftui.views.areapickerview.AddressPickerView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.BeanUtils;
import com.raltenia.gift.giftutils.DownLoadNameUtils;
import com.raltenia.gift.giftutils.FileUtils;
import com.raltenia.gift.giftutils.GlideApp;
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

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 精选页面
 */

public class FragmentNewJX extends BaseFragment implements OnGoodsListListener, YinSiTiaoKuanDialog.OnYSTKlistener {

    /**
     * Creates the fragment without arguments; all of its state comes from UserConfig and network
     * responses, so nothing has to be passed in.
     */
    public static FragmentNewJX newInstance() {
        return new FragmentNewJX();
    }

    @BindView(R.id.iv_head_center)
    ImageView ivHeadCenter;
    @BindView(R.id.tv_city_select)
    TextView tvCitySelect;
    @BindView(R.id.contentScrollView)
    ObserveScrollView contentScrollView;
    @BindView(R.id.banner)
    MyBanner banner;
    @BindView(R.id.iv_kefu)
    ImageView ivKF;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.rv_flower)
    RecyclerView rvFlower;
    @BindView(R.id.rv_cake)
    RecyclerView rvCake;
    @BindView(R.id.rv_gift)
    RecyclerView rvGift;
    @BindView(R.id.rv_sd)
    RecyclerView rvSD;
    @BindView(R.id.tv_message)
    MarqueeTextView tvMessage;
    @BindView(R.id.tv_more_us)
    TextView tvMoreUs;
    @BindView(R.id.rv_cake_brand)
    RecyclerView rvCakeBrand;
    @BindView(R.id.tv_year)
    TextView tvYear;

    /**
     * Not bound from the fragment layout; assigned in initFoot from the inflated footer view, so
     * it is null until initFoot has run.
     */
    TextView tvLoadHua;

    @BindView(R.id.tv_message_title)
    TextView tvMessageTitle;

    @BindView(R.id.ll_flower)
    LinearLayout llFlower;

    @BindView(R.id.ll_cake)
    LinearLayout llCake;

    @BindView(R.id.ll_gift)
    LinearLayout llGift;

    @BindView(R.id.ll_sd)
    LinearLayout llSD;

    @BindView(R.id.tv_gift_foot)
    TextView tvGiftFoot;

    @BindView(R.id.tv_flower_foot)
    TextView tvFlowerFoot;

    @BindView(R.id.tv_cake_foot)
    TextView tvCakeFoot;

    @BindView(R.id.tv_sd_foot)
    TextView tvSDFoot;

    @BindView(R.id.rl_home)
    RelativeLayout rlHome;

    @BindView(R.id.tv_flower)
    TextView tvFlower;

    @BindView(R.id.tv_cake)
    TextView tvCake;

    @BindView(R.id.tv_gift)
    TextView tvGift;

    @BindView(R.id.tv_sd)
    TextView tvSD;

    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;

    /**
     * Like tvLoadHua, this comes from the inflated footer view rather than from a ButterKnife
     * binding.
     */
    TextView tvAboutUs;


    @BindView(R.id.rl_shopcar)
    RelativeLayout rlShopcar;

    @BindView(R.id.rl_back_top)
    RelativeLayout rlBackTop;

    @BindView(R.id.ll_first_address)
    LinearLayout llFirstAddress;

    @BindView(R.id.tv_set_add)
    TextView tvSetAdd;

    @BindView(R.id.tv_sure_city)
    TextView tvSureCity;

    @BindView(R.id.tv_shopcar_num)
    TextView tvShopcarNum;

    @BindView(R.id.tv_first_address)
    TextView tvFirstAddress;

    @BindView(R.id.tv_bd_address)
    TextView tvBdAddress;

    @BindView(R.id.ll_message)
    LinearLayout llMessage;

    @BindView(R.id.iv_message)
    ImageView ivMessage;

    @BindView(R.id.rl_head)
    RelativeLayout rlHead;

    @BindView(R.id.view_head_bg)
    RelativeLayout viewHeadBg;

    /**
     * Footer layout inflated in initFoot with no parent; the two footer text views are looked up
     * inside it.
     */
    private View viewFoot;

    /**
     * Last parsed home response. The success callback writes it, setContent reads it, and the
     * cake-brand and about-us click lambdas read it again when they fire, so after a refresh they
     * see the newer data.
     */
    private HomeBeanV1 homeBean;

    /**
     * Result of the buy-now request (id 3); its needLogin flag decides between the login screen
     * and the order form.
     */
    private AddShopCarBean addShopCarBean;

    /**
     * Item code of a pending buy-now. It is kept so that onActivityResult can retry the purchase
     * after a successful login, and it is cleared after that retry so the purchase is sent only
     * once.
     */
    private String buySoonItemCode;

    private HomeGoodsListAdapter homeGoodsListAdapter;

    private HomeGoodsListInCakeAdapter homeGoodsListInCakeAdapter;

    private SkeletonScreen skeletonScreen;

    private LocationClient mLocationClient;

    /**
     * Current update dialog. showNewVersionInfo replaces it on each call, and the button lambdas
     * dismiss this field, so they act on the most recently built dialog.
     */
    private UpDataAppDialog upDataAppDialog;
    /**
     * Parsed version response. The download, description and enforce data used by initAutoDownLoad
     * and showNewVersionInfo all come from it, so those methods depend on the id-4 response having
     * arrived.
     */
    private VersionBean versionBean;
    /**
     * True when the server marks the update as mandatory. The dialog then cannot be cancelled, its
     * buttons do not dismiss it, and a key event closes the app.
     */
    private boolean isEnforce = false;
    private YinSiTiaoKuanDialog yinSiTiaoKuanDialog = null;

    /**
     * Records whether the update dialog has been shown once. After that, later calls show it again
     * only for a mandatory update.
     */
    private Boolean isLevelShow = false;


    /**
     * Download-mode codes passed both to UpDataAppDialog and to DownloadApkService: WIFI_DOWNLOAD
     * for the background WiFi path, ELES_DOWNLOAD for a download the user starts from the dialog.
     */
    private int WIFI_DOWNLOAD = 1;
    private int ELES_DOWNLOAD = 0;

    @Override
    protected int setContentView() {
        return R.layout.fragment_jx_new;
    }

    /**
     * Initialisation order matters: the header padding and scroll listener must be in place before
     * content arrives, and the privacy check comes last because it may start the version request.
     * The isRegistered guard keeps EventBus from registering twice if lazyLoad runs again.
     */
    @Override
    protected void lazyLoad() {

        // Pads the header by the status bar height so the header content sits below the status bar
        // instead of under it.
        int statusBarHeight1 = ImmersionBar.getStatusBarHeight(getActivity()); //获取状态栏高度
        LogUtil.e("getNavigationBarHeight","" + statusBarHeight1);
        rlHead.setPadding(0,statusBarHeight1,0,0);

        initSmart();
        initBanner();
        initFoot();
        initRecycler();
        initYSTK();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Delivered on the main thread so it can build and show the dialog directly. Only a
     * WifiDownLoadBean of type "download" reopens the update dialog in WiFi mode; other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(WifiDownLoadBean message) {
        if ("download".equals(message.getType())) {
            showNewVersionInfo(WIFI_DOWNLOAD);
        }
    }

    /**
     * Refreshes the cart badge on every resume. The home data is re-requested, without a progress
     * dialog, only when the stored city differs from the label. Example: after the city is changed
     * elsewhere to a new value, the label still shows the old one, so one request is sent and the
     * label is then updated to match.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Any exception from UserConfig or the views is caught and printed, so a failure here
        // never breaks resume.
        try {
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


    /**
     * Runs on the Handler after a home response passes both status checks, and pushes every part
     * of homeBean into the views. Each section follows one pattern: if its data is present and
     * non-empty, it is shown and gets its adapter and footer link; otherwise the whole block is
     * set to GONE.
     */
    private void setContent() {

        // The delivery-city hint is shown on every load and hidden again after 10000 ms. The flag
        // marks it as already shown, and the text combines the stored city and area.
        llFirstAddress.setVisibility(View.VISIBLE);
        new Handler().postDelayed(() -> llFirstAddress.setVisibility(View.GONE), 10000);
        UserConfig.getInstantce().setIsCloseFirstAddress(true);
        tvFirstAddress.setText("当前配送城市为" + UserConfig.getInstantce().getMyCity() + UserConfig.getInstantce().getMyArea() + ",点击修改");
        // Stores the session id from the home response so that later requests can read it through
        // UserConfig.
        UserConfig.getInstantce().setHuaSessionId(homeBean.getHuaSessionId());

        // Ends the pull-to-refresh animation when this load came from a swipe; loads started in
        // any other way leave the layout untouched.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        setBannerData(homeBean.getDatas().getBanners());
        if (homeBean.getDatas().getGongGao() != null) {
            LogUtil.e("gonggaosssssss",homeBean.getDatas().getGongGao().getTit1());
            LogUtil.e("gonggaosssssss","显示公告");
            // Rebinds the announcement only when its second title differs from the text already
            // scrolling, so a refresh with the same announcement does not restart the marquee or
            // reload the image.
            if (!homeBean.getDatas().getGongGao().getTit2().equals(tvMessage.getText().toString())) {
                LogUtil.e("gonggaosssssss","不一样");
                llMessage.setVisibility(View.VISIBLE);
                // The icon skips the disk cache so that a changed image behind the same URL is
                // fetched again.
                GlideApp
                        .with(getActivity())
                        .load(homeBean.getDatas().getGongGao().getImgUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)        // 不使用磁盘缓存
                        .skipMemoryCache(false)
                        .into(ivMessage);
                tvMessageTitle.setText(homeBean.getDatas().getGongGao().getTit1());
                tvMessage.setText(homeBean.getDatas().getGongGao().getTit2());
                tvMessage.startScroll();
            }
        } else {
            llMessage.setVisibility(View.GONE);
        }

        // The category grid keeps its previous adapter when the response has no categories; it is
        // not hidden.
        if (homeBean.getDatas().getThemeCategory() != null && homeBean.getDatas().getThemeCategory().size() > 0) {
            rvType.setAdapter(new HomeTypeAdapter(getActivity(), homeBean.getDatas().getThemeCategory()));
        }

        if (homeBean.getDatas().getFlowerModule() != null && homeBean.getDatas().getFlowerModule().getItemDetails().size() > 0) {
            llFlower.setVisibility(View.VISIBLE);
            tvFlowerFoot.setText("查看更多鲜花");
            // Each "more" footer switches MainActivity to bottom tab 1 and posts a sticky
            // XGTypeEvent naming the category. Because the event is sticky, the target screen
            // receives it even if it subscribes only after the switch.
            tvFlowerFoot.setOnClickListener(view -> {
                MainActivity.toBottomView(1);
                EventBus.getDefault().postSticky(new XGTypeEvent("flower"));
            });
            rvFlower.setAdapter(new HomeGoodsListInAdapter(getActivity(), homeBean.getDatas().getFlowerModule().getItemDetails(), (itemCode, type, view) -> {
                startProductDetail(itemCode, type);
            }));
        } else {
            llFlower.setVisibility(View.GONE);
        }

        // Cake data comes as several brand modules. Their titles become a horizontal tab list, and
        // the first tab is checked and supplies the items shown at start.
        if (homeBean.getDatas().getBandCakeModules() != null && homeBean.getDatas().getBandCakeModules().size() > 0) {
            homeGoodsListInCakeAdapter = new HomeGoodsListInCakeAdapter(getActivity(), homeBean.getDatas().getBandCakeModules().get(0).getItemDetails(), (itemCode, type, view) -> {
                startProductDetail(itemCode, type);
            });
            ArrayList<CakeBrandTypeBean> list = new ArrayList<>();
            for (int i = 0; i < homeBean.getDatas().getBandCakeModules().size(); i++) {
                list.add(new CakeBrandTypeBean(homeBean.getDatas().getBandCakeModules().get(i).getTitle(), i == 0 ? true : false));
            }
            // Clicking a tab sets the check flag on that tab only and swaps the grid's items for
            // that brand's list. Example: clicking position 2 checks tab 2, unchecks tabs 0 and 1,
            // and loads the items of module 2.
            rvCakeBrand.setAdapter(new CakeBrandTypeListAdapter(getActivity(), list, position -> {
                for (int j = 0; j < list.size(); j++) {
                    if (position == j) {
                        list.get(j).setCheck(true);
                    } else {
                        list.get(j).setCheck(false);
                    }
                }
                homeGoodsListInCakeAdapter.upDate(homeBean.getDatas().getBandCakeModules().get(position).getItemDetails());
            }));

            llCake.setVisibility(View.VISIBLE);
            tvCakeFoot.setText("查看更多蛋糕");
            tvCakeFoot.setOnClickListener(view -> {
                MainActivity.toBottomView(1);
                EventBus.getDefault().postSticky(new XGTypeEvent("cake"));
            });
            rvCake.setAdapter(homeGoodsListInCakeAdapter);
        } else {
            llCake.setVisibility(View.GONE);
        }
        if (homeBean.getDatas().getGiftModule() != null && homeBean.getDatas().getGiftModule().getItemDetails().size() > 0) {
            llGift.setVisibility(View.VISIBLE);
            tvGiftFoot.setText("查看更多礼品");
            tvGiftFoot.setOnClickListener(view -> {
                MainActivity.toBottomView(1);
                EventBus.getDefault().postSticky(new XGTypeEvent("gift"));
            });
            // Gift items reuse the cake item adapter, so both sections share the same two-column
            // card layout.
            rvGift.setAdapter(new HomeGoodsListInCakeAdapter(getActivity(), homeBean.getDatas().getGiftModule().getItemDetails(), (itemCode, type, view) -> {
                startProductDetail(itemCode, type);
            }));
        }else {
            llGift.setVisibility(View.GONE);
        }

        if (homeBean.getDatas().getShaiDan() != null && homeBean.getDatas().getShaiDan().size() > 0) {
            llSD.setVisibility(View.VISIBLE);
            tvSDFoot.setText("查看更多晒单");
            tvSDFoot.setOnClickListener(view -> {
                MainActivity.toBottomView(2);
            });
            // Review clicks open the detail screen with the review id and log an analytics event;
            // the footer jumps to bottom tab 2 instead of tab 1.
            rvSD.setAdapter(new HomeShaiDanAdapter(getActivity(), homeBean.getDatas().getShaiDan(), (shaiDanId, shaiDanType, view) -> {
                Intent intent = new Intent(getActivity(), ShaiDanDetailActivity.class);
                intent.putExtra("id", shaiDanId);
                startActivity(intent);
                MobclickAgent.onEvent(getActivity(), "umeng_click_shandan_pic");
            }));
        }else {
            llSD.setVisibility(View.GONE);
        }


        // Example: a brand year of 20 shows as "20" followed by the year-brand suffix.
        tvYear.setText(homeBean.getDatas().getHuaBrandYear() + "年品牌");

        // The about-us link is attached only when the response carries a non-blank URL; otherwise
        // the text keeps whatever listener it already had.
        if (!StringUtils.isBlank(homeBean.getDatas().getHuaAboutUsUrl())) {
            tvMoreUs.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("url", homeBean.getDatas().getHuaAboutUsUrl());
                startActivity(BaseWebActivity.class, bundle, false);
            });
        }

        // Hides the skeleton placeholder, if one is set, only after every section has been bound.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    /**
     * Opens ProductDetailActivity with the item code and type. The flower, cake and gift adapters
     * all use it as their click target.
     */
    private void startProductDetail(String itemCode, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("itemCode", itemCode);
        bundle.putString("type", type);
        startActivity(ProductDetailActivity.class, bundle, false);
    }

    /**
     * The version check is gated on the privacy terms. Without agreement, the terms dialog is
     * shown and checkVersion waits for onYSTKClick; with agreement, it runs at once. So each
     * lazyLoad leads to one version check on either path.
     */
    private void initYSTK() {
        try {
            if (!UserConfig.getInstantce().getAgreeYSTK()) {
                yinSiTiaoKuanDialog = new YinSiTiaoKuanDialog(getActivity(), FragmentNewJX.this);
                yinSiTiaoKuanDialog.show();
                // Returning true consumes every key event, including back, so the terms dialog
                // cannot be closed without the user answering it.
                yinSiTiaoKuanDialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
                    return true;
                });
            } else {
                checkVersion();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets up the refresh header and the scroll-driven header fade. Load-more and over-scroll are
     * turned off, so the only gesture is the downward refresh, which re-requests home data without
     * a progress dialog because the header itself shows progress.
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
            public void onLoadmore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestData(false);
            }
        });

        // Scroll distance in pixels, taken from a dimension resource. It sets both when the
        // back-to-top button appears and how fast the centre image fades in.
        float scrollCellHeight = getResources().getDimensionPixelSize(R.dimen.dp_200);
        rlHead.setBackgroundColor(Color.argb(0, 255, 255, 255));
        ivHeadCenter.setAlpha(0f);
        // Header background alpha grows by 255/400 per pixel of scroll, using integer math, and is
        // capped at 255. Example: scrollY 200 gives 200*255/400 = 127; scrollY 500 gives 318,
        // capped to 255. The centre image alpha is scrollY divided by scrollCellHeight. Only a
        // scroll of exactly 0 resets both to transparent.
        contentScrollView.setScrollListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int alphaY = scrollY;
            rlBackTop.setVisibility(alphaY > scrollCellHeight ? View.VISIBLE : View.GONE);
            if (scrollY > 0) {
                ivHeadCenter.setAlpha(alphaY / scrollCellHeight);
                rlHead.setBackgroundColor(Color.argb((int) Math.min(255, scrollY * 255 / 400), 255, 255, 255));
            } else if (scrollY == 0) {
                ivHeadCenter.setAlpha(0);
                rlHead.setBackgroundColor(Color.argb(0, 255, 255, 255));
            }
        });
    }


    /**
     * Accepts the located address as the delivery address. Only when all four located values
     * (province, city, district, area code) are non-blank are they copied into the chosen values,
     * with the province character removed. After that, home data is reloaded with a progress
     * dialog and the label is updated. If any value is blank, nothing changes.
     */
    private void setLocation() {
        if (!StringUtils.isBlank(UserConfig.getInstantce().getBDProvince()) && !StringUtils.isBlank(UserConfig.getInstantce().getBDCity()) &&
                !StringUtils.isBlank(UserConfig.getInstantce().getBDDistrict()) && !StringUtils.isBlank(UserConfig.getInstantce().getBDAddCode())) {
            UserConfig.getInstantce().setMyProvince(UserConfig.getInstantce().getBDProvince().replace("省", ""));
            UserConfig.getInstantce().setMyCity(UserConfig.getInstantce().getBDCity());
            UserConfig.getInstantce().setMyArea(UserConfig.getInstantce().getBDDistrict());
            UserConfig.getInstantce().setMyAreaCode(UserConfig.getInstantce().getBDAddCode());
            requestData(true);
            tvCitySelect.setText(UserConfig.getInstantce().getMyCity());
        }
    }


    /**
     * Inflates the footer layout on its own and fills the two footer text fields. The download
     * text opens a fixed web page in BaseWebActivity.
     */
    private void initFoot() {
        viewFoot = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_foot, null);
        tvAboutUs = (TextView) viewFoot.findViewById(R.id.tv_about_us);
        tvLoadHua = (TextView) viewFoot.findViewById(R.id.tv_load_hua);

        tvLoadHua.setOnClickListener((view) -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://a.app.qq.com/o/simple.jsp?pkgname=com.raltenia.order");
            startActivity(BaseWebActivity.class, bundle, false);
        });

    }

    //图片轮播
    private void initBanner() {
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        // Each banner slide stays on screen for 4000 ms before the next one.
        banner.setDelayTime(4000);
    }

    /**
     * Builds the image URL list in server order and installs the click handler before start(), so
     * the banner starts with both images and clicks in place.
     */
    private void setBannerData(ArrayList<HomeBeanV1.DatasBean.BannersBean> dataBeans) {
        ArrayList<String> images = new ArrayList<>();
        LogUtil.e("banners", dataBeans.toString());
        for (int i = 0; i < dataBeans.size(); i++) {
            images.add(dataBeans.get(i).getImageUrl());
        }
        LogUtil.e("banners", images.toString());
        banner.setImages(images);
        // A non-blank navigateTo URL wins and opens the web screen. Only when it is blank does a
        // non-blank itemCode open product details; with both blank, the click does not navigate.
        // The analytics event fires on every click, with a 1-based position: position 0 is logged
        // as "1".
        banner.setOnBannerListener(position -> {
            if (!StringUtils.isBlank(dataBeans.get(position).getNavigateTo())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", dataBeans.get(position).getNavigateTo());
                startActivity(BaseWebActivity.class, bundle, false);
            } else {
                if (!StringUtils.isBlank(dataBeans.get(position).getItemCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("itemCode", dataBeans.get(position).getItemCode());
                    startActivity(ProductDetailActivity.class, bundle, false);
                }
            }

            MobclickAgent.onEvent(getActivity(), "umeng_click_home_banner", UMengEvenUtils.onEventMap((position + 1) + ""));
        });
        banner.start();
    }

    /**
     * Grid sizes: four columns for categories, two for cake, gift and reviews, a vertical list for
     * flowers and a horizontal list for brand tabs. Nested scrolling is turned off on all of them
     * so that the outer ObserveScrollView does all the scrolling and its listener drives the
     * header fade.
     */
    private void initRecycler() {
        rvType.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvType.setHasFixedSize(true);
        rvType.setNestedScrollingEnabled(false);

        rvFlower.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFlower.setHasFixedSize(true);
        rvFlower.setNestedScrollingEnabled(false);


        rvCake.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvCake.setHasFixedSize(true);
        rvCake.setNestedScrollingEnabled(false);

        rvGift.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvGift.setHasFixedSize(true);
        rvGift.setNestedScrollingEnabled(false);

        rvSD.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvSD.setHasFixedSize(true);
        rvSD.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutCakeBrandManager = new LinearLayoutManager(getActivity());
        layoutCakeBrandManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCakeBrand.setLayoutManager(layoutCakeBrandManager);
        rvCakeBrand.setHasFixedSize(true);
        rvCakeBrand.setNestedScrollingEnabled(false);
    }

    /**
     * One ButterKnife handler for the six header and hint controls; it dispatches on the clicked
     * view id.
     */
    @OnClick({R.id.tv_city_select, R.id.iv_kefu, R.id.rl_shopcar, R.id.tv_set_add, R.id.tv_sure_city, R.id.rl_back_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_top:
                // Hides the button at once instead of waiting for the scroll listener, which hides
                // it only once scrollY is at or below scrollCellHeight.
                contentScrollView.scrollTo(0, 0);
                rlBackTop.setVisibility(View.GONE);
                break;
            case R.id.rl_shopcar:
                startActivity(ShopCarActivity.class, false);
                break;
            case R.id.tv_city_select:
                if (llFirstAddress.getVisibility() == View.VISIBLE) {
                    llFirstAddress.setVisibility(View.GONE);
                }
                showCityChoiceDialog();
                break;
            // "Set address" closes the hint, opens the city picker and marks the city as confirmed
            // even before the picker returns.
            case R.id.tv_set_add:
                if (llFirstAddress.getVisibility() == View.VISIBLE) {
                    llFirstAddress.setVisibility(View.GONE);
                }
                showCityChoiceDialog();
                UserConfig.getInstantce().setSureCity(true);
                break;
            case R.id.iv_kefu:
                MQUtils.toChat(getActivity());
                break;
            // "Confirm city" closes the hint and accepts the located address through setLocation.
            // The city is marked as confirmed even when setLocation changes nothing because a
            // located value is blank.
            case R.id.tv_sure_city:
                if (llFirstAddress.getVisibility() == View.VISIBLE) {
                    llFirstAddress.setVisibility(View.GONE);
                }
                setLocation();
                UserConfig.getInstantce().setSureCity(true);
                break;
            default:
                break;
        }
    }


    /**
     * 选择城市
     */
    private void showCityChoiceDialog() {
        // The fast-click guard stops repeated taps from opening several pickers. The picker starts
        // on the stored province, city and area.
        if (QuickClickUtils.isNoFastClick()) {
            // The callback expects areas in the order province, city, area, area code (indices 0
            // to 3). It stores them, updates the label, marks the city as confirmed and reloads
            // home data with a progress dialog. The isSure flag is not checked.
            new AddressPickerView(getActivity(), (isSure, areas) -> {
                UserConfig.getInstantce().setMyProvince(areas[0]);
                UserConfig.getInstantce().setMyCity(areas[1]);
                UserConfig.getInstantce().setMyArea(areas[2]);
                UserConfig.getInstantce().setMyAreaCode(areas[3]);
                tvCitySelect.setText(UserConfig.getInstantce().getMyCity());
                UserConfig.getInstantce().setSureCity(true);

                requestData(true);
            }, UserConfig.getInstantce().getMyProvince(), UserConfig.getInstantce().getMyCity(), UserConfig.getInstantce().getMyArea()).show();
        }
    }

    /**
     * Types are handled as follows: an empty type opens product details; "buy" remembers the code,
     * so the purchase can be retried after login, and starts the buy-now request; every other type
     * is ignored.
     */
    @Override
    public void onGoodsListClick(String buySoonItemCode, String type, ImageView view) {
        switch (type) {
            case "":
                Bundle bundle = new Bundle();
                bundle.putString("itemCode", buySoonItemCode);
                bundle.putString("type", type);
                startActivity(ProductDetailActivity.class, bundle, false);
                break;

            case "buy":
                this.buySoonItemCode = buySoonItemCode;
                addShopCarData(buySoonItemCode);
                break;

            default:
                break;
        }
    }


    /**
     * 立即购买
     */
    private void addShopCarData(String itemCode) {
        LogUtil.e("3232323", "222222");
        Request<String> request = NoHttp.createStringRequest(HttpUrls.PRODUCT_DETAIL_ADD_SHOPCAR_BUYSOON, RequestMethod.POST);
        request.add("source", "detail");
        request.add("itemCode", itemCode);
        request.add("actionType", "soonBuy");
        request.add("num", "1");
        request.add("fType", "");
        CallServer.getRequestInstantce().add(getActivity(), 3, request, httpListener, false, true);
    }

    /**
     * Home data request, id 0. It is keyed only by the stored area code, so the city chosen last
     * decides which content is returned.
     */
    private void requestData(boolean isShowDialog) {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_MAIN, RequestMethod.POST);
        request.add("areaCode", UserConfig.getInstantce().getMyAreaCode());
        CallServer.getRequestInstantce().add(getActivity(), 0, request, httpListener, false, isShowDialog);
    }

    /**
     * Cart count request, id 1, with no dialog. The current timestamp is sent as a parameter, so
     * each call carries a new value.
     */
    public void reloadCartInfo() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_USER_CART, RequestMethod.POST);
        request.add("time", System.currentTimeMillis());
        CallServer.getRequestInstantce().add(getActivity(), 1, request, httpListener, false, false);
    }

    /**
     * Version request, id 4. The app id is a fixed client identifier, and the reply is handled by
     * case 4 of httpListener.
     */
    private void checkVersion() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_CHECK_VERSION, RequestMethod.POST);
        request.add("appid", "com.raltenia.gift");//客户端标识 固定值
        CallServer.getRequestInstantce().add(getActivity(), 4, request, httpListener, false, false);
    }

    /**
     * Sends only the area code under id 9; the listener's case 9 does nothing with the reply.
     */
    private void resetCityData(String areaCode, String areaName) {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.PRODUCT_DETAIL_SET_ADDRESS, RequestMethod.POST);
        request.add("areaCode", areaCode);
        CallServer.getRequestInstantce().add(getActivity(), 9, request, httpListener, false, false);
    }

    /**
     * A single listener serves every request in this fragment, so each new request id needs its
     * own case here. An empty body is skipped without a toast for ids 0, 1 and 3.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getActivity().getLocalClassName(), response.get());
            switch (what) {
                case 0:
                    if (!StringUtils.isBlank(response.get())) {
                        // The parse and the status checks run in the callback, but the view update
                        // goes through myHandler, so setContent runs from the Handler's message
                        // rather than inside this callback.
                        homeBean = JSON.parseObject(response.get(), new TypeReference<HomeBeanV1>() {
                        });
                        if (homeBean != null) {
                            // Both the request status and the data status must pass. Either
                            // failure shows the server's error message and leaves the current
                            // content in place.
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
                                        // Badge rules: a count of 0 or less hides the badge, 1 to
                                        // 99 show the number, and anything larger shows "99+".
                                        // Example: 5 shows "5", 120 shows "99+".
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
                    LogUtil.e("3232323", response.get() + "");
                    if (!StringUtils.isBlank(response.get())) {

                        addShopCarBean = JSON.parseObject(response.get(), new TypeReference<AddShopCarBean>() {
                        });
                        if (addShopCarBean != null) {
                            // The buy-now reply is checked by comparing both statuses to the
                            // string "0" instead of using BeanUtils; any other status ends the
                            // flow without a message.
                            if ("0".equals(addShopCarBean.getStatus())) {
                                if ("0".equals(addShopCarBean.getDataStatus())) {
                                    // When the server asks for a login, the login screen is opened
                                    // with request code 999, which onActivityResult watches in
                                    // order to retry the stored item. Otherwise the order form
                                    // opens directly.
                                    if (addShopCarBean.getDatas().isNeedLogin()) {
                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        startActivityForResult(intent, 999);
                                    } else {
                                        LogUtil.e("3232323", response.get() + "");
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
                        // An update is offered only when the server's version is non-null and
                        // StringUtils.isNweVersion says it is newer than the installed version
                        // name.
                        String currentVersion = StringUtils.getVersionName(getActivity());
                        String nweVersion = versionBean.getVersion();
                        if (nweVersion != null && StringUtils.isNweVersion(currentVersion, nweVersion)) {
                            String description;
                            if (StringUtils.isBlank(versionBean.getDescription())) {
                                description = "";
                            } else {
                                // The server separates description lines with pipes. Example:
                                // "Fixes|Speed" becomes "Fixes" and "Speed" on two lines.
                                description = versionBean.getDescription().replaceAll("\\|", "\n");
                            }
                            versionBean.setDescription(description);
                            // Without a download URL, nothing about the update is stored or shown.
                            // With one, the raw response is saved in UserConfig and the enforce
                            // flag is read before initAutoDownLoad, which depends on it.
                            if (!StringUtils.isBlank(versionBean.getDownloadUrl())) {
                                UserConfig.getInstantce().setAppVersionUpdataTV(response.get());
                                // Prefixing with "" turns any enforce value, even null, into a
                                // string before the case-insensitive compare. So "TRUE" and true
                                // count as mandatory, while null (giving "null") or any other text
                                // counts as optional.
                                isEnforce = "true".equalsIgnoreCase("" + versionBean.getEnforce());
                                initAutoDownLoad();
                            }
                        }
                    }
                    break;

                case 9:
                    break;

                default:
                    break;
            }
        }

        // Only a failed home request that came from a pull-to-refresh gets feedback: the refresh
        // animation stops and a network-error toast appears. Every other failure is silent.
        @Override
        public void onFailed(int what, Response<String> response) {
            if (what == 0 && refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
                MyToastView.MakeMyToast(getActivity(), "网络请求失败，请稍后重试");
            }
        }
    };

    /**
     * Carries the id-0 success from the listener to setContent.
     */
    private MyHandler myHandler = new MyHandler();

    /**
     * handleMessage receives a separate what value but switches on msg.what; only message 0 does
     * anything.
     */
    private class MyHandler extends BaseHandler {
        @Override
        public void handleMessage(Message msg, int what) {
            switch (msg.what) {
                case 0:
                    setContent();
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * The purchase is retried only when both the request code and the result code are 999 and an
     * item code is still pending. Clearing the code afterwards means a second result cannot buy
     * the same item again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("3232323", buySoonItemCode);
        LogUtil.e("3232323", requestCode + "");
        LogUtil.e("3232323", resultCode + "");
        if (requestCode == 999 && resultCode == 999) {
            if (!StringUtils.isBlank(buySoonItemCode)) {
                addShopCarData(buySoonItemCode);
                LogUtil.e("3232323", "11111");
                buySoonItemCode = "";
            }

        }
    }

    /**
     * State 1 is the WiFi case. If the package file already exists, the install prompt is shown.
     * If not, an optional update downloads silently in WiFi mode, while a mandatory one shows the
     * dialog so the user must act. On any other network state the dialog is shown in the other
     * mode.
     */
    private void initAutoDownLoad() {
        if (NetUtil.getNetWorkState(getActivity()) == 1) { //WiFi状态  --> 启动wifi自动下载
            LogUtil.e("wifi状态：", "开启");
            if (FileUtils.fileIsExists(initFilePath())) { //判断有没有安装包
                LogUtil.e("安装包：", "有");
                showNewVersionInfo(WIFI_DOWNLOAD);
            } else { //开始下载
                LogUtil.e("安装包：", "没有");
                if (!isEnforce) { //是否强制更新
                    startDownloadService(versionBean.getDownloadUrl(), WIFI_DOWNLOAD, versionBean.getDescription());
                } else {
                    showNewVersionInfo(ELES_DOWNLOAD);
                }
            }
        } else {
            LogUtil.e("wifi状态：", "关闭");
            //非wifi状态 --> 弹出更新提示
            showNewVersionInfo(ELES_DOWNLOAD);
        }
    }

    //下载路径
    private String initFilePath() {
        File inputFile = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/apk");
        if (!inputFile.exists()) {
            inputFile.mkdirs();
        }
        String path = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
        String DownLoadName = DownLoadNameUtils.getDowmLoadName(getActivity()) + ".apk";
        return path + "/" + DownLoadName;
    }

    /**
     * Starts DownloadApkService with the URL, the mode code and the description as intent extras.
     */
    private void startDownloadService(String url, int downloadType, String description) {
        LogUtil.e("开始下载服务", "开始");
        Intent intent = new Intent(getActivity(), DownloadApkService.class);
        intent.putExtra("url", url);
        intent.putExtra("downloadType", downloadType);
        intent.putExtra("description", description);
        getActivity().startService(intent);
    }

    /**
     * Nothing is shown when the description is null or the network state is -1. After that, a new
     * dialog is built on every call, with the mode code and the enforce flag.
     */
    private void showNewVersionInfo(int downloadType) {
        if (versionBean.getDescription() == null || NetUtil.getNetWorkState(getActivity()) == -1) {
            return;
        }
        upDataAppDialog = new UpDataAppDialog(getActivity(), downloadType, versionBean.getDescription(), true, isEnforce, new UpDataAppDialog.UpDataAppDialogListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // The manual update button starts a download in ELES_DOWNLOAD mode and
                    // switches the dialog into its updating state. The dialog closes only for an
                    // optional update.
                    case R.id.updata:
                        startDownloadService(versionBean.getDownloadUrl(), ELES_DOWNLOAD, versionBean.getDescription());
                        UpDataAppDialog.Updataing();
                        MyToastView.MakeMyToast(getActivity(), 0, "正在下载中...");
                        if (!isEnforce) {
                            upDataAppDialog.dismiss();
                        }
                        break;

                    // The WiFi button installs when the package file is present, launching
                    // InstallActivity in a new task with type 2 and the file path. When the file
                    // is missing, it starts the WiFi-mode download instead and leaves the dialog
                    // open.
                    case R.id.updata_wifi:
                        if (FileUtils.fileIsExists(initFilePath())) { //判断有没有安装包
                            //开始安装
                            Intent intent = new Intent(getActivity(), InstallActivity.class);
                            intent.putExtra("type", 2);
                            intent.putExtra("filePath", initFilePath());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            if (!isEnforce) {
                                upDataAppDialog.dismiss();
                            }
                        } else {
                            //开始下载
                            startDownloadService(versionBean.getDownloadUrl(), WIFI_DOWNLOAD, versionBean.getDescription());
                        }
                        break;

                    default:
                        break;
                }
            }
        });

        // The first call always shows the dialog. Later calls show it only for a mandatory update.
        // Example: an optional update shown at startup is not shown again when a later WiFi
        // download event arrives.
        if (!isLevelShow) {
            upDataAppDialog.show();
            isLevelShow = true;
        } else {
            if (isEnforce) {
                upDataAppDialog.show();
            }
        }

        // A mandatory update blocks cancelling, whether by back or by touching outside the dialog.
        if (isEnforce) {
            upDataAppDialog.setCancelable(false);
            upDataAppDialog.setCanceledOnTouchOutside(false);
        }

        // Any key event on a mandatory update closes the activity and ends the process. For an
        // optional update, the same event just dismisses the dialog.
        upDataAppDialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            if (isEnforce) {
                getActivity().finish();
                System.exit(0);
            } else {
                upDataAppDialog.dismiss();
            }
            return false;
        });
    }


    /**
     * Accepting the privacy terms stores the agreement, releases the dialog, starts the version
     * check that initYSTK held back, and only then runs the MyApplication initialisers, so they
     * never run before the user has agreed.
     */
    @Override
    public void onYSTKClick() {
        UserConfig.getInstantce().setAgreeYSTK(true);
        yinSiTiaoKuanDialog = null;
        checkVersion();
        MyApplication.initUM();
        MyApplication.initTencent();
        MyApplication.initWX();
        MyApplication.initMQ();
        MyApplication.initPush();
    }

    /**
     * Unregisters from EventBus to match the registration in lazyLoad, and stops the location
     * client if one was set.
     */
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
