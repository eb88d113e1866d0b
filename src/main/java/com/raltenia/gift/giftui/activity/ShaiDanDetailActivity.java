/*
 * Shows one review's picture gallery with its author name, text, linked goods and like count. The
 * id comes from the launching intent and is loaded by requetData (request code 0); the horizontal
 * refresh layout loads the previous or next review through preVoteId or nextVoteId. httpListener
 * stores a successful reply in shaiDanDetailBean and setContent redraws every view from it.
 * Tapping like needs a login: toLogin posts a sticky "zanDetail" event and opens login, and the
 * sticky LoginMessageEvent handled in Event retries the like through requetZanData (request code
 * 1).
 */
package com.raltenia.gift.giftui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.ShaiDanDetailAdapter;
import com.raltenia.gift.giftdata.bean.LoginMessageEvent;
import com.raltenia.gift.giftdata.bean.MessageEvent;
import com.raltenia.gift.giftdata.bean.ShaiDanDetailBean;
import com.raltenia.gift.giftdata.bean.ShaiDanZanBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.views.HorizontalRefreshLayout.HorizontalRefreshLayout;
import com.raltenia.gift.giftui.views.HorizontalRefreshLayout.LoadingRefreshFooter;
import com.raltenia.gift.giftui.views.HorizontalRefreshLayout.LoadingRefreshHeader;
import com.raltenia.gift.giftui.views.HorizontalRefreshLayout.RefreshCallBack;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftui.views.RoundImageView;
import com.raltenia.gift.giftutils.AnimationUtil;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.Loginutils;
import com.raltenia.gift.giftutils.StringUtils;
import com.raltenia.gift.giftutils.UserConfig;
import com.raltenia.gift.giftutils.ZanNumUtils;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShaiDanDetailActivity extends BaseActivity implements View.OnClickListener, ShaiDanDetailAdapter.OnItemClickListener {
    private ImageView ivBack;
    private HorizontalRefreshLayout refreshLayout;
    private LoadingRefreshHeader loadingRefreshHeader;
    private LoadingRefreshFooter loadingRefreshFooter;
    private RecyclerView rv;
    /**
     * Id taken from the intent extra "id"; later pages loaded by swiping are requested by their
     * own ids and do not change this field.
     */
    private String ShaiDanId;
    /**
     * Review currently on screen, replaced on each successful detail load and null until the first
     * one; the like, refresh and page-counter code all read it.
     */
    private ShaiDanDetailBean shaiDanDetailBean;
    private ShaiDanDetailAdapter shaiDanDetailAdapter;

    private ImageView ivHead;
    private TextView tvName;
    private TextView tvContent;
    private RoundImageView ivGoods;
    private LinearLayout rlGoods;
    private TextView tvNum;
    private TextView tvZan;
    private ImageView ivZan;
    private RelativeLayout rlZan;

    private RelativeLayout rlTop, rlBottom;

    /**
     * Shared callback for both requests; the int passed to CallServer.add comes back as what and
     * picks the branch.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            switch (what) {
                case 0://详情
                    if (!StringUtils.isBlank(response.get())) {
                        ShaiDanDetailBean detailBean = JSON.parseObject(response.get(), new TypeReference<ShaiDanDetailBean>() {
                        });
                        if (detailBean != null) {
                            if ("0".equals(detailBean.getStatus())) {
                                if (detailBean.getDataStatus() == 0) {
                                    shaiDanDetailBean = detailBean;
                                    setContent();
                                    break;
                                }
                            }
                        }
                    }
                    refreshLayout.onRefreshComplete();
                    break;
                case 1://赞
                    if (!StringUtils.isBlank(response.get())) {
                        ShaiDanZanBean shaiDanZanBean = JSON.parseObject(response.get(), new TypeReference<ShaiDanZanBean>() {
                        });
                        if (shaiDanZanBean != null) {
                            if ("0".equals(shaiDanZanBean.getStatus())) {
                                if (shaiDanZanBean.getDataStatus() == 0) {

                                    // The server's isFollow decides the direction, and the local
                                    // count is adjusted to match instead of reloading the review,
                                    // e.g. follows "12" becomes "13" on a like and "11" on an
                                    // unlike.
                                    if (shaiDanZanBean.getDatas().isIsFollow()) {
                                        shaiDanDetailBean.getDatas().getEvaluationDetail().setIsFollow(true);
                                        shaiDanDetailBean.getDatas().getEvaluationDetail().setFollows((Integer.parseInt(shaiDanDetailBean.getDatas().getEvaluationDetail().getFollows()) + 1) + "");
                                    } else {
                                        shaiDanDetailBean.getDatas().getEvaluationDetail().setIsFollow(false);
                                        shaiDanDetailBean.getDatas().getEvaluationDetail().setFollows((Integer.parseInt(shaiDanDetailBean.getDatas().getEvaluationDetail().getFollows()) - 1) + "");
                                    }
                                    setZan();
                                    // Posts the liked review id as a sticky event, so it stays
                                    // available to subscribers that register later until onDestroy
                                    // removes it.
                                    MessageEvent messageEvent = new MessageEvent(shaiDanDetailBean.getDatas().getEvaluationDetail().getId() + "");
                                    EventBus.getDefault().postSticky(messageEvent);
                                } else if (shaiDanZanBean.getDataStatus() == 1016) {
                                    toLogin();
                                }
                            } else {
                                // A non-"0" status shows the server's errMsg as a toast; the liked
                                // state is left unchanged.
                                MyToastView.MakeMyToast(ShaiDanDetailActivity.this, 2, shaiDanZanBean.getErrMsg());
                            }
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            refreshLayout.onRefreshComplete();
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shaidan_detail;
    }

    @Override
    protected void initView() {
        // Disables the enter animation; finish does the same for the exit.
        overridePendingTransition(0, 0);
        ImmersionBar.with(this).keyboardEnable(false)
                .statusBarColor(R.color.color_black)//设置状态栏的颜色
                .autoStatusBarDarkModeEnable(true, 0.2f)//自动状态栏字体变色
                .keyboardMode(512).init();
        // Registering delivers any pending sticky LoginMessageEvent right away; at that moment no
        // detail is loaded, so requetZanData returns without sending.
        EventBus.getDefault().register(this);
        super.initView();
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        ivHead = (ImageView) findViewById(R.id.iv_head);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvContent = (TextView) findViewById(R.id.tv_content);
        ivGoods = (RoundImageView) findViewById(R.id.iv_goods);
        rlGoods = (LinearLayout) findViewById(R.id.rl_goods);
        tvNum = (TextView) findViewById(R.id.tv_num);
        tvZan = (TextView) findViewById(R.id.tv_zan);
        ivZan = (ImageView) findViewById(R.id.iv_zan);

        rlTop = findViewById(R.id.rl_top);
        rlBottom = findViewById(R.id.rl_bottom);

        rlZan = (RelativeLayout) findViewById(R.id.rl_zan);
        rlZan.setOnClickListener(this);
        initRefresh();
        initRV();
        initIntent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void Event(LoginMessageEvent event) {
        String e = event.getMessage();
        if ("zanDetail".equals(event.getBackUrl())) {
            if (e.equals("loginSucceed")) {
                requetZanData();
            } else if (e.equals("loginCancel")) {

            }
        }
    }

    /**
     * Redraws everything from shaiDanDetailBean, so it runs after every accepted detail load,
     * including swipes to the previous or next review.
     */
    private void setContent() {
        refreshLayout.onRefreshComplete();
        rv.scrollToPosition(0);
        // An id of 0 means there is no neighbouring review on that side, so the matching edge view
        // is told not to load more; the refresh callbacks check the same ids.
        if (shaiDanDetailBean.getDatas().getEvaluationDetail().getPreVoteId() == 0) {
            loadingRefreshHeader.setLoadMore(false);
        } else {
            loadingRefreshHeader.setLoadMore(true);
        }
        if (shaiDanDetailBean.getDatas().getEvaluationDetail().getNextVoteId() == 0) {
            loadingRefreshFooter.setLoadMore(false);
        } else {
            loadingRefreshFooter.setLoadMore(true);
        }
        // The adapter is built once and later loads only swap its picture list, which keeps the
        // same adapter attached to rv.
        if (shaiDanDetailAdapter == null) {
            shaiDanDetailAdapter = new ShaiDanDetailAdapter(this, shaiDanDetailBean.getDatas().getEvaluationDetail().getEvaluationPictures(), this);
            rv.setAdapter(shaiDanDetailAdapter);
        } else {
            shaiDanDetailAdapter.upData(shaiDanDetailBean.getDatas().getEvaluationDetail().getEvaluationPictures());
        }
        // A new review always starts on its first picture, e.g. four pictures give "1/4".
        tvNum.setText("1/" + shaiDanDetailBean.getDatas().getEvaluationDetail().getEvaluationPictures().size());
        if (!StringUtils.isBlank(shaiDanDetailBean.getDatas().getEvaluationDetail().getNickName())) {
            tvName.setText(shaiDanDetailBean.getDatas().getEvaluationDetail().getNickName());
        } else {
            tvName.setText("");
        }
        if (!StringUtils.isBlank(shaiDanDetailBean.getDatas().getEvaluationDetail().getContent())) {
            tvContent.setText(shaiDanDetailBean.getDatas().getEvaluationDetail().getContent());
        } else {
            tvContent.setText("");
        }


        // The goods row is clickable only when the review has an itemCode; otherwise the listener
        // is cleared so a listener set for an earlier review cannot open the wrong product.
        if (!StringUtils.isBlank(shaiDanDetailBean.getDatas().getEvaluationDetail().getItemCode())) {
            rlGoods.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("itemCode", shaiDanDetailBean.getDatas().getEvaluationDetail().getItemCode());
                bundle.putString("huapid", shaiDanDetailBean.getDatas().getEvaluationDetail().getHuaPid());
                startActivity(ProductDetailActivity.class, bundle, false);
                MobclickAgent.onEvent(ShaiDanDetailActivity.this, "umeng_click_shandan_pic_details");
            });
        } else {
            rlGoods.setOnClickListener(null);
        }

        tvZan.setText(ZanNumUtils.initNumber(shaiDanDetailBean.getDatas().getEvaluationDetail().getFollows()));
        setZan();
    }

    /**
     * Icon, colour and count all follow isFollow and follows, so it is called both after a full
     * load and after a like reply changes them.
     */
    private void setZan() {
        if (shaiDanDetailBean.getDatas().getEvaluationDetail().isIsFollow()) {
            ivZan.setImageResource(R.drawable.icon_zan_selecter_big);
            tvZan.setTextColor(getResources().getColor(R.color.base_orange));
            tvZan.setText(ZanNumUtils.initNumber(shaiDanDetailBean.getDatas().getEvaluationDetail().getFollows()));
        } else {
            ivZan.setImageResource(R.drawable.icon_shaidan_detaile_zan_defult);
            tvZan.setTextColor(getResources().getColor(R.color.color_white));
            tvZan.setText(ZanNumUtils.initNumber(shaiDanDetailBean.getDatas().getEvaluationDetail().getFollows()));
        }
    }

    private void initRefresh() {
        refreshLayout = (HorizontalRefreshLayout) findViewById(R.id.refreshLayout);
        // Pulling at the left edge loads the previous review and at the right edge the next; with
        // no review loaded yet or an id of 0 the refresh just ends.
        refreshLayout.setRefreshCallback(new RefreshCallBack() {
            @Override
            public void onLeftRefreshing() {
                if (shaiDanDetailBean == null || shaiDanDetailBean.getDatas().getEvaluationDetail().getPreVoteId() == 0) {
                    refreshLayout.onRefreshComplete();
                } else {
                    requetData(shaiDanDetailBean.getDatas().getEvaluationDetail().getPreVoteId() + "");
                }
            }

            @Override
            public void onRightRefreshing() {
                if (shaiDanDetailBean == null || shaiDanDetailBean.getDatas().getEvaluationDetail().getNextVoteId() == 0) {
                    refreshLayout.onRefreshComplete();
                } else {
                    requetData(shaiDanDetailBean.getDatas().getEvaluationDetail().getNextVoteId() + "");
                }
            }
        });
        loadingRefreshHeader = new LoadingRefreshHeader(this);
        loadingRefreshFooter = new LoadingRefreshFooter(this);
        // The header is registered with 0 and the footer with 1, the two views setContent enables
        // or disables by preVoteId and nextVoteId.
        refreshLayout.setRefreshHeader(loadingRefreshHeader, 0);
        refreshLayout.setRefreshHeader(loadingRefreshFooter, 1);
    }

    /**
     * Without an "id" extra no request is made and the screen stays empty.
     */
    private void initIntent() {
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().getString("id") != null) {
                    ShaiDanId = getIntent().getExtras().getString("id");
                    requetData(ShaiDanId);
                }
            }
        }
    }

    private void requetData(String id) {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_HUAXIAN_SHAIDAN_DETAIL, RequestMethod.POST);
        request.add("id", id);
        // Request code 0 sends the reply to the detail branch of httpListener.
        CallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    private void requetZanData() {
        // Guards the case where a like is asked for before any detail has loaded, such as the
        // sticky login result delivered during registration.
        if (shaiDanDetailBean == null) {
            return;
        }
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_HUAXIAN_DIANZAN, RequestMethod.POST);
        request.add("voteId", shaiDanDetailBean.getDatas().getEvaluationDetail().getId());
        // Request code 1 sends the reply to the like branch of httpListener.
        CallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
    }

    private void initRV() {
        rv = (RecyclerView) findViewById(R.id.rv);
        // A horizontal list with PagerSnapHelper shows one picture per page.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(manager);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);

        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // PagerSnapHelper calls this when a fling picks the page to snap to, so the
                // counter is updated from the chosen position, e.g. target 2 of 5 pictures shows
                // "3/5"; the try catches the case where no review is loaded yet.
                int targetSnapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                // Update the page counter to the snapped picture
                try {
                    tvNum.setText((targetSnapPosition + 1) + "/" + shaiDanDetailBean.getDatas().getEvaluationDetail().getEvaluationPictures().size());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return targetSnapPosition;
            }
        };

        pagerSnapHelper.attachToRecyclerView(rv);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_zan:
                // Without a login the like is not sent; toLogin records the "zanDetail" tag so
                // Event can retry it once login succeeds.
                if (!UserConfig.getInstantce().getIsLogin()) {
                    toLogin();
                } else {
                    requetZanData();
                }
                break;
        }
    }

    /**
     * The sticky tag is posted before the login screen opens so it already exists when that screen
     * starts; Event later matches "zanDetail" against getBackUrl.
     */
    private void toLogin() {
        MessageEvent messageEvent = new MessageEvent("zanDetail");
        EventBus.getDefault().postSticky(messageEvent);
        Loginutils.toLogin(ShaiDanDetailActivity.this);
    }

    @Override
    public void finish() {
        super.finish();
        // Repeats the zero transition after finish so closing has no animation either.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering twice if the activity was already unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Removes the most recent sticky MessageEvent, either the "zanDetail" tag or the last
        // liked id, so it is not delivered to subscribers after this screen is gone.
        MessageEvent stickyEvent = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    @Override
    public void OnItemClick(int position) {
        if (rlBottom.getVisibility() == View.GONE) {
            rlTop.setVisibility(View.VISIBLE);
            rlTop.setAnimation(AnimationUtil.upInAnnimo());
            rlBottom.setVisibility(View.VISIBLE);
            rlBottom.setAnimation(AnimationUtil.bottomInAnnimo());
        } else {
            rlTop.setVisibility(View.GONE);
            rlTop.setAnimation(AnimationUtil.upOutAnimo());
            rlBottom.setVisibility(View.GONE);
            rlBottom.setAnimation(AnimationUtil.bottomOutAnimo());
        }

    }
}
