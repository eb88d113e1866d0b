/*
 * Lists cart entries from a product-detail response, showing each entry's picture, name, price and
 * quantity with plus and minus buttons. Quantity changes and deletions are sent as ShopCarEvent
 * objects on the default EventBus. mList itself is never changed, so new counts appear only after
 * upData receives a new list. Removing an entry goes through DeleteShopCarDialog, with this
 * adapter as its delete listener.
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
import com.raltenia.gift.giftdata.bean.ProductDetailBean;
import com.raltenia.gift.giftdata.bean.ShopCarEvent;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftui.dialog.DeleteShopCarDialog;
import com.raltenia.gift.giftutils.GlideApp;
import com.raltenia.gift.giftutils.LogUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ShopCarDetailListAdapter extends RecyclerView.Adapter<ShopCarDetailListAdapter.ShopCarListHolder> implements View.OnClickListener, DeleteShopCarDialog.OrderDeleteOnItemClickListener {

    private Context context;
    /**
     * Rows shown; null and empty both give a count of zero.
     */
    private ArrayList<ProductDetailBean.DatasBean.ItemShowCartDtoBean> mList;

    public ShopCarDetailListAdapter(Context context, ArrayList<ProductDetailBean.DatasBean.ItemShowCartDtoBean> list) {
        this.context = context;
        mList = list;
    }

    @Override
    public ShopCarListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopcar_detail_list, parent, false);
        // Each row view gets this adapter as its click listener.
        view.setOnClickListener(this);
        return new ShopCarListHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopCarListHolder holder, final int position) {

        GlideApp.with(context)
                .load(mList.get(position).getItemPic())
                .into(holder.ivGoods);

        holder.tvName.setText(mList.get(position).getItemName());
        holder.tvPrice.setText("¥" + mList.get(position).getPrice());

        //判断商品数量
        holder.tvNumbers.setText(mList.get(position).getQuantity() + "");
        // The quantity is written to the log on every bind.
        LogUtil.e("Quantity()", mList.get(position).getQuantity() + "");

        // At quantity 1 the minus button opens the delete dialog, so a quantity of 0 is never
        // sent.
        if (mList.get(position).getQuantity() == 1) {
            holder.ivCut.setImageResource(R.drawable.icon_shopcar_delete);
            holder.ivCut.setOnClickListener(view -> new DeleteShopCarDialog(context, position, ShopCarDetailListAdapter.this).show());
        } else {
            holder.ivCut.setImageResource(R.drawable.icon_shopcar_cut);
            // Sends the new total, not a step: with quantity 5 the event carries "4".
            holder.ivCut.setOnClickListener(view -> postEvent(mList.get(position).getItemCode(), "update", (mList.get(position).getQuantity() - 1) + "", "", "", ""));
        }

        // With quantity 5 the event carries "6". No upper bound is checked here.
        holder.ivAdd.setOnClickListener(view -> postEvent(mList.get(position).getItemCode(), "update", (mList.get(position).getQuantity() + 1) + "", "", "", ""));

    }


    public class ShopCarListHolder extends BaseViewHolder {

        private ImageView ivGoods;
        private TextView tvName, tvPrice, tvNumbers;
        private ImageView ivAdd, ivCut;

        public ShopCarListHolder(View view) {
            super(view);
            ivGoods = view.findViewById(R.id.iv_goods);
            tvName = view.findViewById(R.id.tv_name);
            tvPrice = view.findViewById(R.id.tv_price);
            ivAdd = view.findViewById(R.id.iv_add);
            ivCut = view.findViewById(R.id.iv_cut);
            tvNumbers = view.findViewById(R.id.tv_numbers);
        }
    }

    @Override
    public int getItemCount() {
        // Null and an empty list both give 0; any other list gives its size.
        return mList != null && mList.size() != 0 ? mList.size() : 0;
    }

    @Override
    public void onClick(View v) {

    }

    /*
    更新数据
     */
    public void upData(ArrayList<ProductDetailBean.DatasBean.ItemShowCartDtoBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public void OnDeleteClick(int position) {
        // A delete event sends the entry's item code with quantity "1".
        postEvent(mList.get(position).getItemCode(), "delete", "1", "", "", "");
    }

    private void postEvent(String itemCode, String OperationStatus, String Quantity, String PromotionId, String NewItemCode, String SelectOrNo) {
        // Unused fields are sent as empty strings and the image as null, in the same form as
        // ShopCarDetailAdapter's events.
        ShopCarEvent shopCarEvent = new ShopCarEvent();
        shopCarEvent.setItemCode(itemCode);
        shopCarEvent.setOperationStatus(OperationStatus);
        shopCarEvent.setQuantity(Quantity);
        shopCarEvent.setPromotionId(PromotionId);
        shopCarEvent.setNewItemCode(NewItemCode);
        shopCarEvent.setSelectOrNo(SelectOrNo);
        shopCarEvent.setImg(null);
        EventBus.getDefault().post(shopCarEvent);
    }
}
