/*
 * Fetches a list of product classifications from the server and shows them in a single-column
 * RecyclerView. lazyLoad, the BaseFragment hook, sends one POST request through CallServer with
 * request id 0. The shared httpListener parses the string response into xgListBean and calls
 * setContent only when both the status and the data status pass the BeanUtils checks. setContent
 * flattens the classifications into one item list, putting a fixed section label before each of
 * the first three entries, and builds a new adapter and layout manager for rvBrand.
 */
package com.raltenia.gift.giftui.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.FenLeiTypeAdapter;
import com.raltenia.gift.giftdata.bean.XGListBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseFragment;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BeanUtils;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;
import com.raltenia.gift.giftutils.UserConfig;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

public class FragmentFL extends BaseFragment {


    @BindView(R.id.rv_brand)
    RecyclerView rvBrand;

    /**
     * Filter values posted with every list request; nothing in this class reassigns them, so each
     * request sends these defaults.
     */
    private String orderBy = "0", isIntraday = "0", itemType = "gift", typeCode = "";
    /**
     * Page number sent as pageIndex; it is never advanced here, so only the first page is
     * requested.
     */
    private int pageIndex = 1;
    private FenLeiTypeAdapter teamAdapter;

    /**
     * Most recent parsed response, written by httpListener just before setContent reads it.
     */
    private XGListBean xgListBean;


    private HttpListener<String> httpListener = new HttpListener<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Only responses to request id 0, the id requestData uses, are handled; blank bodies
            // are skipped silently.
            if (what == 0) {
                LogUtil.e("选购", response.get());
                if (!StringUtils.isBlank(response.get())) {
                    xgListBean = JSON.parseObject(response.get(), new TypeReference<XGListBean>() {
                    });
                    if (xgListBean != null) {
                        // Status is checked before data status; a failure at either level shows
                        // the server's errMsg in a toast and leaves the current list on screen.
                        if (BeanUtils.checkStatus(xgListBean.getStatus())) {
                            if (BeanUtils.checkDataStatus(xgListBean.getDataStatus())) {
                                setContent();
                            } else {
                                MyToastView.MakeMyToast(getActivity(), xgListBean.getErrMsg());

                            }
                        } else {
                            MyToastView.MakeMyToast(getActivity(), xgListBean.getErrMsg());

                        }
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    public static FragmentFL newInstance() {
        FragmentFL fragmentFL = new FragmentFL();
        return fragmentFL;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_fl;
    }

    @Override
    protected void lazyLoad() {
        requestData(true);
    }

    private void requestData(boolean showProgress) {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_LIST_XG, RequestMethod.POST);
        request.add("orderBy", orderBy);
        request.add("pageIndex", pageIndex);
        request.add("isIntraday", isIntraday);
        request.add("itemType", itemType);
        request.add("typeCode", typeCode);
        // The area code is read from the UserConfig singleton when the request is built, so a
        // changed area takes effect on the next request.
        request.add("areaCode", UserConfig.getInstantce().getMyAreaCode());
        CallServer.getRequestInstantce();
        CallServer.add(getActivity(), 0, request, httpListener, false, showProgress);
    }


    private ArrayList<Object> items = new ArrayList<Object>();

    private void setContent() {
        // A new list replaces the old one, so a repeated response rebuilds the items instead of
        // appending to them.
        items = null;
        items = new ArrayList<Object>();


        if (xgListBean.getDatas().getClassifications() != null) {
            if (xgListBean.getDatas().getClassifications().size() > 0) {
                // A label goes in before the entry with the same index. With four classifications
                // the list becomes label 0, type 0, label 1, type 1, label 2, type 2, type 3,
                // which is seven items; entries past index 2 get no label.
                for (int i = 0; i < xgListBean.getDatas().getClassifications().size(); i++) {
                    if (i == 0) {
                        items.add("礼品");
                    }

                    if (i == 1) {
                        items.add("鲜花");
                    }

                    if (i == 2) {
                        items.add("蛋糕");
                    }

                    items.add(xgListBean.getDatas().getClassifications().get(i).getType());

                }

            }
        }

        // The adapter is recreated on every successful response and only takes effect once it is
        // set on rvBrand below.
        teamAdapter = new FenLeiTypeAdapter(getActivity(), items, (position, name, code) -> {
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Item view types 0 and 1 take one span of the single-column grid.
                int type = teamAdapter.getItemViewType(position);
                return type == 0 || type == 1 ? 1 : -1;
            }
        });

        rvBrand.setLayoutManager(gridLayoutManager);
        rvBrand.setHasFixedSize(true);
        rvBrand.setNestedScrollingEnabled(false);

        LogUtil.e("ttttttt", teamAdapter.getItemCount() + "");

        rvBrand.setAdapter(teamAdapter);


    }

}
