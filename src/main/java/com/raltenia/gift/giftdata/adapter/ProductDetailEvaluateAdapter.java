/*
 * Adapter for the comment list on the product detail screen. Each row shows a circle-cropped
 * avatar, the nickname and a horizontal star row built from the comment grade. Below those it
 * shows the comment text and a four-column image grid built by ProductDetailEvaluateImgAdapter
 * from the whole comment bean. Both nested lists are rebuilt on every bind, because a recycled
 * holder may have shown another comment.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.ProductDetailJTBean;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftui.views.StarIndicator;
import com.raltenia.gift.giftutils.GlideApp;

import java.util.List;

/**
 * 商品详情的评价部分的布局
 */
public class ProductDetailEvaluateAdapter extends RecyclerView.Adapter<ProductDetailEvaluateAdapter.ProductDetailHolder> implements View.OnClickListener {

    private Context context;
    private List<ProductDetailJTBean.DatasBean.CommentsBean.ItemCommentsBean> mList;

    public ProductDetailEvaluateAdapter(Context context, List<ProductDetailJTBean.DatasBean.CommentsBean.ItemCommentsBean> list) {
        this.context = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ProductDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_detail_evaluate, parent, false);
        // Item taps go to this adapter's onClick, which has an empty body.
        view.setOnClickListener(this);
        return new ProductDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductDetailHolder holder, int position) {
        // CircleCrop turns the avatar into a circle before display.
        GlideApp.with(context).load(mList.get(position).getUserHeadImg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.ivHead);

        holder.tvName.setText(mList.get(position).getNickName());

        // A new horizontal layout manager is created for each bind, because a RecyclerView can
        // hold only one manager at a time.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        holder.rvStar.setLayoutManager(manager);
        holder.rvStar.setHasFixedSize(true);
        holder.rvStar.setNestedScrollingEnabled(false);
        // The star row's contents come from the grade alone.
        holder.rvStar.setAdapter(new DetailEvaluateStarAdapter(context,mList.get(position).getCommentGrade()));



        holder.tvDetail.setText(mList.get(position).getCommentContent());

        // The grid has four columns: if the image adapter reports 6 items, they show as rows of 4
        // and 2.
        holder.recyclerImg.setLayoutManager(new GridLayoutManager(context, 4));
        holder.recyclerImg.setNestedScrollingEnabled(false);
        holder.recyclerImg.setHasFixedSize(true);
        // The image adapter gets the whole comment bean, not just a list of images.
        holder.recyclerImg.setAdapter(new ProductDetailEvaluateImgAdapter(context, mList.get(position)));

    }


    @Override
    public int getItemCount() {
        // mList must be non-null; unlike OrderInfoGoodsAdapter, there is no null check here.
        return mList.size();
    }

    /**
     * Replaces the reference as given and redraws every row.
     */
    public void upData(List<ProductDetailJTBean.DatasBean.CommentsBean.ItemCommentsBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Caches the row views from item_product_detail_evaluate, including both nested RecyclerViews.
     */
    public class ProductDetailHolder extends BaseViewHolder {
        private ImageView ivHead;
        private TextView tvName, tvDetail, tvAddress;
        private StarIndicator starIndicator;
        private RecyclerView recyclerImg,rvStar;
        public ProductDetailHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            starIndicator = itemView.findViewById(R.id.star);
            tvDetail = itemView.findViewById(R.id.tv_detail);
            recyclerImg = itemView.findViewById(R.id.recycler_img);
            rvStar = itemView.findViewById(R.id.rv_star);
        }
    }

}
