/*
 * Fills a calendar grid from a list of day entries, where null entries become blank cells that
 * take no taps. Each day shows its day number on top and, below it, a label chosen in priority
 * order: one of three festival fields, then a "today" marker, then the day's own text. A checked
 * day shows a background image with white text. An unchecked selectable day uses dark text, with
 * an orange label if it has a festival and grey otherwise, and forwards taps with its position. An
 * unselectable day is light grey and takes no taps.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.DeliVeryListBean;
import com.raltenia.gift.giftdata.interfaces.BaseItemClickListener;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftutils.StringUtils;

import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Entries may be null; each null entry binds as an empty cell.
     */
    private List<DeliVeryListBean.DatasBean.CalendarBean> mList;
    private Context context;
    private BaseItemClickListener itemClickListener;


    public CalendarAdapter(Context context, List<DeliVeryListBean.DatasBean.CalendarBean> mList, BaseItemClickListener itemClickListener) {
        this.context = context;
        this.mList = mList;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Keeps the caller's list reference and redraws all cells.
     */
    public void upData(List<DeliVeryListBean.DatasBean.CalendarBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_calendar, parent, false);
        v.setOnClickListener(this);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        // A null entry clears text, background and click listener so nothing carries over from a
        // recycled cell.
        if (mList.get(i) == null) {
            holder.tvTop.setText("");
            holder.tvBottom.setText("");
            holder.ivBg.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
        } else {
            // The day number is joined with an empty string to turn it into text.
            holder.tvTop.setText(mList.get(i).getCDay() + "");
            // Priority example: a day whose W and C festival fields are both set shows the W
            // festival; a day that is today and has any festival shows the festival, not "今天".
            if (!StringUtils.isBlank(mList.get(i).getWFestival())) {//有节日
                holder.tvBottom.setText(mList.get(i).getWFestival());
            } else if (!StringUtils.isBlank(mList.get(i).getIFestival())) {
                holder.tvBottom.setText(mList.get(i).getIFestival());
            } else if (!StringUtils.isBlank(mList.get(i).getCFestival())) {
                holder.tvBottom.setText(mList.get(i).getCFestival());
            } else if (mList.get(i).isIsToday()) {
                holder.tvBottom.setText("今天");
            } else {
                holder.tvBottom.setText(mList.get(i).getIDayCn());
            }

            // A checked day only changes visibility and colours; its click listener is not touched
            // here.
            if (mList.get(i).getCheck()) {
                holder.ivBg.setVisibility(View.VISIBLE);
                holder.tvTop.setTextColor(context.getResources().getColor(R.color.color_white));
                holder.tvBottom.setTextColor(context.getResources().getColor(R.color.color_white));
            } else {
                holder.ivBg.setVisibility(View.GONE);
                // Selectable days take taps, and the label colour follows the same three festival
                // fields used to choose the label.
                if (mList.get(i).isSelectable()) {
                    holder.tvTop.setTextColor(context.getResources().getColor(R.color.color_232628));
                    // Orange is used when at least one festival field is non-blank, grey only when
                    // all three are blank.
                    if (StringUtils.isBlank(mList.get(i).getWFestival()) && StringUtils.isBlank(mList.get(i).getIFestival()) && StringUtils.isBlank(mList.get(i).getCFestival())) {//无节日
                        holder.tvBottom.setTextColor(context.getResources().getColor(R.color.color_71797f));
                    } else {
                        holder.tvBottom.setTextColor(context.getResources().getColor(R.color.base_orange));
                    }
                    holder.itemView.setOnClickListener(view -> {
                        itemClickListener.onItemClick(i);
                    });
                } else {
                    // Unselectable days lose any listener a recycled cell carried, and both lines
                    // turn light grey.
                    holder.itemView.setOnClickListener(null);
                    holder.tvTop.setTextColor(context.getResources().getColor(R.color.color_B4BABF));
                    holder.tvBottom.setTextColor(context.getResources().getColor(R.color.color_B4BABF));
                }
            }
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

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends BaseViewHolder {
        TextView tvTop;
        TextView tvBottom;
        ImageView ivBg;

        public ViewHolder(View view) {
            super(view);
            tvTop = (TextView) view.findViewById(R.id.tv_top);
            tvBottom = (TextView) view.findViewById(R.id.tv_bottom);
            ivBg = (ImageView) view.findViewById(R.id.iv_bg);
        }
    }
}
