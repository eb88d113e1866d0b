/*
 * Shows cake items in a RecyclerView, one row per item detail bean, each with a picture, name,
 * price and sold count. The list comes from the constructor or from upDate, which swaps the whole
 * list and redraws every row. A row tap passes the item code and the image view to the
 * OnGoodsListInListener given at construction.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.HomeBeanV1;
import com.raltenia.gift.giftdata.interfaces.OnGoodsListInListener;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftui.views.RoundImageView;
import com.raltenia.gift.giftutils.GlideApp;

import java.util.ArrayList;

public class HomeGoodsListInCakeAdapter extends RecyclerView.Adapter<HomeGoodsListInCakeAdapter.HomeGoodsListInHolder> implements View.OnClickListener {

    private Context context;
    private OnGoodsListInListener onGoodsListInListener;
    /**
     * Held by reference. A null or empty list gives zero rows.
     */
    private ArrayList<HomeBeanV1.DatasBean.BandCakeModulesBean.ItemDetailsBean> beans;


    public HomeGoodsListInCakeAdapter(Context context, ArrayList<HomeBeanV1.DatasBean.BandCakeModulesBean.ItemDetailsBean> beans, OnGoodsListInListener onGoodsListInListener) {
        this.context = context;
        this.onGoodsListInListener = onGoodsListInListener;
        this.beans = beans;
    }

    @NonNull
    @Override
    public HomeGoodsListInHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached to it (false), because RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_list_in_cake, parent, false);
        //添加点击事件
        view.setOnClickListener(this);
        return new HomeGoodsListInHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeGoodsListInHolder holder, int position) {
        // override(600) has Glide decode the picture at a 600 by 600 pixel target instead of the
        // view's measured size.
        GlideApp.with(context).load(beans.get(position).getItemPic()).override(600).into(holder.img);
        // Set on every bind, so it replaces the listener set in onCreateViewHolder. The lambda
        // keeps this bind's position, and the second argument is always an empty string.
        holder.itemView.setOnClickListener((View view) -> {
            onGoodsListInListener.OnGoodsListInClick(beans.get(position).getItemCode(), "", holder.img);

        });
        holder.tvGoodsName.setText(beans.get(position).getName());
        // Appending an empty string turns the price into text, whatever its type.
        holder.tvPrice.setText(beans.get(position).getPrice() + "");
        // The count goes inside the sold-pieces wording, so 12 shows as 已售12件.
        holder.tvSale.setText("已售"+beans.get(position).getSaleCount()+"件");
    }

    @Override
    public int getItemCount() {
        if (beans == null || beans.size() == 0) {
            return 0;
        }

        return beans.size();
    }

    @Override
    public void onClick(View v) {

    }

    public class HomeGoodsListInHolder extends BaseViewHolder {

        private RoundImageView img;
        private TextView tvGoodsName;
        private TextView tvPrice;
        private TextView tvGoodsLabel;
        private TextView tvGoodsDP;
        private TextView tvContent;
        private TextView tvSale;

        public HomeGoodsListInHolder(View itemView) {
            super(itemView);
            img = (RoundImageView) itemView.findViewById(R.id.iv_goods_img);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tvSale = itemView.findViewById(R.id.tv_sale);

        }
    }

    public void upDate(ArrayList<HomeBeanV1.DatasBean.BandCakeModulesBean.ItemDetailsBean> beans) {
        // Replaces the reference and redraws every row, with no per-item change events.
        this.beans = beans;
        notifyDataSetChanged();
    }
}
