/*
 * RecyclerView adapter for the goods lines of one order: each row shows the product image, the
 * class name in brackets before the product name, the quantity and the price. Tapping a row opens
 * ProductDetailActivity with that line's item code and then reports the row position to the
 * OnOrderItemClick listener, if one is set. The position reaches that listener through the item
 * view's tag: onBindViewHolder sets it and onClick reads it back.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.OrderDetailBean;
import com.raltenia.gift.giftdata.interfaces.OnOrderItemClick;
import com.raltenia.gift.giftui.activity.ProductDetailActivity;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.GlideApp;
import com.raltenia.gift.giftutils.LogUtil;

import java.util.List;

public class OrderDetailGoodsAdapter extends RecyclerView.Adapter<OrderDetailGoodsAdapter.OrderDetailGoodsHolder> implements View.OnClickListener {


    private Context context;
    private List<OrderDetailBean.DatasBean.ListBean> mList;

    private OnOrderItemClick onOrderItemClick = null;// 监听
    private Boolean needEvaluate;

    public OrderDetailGoodsAdapter(Context context, List<OrderDetailBean.DatasBean.ListBean> list, Boolean needEvaluate) {
        this.context = context;
        this.mList = list;
        this.needEvaluate = needEvaluate;

    }


    /**
     * Swaps in the new list only when it has rows; an empty list shows a toast and keeps the old
     * rows, though the adapter still redraws. Both list and the current mList must be non-null,
     * since the log line reads mList.size() first.
     */
    public void upData(List<OrderDetailBean.DatasBean.ListBean> list, int page) {
        LogUtil.e("listlist2", "" + mList.size());

        if (list.size() > 0) {
            this.mList = list;
        } else {
            MyToastView.MakeMyToast(context, "没有数据了");
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public OrderDetailGoodsAdapter.OrderDetailGoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_detaile_goods, parent, false);
        view.setOnClickListener(this);
        return new OrderDetailGoodsHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final OrderDetailGoodsAdapter.OrderDetailGoodsHolder holder, final int position) {
        // onClick casts this tag back to an Integer, so it must be set before any click can reach
        // onClick.
        holder.itemView.setTag(position);
        if (context != null) {
            // Memory and disk caching are both off, so each bind fetches the image again. Nothing
            // is loaded when context is null.
            GlideApp.with(context).load(mList.get(position).getItemImageUrl()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.goodsImg);
        }
        // A class name "A" and product name "B" show as "[A]B".
        holder.goodsName.setText("[" + mList.get(position).getClassName() + "]" + mList.get(position).getProductName());
        holder.goodsNum.setText("× " + mList.get(position).getQuantity());
        holder.goodsPrice.setText("¥" + mList.get(position).getPrice());
        // Replaces the adapter-wide listener set in onCreateViewHolder. The lambda keeps the
        // position from bind time, starts the detail screen, and then calls onClick itself to
        // notify the listener.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra("itemCode", mList.get(position).getItemCode());
            context.startActivity(intent);
            onClick(v);
        });

    }

    @Override
    public int getItemCount() {
        // mList must be non-null here.
        return mList.size();
    }

    public void setOnOrderItemClick(OnOrderItemClick onOrderItemClick) {
        this.onOrderItemClick = onOrderItemClick;
    }

    @Override
    public void onClick(View v) {
        if (onOrderItemClick != null) {
            // Views bound by onBindViewHolder carry an Integer position tag. A view without a tag
            // would fail when the null is unboxed.
            onOrderItemClick.OnItemClick((Integer) v.getTag());
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when rows move.
        return position;
    }

    public class OrderDetailGoodsHolder extends BaseViewHolder {
        public ImageView goodsImg;
        public TextView goodsName, goodsNum, goodsPrice, goodsJF;
        public TextView buttonStatus;

        public OrderDetailGoodsHolder(View itemView) {
            super(itemView);
            goodsImg = (ImageView) itemView.findViewById(R.id.goods_img);
            goodsName = (TextView) itemView.findViewById(R.id.goods_name);
            goodsNum = (TextView) itemView.findViewById(R.id.goods_num);
            goodsPrice = (TextView) itemView.findViewById(R.id.goods_price);

        }
    }

}
