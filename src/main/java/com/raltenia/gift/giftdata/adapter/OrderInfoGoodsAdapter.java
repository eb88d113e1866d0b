/*
 * Adapter for the cart items on the order-writing screen: image, item name, quantity and price for
 * each row. Rows do nothing when tapped. A null list is allowed and shows no rows.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.OrderWriteBean;
import com.raltenia.gift.giftui.base.BaseViewHolder;

import java.util.List;

/**
 * //订单的商品列表
 */
public class OrderInfoGoodsAdapter extends RecyclerView.Adapter<OrderInfoGoodsAdapter.ViewHolder> implements View.OnClickListener {


    private Context context;
    private List<OrderWriteBean.DatasBean.CartInfoBean> mList;


    public OrderInfoGoodsAdapter(Context context, List<OrderWriteBean.DatasBean.CartInfoBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_info_goods, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    /**
     * Replaces the list reference as given, including null or empty, and redraws every row.
     */
    public void upData(List<OrderWriteBean.DatasBean.CartInfoBean> list){
        this.mList=list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Uses Glide's default caching, so images may come from the cache.
        Glide.with(context).load(mList.get(position).getItemImage()).into(holder.ivGoods);
        holder.tvGoodsName.setText(mList.get(position).getItemName());
        // A quantity of 2 shows as "×2". The price gets "¥ " with a trailing space.
        holder.tvGoodsNum.setText("×" + mList.get(position).getItemQuantity());
        holder.tvGoodsPrice.setText("¥ " + mList.get(position).getItemPrice());
    }


    @Override
    public int getItemCount() {
        // Because of this null check, upData(null) gives an empty list rather than a crash.
        if (mList != null) return mList.size();
        return 0;
    }


    @Override
    public void onClick(View v) {

    }


    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable across updates.
        return position;
    }

    /**
     * Looks up each row view once, from item_order_info_goods.
     */
    public class ViewHolder extends BaseViewHolder {
        private ImageView ivGoods;
        private TextView tvGoodsName, tvGoodsNum, tvGoodsPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivGoods = itemView.findViewById(R.id.iv_goods);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvGoodsNum = itemView.findViewById(R.id.tv_goods_num);
            tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);

        }
    }

}
