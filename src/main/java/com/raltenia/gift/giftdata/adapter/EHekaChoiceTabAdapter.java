/*
 * Shows card thumbnail images in a RecyclerView, loading each with GlideApp into a rounded image.
 * An overlay image marks the entries whose isIsSelect flag is true. Tapping a thumbnail only
 * reports its position to the listener. The adapter never changes isIsSelect itself, so the marker
 * moves only after the bean flags change and the adapter is notified.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.EHekaChoiceBean;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftui.views.RoundImageView;
import com.raltenia.gift.giftutils.GlideApp;

import java.util.List;

public class EHekaChoiceTabAdapter extends RecyclerView.Adapter<EHekaChoiceTabAdapter.EHekaChoiceTabHolder> {
    private Context context;
    private List<EHekaChoiceBean.DatasBean.ECardPicBean> mList;
    /**
     * Replaced by the constructor argument; it must be non-null, or a thumbnail tap throws
     * NullPointerException.
     */
    private OnItemClickListener onItemClickListener = null;

    public EHekaChoiceTabAdapter(Context context,List<EHekaChoiceBean.DatasBean.ECardPicBean> mList,OnItemClickListener onItemClickListener) {
        this.context = context;
        this.mList = mList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public EHekaChoiceTabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_e_heak_choice_tab, parent, false);
        return new EHekaChoiceTabHolder(view);
    }

    @Override
    public void onBindViewHolder(EHekaChoiceTabHolder holder, int position) {
        // The thumbnail is loaded by URL or path from the bean asynchronously into the holder's
        // RoundImageView.
        GlideApp.with(context).load(mList.get(position).getThumbnail()).into(holder.img);
        // The click listener is reattached on each bind so the captured position matches the row
        // currently shown.
        holder.img.setOnClickListener(view -> {
            onItemClickListener.OnItemClick(position);
        });
        // Both branches set visibility because holders are recycled and may still show the overlay
        // from an earlier item.
        if (mList.get(position).isIsSelect()){
            holder.ivBG.setVisibility(View.VISIBLE);
        }else {
            holder.ivBG.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; there is no null guard here.
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class EHekaChoiceTabHolder extends BaseViewHolder {
        public RoundImageView img;
        private ImageView ivBG;

        public EHekaChoiceTabHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            ivBG = itemView.findViewById(R.id.iv_bg);
        }
    }

    public interface OnItemClickListener{
        void OnItemClick(int position);
    }
}
