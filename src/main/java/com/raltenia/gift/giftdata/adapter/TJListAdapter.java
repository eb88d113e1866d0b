/*
 * Lists TJBean filter options in layout_xg_type_info rows, marking selected ones with the image
 * and a highlight colour. Tapping an option's name reports its position, type and name through
 * OnTypeLisenter. The adapter never changes the selection itself. The caller updates the beans'
 * selected flags and refreshes the adapter.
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
import com.raltenia.gift.giftdata.bean.TJBean;
import com.raltenia.gift.giftui.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 筛选adapter
 */

public class TJListAdapter extends RecyclerView.Adapter<TJListAdapter.ProductDetailHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Options to display; null or empty yields zero rows.
     */
    private ArrayList<TJBean> bean;
    private OnTypeLisenter onTypeLisenter;

    public TJListAdapter(Context context, ArrayList<TJBean> ll, OnTypeLisenter onTypeLisenter) {
        this.context = context;
        this.bean = ll;
        this.onTypeLisenter = onTypeLisenter;
    }

    @Override
    public ProductDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_xg_type_info, parent, false);
        view.setOnClickListener(this);
        return new ProductDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductDetailHolder holder, int position) {
        holder.tvName.setText(bean.get(position).getName());
        // Both branches set colour and image visibility because recycled rows would otherwise keep
        // the previous option's highlight.
        if (bean.get(position).isSelected()) {
            holder.img.setVisibility(View.VISIBLE);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_FF5E5B));
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_232628));
            holder.img.setVisibility(View.INVISIBLE);
        }
        // Only the name text is clickable. The callback receives the index together with that
        // bean's type and name.
        holder.tvName.setOnClickListener(v -> onTypeLisenter.OnTypeClick(position, bean.get(position).getType(), bean.get(position).getName()));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getItemCount() {

        return bean != null && bean.size() > 0 ? bean.size() : 0;

    }

    public class ProductDetailHolder extends BaseViewHolder {
        private TextView tvName;
        private ImageView img;

        public ProductDetailHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }

    /**
     * Implemented by the screen that owns the filter. TypeCode and Text carry the tapped TJBean's
     * type and name.
     */
    public interface OnTypeLisenter {
        void OnTypeClick(int position, String TypeCode, String Text);
    }
}
