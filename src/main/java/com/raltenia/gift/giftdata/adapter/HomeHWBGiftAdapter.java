/*
 * Lists ranked gift items in a RecyclerView, each row with name, price, picture and an add-to-cart
 * icon. The list comes from the constructor or from upData, which replaces it and redraws all
 * rows. A tap on the row opens ProductDetailActivity with the item code. A tap on the cart icon
 * only reports the item code to the OnAddShopCarListener passed in, and the cart work is left to
 * that caller.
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

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.HomeGiftBean;
import com.raltenia.gift.giftui.activity.ProductDetailActivity;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftutils.GlideApp;

import java.util.List;

public class HomeHWBGiftAdapter extends RecyclerView.Adapter<HomeHWBGiftAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<HomeGiftBean.DatasBean.RecommandRankBean.ItemDetailsBean> mList;
    /**
     * Receives the item code of each cart-icon tap.
     */
    private OnAddShopCarListener onAddShopCarListener;

    public HomeHWBGiftAdapter(Context context, List<HomeGiftBean.DatasBean.RecommandRankBean.ItemDetailsBean> list, OnAddShopCarListener onAddShopCarListener) {
        this.context = context;
        this.mList = list;
        this.onAddShopCarListener = onAddShopCarListener;
    }

    public void upData(List<HomeGiftBean.DatasBean.RecommandRankBean.ItemDetailsBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_hwb_gift, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(mList.get(position).getName());
        // The price follows a yuan sign, so 99 shows as ¥99.
        holder.tvPrice.setText("¥" + mList.get(position).getPrice());
        GlideApp.with(context)
                .load(mList.get(position).getItemPic())
                .into(holder.ivGoods);

        // Row taps and cart taps have separate listeners, and both read the position from this
        // bind.
        holder.itemView.setOnClickListener((view) -> {

            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra("itemCode", mList.get(position).getItemCode());
            context.startActivity(intent);
        });

        // The icon has its own click listener, so a tap on it goes to the cart callback and not to
        // the row's detail screen.
        holder.ivAddShopCar.setOnClickListener((view) -> {

            onAddShopCarListener.OnAddShopCarClick(mList.get(position).getItemCode());
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions.
        return position;
    }

    @Override
    public void onClick(View view) {

    }

    public class ViewHolder extends BaseViewHolder {
        private TextView tvName, tvPrice;
        private ImageView ivGoods, ivAddShopCar;

        public ViewHolder(@NonNull View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            ivGoods = (ImageView) view.findViewById(R.id.iv_goods);
            ivAddShopCar = (ImageView) view.findViewById(R.id.iv_add_shopcar);

        }
    }


    /**
     * Callback for cart taps. Its one argument is the tapped row's item code.
     */
    public interface OnAddShopCarListener {
        /**
         * 加入购物车
         *
         * @param code
         */
        void OnAddShopCarClick(String code);
    }
}
