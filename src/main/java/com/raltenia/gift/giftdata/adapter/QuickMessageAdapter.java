/*
 * Shows a list of ready-made message strings as tappable rows. Tapping a row hands that row's
 * text, not its index, to the OnItemClickListener given at construction. upData swaps the whole
 * list and redraws every row.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：快速留言适配器
 */
public class QuickMessageAdapter extends RecyclerView.Adapter<QuickMessageAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<String> mList;
    private OnItemClickListener baseItemClickListener;

    public QuickMessageAdapter(Context context, List<String> mList, OnItemClickListener baseItemClickListener) {
        this.context = context;
        this.mList = mList;
        this.baseItemClickListener = baseItemClickListener;
    }

    public void upData(List<String> mList) {
        // Replaces the list reference rather than merging, and notifyDataSetChanged rebinds every
        // row so each click handler picks up the new strings.
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_quick_message, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        viewHolder.tvContent.setText(mList.get(i));
        // The text is read from mList at click time using the bound index. After upData it
        // therefore reports whatever string now sits at that index.
        viewHolder.tvContent.setOnClickListener(v -> baseItemClickListener.OnItemClick(mList.get(i)));
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter may be built before the strings are
        // loaded.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }


    @Override
    public void onClick(View view) {

    }

    public interface OnItemClickListener {
        void OnItemClick(String s);
    }

    public class ViewHolder extends BaseViewHolder {
        private TextView tvContent;

        public ViewHolder(View view) {
            super(view);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
        }
    }
}
