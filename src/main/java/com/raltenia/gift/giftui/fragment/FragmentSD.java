/*
 * Shows a two-column staggered feed of posts loaded by POST from the server, with pull-to-refresh,
 * load-more and a like ("zan") action on each item. lazyLoad builds the views, registers for
 * EventBus and sends the first list request, with a skeleton placeholder shown until a list
 * arrives. Both requests share one listener and are told apart by their what code: 0 for the list,
 * 1 for a like. A non-blank actionType makes the list response replace mList, and a blank one
 * appends to it. A zan tap records the item position; the like is sent at once, or after a sticky
 * login result when the user must log in first.
 */
package com.raltenia.gift.giftui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.ShaiDandapter;
import com.raltenia.gift.giftdata.bean.LoginMessageEvent;
import com.raltenia.gift.giftdata.bean.MessageEvent;
import com.raltenia.gift.giftdata.bean.ShaiDanBean;
import com.raltenia.gift.giftdata.bean.ShaiDanZanBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.activity.LoginActivity;
import com.raltenia.gift.giftui.activity.ShaiDanDetailActivity;
import com.raltenia.gift.giftui.base.BaseFragment;
import com.raltenia.gift.giftui.views.MyToastView;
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

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentSD extends BaseFragment implements ShaiDandapter.OnItemListener {

    private TabLayout tabLayout;
    private RecyclerView rv;
    private SmartRefreshLayout refreshLayout;

    /**
     * Backing list handed to the adapter; a refresh swaps in a new list and passes it through
     * upData, and load-more appends to the existing one.
     */
    private ArrayList<ShaiDanBean.DatasBean.ListBean> mList = new ArrayList<>();
    private ShaiDandapter shaiDandapter;
    /**
     * Position of the most recently zan-tapped item. The zan request, its response handler and the
     * retry after login all read this one value.
     */
    private int index = 0;
    private SkeletonScreen skeletonScreen;
    /**
     * Sent to the server as the actionType parameter and read again when the list response
     * arrives: "refresh" means replace mList, "" means append the next page.
     */
    private String actionType = "";


    /**
     * Filled in by FragmentSD_ViewBinding; shown by the scroll listener when the feed is scrolled
     * away from the top.
     */
    @BindView(R.id.rl_back_top)
    RelativeLayout rlBackTop;




    public static FragmentSD newInstance() {
        FragmentSD fragment = new FragmentSD();
        return fragment;
    }

    @BindView(R.id.ll_head)
    LinearLayout llHead;




    /**
     * Sticky and delivered on the main thread, so a login result posted while this fragment was
     * not registered still arrives once it registers. Only events whose backUrl is "zan" are acted
     * on, and only "loginSucceed" re-sends the like for the stored index; "loginCancel" does
     * nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(LoginMessageEvent messageEvent) {
        String message = messageEvent.getMessage();
        if ("zan".equals(messageEvent.getBackUrl())) {
            // Handled once: a later registration must not like the item again.
            EventBus.getDefault().removeStickyEvent(messageEvent);
            if (message.equals("loginSucceed")) {
                requetZanData();
            } else if (message.equals("loginCancel")) {

            }
        }

    }


    /**
     * Treats the message as an item id, flips that item's isFollow and moves its follows count by
     * one, e.g. follows "12" with isFollow true becomes "11" and false. Only the first matching
     * item changes, a blank id is ignored, and follows must parse as a decimal integer.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        String goodsId = messageEvent.getMessage();
        LogUtil.e("444444", goodsId);
        if (StringUtils.isBlank(goodsId)){
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            if (goodsId.equals(mList.get(i).getId()+"")) {
                if (mList.get(i).isIsFollow()){
                    mList.get(i).setIsFollow(false);
                    mList.get(i).setFollows((Integer.parseInt(mList.get(i).getFollows())-1)+"");
                }else {
                    mList.get(i).setIsFollow(true);
                    mList.get(i).setFollows((Integer.parseInt(mList.get(i).getFollows())+1)+"");
                }
                shaiDandapter.notifyItemChanged(i);
                break;
            }
        }
    }


    @Override
    protected void lazyLoad() {
        // Top padding equals the status bar height, so the header starts below the status bar.
        llHead.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);
        // Must run before Skeleton.bind, because it assigns refreshLayout, which the skeleton
        // covers.
        initView();
        skeletonScreen = Skeleton.bind(refreshLayout)
                .load(R.layout.skeleton_shaidan_fragment)
                .color(R.color.color_F3F5F7)
                .duration(500)
                .show();
    }

    private void initView() {
        tabLayout = (TabLayout) mRootView.findViewById(R.id.tablayout);
        initTab();
        rv = (RecyclerView) mRootView.findViewById(R.id.rv);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);//注册
        refreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more sends an empty actionType, so the response is appended rather than
                // replacing the list.
                actionType = "";
                requesData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                actionType = "refresh";
                requesData();
            }
        });
        initRV();
        // The first load counts as a refresh, so it fills an empty list the same way a
        // pull-to-refresh does.
        actionType = "refresh";
        requesData();
    }


    /**
     * Kept as a field so the scroll listener can call invalidateSpanAssignments on it.
     */
    StaggeredGridLayoutManager staggeredGridLayoutManager;

    private void initRV() {
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);//防止item顺序错乱
        rv.setItemAnimator(null);//取消动画
        rv.setLayoutManager(staggeredGridLayoutManager);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        // On every scroll state change it reads the first visible position of each of the 2 spans.
        // Once scrolling stops, the back-to-top button is hidden if span 0 starts at position 0,
        // and otherwise shown with a click handler that jumps to position 0 and hides the button
        // again.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();//避免瀑布流刷新时itemBean上下跳动
                int[] startPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                startPositions = ((StaggeredGridLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPositions(startPositions);

                LogUtil.e("------first", String.valueOf(startPositions));
                if (newState==RecyclerView.SCROLL_STATE_IDLE){

                    if (startPositions[0]==0){
                        rlBackTop.setVisibility(View.GONE);
                    }else {
                        rlBackTop.setVisibility(View.VISIBLE);
                        rlBackTop.setOnClickListener(view -> {
                            recyclerView.scrollToPosition(0);
                            rlBackTop.setVisibility(View.GONE);
                        });
                    }

                }




            }
        });
    }

    private void initTab() {
        tabLayout.addTab(tabLayout.newTab().setText("晒单"));
    }

    private void requesData() {
        // The response goes to httpListener with what = 0, where actionType decides between
        // replace and append.
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_HUAXIAN_SHAIDAN, RequestMethod.POST);
        request.add("actionType", actionType);
        {
            CallServer.getRequestInstantce().add(getActivity(), 0, request, httpListener, false, false);
        }
    }
    private void requetZanData() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_HUAXIAN_DIANZAN, RequestMethod.POST);
        // index must be a valid position in mList; it is set in onItemClick before this runs. The
        // response comes back with what = 1.
        request.add("voteId", mList.get(index).getId() );
        {
            CallServer.getRequestInstantce().add(getActivity(), 1, request, httpListener, false, true);
        }
    }

    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("shaidan", response.get());
            // Both indicators are stopped for every response, including like responses, so neither
            // spinner is left running.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            switch (what) {
                case 0:
                    if (StringUtils.isBlank(response.get()))
                        return;
                    shaiDanBean = JSON.parseObject(response.get(),
                            new TypeReference<ShaiDanBean>() {
                            });
                    if (shaiDanBean == null)
                        return;

                    // The list changes only when status is "0" and dataStatus is 0; otherwise
                    // setContent is not called and the skeleton stays visible.
                    if ("0".equals(shaiDanBean.getStatus())) {
                        if (shaiDanBean.getDataStatus() == 0) {//成功

                            if (!StringUtils.isBlank(actionType)) { //actionType为空的时候是加载更多
                                mList = null;
                                mList = new ArrayList<>();
                            }
                            mList.addAll(shaiDanBean.getDatas().getList());
                            setContent();


                        }
                    }
                    break;
                case 1:
                    if (StringUtils.isBlank(response.get()))
                        return;
                     ShaiDanZanBean shaiDanZanBean = JSON.parseObject(response.get(),
                            new TypeReference<ShaiDanZanBean>() {
                            });
                    if (shaiDanZanBean == null)
                        return;
                    if ("0".equals(shaiDanZanBean.getStatus())) {
                        if (shaiDanZanBean.getDataStatus() == 0) {
                            // The server reports the item's new follow state, and the local count
                            // moves one step to match, e.g. follows "7" becomes "8" when isFollow
                            // is returned true.
                            if (shaiDanZanBean.getDatas().isIsFollow()){
                                mList.get(index).setIsFollow(true);
                                mList.get(index).setFollows((Integer.parseInt(mList.get(index).getFollows())+1)+"");
                            }else {
                                mList.get(index).setFollows((Integer.parseInt(mList.get(index).getFollows())-1)+"");
                                mList.get(index).setIsFollow(false);
                            }
                            shaiDandapter.notifyItemChanged(index);
                            LogUtil.e("dianzannum",index+"");
                            LogUtil.e("dianzannum",mList.get(index).getFollows());
                        } else if (shaiDanZanBean.getDataStatus() == 1016) {
                            toLogin();
                        }
                    } else {
                        MyToastView.MakeMyToast(getActivity(), 2, shaiDanZanBean.getErrMsg());
                    }
                    break;
            }


        }

        @Override
        public void onFailed(int what, Response<String> response) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    };

    /**
     * Latest parsed list response; only the list handler reads it.
     */
    private ShaiDanBean shaiDanBean;

    /**
     * Creates the adapter on the first list and passes later lists through upData, skipping both
     * once the fragment has no activity. The skeleton is hidden in every case.
     */
    private void setContent() {
        LogUtil.e("lllllllllll",mList.size()+"");
        if (getActivity()!=null){
            if (shaiDandapter == null) {
                shaiDandapter = new ShaiDandapter(getActivity(), mList,this);
                rv.setAdapter(shaiDandapter);
            } else {
                shaiDandapter.upData(mList);
            }
        }

        skeletonScreen.hide();
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_sd;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    private void toLogin() {
        // Posted sticky before LoginActivity opens, so a subscriber that registers later still
        // receives it.
        EventBus.getDefault().postSticky(new MessageEvent("zan"));
        startActivity(LoginActivity.class, false);
    }

    /**
     * index is stored only for a zan tap, so requetZanData and the post-login retry act on this
     * item.
     */
    @Override
    public void onItemClick(String tag, int index) {
        switch (tag) {
            case "zan":
                this.index = index;
                if (!UserConfig.getInstantce().getIsLogin()) {
                    toLogin();
                } else {
                    requetZanData();
                }
                break;
            // Opens the detail screen with the tapped position and the item id as a string, then
            // records an analytics event.
            case "item":
                Intent intent = new Intent(getActivity(), ShaiDanDetailActivity.class);
                intent.putExtra("position",index);
                intent.putExtra("id", mList.get(index).getId() + "");
                startActivity(intent);
                MobclickAgent.onEvent(getActivity(), "umeng_click_shandan_pic");
                break;

        }

    }
}
