/*
 * Shows suggested products as rows with a picture, a name and a price. A tap on a row hands that
 * product's code to the AddShopCarListener supplied at construction. The adapter itself never
 * edits the cart or its list. It posts no events and only reports taps through that listener.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.ShopCarListBean;
import com.raltenia.gift.giftdata.interfaces.AddShopCarListener;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftutils.GlideApp;

import java.util.List;

public class ShopCarHotAdapter extends RecyclerView.Adapter<ShopCarHotAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<ShopCarListBean.DatasBean.CartInfoBean.HotProductBean> mList;
    /**
     * Called directly on every row tap, so it must not be null.
     */
    private AddShopCarListener addShopCarListener;

    public ShopCarHotAdapter(Context context, List<ShopCarListBean.DatasBean.CartInfoBean.HotProductBean> list, AddShopCarListener addShopCarListener) {
        this.context = context;
        mList = list;
        this.addShopCarListener = addShopCarListener;
    }

    /*
    数据更新
     */
    public void upData(List<ShopCarListBean.DatasBean.CartInfoBean.HotProductBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopcar_buy_other, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The whole row is the tap target: its rootView, from BaseViewHolder, passes the product code
     * to addShopCarListener. The listener is set again on every bind so a recycled row reports the
     * product it now shows.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        GlideApp.with(context).load(mList.get(position).getItemPic()).into(holder.ivGoods);
        //商品名称
        holder.tvGoodsName.setText(mList.get(position).getProductName());
        //价格
        holder.tvGoodsPrice.setText("¥ " + mList.get(position).getItemPrice());

        //点击条目加入购物车
        holder.rootView.setOnClickListener(view -> addShopCarListener.addShopCarListener(mList.get(position).getProductCode()));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public long getItemId(int position) {
        // The id equals the row position, so the same product gets a different id after the list
        // changes.
        return position;
    }

    public class ViewHolder extends BaseViewHolder {

        private TextView tvGoodsName;//商品名称
        private TextView tvGoodsPrice;//商品价格
        private ImageView ivGoods;


        public ViewHolder(View itemView) {
            super(itemView);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
            ivGoods = itemView.findViewById(R.id.iv_goods);
        }
    }
}
