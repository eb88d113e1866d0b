/*
 * Renders quick-message categories, each row showing the category name. The name is coloured
 * orange with a visible line under it when its TypeBean is selected, and dark grey without the
 * line otherwise. A tap reports only the row index to the BaseItemClickListener. The adapter never
 * changes selection itself, so the highlight moves only after the beans' selected flags are
 * changed and upData is called.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.TypeBean;
import com.raltenia.gift.giftdata.interfaces.BaseItemClickListener;
import com.raltenia.gift.giftui.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：快速留言类型适配器
 */
public class QuickMessageTypeAdapter extends RecyclerView.Adapter<QuickMessageTypeAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<TypeBean> mList;
    private BaseItemClickListener baseItemClickListener;

    public QuickMessageTypeAdapter(Context context, List<TypeBean> mList, BaseItemClickListener baseItemClickListener) {
        this.context = context;
        this.mList = mList;
        this.baseItemClickListener = baseItemClickListener;
    }

    public void upData(List<TypeBean> mList) {
        // Takes the new list and rebinds every row, which is what redraws the selected style after
        // the flags change.
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_quick_message_type, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        viewHolder.tvType.setText(mList.get(i).getType());

        //设置选中样式
        if (mList.get(i).isSelected()) {
            // Both branches set the colour and the line visibility because holders are recycled.
            // Skipping either one would leave a previous row's highlight on an unselected row.
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.base_orange));
            viewHolder.viewLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvType.setTextColor(context.getResources().getColor(R.color.color_232628));
            viewHolder.viewLine.setVisibility(View.GONE);
        }


        // Only a tap on the name triggers the callback, and it passes the index captured at bind
        // time, for example 2 for the third category.
        viewHolder.tvType.setOnClickListener(v -> baseItemClickListener.onItemClick(i));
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
        private TextView tvType;
        private View viewLine;

        public ViewHolder(View view) {
            super(view);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            viewLine = (View) view.findViewById(R.id.view_line);
        }
    }
}
