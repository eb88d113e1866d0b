/*
 * Shows the images attached to one review, one row per image, each loaded from its URL with
 * GlideApp. Tapping an image opens ImageEvaluateWatchActivity with the whole review bean and the
 * tapped index. Both the row count and binding read the bean's getItemReviewImages() list, and the
 * bean set at construction is never replaced.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.activity.ImageEvaluateWatchActivity;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftui.base.EvaluateListBean;
import com.raltenia.gift.giftutils.GlideApp;

public class EvaluateListImgAdapter extends RecyclerView.Adapter<EvaluateListImgAdapter.ProductDetailHolder> implements View.OnClickListener{


    private Context context;

    /**
     * Single review whose getItemReviewImages() list supplies one row per image; it is also passed
     * whole to the viewer activity.
     */
    private EvaluateListBean.DatasBean.PjListBean bean;


    public EvaluateListImgAdapter(Context context, EvaluateListBean.DatasBean.PjListBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public ProductDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_img, parent, false);

        view.setOnClickListener(this);

        return new ProductDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductDetailHolder holder, final int position) {
        GlideApp.with(context).load(bean.getItemReviewImages().get(position).getImgUrl()).into(holder.ivEvaluate);
        // The viewer gets the review under "img_watch_" and the index under "position_", so it has
        // every image and knows which one was tapped; the lambda captures the position at bind
        // time.
        holder.ivEvaluate.setOnClickListener(v -> {
            Intent intent = new Intent(context, ImageEvaluateWatchActivity.class);
            intent.putExtra("img_watch_",bean);
            intent.putExtra("position_",position);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty image list gives zero rows, so onBindViewHolder is never called and
        // never indexes a missing list.
        if (bean.getItemReviewImages()!=null && bean.getItemReviewImages().size()>0) {
            return bean.getItemReviewImages().size();
        }

        return 0;
    }

    @Override
    public void onClick(View v) {
    }


    public  class  ProductDetailHolder extends BaseViewHolder {

        private ImageView ivEvaluate;

        public ProductDetailHolder(View itemView) {
            super(itemView);

            ivEvaluate = itemView.findViewById(R.id.iv_evaluate);




        }
    }

}
