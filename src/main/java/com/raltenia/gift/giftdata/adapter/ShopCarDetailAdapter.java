/*
 * Shows the individual products of one cart group as rows, each with a picture, a name tagged with
 * its category, a price, a SKU name, a selection tick and quantity controls. The adapter itself
 * never edits mList. Each tap (select, plus, minus, delete, or picking a SKU through
 * ShopCarSkuDialog) is turned by postEvent into a ShopCarEvent on the default EventBus, or opens a
 * dialog. The rows change on screen only when a new list is handed to upData.
 * ShopCarDetailDtosAdapter creates one instance of this adapter for each group it shows.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.ShopCarEvent;
import com.raltenia.gift.giftdata.bean.ShopCarListBean;
import com.raltenia.gift.giftui.activity.ProductDetailActivity;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftui.dialog.DeleteShopCarDialog;
import com.raltenia.gift.giftui.dialog.ShopCarSkuDialog;
import com.raltenia.gift.giftutils.GlideApp;
import com.raltenia.gift.giftutils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopCarDetailAdapter extends RecyclerView.Adapter<ShopCarDetailAdapter.ViewHolder> implements View.OnClickListener, DeleteShopCarDialog.OrderDeleteOnItemClickListener {

    private Context context;
    /**
     * Rows shown by this adapter; may be null, in which case getItemCount reports zero rows.
     */
    private List<ShopCarListBean.DatasBean.CartInfoBean.PcDtosBean.CartListBean> mList;

    public ShopCarDetailAdapter(Context context, List<ShopCarListBean.DatasBean.CartInfoBean.PcDtosBean.CartListBean> list) {
        this.context = context;
        mList = list;
    }

    /*
    数据更新
     */
    public void upData(List<ShopCarListBean.DatasBean.CartInfoBean.PcDtosBean.CartListBean> list) {
        // Swaps the whole list and redraws every row; there is no per-item diff.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopcar_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Every listener is set or cleared on each bind because holders are recycled, so a row must
     * not keep a listener left over from the row it showed before.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //主要item内容展示
        GlideApp.with(context).load(mList.get(position).getItemPic()).into(holder.imgGoods);

        //点击商品图片进入商品详情
        if ("自选鲜花".equals(mList.get(position).getClass1()) ||
                "附加服务".equals(mList.get(position).getClass1()) ||
                "附加礼品".equals(mList.get(position).getClass1())) {

            // Products whose class1 equals one of the three listed values open no detail page, so
            // any listener left from an earlier row is removed.
            holder.imgGoods.setOnClickListener(null);
        } else {
            holder.imgGoods.setOnClickListener(view -> {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                // ProductDetailActivity receives the product code under the key "itemCode".
                intent.putExtra("itemCode", mList.get(position).getProductCode());
                context.startActivity(intent);
            });
        }
        //类别 + 商品名称
        holder.tvGoodsName.setText("[" + mList.get(position).getClass1() + "]" + mList.get(position).getProductName());
        //价格
        holder.tvGoodsPrice.setText("¥ " + mList.get(position).getItemPrice());
        //多个sku时可切换
        if (mList.get(position).getProdcutsRDTO() != null && mList.get(position).getProdcutsRDTO().size() > 1) {
            // The SKU switcher appears only when the product has two or more SKU entries. With one
            // entry, or a null list, it stays INVISIBLE, which keeps its space in the layout, and
            // it takes no taps.
            holder.llSku.setVisibility(View.VISIBLE);
            holder.llSku.setOnClickListener(view -> new ShopCarSkuDialog(context, mList.get(position).getProductCode(), mList.get(position).getProdcutsRDTO()).show());
        } else {
            holder.llSku.setVisibility(View.INVISIBLE);
            holder.llSku.setOnClickListener(null);
        }
        //是否选中
        if (mList.get(position).getIsChooseBuy() == 1) {
            holder.cbShopcar.setImageResource(R.drawable.check_blue);
        } else {
            holder.cbShopcar.setImageResource(R.drawable.check_gray);
        }
        // Sends the opposite of the current selection. With isChooseBuy 1 the event carries
        // selectOrNo "0", and with any other value it carries "1". The current quantity goes along
        // unchanged.
        holder.cbShopcar.setOnClickListener(view -> postEvent(mList.get(position).getProductCode(), "choose", mList.get(position).getCpsl() + "", "", "", mList.get(position).getIsChooseBuy() == 1 ? "0" : "1"));
        //sku名称
        if (!StringUtils.isBlank(mList.get(position).getSkuName())) {
            holder.tvSkuName.setText(mList.get(position).getSkuName());
        } else {
            // Cleared explicitly so a recycled row never shows the previous product's SKU name.
            holder.tvSkuName.setText("");
        }

        // The dialog gets this row's position and this adapter as its
        // OrderDeleteOnItemClickListener.
        holder.ivDelete.setOnClickListener(view -> new DeleteShopCarDialog(context, position, this).show());

        //商品数量
        holder.tvNumber.setText(mList.get(position).getCpsl() + "");

        // At quantity 1 the minus button becomes a delete button and asks through
        // DeleteShopCarDialog instead of sending a quantity of 0.
        if (mList.get(position).getCpsl() == 1) {
            holder.ivCut.setImageResource(R.drawable.icon_shopcar_delete);
            holder.ivCut.setOnClickListener(view -> new DeleteShopCarDialog(context, position, ShopCarDetailAdapter.this).show());
        } else {
            holder.ivCut.setImageResource(R.drawable.icon_shopcar_cut);
            // Sends the quantity the row should have after the tap, not a difference: with cpsl 3
            // the event carries "2".
            holder.ivCut.setOnClickListener(view -> postEvent(mList.get(position).getProductCode(), "update", (mList.get(position).getCpsl() - 1) + "", "", "", ""));
        }

        holder.ivAdd.setOnClickListener(view -> {
            // With cpsl 3 the event carries "4". No upper limit is checked here.
            postEvent(mList.get(position).getProductCode(), "update", (mList.get(position).getCpsl() + 1) + "", "", "", "");
        });
    }

    /*
    发送EVent
     */
    private void postEvent(String itemCode, String OperationStatus, String Quantity, String PromotionId, String NewItemCode, String SelectOrNo) {
        // Every event fills all six fields, with empty strings for those not used and a null
        // image, so a receiver never sees values left from an earlier event.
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

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public long getItemId(int position) {
        // The id equals the row position, so it changes whenever rows shift.
        return position;
    }

    /*
    删除商品
     */
    @Override
    public void OnDeleteClick(int position) {
        // A delete event always carries quantity "1", together with the row's product code.
        postEvent(mList.get(position).getProductCode(), "delete", "1", "", "", "");
    }

    /**
     * Looks up each child view once when the holder is created, so binding does no view searches.
     */
    public class ViewHolder extends BaseViewHolder {

        private ImageView imgGoods;//商品图片
        private TextView tvGoodsName;//商品名称
        private TextView tvGoodsPrice;//商品价格
        private LinearLayout llSku;

        private TextView tvShippingTip;

        private ImageView cbShopcar;//是否被选中
        private TextView tvSkuName;//商品sku名称
        private TextView tvNumber;//商品数量
        private ImageView ivCut, ivAdd;//减/加商品数量
        private ImageView ivDelete;//删除商品

        public ViewHolder(View itemView) {
            super(itemView);
            imgGoods = itemView.findViewById(R.id.img_goods);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
            llSku = itemView.findViewById(R.id.ll_sku);
            tvShippingTip = itemView.findViewById(R.id.tv_shipping_tips);

            cbShopcar = itemView.findViewById(R.id.cb_shopcar);
            tvSkuName = itemView.findViewById(R.id.tv_sku_name);
            tvNumber = itemView.findViewById(R.id.tv_numbers);
            ivCut = itemView.findViewById(R.id.iv_cut);
            ivAdd = itemView.findViewById(R.id.iv_add);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
