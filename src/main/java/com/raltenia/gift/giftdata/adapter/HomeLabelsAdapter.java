/*
 * Shows a list of label strings in a RecyclerView, one text view per row. The list is set only in
 * the constructor and is not replaced afterwards. A null or empty list gives zero rows.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.base.BaseViewHolder;

import java.util.ArrayList;

public class HomeLabelsAdapter extends RecyclerView.Adapter<HomeLabelsAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private ArrayList<String> mList;
    private String isHot;

    public HomeLabelsAdapter(Context context, ArrayList<String> list, String isHot) {
        this.context = context;
        this.mList = list;
        this.isHot = isHot;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_labels, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //绑定数据
        holder.tvLabel.setText(mList.get(position));


    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a size call on null.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they follow the row slot rather than the label.
        return position;
    }

    @Override
    public void onClick(View view) {

    }

    public class ViewHolder extends BaseViewHolder {
        TextView tvLabel;
        LinearLayout llLabel;

        public ViewHolder(@NonNull View view) {
            super(view);

            tvLabel = (TextView) view.findViewById(R.id.tv_label);
            llLabel = (LinearLayout) view.findViewById(R.id.ll_label);
        }
    }

}
