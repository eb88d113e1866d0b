/*
 * Renders delivery time-frame options as item_time_range chips in one of three looks: checked,
 * selectable or unavailable. Only selectable options get a listener, which passes the tapped index
 * to TimeRangeOnItemClick. Items whose show flag is false are collapsed with GONE. The checked and
 * shown flags live in the beans, so the caller changes them and then calls upData to redraw.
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
import com.raltenia.gift.giftdata.bean.DeliVeryRangeBean;
import com.raltenia.gift.giftdata.interfaces.TimeRangeOnItemClick;
import com.raltenia.gift.giftui.base.BaseViewHolder;

import java.util.List;

public class TimeRangeAdapter extends RecyclerView.Adapter<TimeRangeAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Time frames in display order; may be null, giving zero rows.
     */
    private List<DeliVeryRangeBean.DatasBean.TimeFramesBean> mList;
  /**
   * Receives the index of a tapped selectable option.
   */
  private   TimeRangeOnItemClick  timeRangeOnItemClick;
    public TimeRangeAdapter(Context context, List<DeliVeryRangeBean.DatasBean.TimeFramesBean> list,TimeRangeOnItemClick  timeRangeOnItemClick) {
        this.context = context;
        this.mList = list;
        this.timeRangeOnItemClick=timeRangeOnItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_time_range, viewGroup, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }
    /**
     * Replaces the list reference and redraws every row, which is how changed check or show flags
     * become visible.
     */
    public void upData(List<DeliVeryRangeBean.DatasBean.TimeFramesBean> list){
        this.mList=list;
        notifyDataSetChanged();
    }
    // 创建ViewHolder
    public class ViewHolder extends BaseViewHolder {
        TextView tvTimeRange;

        public ViewHolder(View view) {
            super(view);
            tvTimeRange = (TextView) view.findViewById(R.id.tv_time_range);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.tvTimeRange.setText(mList.get(i).getOptionName());
        // Unselectable options get a null listener so a recycled chip cannot keep a click handler
        // from a selectable one.
        if(mList.get(i).isSelectable()){
            viewHolder.tvTimeRange.setOnClickListener(view -> {
                timeRangeOnItemClick.onTimeRangeListener(i);
            });
        }else {
            viewHolder.tvTimeRange.setOnClickListener(null);
        }
        // The checked look wins over the other two. An option flagged checked but not selectable
        // is drawn as checked yet stays unclickable.
        if (mList.get(i).isCheck()) {
            viewHolder.tvTimeRange.setTextColor(context.getResources().getColor(R.color.base_orange));
            viewHolder.tvTimeRange.setBackground(context.getResources().getDrawable(R.drawable.shape_invoice_selector));
        } else if(mList.get(i).isSelectable()){
            viewHolder.tvTimeRange.setTextColor(context.getResources().getColor(R.color.color_232628));
            viewHolder.tvTimeRange.setBackground(context.getResources().getDrawable(R.drawable.shape_invoice_unselector));
        }else{
            // Neither checked nor selectable: gray text on the unavailable background.
            viewHolder.tvTimeRange.setTextColor(context.getResources().getColor(R.color.color_B4BABF));
            viewHolder.tvTimeRange.setBackground(context.getResources().getDrawable(R.drawable.shape_invoice_can_not_selector));
        }
        // Both branches set visibility because a recycled row may have been hidden for an earlier
        // item.
        if(mList.get(i).isShow()){
            viewHolder.itemView.setVisibility(View.VISIBLE);
        }else {
            viewHolder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }
    // 获取位置
    @Override
    public long getItemId(int position) {
        return position;
    }
}
