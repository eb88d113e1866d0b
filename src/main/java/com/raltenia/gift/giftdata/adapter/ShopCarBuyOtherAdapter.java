/*
 * Lists suggested extra products in the shopping cart, each row with a Glide-loaded picture, a
 * name and a price. Tapping anywhere on a row passes that product's code to AddShopCarListener,
 * leaving the adding to the caller. The list can be swapped with upData, which rebinds every row.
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

public class ShopCarBuyOtherAdapter extends RecyclerView.Adapter<ShopCarBuyOtherAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Suggestions in display order. A null list yields no rows.
     */
    private List<ShopCarListBean.DatasBean.CartInfoBean.BuyOtherProductBean> mList;
    private AddShopCarListener addShopCarListener;


    public ShopCarBuyOtherAdapter(Context context, List<ShopCarListBean.DatasBean.CartInfoBean.BuyOtherProductBean> mList, AddShopCarListener addShopCarListener) {
        this.context = context;
        this.mList = mList;
        this.addShopCarListener = addShopCarListener;
    }

    public void upData(List<ShopCarListBean.DatasBean.CartInfoBean.BuyOtherProductBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopcar_buy_other, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        //设置图片
        GlideApp.with(context).load(mList.get(i).getItemPic()).into(viewHolder.ivGoods);
        viewHolder.tvGoodsName.setText(mList.get(i).getProductName());
        // The price is shown as the raw value from getItemPrice prefixed with "¥ ". For 12.5 the
        // text reads "¥ 12.5", with no rounding or formatting here.
        viewHolder.tvGoodsPrice.setText("¥ " + mList.get(i).getItemPrice());
        // rootView is inherited from BaseViewHolder. The product code is read from mList at click
        // time using the bound index.
        viewHolder.rootView.setOnClickListener(v -> {
            addShopCarListener.addShopCarListener(mList.get(i).getProductCode());
        });
    }

    @Override
    public long getItemId(int i) {
        return i;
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
    public void onClick(View view) {

    }

    public class ViewHolder extends BaseViewHolder {
        private ImageView ivGoods;
        private TextView tvGoodsName, tvGoodsPrice;

        public ViewHolder(View view) {
            super(view);
            // Views are looked up once per inflated row and reused on every rebind.
            tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = (TextView) view.findViewById(R.id.tv_goods_price);
            ivGoods = (ImageView) view.findViewById(R.id.iv_goods);
        }
    }
}
