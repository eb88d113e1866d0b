/*
 * Renders a list of names as pill-shaped buttons, with checked entries in white on a blue
 * background and the others in dark text on white. Only unchecked entries react to taps: a tap
 * passes the position to the item click listener and then redraws every row, so check flags that
 * the listener changed show at once. Checked entries get no click listener, so tapping the current
 * choice does nothing. upData swaps in a new list and redraws all rows.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.CakeBrandTypeBean;
import com.raltenia.gift.giftdata.interfaces.BaseItemClickListener;
import com.raltenia.gift.giftui.base.BaseViewHolder;

import java.util.List;

public class CakeBrandTypeListAdapter extends RecyclerView.Adapter<CakeBrandTypeListAdapter.ViewHolder> implements View.OnClickListener {

    private List<CakeBrandTypeBean> mList;
    private Context context;
    private BaseItemClickListener baseItemClickListener;


    public CakeBrandTypeListAdapter(Context context, List<CakeBrandTypeBean> mList, BaseItemClickListener baseItemClickListener) {
        this.context = context;
        this.mList = mList;
        this.baseItemClickListener = baseItemClickListener;
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void upData(List<CakeBrandTypeBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_cake_brand_type, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        viewHolder.tvName.setText(mList.get(i).getName());
        // Both branches set colour and background, because recycled holders keep the previous
        // row's styling.
        if (mList.get(i).isCheck()) {
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.color_white));
            viewHolder.tvName.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_radius_bg_50));
        } else {
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.color_232628));
            viewHolder.tvName.setBackground(context.getResources().getDrawable(R.drawable.shape_white_radius_bg_50));
        }
        if (!mList.get(i).isCheck()){
            // The listener runs first so its changes to the list are in place before the full
            // redraw.
            viewHolder.tvName.setOnClickListener(view -> {
                baseItemClickListener.onItemClick(i);
                notifyDataSetChanged();
            });
        }else {
            // Clears any listener a recycled holder carried from an unchecked row.
            viewHolder.tvName.setOnClickListener(null);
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
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
