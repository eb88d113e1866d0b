/*
 * Shows a list of image URLs, one ImageView per entry loaded with Glide. Taps are reported as the
 * tapped index through OnItemClickListener. The list can be replaced with upData, which rebinds
 * every row.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftutils.GlideApp;

import java.util.List;

public class ShaiDanDetailAdapter extends RecyclerView.Adapter<ShaiDanDetailAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Image URLs in display order. A null list is treated as empty by getItemCount.
     */
    private List<String> mList;
    private String type;
    private OnItemClickListener onItemClickListener;

    public ShaiDanDetailAdapter(Context context, List<String> mList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.mList = mList;
        this.type = type;
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shaidan_detail, viewGroup, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    public void upData(List<String> mList) {
        // Replaces the URL list and rebinds every row, so each click handler carries a position
        // valid for the new list.
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        //设置单品图片
        GlideApp.with(context).load(mList.get(i)).into(viewHolder.img);
        // Only the image view fires this callback. The index bound here lets the caller find the
        // matching URL in its own list.
        viewHolder.img.setOnClickListener(v -> onItemClickListener.OnItemClick(i));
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
        private ImageView img;

        public ViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
        }
    }

    /**
     * Callback receiving the zero-based position of the tapped image.
     */
    public interface OnItemClickListener {
        void OnItemClick(int pos);
    }
}
