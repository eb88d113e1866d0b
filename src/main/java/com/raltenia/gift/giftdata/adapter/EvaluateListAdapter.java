/*
 * Renders review entries: a circle-cropped avatar, user name, a nested row of stars sized by the
 * score, the review text, an optional address, a four-column grid of review images and the time.
 * Every bind creates fresh layout managers and fresh nested adapters for the two inner
 * RecyclerViews, so a recycled row never keeps another entry's stars or images. Inner nested
 * scrolling is disabled so only the outer list scrolls. upData swaps the whole list and redraws.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.raltenia.gift.R;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftui.base.EvaluateListBean;
import com.raltenia.gift.giftui.views.StarIndicator;
import com.raltenia.gift.giftutils.GlideApp;
import com.raltenia.gift.giftutils.StringUtils;

import java.util.List;

public class EvaluateListAdapter extends RecyclerView.Adapter<EvaluateListAdapter.ProductDetailHolder> implements View.OnClickListener {
    private Context context;
    private List<EvaluateListBean.DatasBean.PjListBean> mList;

    public EvaluateListAdapter(Context context, List<EvaluateListBean.DatasBean.PjListBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ProductDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_list,parent,false);
        view.setOnClickListener(this);
        return new ProductDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductDetailHolder holder, int position) {
        // CircleCrop crops the avatar bitmap into a circle before it is shown.
        GlideApp.with(context).load(mList.get(position).getHeadImgUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.ivHead);
        holder.tvName.setText(mList.get(position).getUserName());
        // A new horizontal manager is built per bind, since the star list lays its items out side
        // by side.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rvStar.setLayoutManager(manager);
        holder.rvStar.setHasFixedSize(true);
        holder.rvStar.setNestedScrollingEnabled(false);
        // The score from getFen becomes the star count, so a score of 3 shows three stars.
        holder.rvStar.setAdapter(new DetailEvaluateStarAdapter(context,mList.get(position).getFen()));
        holder.tvDetail.setText(mList.get(position).getContent1());
        // A blank address is hidden and its text cleared so a recycled row shows no old address.
        if (StringUtils.isBlank(mList.get(position).getToAddress())){
            holder.tvAddress.setVisibility(View.GONE);
            holder.tvAddress.setText("");
        }else {
            holder.tvAddress.setVisibility(View.VISIBLE);
            holder.tvAddress.setText(mList.get(position).getToAddress());
        }
        // Four columns per row: for example, six images take two rows, four then two.
        holder.recyclerImg.setLayoutManager(new GridLayoutManager(context, 4));
        holder.recyclerImg.setNestedScrollingEnabled(false);
        holder.recyclerImg.setHasFixedSize(true);
        // The image adapter receives the whole entry bean rather than just a list of image
        // strings.
        holder.recyclerImg.setAdapter(new EvaluateListImgAdapter(context, mList.get(position)));
        holder.tvTime.setText(mList.get(position).getDatetime());
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; there is no null guard here.
        return mList.size();
    }

    public void upData(List<EvaluateListBean.DatasBean.PjListBean> list){
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Caches the views of item_evaluate_list once per inflated row.
     */
    public class ProductDetailHolder extends BaseViewHolder{
        private ImageView ivHead;
        private TextView tvName;
        private StarIndicator starIndicator;
        private TextView tvDetail;
        private RecyclerView recyclerImg;
        private TextView tvAddress;
        private TextView tvTime;
        private RecyclerView rvStar;

        public ProductDetailHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            starIndicator = itemView.findViewById(R.id.star);
            tvDetail = itemView.findViewById(R.id.tv_detail);
            recyclerImg = itemView.findViewById(R.id.recycler_img);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvTime = itemView.findViewById(R.id.tv_time);
            rvStar = itemView.findViewById(R.id.rv_star);
        }
    }
}
