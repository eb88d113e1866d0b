/*
 * Shows up to four user review posts in a RecyclerView, each row with avatar, review picture,
 * nickname, text and city. The list comes from the constructor or from upDate, which replaces it
 * and redraws all rows. getItemCount caps the rows at four, so later entries are never bound. A
 * row tap sends the post id as text, together with the review image view, to the
 * OnGoodsListInListener given at construction.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.HomeBeanV1;
import com.raltenia.gift.giftdata.interfaces.OnGoodsListInListener;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftui.views.RoundImageView;
import com.raltenia.gift.giftutils.GlideApp;

import java.util.ArrayList;

public class HomeShaiDanAdapter extends RecyclerView.Adapter<HomeShaiDanAdapter.HomeGoodsListInHolder> implements View.OnClickListener {

    private Context context;
    private OnGoodsListInListener onGoodsListInListener;
    private ArrayList<HomeBeanV1.DatasBean.ShaiDanBean> beans;


    public HomeShaiDanAdapter(Context context, ArrayList<HomeBeanV1.DatasBean.ShaiDanBean> beans, OnGoodsListInListener onGoodsListInListener) {
        this.context = context;
        this.onGoodsListInListener = onGoodsListInListener;
        this.beans = beans;
    }

    @NonNull
    @Override
    public HomeGoodsListInHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to the parent here, because RecyclerView adds the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_shaidan, parent, false);
        //添加点击事件
        view.setOnClickListener(this);
        return new HomeGoodsListInHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeGoodsListInHolder holder, int position) {
        // The avatar and the review picture load as separate requests. Glide replaces any image
        // left in a recycled holder.
        GlideApp.with(context).load(beans.get(position).getAvator()).into(holder.ivHead);
        GlideApp.with(context).load(beans.get(position).getEvaluationPic()).into(holder.img);

        holder.tvName.setText(beans.get(position).getNickName());
        holder.tvContent.setText(beans.get(position).getContent());
        holder.tvAddress.setText(beans.get(position).getCity());

        holder.itemView.setOnClickListener((View view) -> {
            // Appending an empty string turns the id into text, so id 35 goes out as "35". The
            // second argument is always empty.
            onGoodsListInListener.OnGoodsListInClick(beans.get(position).getId() + "", "", holder.img);

        });

    }

    @Override
    public int getItemCount() {
        if (beans == null || beans.size() == 0) {
            return 0;
        }
        // With 7 posts only positions 0 to 3 are shown. With 3 posts all 3 are shown.
        if (beans.size() > 4) {

            return 4;
        }
        return beans.size();
    }

    @Override
    public void onClick(View v) {

    }

    public class HomeGoodsListInHolder extends BaseViewHolder {

        private RoundImageView img, ivHead;
        private TextView tvName;

        private TextView tvContent;
        private TextView tvAddress;

        public HomeGoodsListInHolder(View itemView) {
            super(itemView);
            img = (RoundImageView) itemView.findViewById(R.id.iv_goods_img);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
        }
    }

    /**
     * Swaps the reference and redraws, and the four-row cap still applies.
     */
    public void upDate(ArrayList<HomeBeanV1.DatasBean.ShaiDanBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }
}
