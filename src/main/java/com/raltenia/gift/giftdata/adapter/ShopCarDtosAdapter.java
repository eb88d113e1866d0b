/*
 * Shows the cart's product groups, each row holding a nested vertical RecyclerView. On each bind
 * that row gets a new ShopCarListAdapter built from the group's cartList. It uses the same row
 * layout as ShopCarDetailDtosAdapter and differs from it only in which inner adapter it creates.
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

public class ShopCarDtosAdapter extends RecyclerView.Adapter<ShopCarDtosAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<ShopCarListBean.DatasBean.CartInfoBean.PcDtosBean> mList;

    public ShopCarDtosAdapter(Context context, List<ShopCarListBean.DatasBean.CartInfoBean.PcDtosBean> list) {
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
        // The layout manager and inner adapter are rebuilt on every bind, so a recycled row shows
        // only its current group's items.
        holder.recyclerList.setLayoutManager(new LinearLayoutManager(context));
        holder.recyclerList.setHasFixedSize(false);
        // Turning off nested scrolling lets the inner list lay out at full height inside the outer
        // scroll.
        holder.recyclerList.setNestedScrollingEnabled(false);

        // Each group gets its own inner adapter over that group's cartList.
        ShopCarListAdapter mAdapter = new ShopCarListAdapter(context, mList.get(position).getCartList());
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
