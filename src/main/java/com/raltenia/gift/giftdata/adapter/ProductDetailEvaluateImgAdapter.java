/*
 * Displays the images attached to a single review comment, one rounded thumbnail per entry of the
 * comment's image list. Each row is inflated in onCreateViewHolder and filled by Glide in
 * onBindViewHolder. Tapping an image opens ImageWatchActivity with the whole comment and the
 * tapped index, so that screen works from the same image list.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.ProductDetailJTBean;
import com.raltenia.gift.giftui.activity.ImageWatchActivity;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftui.views.RoundImageView;
import com.raltenia.gift.giftutils.GlideApp;

/**
 * 商品详情评价图片适配器
 */
public class ProductDetailEvaluateImgAdapter extends RecyclerView.Adapter<ProductDetailEvaluateImgAdapter.ProductDetailHolder> implements View.OnClickListener {
    private Context context;
    /**
     * The review whose image list drives both the item count and the loaded URLs. It is read again
     * on every bind rather than copied.
     */
    private ProductDetailJTBean.DatasBean.CommentsBean.ItemCommentsBean bean;

    public ProductDetailEvaluateImgAdapter(Context context, ProductDetailJTBean.DatasBean.CommentsBean.ItemCommentsBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public ProductDetailHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_img, viewGroup, false);
        view.setOnClickListener(this);
        return new ProductDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductDetailHolder viewHolder, final int i) {
        GlideApp.with(context).load(bean.getCommentImgs().get(i)).into(viewHolder.ivEvaluate);
        // The index captured here is the adapter position at bind time. It is sent along with the
        // comment under the extras "img_watch" and "position".
        viewHolder.ivEvaluate.setOnClickListener(v -> {
            Intent intent = new Intent(context, ImageWatchActivity.class);
            intent.putExtra("img_watch", bean);
            intent.putExtra("position", i);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty image list yields zero rows, so onBindViewHolder is never asked for an
        // index into a missing list.
        if (bean.getCommentImgs() != null && bean.getCommentImgs().size() > 0) {
            return bean.getCommentImgs().size();
        } else {
            return 0;
        }
    }

    @Override
    public void onClick(View view) {

    }

    public class ProductDetailHolder extends BaseViewHolder {
        private RoundImageView ivEvaluate;

        public ProductDetailHolder(View view) {
            super(view);
            ivEvaluate = (RoundImageView) view.findViewById(R.id.iv_evaluate);
        }
    }
}
