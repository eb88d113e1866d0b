/*
 * Shows a list of image strings (URLs or paths) loaded with Glide. Each row view is tagged with
 * its position, so the single adapter-wide onClick can tell the optional OnOrderItemClick which
 * row was tapped. upData replaces the list only when the new one has items; an empty list keeps
 * the current images and shows a toast.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.interfaces.OnOrderItemClick;
import com.raltenia.gift.giftdata.viewholder.EvaluateImgsHolder;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.LogUtil;

import java.util.List;

public class EvaluateImgsAdapter extends RecyclerView.Adapter<EvaluateImgsHolder> implements View.OnClickListener {
    private Context context;
    private List<String> mList;
    private OnOrderItemClick onOrderItemClick = null;

    public EvaluateImgsAdapter(Context context, List<String> mList) {
        this.context = context;
        this.mList = mList;
    }

    /**
     * The current list is replaced only by a non-empty list; an empty one leaves it as is, and all
     * rows are redrawn either way.
     */
    public void upData(List<String> list,int of){
        // Logs the old list's size before any swap, so mList must already be non-null.
        LogUtil.e("listlist2","" + mList.size());
        if (list.size() > 0){
            mList = list;
        }else {
            MyToastView.MakeMyToast(context,1,"没有数据了");
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EvaluateImgsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_image, parent, false);
        // All rows share this adapter as click listener and rely on the position tag set at bind.
        view.setOnClickListener(this);
        return new EvaluateImgsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EvaluateImgsHolder holder, int position) {
        // Reset on every bind so a recycled view always carries its current position.
        holder.itemView.setTag(position);
        // With no context the image load is skipped and the recycled image stays.
        if (context != null){
            Glide.with(context).load(mList.get(position)).into(holder.goodsImg);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnOrderItemClick(OnOrderItemClick onOrderItemClick) {
        this.onOrderItemClick = onOrderItemClick;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until setOnOrderItemClick supplies a listener.
        if (onOrderItemClick != null){
            // The tag is the Integer stored during binding.
            onOrderItemClick.OnItemClick((Integer) v.getTag());
        }
    }
}
