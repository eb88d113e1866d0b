/*
 * Shows a coupon list screen in one of two variants chosen by the TYPE_COUPON intent extra: the
 * user variant posts to the user coupon URL and the order variant to the order URL, and both
 * answers arrive at the shared httpLisenter. The `what` code sent with each request (0 or 1)
 * decides which tab set is built. When the parsed reply has status "0" and dataStatus 0,
 * initUserTab fills listTitles and fragments from couponNewBean and then attaches mAdapter to the
 * ViewPager and TabLayout. Any other parsed reply shows its error message as a toast. mAdapter
 * reads both lists, which stay null until a successful reply, so the adapter is attached only
 * inside initUserTab.
 */
package com.raltenia.gift.giftui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.android.material.tabs.TabLayout;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.CouponNewBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.base.BaseFragment;
import com.raltenia.gift.giftui.fragment.CouponBaseFragment;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表页面
 */
public class CouponNewActivity extends BaseActivity {
    /**
     * Filled by CouponNewActivity_ViewBinding from the layout, and set back to null by its unbind.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private RelativeLayout rlDuiHuan;
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Intent extra key whose value picks the variant. A value other than the two constants below
     * leaves the title unchanged and sends no request.
     */
    public static final String TYPE_COUPON = "type_coupon";
    public static final String TYPE_COUPON_USER = "type_coupon_user";
    public static final String TYPE_COUPON_ORDER = "type_coupon_order";


    /**
     * Index-aligned with fragments: title i labels page i. Both lists are replaced on each
     * successful reply.
     */
    private List<String> listTitles;
    private List<BaseFragment> fragments;
    /**
     * Last parsed reply. initUserTab reads its lists, so it must be set before that call.
     */
    private CouponNewBean couponNewBean;

    /**
     * One listener serves both requests. `what` identifies the request that answered: 0 for the
     * user list and 1 for the order list.
     */
    private HttpListener<String> httpLisenter = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("couponnewActivity", response.get());
            switch (what) {
                case 0:
                    // A blank body does nothing, with no toast and no tabs.
                    if (!StringUtils.isBlank(response.get())) {
                        couponNewBean = JSON.parseObject(response.get(), new TypeReference<CouponNewBean>() {
                        });
                        // A null parse result is also ignored. A toast appears only for a parsed
                        // bean.
                        if (couponNewBean != null)
                            if ("0".equals(couponNewBean.getStatus())) {
                                // Both checks must pass, status "0" and dataStatus 0. If either
                                // fails, the bean's errMsg is shown with toast type 2.
                                if (couponNewBean.getDataStatus() == 0) {
                                    setContentUser();
                                } else {
                                    MyToastView.MakeMyToast(CouponNewActivity.this, 2, couponNewBean.getErrMsg());
                                }
                            } else {
                                MyToastView.MakeMyToast(CouponNewActivity.this, 2, couponNewBean.getErrMsg());
                            }
                    }
                    break;
                case 1:
                    // Same checks as case 0, but a success builds the two-tab order layout.
                    if (!StringUtils.isBlank(response.get())) {
                        couponNewBean = JSON.parseObject(response.get(), new TypeReference<CouponNewBean>() {
                        });
                        if (couponNewBean != null)
                            if ("0".equals(couponNewBean.getStatus())) {
                                if (couponNewBean.getDataStatus() == 0) {
                                    setContentOrder();
                                } else {
                                    MyToastView.MakeMyToast(CouponNewActivity.this, 2, couponNewBean.getErrMsg());
                                }
                            } else {
                                MyToastView.MakeMyToast(CouponNewActivity.this, 2, couponNewBean.getErrMsg());
                            }
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    @Override
    protected void initView() {
        super.initView();
        // Runs after super.initView(), so the base setup comes before the title is set and the
        // request starts.
        initIntent();
    }

    private void initIntent() {
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                // Checked first because a switch on a null String throws NullPointerException.
                if (getIntent().getExtras().getString(TYPE_COUPON) != null) {
                    String type = getIntent().getExtras().getString(TYPE_COUPON);
                    switch (type) {
                        case TYPE_COUPON_ORDER:
                            tvTitle.setText("选择优惠券/权益卡");
                            requestDataOrder();
                            break;
                        case TYPE_COUPON_USER:
                            tvTitle.setText("我的优惠券");
                            requestDataUser();
                            break;
                    }

                }
            }
        }
    }


    //优惠券
    private void requestDataUser() {
        // Must stay 0 to match the case in httpLisenter that builds the user tabs.
        int what = 0;
        String url = HttpUrls.URL_COUPON_LIST_USER;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        CallServer.getRequestInstantce().add(this, what, request, httpLisenter, false, true);
    }

    //优惠券+权益卡
    private void requestDataOrder() {
        // Must stay 1 to match the order case in httpLisenter.
        int what = 1;
        String url = HttpUrls.URL_COUPON_LIST_ORDER;
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        CallServer.getRequestInstantce().add(this, what, request, httpLisenter, false, true);
    }

    //我的优惠券
    private void setContentUser() {
        initUserTab(TYPE_COUPON_USER);

    }

    //选择优惠券/权益卡
    private void setContentOrder() {
        initUserTab(TYPE_COUPON_ORDER);
    }

    /**
     * Needs couponNewBean.getDatas() and each list to be non-null, because their sizes go into the
     * titles. For example, a user reply with 3 usable, 1 used and 0 expired coupons gives tabs
     * "未使用(3)", "已使用(1)" and "已失效(0)".
     */
    private void initUserTab(String type) {
        listTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        if (type.equals(TYPE_COUPON_USER)) {
            listTitles.add("未使用(" + couponNewBean.getDatas().getLqCanUse().size() + ")");
            fragments.add(CouponBaseFragment.newInstance("0", couponNewBean.getDatas().getLqCanUse(), false));
            listTitles.add("已使用(" + couponNewBean.getDatas().getLqUsed().size() + ")");
            fragments.add(CouponBaseFragment.newInstance("1", couponNewBean.getDatas().getLqUsed(), false));
            listTitles.add("已失效(" + couponNewBean.getDatas().getLqCanNoUse().size() + ")");
            fragments.add(CouponBaseFragment.newInstance("2", couponNewBean.getDatas().getLqCanNoUse(), false));
        }

        // The order variant has two tabs, and every fragment gets true where the user variant
        // passes false. Its second tab reuses the index "1" for the unusable list.
        if (type.equals(TYPE_COUPON_ORDER)) {
            listTitles.add("未使用(" + couponNewBean.getDatas().getLqCanUse().size() + ")");
            fragments.add(CouponBaseFragment.newInstance("0", couponNewBean.getDatas().getLqCanUse(), true));
            listTitles.add("不可用(" + couponNewBean.getDatas().getLqCanNoUse().size() + ")");
            fragments.add(CouponBaseFragment.newInstance("1", couponNewBean.getDatas().getLqCanNoUse(), true));
        }
        // The adapter is set only after both lists are filled. setupWithViewPager then creates one
        // tab per page, labelled from getPageTitle.
        viewpager.setAdapter(mAdapter);
        tablayout.setupWithViewPager(viewpager);
        //设置缓存的页面数量
        viewpager.setOffscreenPageLimit(2);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_mycoupon;
    }

    /**
     * Created with the activity, but it is consulted only after setAdapter. Until then fragments
     * and listTitles are null.
     */
    FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return listTitles.get(i);
        }
    };

    @OnClick({R.id.iv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon closes the screen.
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
