/*
 * Shows the images of a submitted review, one row per image, loading each image URL into the row's
 * ImageView with GlideApp. The list is given at construction and never replaced. A null or empty
 * list yields no rows.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.EvaluateSucceedBean;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftutils.GlideApp;

import java.util.List;

public class EvaluatedSucceedGoodsListAdapter extends RecyclerView.Adapter<EvaluatedSucceedGoodsListAdapter.EvaluatedSucceedListHolder>{


    private Context context;

    private List<EvaluateSucceedBean.DatasBean.ReviewBean.ItemReviewImagesBean> mList;


    public EvaluatedSucceedGoodsListAdapter(Context context, List<EvaluateSucceedBean.DatasBean.ReviewBean.ItemReviewImagesBean> mList) {
        this.context = context;
        this.mList = mList;
    }



    @Override
    public EvaluatedSucceedListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_succeed_goods, parent, false);

        return new EvaluatedSucceedListHolder(view);
    }

    @Override
    public void onBindViewHolder(EvaluatedSucceedListHolder holder, final int position) {
        // Without a context the image is not requested and the row stays blank.
        if (context!=null){
            GlideApp.with(context).load(mList.get(position).getImgUrl()).into(holder.ivEvaluate);

        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so binding never indexes a missing list.
        if (mList!=null && mList.size()>0) {
            return mList.size();
        }else{
            return 0;
        }
    }


    /**
     * Ids equal positions, so they move with the items if the list order changes.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    public  class  EvaluatedSucceedListHolder extends BaseViewHolder {

        public ImageView ivEvaluate;

        public EvaluatedSucceedListHolder(View itemView) {
            super(itemView);
            ivEvaluate = itemView.findViewById(R.id.iv_evaluate);

        }
    }


}
