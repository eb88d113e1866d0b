/*
 * Binds one product card per item in a home module. A card shows the image, name, description
 * text, price, sales count and a hash-prefixed label line. It also shows a today-delivery tag, a
 * hot badge, and either a new-item badge or a scrolling marquee of reviews. A nested horizontal
 * list shows the labels through HomeLabelsAdapter. Card taps and buy-button taps both report the
 * item code to the OnGoodsListInListener with different source tags, and card taps also record an
 * analytics event.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.HomeBean;
import com.raltenia.gift.giftdata.interfaces.OnGoodsListInListener;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftui.views.MyMarqueeView;
import com.raltenia.gift.giftui.views.RoundImageView;
import com.raltenia.gift.giftutils.GlideApp;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.UMengEvenUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class HomeGoodsListInAdapter extends RecyclerView.Adapter<HomeGoodsListInAdapter.HomeGoodsListInHolder> implements View.OnClickListener {

    private Context context;
    private OnGoodsListInListener onGoodsListInListener;
    private ArrayList<HomeBean.HomeListBaseBean.ItemDetailsBean> beans;

    public HomeGoodsListInAdapter(Context context, ArrayList<HomeBean.HomeListBaseBean.ItemDetailsBean> beans, OnGoodsListInListener onGoodsListInListener) {
        this.context = context;
        this.onGoodsListInListener = onGoodsListInListener;
        this.beans = beans;
    }

    @Override
    public HomeGoodsListInHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_home_list_in, parent, false);
        v.setOnClickListener(this);
        return new HomeGoodsListInHolder(v);
    }

    @Override
    public void onBindViewHolder(final HomeGoodsListInHolder homeGoodsListHolder, final int position) {
        LogUtil.e("hualist复用", "创建");
        // Glide's single-argument override asks for a 600 by 600 pixel target, so product images
        // are decoded at that size.
        GlideApp.with(context).load(beans.get(position).getItemPic())
                .override(600)
                .into(homeGoodsListHolder.img);

        // Replaces the no-op listener set in onCreateViewHolder. A card tap reports the item code
        // with an empty source tag and records an analytics event keyed by the one-based position;
        // position 2 sends 3.
        homeGoodsListHolder.itemView.setOnClickListener(view -> {
            onGoodsListInListener.OnGoodsListInClick(beans.get(position).getItemCode(), "", homeGoodsListHolder.img);
            MobclickAgent.onEvent(context, "umeng_click_home_product", UMengEvenUtils.onEventMap((position + 1) + ""));
        });

        homeGoodsListHolder.tvGoodsName.setText(beans.get(position).getName());
        homeGoodsListHolder.tvGoodsDP.setText(beans.get(position).getHuaYiShiDianPin());
        homeGoodsListHolder.tvPrice.setText(beans.get(position).getPrice() + "");
        LogUtil.e("getRecommandLabels", (beans.get(position).getRecommandLabels() == null ? 0 : beans.get(position).getRecommandLabels().size()) + "");
        // Labels are joined into one line, each with a leading hash and a trailing space, so
        // [fresh, gift] becomes #fresh #gift followed by a space.
        if (beans.get(position).getRecommandLabels() != null && beans.get(position).getRecommandLabels().size() > 0) {
            homeGoodsListHolder.tvGoodsLabel.setVisibility(View.VISIBLE);

            StringBuffer sb = new StringBuffer();
            for (int j = 0; j < beans.get(position).getRecommandLabels().size(); j++) {
                sb.append("#" + beans.get(position).getRecommandLabels().get(j) + " ");
            }
            homeGoodsListHolder.tvGoodsLabel.setText(sb.toString());
        } else {
            homeGoodsListHolder.tvGoodsLabel.setVisibility(View.GONE);
            homeGoodsListHolder.tvGoodsLabel.setText("");
        }

        if (beans.get(position).isIsTodayArrive()) {
            homeGoodsListHolder.tvTodaySend.setVisibility(View.VISIBLE);
        } else {
            homeGoodsListHolder.tvTodaySend.setVisibility(View.GONE);
        }

        // The buy button reports the same item code as a card tap, but with the source tag buy, so
        // the listener can tell the two apart.
        homeGoodsListHolder.tvBuySoon.setOnClickListener(view -> onGoodsListInListener.OnGoodsListInClick(beans.get(position).getItemCode(), "buy", homeGoodsListHolder.img));

        // The flag is a string compared with true, so null or any other value counts as not new.
        // New items show the badge and hide the review marquee even when evaluations exist.
        if ("true".equals(beans.get(position).getIsNewItem())) {// 新品标识
            homeGoodsListHolder.myMarqueeView.setVisibility(View.GONE);
            homeGoodsListHolder.llNewGoods.setVisibility(View.VISIBLE);
        } else {
            homeGoodsListHolder.llNewGoods.setVisibility(View.GONE);
            // Without evaluations the marquee is hidden and its data reset to null, so a recycled
            // holder does not keep another product's reviews.
            if (beans.get(position).getEvaluations() != null && beans.get(position).getEvaluations().size() > 0) {
                homeGoodsListHolder.myMarqueeView.setVisibility(View.VISIBLE);
                homeGoodsListHolder.myMarqueeView.setData(beans.get(position).getEvaluations());
            } else {
                homeGoodsListHolder.myMarqueeView.setVisibility(View.GONE);
                homeGoodsListHolder.myMarqueeView.setData(null);
            }
        }

        // A sale count of 12 produces 已售12件.
        homeGoodsListHolder.tvSale.setText("已售" + beans.get(position).getSaleCount() + "件");

        // A new horizontal layout manager and label adapter are built on every bind, and the hot
        // flag string is passed along with the labels.
        LinearLayoutManager layout = new LinearLayoutManager(context);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeGoodsListHolder.rvGoodsLabel.setLayoutManager(layout);
        homeGoodsListHolder.rvGoodsLabel.setNestedScrollingEnabled(false);
        homeGoodsListHolder.rvGoodsLabel.setHasFixedSize(true);
        homeGoodsListHolder.rvGoodsLabel.setAdapter(new HomeLabelsAdapter(context, beans.get(position).getRecommandLabels(), beans.get(position).getIsHotItem()));
        // The hot badge uses the same string test: only the exact value true shows it.
        if ("true".equals(beans.get(position).getIsHotItem())) {
            homeGoodsListHolder.llRX.setVisibility(View.VISIBLE);
        } else {
            homeGoodsListHolder.llRX.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null product list counts as empty instead of throwing.
        if (beans == null || beans.size() == 0) {
            return 0;
        }
        return beans.size();
    }

    /**
     * Whole-card taps are handled by the listener set in onBindViewHolder, so this one is never
     * reached once a row is bound.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Looks up each child view once per holder, so binding only sets content and visibility.
     */
    public class HomeGoodsListInHolder extends BaseViewHolder {
        private RoundImageView img;
        private TextView tvGoodsName;
        private TextView tvPrice;
        private RecyclerView rvGoodsLabel;
        private TextView tvGoodsDP;
        private TextView tvTodaySend;
        private RelativeLayout rlDpAll;
        private TextView tvBuySoon;
        private TextView tvGoodsLabel;
        private MyMarqueeView myMarqueeView;
        private TextView tvSale;
        private LinearLayout llRX;
        private LinearLayout llNewGoods;
        private TextView tvContent;

        public HomeGoodsListInHolder(View v) {
            super(v);
            img = v.findViewById(R.id.iv_goods);
            tvGoodsName = v.findViewById(R.id.tv_goods_name);
            tvPrice = v.findViewById(R.id.tv_price);
            rvGoodsLabel = v.findViewById(R.id.rv_goods_label);
            tvGoodsDP = v.findViewById(R.id.tv_goods_dp);
            tvTodaySend = v.findViewById(R.id.tv_today_send);
            rlDpAll = v.findViewById(R.id.rl_dp_all);
            tvBuySoon = v.findViewById(R.id.tv_buy_soon);
            tvGoodsLabel = v.findViewById(R.id.tv_goods_label);
            myMarqueeView = v.findViewById(R.id.my_marquee);
            tvSale = v.findViewById(R.id.tv_sale);
            llRX = v.findViewById(R.id.ll_rx);
            llNewGoods = v.findViewById(R.id.ll_new);
        }
    }
}
