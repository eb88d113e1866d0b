/*
 * Drives the app's home screen: it renders the home payload, handles the cart badge and
 * add-to-cart taps, gates the privacy prompt, and offers app updates. On first lazy load it shows
 * any cached home JSON immediately, or a skeleton placeholder when none exists, and then always
 * requests fresh data. Every network reply goes through one shared listener that branches on the
 * request id: 0 for home data, 1 for the cart count, 3 for add-to-cart and 4 for the version
 * check. The version check and the third-party SDK setup run only after the privacy terms are
 * accepted. A newer version then opens the update dialog, which can start the download service or
 * the install screen.
 */
package com.raltenia.gift.giftui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.HomeHLYXGiftAdapter;
import com.raltenia.gift.giftdata.adapter.HomeHWBGiftAdapter;
import com.raltenia.gift.giftdata.adapter.HomeTypeGiftAdapter;
import com.raltenia.gift.giftdata.bean.AddShopCarBean;
import com.raltenia.gift.giftdata.bean.HomeGiftBean;
import com.raltenia.gift.giftdata.bean.ShopCarNumBean;
import com.raltenia.gift.giftdata.bean.VersionBean;
import com.raltenia.gift.giftdata.bean.WifiDownLoadBean;
import com.raltenia.gift.giftdata.bean.XGTypeEvent;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.MyApplication;
import com.raltenia.gift.giftui.activity.InstallActivity;
import com.raltenia.gift.giftui.activity.MainActivity;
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
import com.raltenia.gift.giftutils.ACache;
import com.raltenia.gift.giftutils.BeanUtils;
import com.raltenia.gift.giftutils.DownLoadNameUtils;
import com.raltenia.gift.giftutils.FileUtils;
import com.raltenia.gift.giftutils.GlideApp;
import com.raltenia.gift.giftutils.GlideImageLoader;
import com.raltenia.gift.giftutils.IntentUtils;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.MQUtils;
import com.raltenia.gift.giftutils.NetUtil;
import com.raltenia.gift.giftutils.QuickClickUtils;
import com.raltenia.gift.giftutils.StringUtils;
import com.raltenia.gift.giftutils.UMengEvenUtils;
import com.raltenia.gift.giftutils.UserConfig;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentHome extends BaseFragment implements YinSiTiaoKuanDialog.OnYSTKlistener {
    /**
     * Key under which the raw home JSON is stored in ACache. It is written on each successful home
     * response and read back in lazyLoad to paint the screen before the network answers.
     */
    public static final String SAVE_NAME = "HomeBean1_gift";  //缓存的首页
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_city_select)
    TextView tvCitySelect;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_message)
    MarqueeTextView tvMessage;
    @BindView(R.id.tv_message_title)
    TextView tvMessageTitle;
    @BindView(R.id.iv_bg_01)
    ImageView ivBG01;
    @BindView(R.id.tv_title_01)
    TextView tvTitle01;
    @BindView(R.id.tv_content_01)
    TextView tvContent01;
    @BindView(R.id.rl_center_01)
    RelativeLayout rlCenter01;
    @BindView(R.id.iv_bg_02)
    ImageView ivBG02;
    @BindView(R.id.tv_title_02)
    TextView tvTitle02;
    @BindView(R.id.tv_content_02)
    TextView tvContent02;
    @BindView(R.id.rl_center_02)
    RelativeLayout rlCenter02;
    @BindView(R.id.iv_bg_03)
    ImageView ivBG03;
    @BindView(R.id.tv_title_03)
    TextView tvTitle03;
    @BindView(R.id.tv_content_03)
    TextView tvContent03;
    @BindView(R.id.rl_center_03)
    RelativeLayout rlCenter03;
    @BindView(R.id.rv_hwb)
    RecyclerView rvHWB;
    @BindView(R.id.rv_hlyx)
    RecyclerView rvHLYX;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.iv_hwb_more)
    ImageView ivHWBMore;
    @BindView(R.id.iv_hlyx_more)
    ImageView ivHLYXMore;
    @BindView(R.id.banner)
    MyBanner banner;
    @BindView(R.id.contentScrollView)
    ObserveScrollView contentScrollView;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_head_center)
    ImageView ivHeadCenter;
    @BindView(R.id.rl_back_top)
    RelativeLayout rlBackTop;
    @BindView(R.id.tv_shopcar_num)
    TextView tvShopcarNum;

    /**
     * Placeholder shown over the refresh layout only when no cached home data exists. setContent
     * or the home-request failure branch hides it.
     */
    private SkeletonScreen skeletonScreen;
    private YinSiTiaoKuanDialog yinSiTiaoKuanDialog = null;

    /**
     * Last home payload that passed the status check, or the parsed cache. setContent and the
     * scene-card click handlers read its datas without null checks, so they need it to be set.
     */
    private HomeGiftBean homeBean;
    /**
     * Filled by the version-check reply (id 4). showNewVersionInfo reads it, including when a
     * WifiDownLoadBean event triggers that method.
     */
    private VersionBean versionBean;
    private AddShopCarBean addShopCarBean;

    private UpDataAppDialog upDataAppDialog;
    /**
     * Derived from the server's enforce field. While true, the update dialog cannot be cancelled,
     * is shown again on later calls, and any key press on it closes the app.
     */
    private boolean isEnforce = false;//是否强制更新
    /**
     * The WIFI_DOWNLOAD and ELES_DOWNLOAD codes are passed as the dialog's type and as the
     * download service's downloadType extra.
     */
    private int WIFI_DOWNLOAD = 1;//wifi
    private int ELES_DOWNLOAD = 0;//流量
    /**
     * Set on the first showing of the update dialog in this fragment instance. Later calls show
     * the dialog again only when the update is enforced.
     */
    private Boolean isLevelShow = false;//保证每次进来只显示一次
    /**
     * Single callback for every request from this fragment. The what argument is the id passed to
     * CallServer and selects the branch. Ids 0, 1, 3 and 4 are handled, and any other id is
     * ignored.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getClass().getName(), response.get());
            switch (what) {
                case 0:
                    //获取数据
                    HomeGiftBean newBean = JSON.parseObject(response.get(), new TypeReference<HomeGiftBean>() {
                    });
                    // Only a response with status "0" and dataStatus 0 is cached and shown. A
                    // failed response shows its error message and leaves the last good data and
                    // cache in place.
                    if ("0".equals(newBean.getStatus()) && newBean.getDataStatus() == 0) {
                        homeBean = newBean;
                        ACache.get(getActivity()).put(SAVE_NAME, response.get()); //添加缓存
                        setContent();
                    } else {
                        // Stops the pull-to-refresh spinner, because setContent, which normally
                        // ends it, is skipped on a failed status.
                        if (refreshLayout.isRefreshing())
                            refreshLayout.finishRefresh();
                        MyToastView.MakeMyToast(getActivity(), newBean.getErrMsg());
                    }
                    break;
                case 1:
                    // The cart count is applied only when the body is non-blank and BeanUtils
                    // accepts both status fields. Otherwise the badge keeps its previous value.
                    if (!StringUtils.isBlank(response.get())) {
                        if (!StringUtils.isBlank(response.get())) {
                            ShopCarNumBean shopCarBean = JSON.parseObject(response.get(), new TypeReference<ShopCarNumBean>() {
                            });
                            if (shopCarBean != null && BeanUtils.checkStatus(shopCarBean.getStatus()) && BeanUtils.checkDataStatus(shopCarBean.getDataStatus())) {
                                // The count is turned into a string with + "". For example, a
                                // cartNum of 3 sets the badge to "3".
                                MainActivity.setShopcarNum(shopCarBean.getDatas().getCartNum() + "");
                            }
                        }
                    }
                    break;
                case 3:
                    LogUtil.e("3232323", response.get() + "");
                    if (!StringUtils.isBlank(response.get())) {
                        addShopCarBean = JSON.parseObject(response.get(), new TypeReference<AddShopCarBean>() {
                        });
                        // Here dataStatus is compared as the string "0", unlike the home branch,
                        // which compares an int. On success the cart count is fetched again
                        // through reloadCartInfo, so the badge reflects the new item.
                        if (addShopCarBean != null && "0".equals(addShopCarBean.getStatus()) && "0".equals(addShopCarBean.getDataStatus())) {
                            MyToastView.MakeMyToast(getActivity(), 0, "加入购物车成功");
                            reloadCartInfo();
                        } else {
                            MyToastView.MakeMyToast(getActivity(), 0, "加入购物车失败");
                        }
                    }
                    break;
                case 4:
                    LogUtil.e("checkVersion", response.get());
                    if (response.get() != null) {
                        LogUtil.e("upResponse", response.get());
                        versionBean = JSON.parseObject(response.get(), new TypeReference<VersionBean>() {
                        });
                        // The installed version name is compared with the server's version by
                        // StringUtils.isNweVersion. Nothing happens when the server sends no
                        // version or the installed one is not older.
                        String appVersion = StringUtils.getVersionName(getActivity());
                        String newVersion = versionBean.getVersion();
                        //比较应用版本号
                        if (newVersion != null && StringUtils.isNweVersion(appVersion, newVersion)) {
                            // The server separates description lines with '|'. For example,
                            // "Fixes|Speed" becomes "Fixes\nSpeed" for the dialog, and a blank
                            // description becomes "" instead of null, so showNewVersionInfo's null
                            // check passes.
                            String updata_description = StringUtils.isBlank(versionBean.getDescription()) ? "" : versionBean.getDescription().replaceAll("\\|", "\n");
                            versionBean.setDescription(updata_description);
                            if (!StringUtils.isBlank(versionBean.getDownloadUrl())) {
                                // The raw version JSON is saved, and the dialog is offered, only
                                // when a download URL is present.
                                UserConfig.getInstantce().setAppVersionUpdataTV(response.get());
                                // Prefixing with "" lets enforce be either a Boolean or a String.
                                // For example, "TRUE" and true both give true, while null becomes
                                // "null" and gives false.
                                isEnforce = "true".equalsIgnoreCase("" + versionBean.getEnforce());
                                initAutoDownLoad();
                            }
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only a failed home request gets feedback: the skeleton and the spinner are cleared
            // and a toast is shown. Failures of the cart, add-to-cart and version requests pass
            // silently.
            if (what == 0) {
                if (skeletonScreen != null)
                    skeletonScreen.hide();
                if (refreshLayout.isRefreshing())
                    refreshLayout.finishRefresh();
                MyToastView.MakeMyToast(getActivity(), 0, "网络请求失败");
            }
        }
    };

    @Override
    protected void lazyLoad() {
        initRv();
        initRefresh();
        initBanner();
        initYSTK();
        //设置到状态栏以下
        rlHead.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);
        //设置滑动渐变透明度
        rlHead.setBackgroundColor(Color.argb(0, 255, 255, 255));
        ivHeadCenter.setAlpha(0f);
        // scrollHeight is 200dp in pixels. The back-to-top button appears only once the scroll
        // offset passes it.
        float scrollHeight = getResources().getDimensionPixelSize(R.dimen.dp_200);
        contentScrollView.setScrollListener(((x, y, oldX, oldY) -> {
            rlBackTop.setVisibility(y > scrollHeight ? View.VISIBLE : View.GONE);
            if (y > 0) {
                // The centre header image fades in linearly and reaches alpha 1 when y equals
                // scrollHeight.
                ivHeadCenter.setAlpha((float) y / scrollHeight);
                // The header background alpha uses int arithmetic on a fixed 400px scale. For
                // example, y=1 gives 0, y=200 gives 255*200/400=127, y=400 gives 255, and y=800
                // gives 510, which is clamped to 255.
                int alp = 255 * y / 400;
                alp = Math.min(alp, 255);
                rlHead.setBackgroundColor(Color.argb(alp, 255, 255, 255));
            } else if (y == 0) {
                ivHeadCenter.setAlpha(0f);
                rlHead.setBackgroundColor(Color.argb(0, 255, 255, 255));
            }
        }));

        //注册 eventbus
        EventBus.getDefault().register(this);

        //判断是否存在缓存
        if (!StringUtils.isBlank(ACache.get(getActivity()).getAsString(SAVE_NAME)))
            homeBean = JSON.parseObject(ACache.get(getActivity()).getAsString(SAVE_NAME), new TypeReference<HomeGiftBean>() {
            });
        // With no cache, the request goes out first and the skeleton covers the layout until
        // setContent or onFailed hides it. With a cache, the cached data is drawn at once and the
        // fresh reply replaces it when it arrives.
        if (homeBean == null) {
            LogUtil.e("缓存有吗--", "wu");
            requestData(false);
            skeletonScreen = Skeleton.bind((View) refreshLayout)
                    .load(R.layout.skeleton_first_fragment)
                    .color(R.color.color_F3F5F7)
                    .duration(500).show();
        } else {
            LogUtil.e("缓存有吗--", "有");
            setContent();
            requestData(false);
            LogUtil.e("启用缓存吗--", "启用");
        }
    }

    @Override
    public void onDestroy() {
        // The check matters because lazyLoad, which registers, may never have run for this
        // fragment, and unregistering a subscriber that was never registered is not allowed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /*
     * 接收eventbus事件
     *
     * download事件：显示更新对话框*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(WifiDownLoadBean event) {
        if ("download".equals(event.getType())) {
            showNewVersionInfo(WIFI_DOWNLOAD);
        }
    }

    /**
     * Refreshes the cart badge on each resume. It reloads the home data only when the city saved
     * in UserConfig differs from the label. Any exception, such as a null saved city reaching
     * equals, is printed and swallowed, so resume never fails.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            reloadCartInfo();
            if (!UserConfig.getInstantce().getMyCity().equals(tvCitySelect.getText().toString())) {
                requestData(false);
                tvCitySelect.setText(UserConfig.getInstantce().getMyCity());
            }
            //umeng
            MobclickAgent.onEvent(getActivity(), "umeng_enter_home");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public so that other code can refresh the badge. The time parameter carries the current
     * milliseconds, so each request differs. The reply is handled under id 1.
     */
    public void reloadCartInfo() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_USER_CART, RequestMethod.POST);
        request.add("time", System.currentTimeMillis());
        CallServer.getRequestInstantce().add(getActivity(), 1, request, httpListener, false, false);
    }

    /**
     * 添加购物车
     *
     * @param itemCode 商品编码
     */
    private void addShopCarData(String itemCode) {
        LogUtil.e("3232323", "222222");
        // Adds one unit of the item and replies under id 3. actionType and fType are sent empty.
        Request<String> request = NoHttp.createStringRequest(HttpUrls.PRODUCT_DETAIL_ADD_SHOPCAR_BUYSOON, RequestMethod.POST);
        request.add("source", "detail");
        request.add("itemCode", itemCode);
        request.add("actionType", "");
        request.add("num", "1");
        request.add("fType", "");

        CallServer.getRequestInstantce().add(getActivity(), 3, request, httpListener, false, true);
    }

    /**
     * Paints the whole screen from homeBean. It first stops the skeleton and the spinner, then
     * stores the session id returned with the data. It needs getSceneCategory() to hold at least
     * three entries: indexes 0 to 2 are read directly and a shorter list throws
     * IndexOutOfBoundsException.
     */
    private void setContent() {
        if (skeletonScreen != null)
            skeletonScreen.hide();
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        UserConfig.getInstantce().setHuaSessionId(homeBean.getHuaSessionId());
        //更新Banner
        setBannerData(homeBean.getDatas().getBanners());
        //更新公告
        if (homeBean.getDatas().getGongGao() != null) {
            LogUtil.e("gonggaosssssss", "显示公告");
            // The notice is rebuilt only when its second title differs from the text already
            // scrolling. An unchanged notice therefore keeps its marquee running across refreshes
            // instead of restarting.
            if (!homeBean.getDatas().getGongGao().getTit2().equals(tvMessage.getText().toString())) {
                LogUtil.e("gonggaosssssss", "不一样");
                llMessage.setVisibility(View.VISIBLE);
                GlideApp.with(getActivity())
                        .load(homeBean.getDatas().getGongGao().getImgUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false)
                        .into(ivMessage);
                tvMessageTitle.setText(homeBean.getDatas().getGongGao().getTit1());
                tvMessage.setText(homeBean.getDatas().getGongGao().getTit2());
                tvMessage.startScroll();
            }
        } else {
            // Hides the notice bar when the payload has no notice. It is made visible again only
            // in the branch above.
            llMessage.setVisibility(View.GONE);
        }
        //更新分类
        HomeTypeGiftAdapter homeTypeAdapter = new HomeTypeGiftAdapter(getActivity(), homeBean.getDatas().getItemCategory());
        rvType.setAdapter(homeTypeAdapter);

        //更新场景分类
        tvTitle01.setText(homeBean.getDatas().getSceneCategory().get(0).getLabelName());
        tvContent01.setText(homeBean.getDatas().getSceneCategory().get(0).getDescription());
        GlideApp.with(getActivity())
                .load(homeBean.getDatas().getSceneCategory().get(0).getImageUrl())
                .into(ivBG01);

        tvTitle02.setText(homeBean.getDatas().getSceneCategory().get(1).getLabelName());
        tvContent02.setText(homeBean.getDatas().getSceneCategory().get(1).getDescription());
        GlideApp.with(getActivity())
                .load(homeBean.getDatas().getSceneCategory().get(1).getImageUrl())
                .into(ivBG02);

        tvTitle03.setText(homeBean.getDatas().getSceneCategory().get(2).getLabelName());
        tvContent03.setText(homeBean.getDatas().getSceneCategory().get(2).getDescription());
        GlideApp.with(getActivity())
                .load(homeBean.getDatas().getSceneCategory().get(2).getImageUrl())
                .into(ivBG03);

        //更新火爆榜单
        HomeHWBGiftAdapter homeHWBAdapter = new HomeHWBGiftAdapter(getActivity(), homeBean.getDatas().getRecommandRank().getItemDetails(), new HomeHWBGiftAdapter.OnAddShopCarListener() {
            @Override
            public void OnAddShopCarClick(String itemCode) {
                addShopCarData(itemCode);
            }
        });
        rvHWB.setAdapter(homeHWBAdapter);
        //呼礼有心推荐
        HomeHLYXGiftAdapter homeHLYXAdapter = new HomeHLYXGiftAdapter(getActivity(), homeBean.getDatas().getRecommandModule().getItemDetails());
        rvHLYX.setAdapter(homeHLYXAdapter);
    }

    /**
     * Copies the image URLs in order, so banner position i matches listItem index i in the click
     * handler. The analytics event reports a 1-based position: the first banner sends "1".
     */
    private void setBannerData(List<HomeGiftBean.DatasBean.BannersBean> listItem) {
        List<String> listImgs = new ArrayList<>();
        LogUtil.e("banners", listItem.toString());
        for (int i = 0; i < listItem.size(); i++) {
            listImgs.add(listItem.get(i).getImageUrl());
        }
        LogUtil.e("banners", listImgs.toString());
        banner.setImages(listImgs);
        banner.setOnBannerListener((i -> {
            IntentUtils.toWebOrDetailOrList2(getActivity(), "0", listItem.get(i).getItemType(), listItem.get(i).getTypeCode(), "homepager", listItem.get(i).getH5Url(), listItem.get(i).getItemCode(), "");
            //umeng,
            MobclickAgent.onEvent(getActivity(), "umeng_click_home_banner", UMengEvenUtils.onEventMap((i + 1) + ""));
        }));
        banner.start();
    }

    private void initRv() {
        // The category, rank and recommended grids use 4, 3 and 2 columns. Nested scrolling is off
        // so they scroll with the outer ObserveScrollView, whose offset drives the header fade.
        rvType.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvType.setHasFixedSize(true);
        rvType.setNestedScrollingEnabled(false);

        rvHWB.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvHWB.setHasFixedSize(true);
        rvHWB.setNestedScrollingEnabled(false);

        rvHLYX.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvHLYX.setHasFixedSize(true);
        rvHLYX.setNestedScrollingEnabled(false);
    }

    private void initRefresh() {
        // Only pull-down refresh is used. A refresh re-requests the home data, and the id-0
        // handler or onFailed ends the spinner.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData(false);
            }
        });
    }

    public static FragmentHome newInstance() {
        return new FragmentHome();
    }

    private void initBanner() {
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播时间
        banner.setDelayTime(4000);
        //设置指示器位置
        banner.setIndicatorGravity(7);
        //设置圆点指示器
        banner.setIndicator();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_home;
    }

    private void initYSTK() {
        // Until the terms are accepted, the dialog is shown and its key listener returns true.
        // That consumes every key, including Back, so only the dialog's own action can close it.
        // The version check and the SDK setup run here only if consent was already stored;
        // otherwise onYSTKClick runs them.
        try {
            if (!UserConfig.getInstantce().getAgreeYSTK()) {
                yinSiTiaoKuanDialog = new YinSiTiaoKuanDialog(getActivity(), this);
                yinSiTiaoKuanDialog.show();
                yinSiTiaoKuanDialog.setOnKeyListener((dialog, keyCode, event) -> true);
            } else {
                checkVersion();
                MyApplication.initUM();
                MyApplication.initTencent();
                MyApplication.initWX();
                MyApplication.initMQ();
                MyApplication.initPush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*检查版本更新*/
    private void checkVersion() {
        Request<String> versionRequest = NoHttp.createStringRequest(HttpUrls.URL_CHECK_VERSION, RequestMethod.GET);
        // Asks the server about this application id. The reply is handled under id 4.
        versionRequest.add("appid", "com.raltenia.gift");
        CallServer.getRequestInstantce().add(getActivity(),
                4, versionRequest, httpListener,
                false, false);
    }


    /**
     * Posts the home request under id 0. isShowDialog does not change the request.
     */
    private void requestData(boolean isShowDialog) {
        Request request = NoHttp.createStringRequest(HttpUrls.URL_HOME, RequestMethod.POST);
        CallServer.getRequestInstantce().add(getActivity(), 0, request, httpListener, false, false);
    }

    /**
     * Called by the privacy dialog on acceptance. It stores the consent first, so later launches
     * skip the dialog in initYSTK, and then runs the same version check and SDK setup as the
     * already-accepted path.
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


    private void initAutoDownLoad() {
        LogUtil.e("wifi状态：", "关闭");
        showNewVersionInfo(ELES_DOWNLOAD);
    }

    //初始化文件路径
    private String initFilePath() {
        // Makes sure an apk folder exists under the app's external Downloads directory. The
        // returned path is <Downloads>/<name>.apk, built from DownLoadNameUtils, and it is
        // recomputed on each call.
        File appDownLoadPath = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/apk");
        if (!appDownLoadPath.exists()) {
            appDownLoadPath.mkdirs();
        }
        String dowLoadPath = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
        String dowLoadName = DownLoadNameUtils.getDowmLoadName(getActivity());
        dowLoadName = dowLoadName + ".apk";
        return dowLoadPath + "/" + dowLoadName;
    }

    /**
     * The three extras carry the download URL, the download type code and the update text to
     * DownloadApkService.
     */
    private void startDownloadService(String downUrl, int downType, String description) {
        LogUtil.e("开始下载服务", "开始");
        Intent downloadService = new Intent(getActivity(), DownloadApkService.class);
        downloadService.putExtra("url", downUrl);
        downloadService.putExtra("downloadType", downType);
        downloadService.putExtra("description", description);
        getActivity().startService(downloadService);
    }


    private void showNewVersionInfo(final int downloadType) {
        // Does nothing unless a description exists and NetUtil reports a network state other than
        // -1. A new dialog is built on every call, and the upDataAppDialog field always points at
        // the latest one.
        if ((versionBean.getDescription() != null) && (NetUtil.getNetWorkState(getActivity()) != -1)) {
            upDataAppDialog = new UpDataAppDialog(getActivity(), downloadType, versionBean.getDescription(), true, isEnforce, new UpDataAppDialog.UpDataAppDialogListener() {
                @Override
                public void onClick(View clickView) {
                    switch (clickView.getId()) {
                        case R.id.updata:
                            // This button always starts the download with the ELES_DOWNLOAD code,
                            // whatever type the dialog was opened with. An enforced update keeps
                            // the dialog open so the user cannot continue without updating.
                            startDownloadService(versionBean.getDownloadUrl(), ELES_DOWNLOAD, versionBean.getDescription());
                            UpDataAppDialog.Updataing();
                            MyToastView.MakeMyToast(getActivity(), 0, "正在下载中...");
                            if (!isEnforce) {
                                upDataAppDialog.dismiss();
                            }
                            break;
                        case R.id.updata_wifi:
                            // If an apk already exists at the expected path, the install screen
                            // opens with type 2 and that path. Otherwise the download starts with
                            // the WIFI_DOWNLOAD code.
                            if (FileUtils.fileIsExists(initFilePath())) {
                                Intent installIntent = new Intent(getActivity(), InstallActivity.class);
                                installIntent.putExtra("type", 2);
                                installIntent.putExtra("filePath", initFilePath());
                                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(installIntent);
                                if (!isEnforce) {
                                    upDataAppDialog.dismiss();
                                }
                            } else {
                                //下载文件
                                startDownloadService(versionBean.getDownloadUrl(), WIFI_DOWNLOAD, versionBean.getDescription());
                            }
                            break;
                    }
                }
            });
            // For example, a second "download" event for an optional update builds a dialog but
            // leaves it hidden, while an enforced update shows the dialog every time.
            if (!isLevelShow) {
                upDataAppDialog.show();
                isLevelShow = true;
            } else {
                //强制更新版本 会多次显示
                if (isEnforce) {
                    upDataAppDialog.show();
                }
            }
            if (isEnforce) {
                upDataAppDialog.setCancelable(false);
                upDataAppDialog.setCanceledOnTouchOutside(false);
            } else {
                upDataAppDialog.setCancelable(true);
                upDataAppDialog.setCanceledOnTouchOutside(true);
            }
            // Any key event on an enforced dialog finishes the activity and exits the process. For
            // an optional update the dialog is dismissed. Returning false leaves the event
            // unconsumed.
            upDataAppDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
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

    /**
     * The scene cards switch the main tabs to index 1 and post a sticky XGTypeEvent with that
     * card's type. Because the event is sticky, a subscriber that registers after the switch still
     * receives it. The hot-rank "more" button opens the navigateTo URL in BaseWebActivity. The
     * back-to-top control scrolls to 0 and hides itself until the scroll listener shows it again.
     */
    @OnClick({R.id.iv_hwb_more, R.id.iv_hlyx_more, R.id.tv_city_select, R.id.rl_center_01,
            R.id.rl_center_02, R.id.rl_center_03, R.id.iv_kefu, R.id.rl_back_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_kefu:
                MQUtils.toChat(getActivity());
                break;
            case R.id.tv_city_select:
                showCityChoiceDialog();
                break;
            case R.id.rl_center_01:
                MainActivity.toBottomView(1);
                EventBus.getDefault().postSticky(new XGTypeEvent(homeBean.getDatas().getSceneCategory().get(0).getItemType(), homeBean.getDatas().getSceneCategory().get(0).getTypeCode()));
                break;
            case R.id.rl_center_02:
                MainActivity.toBottomView(1);
                EventBus.getDefault().postSticky(new XGTypeEvent(homeBean.getDatas().getSceneCategory().get(1).getItemType(), homeBean.getDatas().getSceneCategory().get(1).getTypeCode()));
                break;
            case R.id.rl_center_03:
                MainActivity.toBottomView(1);
                EventBus.getDefault().postSticky(new XGTypeEvent(homeBean.getDatas().getSceneCategory().get(2).getItemType(), homeBean.getDatas().getSceneCategory().get(2).getTypeCode()));
                break;
            case R.id.iv_hwb_more:
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", homeBean.getDatas().getRecommandRank().getNavigateTo());
                startActivity(BaseWebActivity.class, bundle1, false);
                break;
            case R.id.rl_back_top:
                contentScrollView.scrollTo(0, 0);
                rlBackTop.setVisibility(View.GONE);
                break;
        }
    }

    private void showCityChoiceDialog() {
        // Ignores rapid repeat taps. The picker opens with the saved province, city and area
        // preselected.
        if (QuickClickUtils.isNoFastClick()) {
            AddressPickerView pickerView = new AddressPickerView(getActivity(), (ids, values) -> {
                // The picker returns province, city, area and area code at indexes 0 to 3. All
                // four are saved, the city is marked as confirmed, and the home data is requested
                // again for the new location.
                UserConfig.getInstantce().setMyProvince(values[0]);
                UserConfig.getInstantce().setMyCity(values[1]);
                UserConfig.getInstantce().setMyArea(values[2]);
                UserConfig.getInstantce().setMyAreaCode(values[3]);
                tvCitySelect.setText(UserConfig.getInstantce().getMyCity());
                UserConfig.getInstantce().setSureCity(true);
                requestData(true);
            }, UserConfig.getInstantce().getMyProvince(), UserConfig.getInstantce().getMyCity(), UserConfig.getInstantce().getMyArea());
            pickerView.show();
        }
    }
}
