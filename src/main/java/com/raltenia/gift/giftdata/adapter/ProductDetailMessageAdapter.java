/*
 * Lists the notice entries of a product detail page, each row showing two text lines and an icon
 * whose visibility depends on whether the notice has an image URL. The list passed to the
 * constructor is kept by reference and read on every bind. There is no method to replace it.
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
import com.raltenia.gift.giftdata.bean.ProductDetailDTBean;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftutils.StringUtils;

import java.util.List;

/**
 * 商品详情通知适配器
 */
public class ProductDetailMessageAdapter extends RecyclerView.Adapter<ProductDetailMessageAdapter.ProductDetailMessageHolder> {
    private Context context;
    private List<ProductDetailDTBean.DatasBean.GongGaoListBean> beans;

    public ProductDetailMessageAdapter(Context context, List<ProductDetailDTBean.DatasBean.GongGaoListBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public ProductDetailMessageHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_detail_message, viewGroup, false);
        return new ProductDetailMessageHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductDetailMessageHolder viewHolder, int i) {
        //设置图片
        if (!StringUtils.isBlank(beans.get(i).getImaUrl())) {
            // The icon is shown only when getImaUrl() is not blank. Both branches set visibility,
            // so a recycled row never keeps the previous notice's state.
            viewHolder.ivMessage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivMessage.setVisibility(View.GONE);
        }
        viewHolder.tv01.setText(beans.get(i).getTit1());
        viewHolder.tv02.setText(beans.get(i).getTit2());
    }

    @Override
    public long getItemId(int i) {
        // Uses the position itself as the item id, so ids follow row order rather than notice
        // identity.
        return i;
    }

    @Override
    public int getItemCount() {
        // The list is not checked for null here, so it must be non-null before the RecyclerView
        // asks for a count.
        return beans.size();
    }

    public class ProductDetailMessageHolder extends BaseViewHolder {
        private ImageView ivMessage;
        private TextView tv01, tv02;

        public ProductDetailMessageHolder(View view) {
            super(view);
            ivMessage = (ImageView) view.findViewById(R.id.iv_message);
            tv01 = (TextView) view.findViewById(R.id.tv_1);
            tv02 = (TextView) view.findViewById(R.id.tv_2);
        }
    }
}
