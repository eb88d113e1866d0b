/*
 * Shows one coupon tab: a coupon list taken from the fragment arguments, plus either a
 * redeem-by-code row and a cancel-use button (order mode) or a short tip about the last three
 * months (user mode). onResume reads "type", "isOrder" and "data" from the arguments and posts
 * message 1 or 0 to MyHandler, which builds or refreshes the order or user list adapter. Tapping
 * an order-list coupon or the exchange button sends a redeem request with request code 2, and the
 * cancel button sends request code 3. One shared listener parses either reply and closes the host
 * activity on success, or shows the server's error message.
 */
package com.raltenia.gift.giftui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.CouponListOrderAdapter;
import com.raltenia.gift.giftdata.adapter.CouponListUserAdapter;
import com.raltenia.gift.giftdata.bean.BaseContentBean;
import com.raltenia.gift.giftdata.bean.CouponBaseListBean;
import com.raltenia.gift.giftdata.interfaces.BaseItemClickListener;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.activity.MainActivity;
import com.raltenia.gift.giftui.base.BaseFragment;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

/**
 * description:优惠券tab的fragment
 */
public class CouponBaseFragment extends BaseFragment implements BaseItemClickListener, CouponListUserAdapter.OnCouponListUserListener, CouponListOrderAdapter.OnCouponListOrderLisenter {
    /**
     * These six views are filled in by CouponBaseFragment_ViewBinding from the layout returned by
     * setContentView, and are null before binding and after unbind.
     */
    @BindView(R.id.et_coupon_exchange)
    EditText etCouponExchange;
    @BindView(R.id.tv_coupon_exchange)
    TextView tvCouponExchange;
    @BindView(R.id.rl_duihuan)
    LinearLayout rlDuihuan;
    @BindView(R.id.tv_order_tips)
    TextView tvOrderTips;
    @BindView(R.id.recycle_coupon)
    RecyclerView recyclerCoupon;
    @BindView(R.id.tv_cancle_use)
    TextView tvCancleUse;
    /**
     * Each adapter is created on the first fill. Later fills call upData on the existing adapter,
     * so the RecyclerView keeps the same adapter instance.
     */
    private CouponListUserAdapter couponListAdapter = null;
    private CouponListOrderAdapter couponListOrderAdapter = null;
    /**
     * onResume replaces this list with the arguments' "data" list, which is null when that key is
     * absent.
     */
    private ArrayList<CouponBaseListBean> mList = new ArrayList<>();
    /**
     * In order mode "0" shows the exchange row and cancel button. In user mode "1" and "2" pick
     * the tip text, and any other value hides the tip.
     */
    private String type;
    /**
     * These hold the last parsed replies: the redeem reply (request code 2) and the cancel reply
     * (request code 3).
     */
    private BaseContentBean baseContentBean, cancelCouponBean;

    /**
     * A single listener serves both requests, and requestCode picks the branch. Codes other than 2
     * and 3 are ignored.
     */
    private HttpListener<String> httpLisenter = new HttpListener<String>() {
        @Override
        public void onSucceed(int requestCode, Response<String> response) {
            // The raw body is logged before any parsing.
            LogUtil.e("couponnewActivity", response.get());
            switch (requestCode) {
                case 2:
                    // A blank body is skipped with no toast and no navigation.
                    if (!StringUtils.isBlank(response.get())) {
                        baseContentBean = JSON.parseObject(response.get(),
                                new TypeReference<BaseContentBean>() {
                                });
                        if (baseContentBean != null) {
                            // Status "0" with dataStatus 0 closes the host activity. Status "0"
                            // with any other dataStatus does nothing. Any other status shows
                            // errMsg as a type-2 toast.
                            if ("0".equals(baseContentBean.getStatus())) {
                                if (baseContentBean.getDataStatus() == 0) {//兑换成功
                                    getActivity().finish();
                                }
                            } else {
                                MyToastView.MakeMyToast(getActivity(),
                                        2,
                                        baseContentBean.getErrMsg());
                            }
                        }
                    }
                    break;
                case 3:
                    if (!StringUtils.isBlank(response.get())) {
                        cancelCouponBean = JSON.parseObject(response.get(),
                                new TypeReference<BaseContentBean>() {
                                });
                        if (cancelCouponBean != null) {
                            // Same rules as the redeem branch: status "0" and dataStatus 0 finish
                            // the activity, and any other status toasts errMsg.
                            if ("0".equals(cancelCouponBean.getStatus())) {
                                if (cancelCouponBean.getDataStatus() == 0) {
                                    getActivity().finish();
                                }
                            } else {
                                MyToastView.MakeMyToast(getActivity(),
                                        2,
                                        cancelCouponBean.getErrMsg());
                            }
                        }
                    }
                    break;
            }

        }

        // Failed requests give the user no feedback.
        @Override
        public void onFailed(int requestCode, Response<String> response) {

        }
    };
    /**
     * Message what 0 fills the user list and what 1 fills the order list, both handled in
     * MyHandler.
     */
    private MyHandler myHandler = new MyHandler(getActivity());

    /**
     * The list travels as a Serializable ArrayList under "data" and is cast back to ArrayList in
     * onResume.
     */
    public static CouponBaseFragment newInstance(String type, ArrayList list, boolean isOrder) {
        CouponBaseFragment fragment = new CouponBaseFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putBoolean("isOrder", isOrder);
        args.putSerializable("data", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e(getActivity().getLocalClassName(), "onResume");
        // The layout manager and list settings are applied again on every resume, before the
        // adapter is set or refreshed.
        recyclerCoupon.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerCoupon.setNestedScrollingEnabled(false);
        recyclerCoupon.setHasFixedSize(true);
        // Example: isOrder true with type "0" posts message 1 and shows both the cancel button and
        // the exchange row. isOrder true with type "1" posts message 1 and hides both.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            mList = (ArrayList) getArguments().getSerializable("data");
            if (getArguments().getBoolean("isOrder")) {
                // The list is filled through the handler, so it is built when the message is
                // processed rather than inside this call.
                myHandler.sendEmptyMessage(1);
                if ("0".equals(type)) {
                    tvCancleUse.setVisibility(View.VISIBLE);
                    rlDuihuan.setVisibility(View.VISIBLE);
                } else {
                    tvCancleUse.setVisibility(View.GONE);
                    rlDuihuan.setVisibility(View.GONE);
                }
            } else {
                myHandler.sendEmptyMessage(0);
                // Example: user mode, type "1", three coupons: the tip is shown with the "used in
                // the last three months" text. With an empty or null list the tip is hidden,
                // though its text is still set.
                if ("1".equals(type)) {
                    if (mList != null && mList.size() != 0) {
                        tvOrderTips.setVisibility(View.VISIBLE);
                    } else {
                        tvOrderTips.setVisibility(View.GONE);
                    }
                    tvOrderTips.setText("仅显示最近三个月使用的优惠券");
                } else if ("2".equals(type)) {
                    if (mList != null && mList.size() != 0) {
                        tvOrderTips.setVisibility(View.VISIBLE);
                    } else {
                        tvOrderTips.setVisibility(View.GONE);
                    }
                    tvOrderTips.setText("仅显示最近三个月失效的优惠券");
                } else {
                    tvOrderTips.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only logs. The data comes from the arguments in onResume, not from a load here.
     */
    @Override
    protected void lazyLoad() {
        LogUtil.e(getActivity().getLocalClassName(), "lazyload");
    }

    /**
     * 兑换优惠券
     *
     * @param liquanCode
     */
    private void postData(String liquanCode) {
        // Posts couponCode to the redeem endpoint. Request code 2 routes the reply to the matching
        // branch of httpLisenter.
        Request<String> mRequest =
                NoHttp.createStringRequest(HttpUrls.URL_POST_ORDER_WRITE_COUPON, RequestMethod.POST);
        mRequest.add("couponCode", liquanCode);
        CallServer.getRequestInstantce().add(getActivity(), 2, mRequest,
                httpLisenter, false, true);
    }

    /**
     * 取消使用优惠券
     */
    private void postCancelCoupouData() {
        // The cancel request carries no parameters. Request code 3 routes its reply to the cancel
        // branch.
        Request<String> mRequest =
                NoHttp.createStringRequest(HttpUrls.URL_POST_CANCEL_COUPON, RequestMethod.POST);
        CallServer.getRequestInstantce().add(getActivity(), 3, mRequest,
                httpLisenter, false, true);
    }

    /**
     * Opens MainActivity and calls MainActivity.toBottomView(0).
     */
    @Override
    public void onItemClick(int position) {
        startActivity(MainActivity.class, true);
        MainActivity.toBottomView(0);
    }

    /**
     * Calls MainActivity.toBottomView(0), then finishes the host activity.
     */
    @Override
    public void OnCouponListUserClick(int position) {
        MainActivity.toBottomView(0);
        getActivity().finish();
    }

    @Override
    public void OnCouponListOrderClick(int position) {
        /**
         * 使用优惠券
         */
        postData(mList.get(position).getLiquanCode());
    }

    /**
     * Logs the list size, then creates the user adapter or passes the current mList to the
     * existing one.
     */
    private void setContentUser() {
        LogUtil.e("setContent", "" + mList.size());
        if (couponListAdapter == null) {
            couponListAdapter = new CouponListUserAdapter(getActivity(), mList, type, this);
            recyclerCoupon.setAdapter(couponListAdapter);
        } else {
            couponListAdapter.upData(mList);
        }
    }

    /**
     * Same as setContentUser, but for the order adapter.
     */
    private void setContentOrder() {
        LogUtil.e("setContent", "" + mList.size());
        if (couponListOrderAdapter == null) {
            couponListOrderAdapter = new CouponListOrderAdapter(getActivity(), mList, type, this);
            recyclerCoupon.setAdapter(couponListOrderAdapter);
        } else {
            couponListOrderAdapter.upData(mList);
        }
    }


    private boolean canSubimit() {
        // Input is trimmed first, so whitespace-only text counts as blank and shows the type-1
        // prompt toast instead of sending.
        if (StringUtils.isBlank(etCouponExchange.getText().toString().trim())) {
            MyToastView.MakeMyToast(this.getActivity(), 1,
                    "请输入优惠券兑换码");
            return false;
        }
        return true;
    }


    @Override
    protected int setContentView() {
        // This layout must contain every id that the view binding looks up.
        return R.layout.fragment_coupon_base;
    }


    @OnClick({R.id.tv_coupon_exchange, R.id.tv_cancle_use})
    public void onViewClicked(View view) {
        // Exchange validates the field and then redeems the trimmed text. Cancel sends its request
        // at once, with no prompt.
        switch (view.getId()) {
            case R.id.tv_coupon_exchange:
                /**
                 * 点击兑换优惠券
                 */
                if (canSubimit()) {
                    postData(etCouponExchange.getText().toString().trim());
                }

                break;
            case R.id.tv_cancle_use:
                postCancelCoupouData();
                break;
        }
    }

    /**
     * Bound to the activity passed in. handleMessage switches on msg.what, and values other than 0
     * and 1 are ignored.
     */
    private class MyHandler extends BaseHandler {

        public MyHandler(Activity activity) {
            super(activity);

        }

        @Override
        public void handleMessage(Message msg, int what) {
            switch (msg.what) {
                case 0:
                    setContentUser();
                    break;
                case 1:
                    setContentOrder();
                    break;
            }
        }
    }
}
