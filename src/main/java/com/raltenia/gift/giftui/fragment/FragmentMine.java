/*
 * Drives the profile screen: it shows either a logged-in header (circle-cropped avatar, name,
 * membership label and three order dots) or a login prompt, and routes taps to other screens. On
 * every onResume it first applies the logged-out layout if the UserConfig flag says so, then posts
 * a user-info request tagged with what id 1. httpListener keeps the parsed UserInfoBean in a
 * field, and setLoginStatus rewrites both the layout and the stored flag from the server's answer.
 * lazyLoad sets up an avatar that shrinks while the page scrolls. Taps on orders, coupons and
 * addresses send a logged-out user to LoginActivity first.
 */
package com.raltenia.gift.giftui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.OrderMarqueeAdapter;
import com.raltenia.gift.giftdata.bean.AddressEventBean;
import com.raltenia.gift.giftdata.bean.UserInfoBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.activity.AddressListActivity;
import com.raltenia.gift.giftui.activity.CouponNewActivity;
import com.raltenia.gift.giftui.activity.LoginActivity;
import com.raltenia.gift.giftui.activity.MyKefuActivity;
import com.raltenia.gift.giftui.activity.OrderListActivity;
import com.raltenia.gift.giftui.activity.SettingActivity;
import com.raltenia.gift.giftui.activity.UserInfoActivity;
import com.raltenia.gift.giftui.base.BaseFragment;
import com.raltenia.gift.giftui.base.BaseWebActivity;
import com.raltenia.gift.giftui.views.ObserveScrollView;
import com.raltenia.gift.giftutils.GlideApp;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.UserConfig;
import com.umeng.analytics.MobclickAgent;
import com.xj.marqueeview.MarqueeView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人中心的fragment
 */

public class FragmentMine extends BaseFragment {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.sv_zoom)
    ObserveScrollView svZoom;
    @BindView(R.id.marquee)
    MarqueeView marqueeView;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.rl_dfk)
    RelativeLayout rlDFK;
    @BindView(R.id.rl_jrps)
    RelativeLayout rlJRPS;
    @BindView(R.id.rl_dpj)
    RelativeLayout rlDPJ;
    //用户已经登录的状态
    @BindView(R.id.ll_has_login)
    LinearLayout llHasLogin;
    //用户没有登录
    @BindView(R.id.tv_to_login)
    TextView tvToLogin;
    @BindView(R.id.iv_fragment_user_payment)
    ImageView ivFragmentUserPayment;
    @BindView(R.id.iv_fragment_user_receive)
    ImageView ivFragmentUserReceive;
    @BindView(R.id.iv_fragment_user_evaluate)
    ImageView ivFragmentUserEvaluate;
    //优惠券
    @BindView(R.id.rl_coupon)
    LinearLayout rlCoupon;
    @BindView(R.id.rl_address)
    LinearLayout rlAddress;
    //在线客服
    @BindView(R.id.rl_mq)
    LinearLayout rlMq;
    @BindView(R.id.rl_question)
    RelativeLayout rlQuestion;
    @BindView(R.id.rl_about_us)
    LinearLayout rlAboutUs;
    @BindView(R.id.rl_setting)
    ImageView rlSetting;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    //待付款待收货的点
    @BindView(R.id.view_dfk)
    View viewDFK;
    @BindView(R.id.view_jxz)
    View viewJXZ;
    @BindView(R.id.view_dpj)
    View viewDPJ;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.ll_login_or_info)
    LinearLayout llLoginOrInfo;

    /**
     * Last parsed user-info response, null until the first successful request. setLoginStatus and
     * setUserInfo read it, so onSucceed must assign it before calling them.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected void lazyLoad() {
        // The scroll listener below captures this same LayoutParams object and changes it on every
        // callback. setLayoutParams has to be called again each time for the new size to apply.
        // The avatar starts at 200 px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivUserHead.getLayoutParams();
        layoutParams.width = 200;
        layoutParams.height = 200;
        ivUserHead.setLayoutParams(layoutParams);

        // 头像随滚动缩小，最小 90
        svZoom.setScrollListener((scrollX, scrollY, oldX, oldY) -> {
            LogUtil.e("headt", scrollY + "");
            // Size is 200 minus the scroll offset, floored at 90: scrollY 50 gives 150, and
            // scrollY 110 or more gives 90. Width and height use the same expression, so the
            // avatar stays square.
            layoutParams.width = 200 - scrollY > 90 ? 200 - scrollY : 90;
            layoutParams.height = 200 - scrollY > 90 ? 200 - scrollY : 90;
            ivUserHead.setLayoutParams(layoutParams);

        });

        // Pushes the header content down by the action bar height that ImmersionBar reports for
        // the host activity.
        llLoginOrInfo.setPadding(0, ImmersionBar.getActionBarHeight(getActivity()), 0, 0);

        LogUtil.e("mine", "oncreat");

    }

    public static FragmentMine newInstance() {
        return new FragmentMine();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception in these steps is caught and printed, so a throw in an earlier step skips
        // the later ones, including the request.
        try {
            // The stored flag is applied first, so a logged-out user sees the prompt without
            // waiting for the network. A logged-in user keeps whatever the layout showed before
            // until the response arrives.
            if (!UserConfig.getInstantce().getIsLogin()) {
                setNoLoginStatus();
            }
            //获取数据
            loadUserInfoData();

            LogUtil.e("mine", UserConfig.getInstantce().getUsername());
            //友盟统计
            MobclickAgent.onEvent(getActivity(), "umeng_enter_my");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the grade string to a label with three independent checks. A value other than "0", "1"
     * or "4", such as "2", leaves tvVip's text unchanged. setUserInfo never passes null here
     * because it appends the grade to an empty string.
     */
    private void setVIPTag(String status) {
        if (status.equals("0")) {
            tvVip.setText("注册会员");
        }
        if (status.equals("1")) {
            tvVip.setText("VIP会员");
        }
        if (status.equals("4")) {
            tvVip.setText("钻石会员");
        }
    }

    /**
     * 加载用户信息的数据
     */
    private void loadUserInfoData() {
        // POST to the user endpoint with no added parameters; the answer decides the login state
        // shown.
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_USER, RequestMethod.POST);
        // what = 1 tags this request so httpListener.onSucceed can recognise its response.
        CallServer.getRequestInstantce().add(getActivity(), 1, request, httpListener, false, false);
    }

    /**
     * 请求结果的回调
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        // Only what 1 is handled. The body is parsed with fastjson into UserInfoBean. If parsing
        // yields null, nothing changes and the layout keeps what onResume set.
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getActivity().getLocalClassName(), response.get());
            if (what == 1) {
                userInfoBean = JSON.parseObject(response.get(), new TypeReference<UserInfoBean>() {
                });
                if (userInfoBean != null) {
                    //到这里说明请求结果不为空，需要重新设置值与登录状态
                    setLoginStatus(userInfoBean.getDatas().isIsLogined());
                }
            }
        }

        // A failed request changes nothing, so the screen keeps the state chosen from the stored
        // flag in onResume.
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * Makes the server's answer win: the UserConfig flag is overwritten both ways. A user stored
     * as logged in but reported as not logged in is switched to the logged-out layout.
     */
    private void setLoginStatus(boolean isLogin) {
        LogUtil.e("mine", isLogin + "");
        if (!isLogin) {
            setNoLoginStatus();
        } else {
            UserConfig.getInstantce().setIsLogin(true);
            //显示已经登录的布局
            llHasLogin.setVisibility(View.VISIBLE);
            tvToLogin.setVisibility(View.GONE);
            //显示用户信息
            setUserInfo();
            //设置订单点的状态
            setOrderStatsPoint(userInfoBean.getDatas().getDfkNum(),
                    userInfoBean.getDatas().getJxzNum(), userInfoBean.getDatas().getDpjNum());
        }
    }

    /**
     * Resets to the logged-out look: clears the stored flag, swaps the two header layouts, hides
     * all three dots by passing zeros, and loads the bundled default avatar with the same circle
     * crop used for real avatars.
     */
    private void setNoLoginStatus() {
        UserConfig.getInstantce().setIsLogin(false);
        llHasLogin.setVisibility(View.GONE);
        tvToLogin.setVisibility(View.VISIBLE);
        setOrderStatsPoint(0, 0, 0);

        //显示登录默认头像
        GlideApp.with(getActivity())
                .load(R.drawable.icon_head_default)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivUserHead);
    }

    /**
     * Each dot is shown for any nonzero count and hidden for zero. For example, counts 2, 0, 1
     * show the dfk and dpj dots and hide the jxz dot.
     */
    private void setOrderStatsPoint(int dfkNum, int jxzNum, int dpjNum) {
        viewDFK.setVisibility(dfkNum == 0 ? View.GONE : View.VISIBLE);
        viewJXZ.setVisibility(jxzNum == 0 ? View.GONE : View.VISIBLE);
        viewDPJ.setVisibility(dpjNum == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo() {

        // Avatar loaded from the server value and circle-cropped, matching the default avatar set
        // in setNoLoginStatus.
        GlideApp.with(getActivity())
                .load(userInfoBean.getDatas().getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivUserHead);

        tvUserName.setText(userInfoBean.getDatas().getUserName());
        // The grade is turned into a string, e.g. 4 becomes "4", which setVIPTag maps to its
        // label.
        setVIPTag(userInfoBean.getDatas().getGrade() + "" );
    }

    /**
     * Fills the marquee with three fixed strings through OrderMarqueeAdapter. Tapping any item
     * toggles flipping: it stops if running and starts otherwise.
     */
    private void initMarquee() {
        ArrayList<String> content = new ArrayList<>();
        content.add("111");
        content.add("222");
        content.add("333");
        OrderMarqueeAdapter adapter = new OrderMarqueeAdapter(getActivity(), content);
        adapter.setOnItemClickListener((position, view) -> {
            LogUtil.e(getActivity().getLocalClassName(), "onItemClick: position = " + position);
            if (marqueeView.isStart()) {
                marqueeView.stopFilp();
            } else {
                marqueeView.startFlip();
            }

        });
        marqueeView.setAdapter(adapter);
    }


    /**
     * Single handler for all twelve ids wired by FragmentMine_ViewBinding. iv_head is in the list
     * but has no case, so it falls to default and does nothing.
     */
    @OnClick({R.id.ll_login_or_info, R.id.rl_all, R.id.rl_coupon, R.id.rl_address, R.id.rl_mq, R.id.rl_question, R.id.rl_setting, R.id.rl_dfk, R.id.rl_jrps, R.id.rl_dpj, R.id.rl_about_us, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //登陆或者头像
            case R.id.ll_login_or_info:
                // Chooses by which header is visible rather than by the UserConfig flag;
                // setLoginStatus and setNoLoginStatus set the flag and the headers together.
                if (tvToLogin.getVisibility() == View.VISIBLE) {
                    toLogin();
                } else {
                    startActivity(UserInfoActivity.class, false);
                }
                break;
            //查看全部订单
            case R.id.rl_all:
                // The order, coupon and address entries return early to LoginActivity when the
                // stored flag is false, without opening their own screen.
                if (!UserConfig.getInstantce().getIsLogin()) {
                    toLogin();
                    return;
                }
                Bundle bundleAll = new Bundle();
                // OrderListActivity receives index "0" here, and "1", "2" and "3" from the rl_dfk,
                // rl_jrps and rl_dpj rows.
                bundleAll.putString("index", "0");
                startActivity(OrderListActivity.class, bundleAll, false);
                break;
            //查看待付款的订单
            case R.id.rl_dfk:
                if (!UserConfig.getInstantce().getIsLogin()) {
                    toLogin();
                    return;
                }
                Bundle bundleDFK = new Bundle();
                bundleDFK.putString("index", "1");
                startActivity(OrderListActivity.class, bundleDFK, false);
                break;
            //查看进行中的订单
            case R.id.rl_jrps:
                if (!UserConfig.getInstantce().getIsLogin()) {
                    toLogin();
                    return;
                }
                Bundle bundleJXZ = new Bundle();
                bundleJXZ.putString("index", "2");
                startActivity(OrderListActivity.class, bundleJXZ, false);
                break;
            //查看待评价的订单
            case R.id.rl_dpj:
                if (!UserConfig.getInstantce().getIsLogin()) {
                    toLogin();
                    return;
                }
                Bundle bundleDPJ = new Bundle();
                bundleDPJ.putString("index", "3");
                startActivity(OrderListActivity.class, bundleDPJ, false);
                break;

            //优惠券列表
            case R.id.rl_coupon:
                if (!UserConfig.getInstantce().getIsLogin()) {
                    toLogin();
                    return;
                }

                Bundle bundle1 = new Bundle();
                bundle1.putString("type_coupon", "type_coupon_user");
                startActivity(CouponNewActivity.class, bundle1, false);
                break;
            //收货地址
            case R.id.rl_address:
                if (!UserConfig.getInstantce().getIsLogin()) {
                    toLogin();
                    return;
                }
                AddressEventBean addressEventBean = new AddressEventBean();
                addressEventBean.setType("user");
                // Posted as sticky before the activity starts, so a subscriber that registers
                // after this post still receives it. The same type also goes in the Bundle.
                EventBus.getDefault().postSticky(addressEventBean);
                Bundle address = new Bundle();
                address.putString("type", "user");
                startActivity(AddressListActivity.class, address, false);
                break;
            // Customer service, about, help and settings open without a login check.
            case R.id.rl_mq:
                //在线客服
                startActivity(MyKefuActivity.class, false);
                break;
            case R.id.rl_about_us:
                Bundle bundle = new Bundle();
                // The about and help pages open in BaseWebActivity, with the page address passed
                // under the url key.
                bundle.putString("url",

                        "https://app.giftshop.example/help/gift_about.html");
                startActivity(BaseWebActivity.class, bundle, false);
                break;
            //问题与反馈
            case R.id.rl_question:
                Bundle bundle2 = new Bundle();
                bundle2.putString("url",

                        "https://app.giftshop.example/help/");
                startActivity(BaseWebActivity.class, bundle2, false);
                break;
            //设置
            case R.id.rl_setting:
                startActivity(SettingActivity.class, false);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by every gated entry and the header tap, so they all open the same login screen.
     */
    private void toLogin() {
        startActivity(LoginActivity.class, false);
    }

    @Override
    protected int setContentView() {
        // Layout resource id this fragment's view is built from.
        return R.layout.fragment_mine_new;
    }
}
