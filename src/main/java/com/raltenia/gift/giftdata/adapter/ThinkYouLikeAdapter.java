/*
 * Fills a "you may like" list of recommended products from the cart response, one
 * item_think_you_like row each. A row shows the picture, name and description joined by a dot, and
 * the price with a yuan sign. Tapping anywhere on the row opens ProductDetailActivity with the
 * item's code. upData replaces the list and rebinds every row.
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
import com.raltenia.gift.giftdata.bean.ShopCarListBean;
import com.raltenia.gift.giftui.activity.ProductDetailActivity;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftui.views.RoundImageView;
import com.raltenia.gift.giftutils.GlideApp;

import java.util.List;

public class ThinkYouLikeAdapter extends RecyclerView.Adapter<ThinkYouLikeAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Recommendations as received; null gives an empty list.
     */
    private List<ShopCarListBean.DatasBean.RecommendListBean> mList;
    public ThinkYouLikeAdapter(Context context, List<ShopCarListBean.DatasBean.RecommendListBean> list) {
        this.context = context;
        this.mList = list;
    }
    public void upData(List<ShopCarListBean.DatasBean.RecommendListBean> list){
        this.mList=list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_think_you_like, viewGroup, false);
        return new ViewHolder(view);
    }
    // 创建ViewHolder
    public class ViewHolder extends BaseViewHolder {
        private RoundImageView img;//商品图片
        private ImageView ivGoods;
        private TextView tvGoodsName;//商品名称
        private TextView tvGoodsPrice;//商品价格

        public ViewHolder(View view) {
            super(view);
            img = (RoundImageView) view.findViewById(R.id.img);
            tvGoodsName = (TextView) view.findViewById(R.id.tv_title);
            tvGoodsPrice = (TextView) view.findViewById(R.id.tv_price);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        GlideApp.with(context).load(mList.get(i).getItemImage()).into(viewHolder.img);
        // An item name "A" with description "B" shows "A·B".
        viewHolder.tvGoodsName.setText(mList.get(i).getItemName() + "·" + mList.get(i).getInstro());
        // A price of 99 shows "¥ 99".
        viewHolder.tvGoodsPrice.setText("¥ " + mList.get(i).getItemPrice());
        // The listener is on rootView, which BaseViewHolder provides, so the whole row acts as the
        // tap target.
        viewHolder.rootView.setOnClickListener(view -> {
            Intent intent=new Intent(context, ProductDetailActivity.class);
            // Uses the same "itemCode" extra key as the cart adapter's product link.
            intent.putExtra("itemCode",mList.get(i).getItemCode());
            context.startActivity(intent);
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }
    // 获取位置
    @Override
    public long getItemId(int position) {
        return position;
    }
}
