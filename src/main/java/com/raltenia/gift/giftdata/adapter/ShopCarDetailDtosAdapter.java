/*
 * Shows the cart's product groups as a vertical list in which each group row holds its own nested
 * RecyclerView. On every bind that nested list gets a new ShopCarDetailAdapter over the group's
 * cartList. That inner adapter then draws the products and posts their cart events.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.ShopCarListBean;
import com.raltenia.gift.giftui.base.BaseViewHolder;

import java.util.List;

public class ShopCarDetailDtosAdapter extends RecyclerView.Adapter<ShopCarDetailDtosAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<ShopCarListBean.DatasBean.CartInfoBean.PcDtosBean> mList;

    public ShopCarDetailDtosAdapter(Context context, List<ShopCarListBean.DatasBean.CartInfoBean.PcDtosBean> list) {
        this.context = context;
        mList = list;
    }

    /*
    数据更新
     */
    public void upData(List<ShopCarListBean.DatasBean.CartInfoBean.PcDtosBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopcar_dtos, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A new LayoutManager and a new inner adapter are made on every bind, so a recycled row
        // never keeps the previous group's items.
        holder.recyclerList.setLayoutManager(new LinearLayoutManager(context));
        holder.recyclerList.setHasFixedSize(false);
        // Nested scrolling is off and size is not fixed, so the inner list grows to its full
        // height and the outer list does all the scrolling.
        holder.recyclerList.setNestedScrollingEnabled(false);
        ShopCarDetailAdapter mAdapter = new ShopCarDetailAdapter(context, mList.get(position).getCartList());
        holder.recyclerList.setAdapter(mAdapter);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends BaseViewHolder {

        private RecyclerView recyclerList;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerList = itemView.findViewById(R.id.recycler_list);
        }
    }
}
