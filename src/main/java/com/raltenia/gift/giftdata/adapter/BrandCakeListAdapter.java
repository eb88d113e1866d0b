/*
 * Shows cake names as a single-select list, where the checked row gets a different text colour and
 * a check icon on its right. Tapping an unchecked row clears every check, checks that row and
 * reports its type code and name. Tapping the checked row unchecks it and reports two empty
 * strings. The tap only changes the check flags in the list, and the rows redraw when upData or
 * another notify call runs. upData replaces the list and checks each row whose name equals the
 * given type.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.BrandCakeBean;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftutils.LogUtil;

import java.util.ArrayList;

public class BrandCakeListAdapter extends RecyclerView.Adapter<BrandCakeListAdapter.ViewHolder> implements View.OnClickListener {

    private ArrayList<BrandCakeBean.DatasBean> mList;
    private Context context;
    private OnBrandListListener onBrandListListener;
    private String type;
    /**
     * One check drawable is shared by every checked row; its bounds are set once in the
     * constructor because setCompoundDrawables draws it with its own bounds.
     */
    private Drawable drawable;

    public BrandCakeListAdapter(Context context, ArrayList<BrandCakeBean.DatasBean> mList, OnBrandListListener onBrandListListener) {
        this.mList = mList;
        this.context = context;
        this.onBrandListListener = onBrandListListener;
        drawable = context.getResources().getDrawable(R.drawable.icon_seleted_check_list);
        //设置该Drawable的上下左右，也可以设置四个参数为0，可以适应实际情况
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_brand_cake_list, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        viewHolder.tvTitle.setText(mList.get(i).getCake());

        // Both branches reset colour and icon, since a recycled holder keeps whatever the previous
        // row set.
        if (mList.get(i).isCheck()) {
            LogUtil.e("caketype","1111");
            viewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.color_344C95));
            viewHolder.tvTitle.setCompoundDrawables(null, null, drawable, null);
        } else {
            LogUtil.e("caketype","2222");
            viewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.color_232323));
            viewHolder.tvTitle.setCompoundDrawables(null, null, null, null);
        }


        // Example with rows A, B, C and B checked: tapping C clears all three, checks C and
        // reports C's type code and name; tapping C again unchecks it and reports "" and "".
        viewHolder.itemView.setOnClickListener(view -> {
            if (!mList.get(i).isCheck()){
                for (int j = 0; j < mList.size(); j++) {
                    mList.get(j).setCheck(false);
                }
                mList.get(i).setCheck(true);
                onBrandListListener.onBrandListItemClick(mList.get(i).getTypeCode(),mList.get(i).getCake());

            } else {
                mList.get(i).setCheck(false);
                onBrandListListener.onBrandListItemClick("","");
            }
        });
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

    /**
     * Example: type "B" checks every row named "B" and unchecks the rest, so duplicate names are
     * all checked; a type matching no name leaves nothing checked.
     */
    public void upData(ArrayList<BrandCakeBean.DatasBean> mList, String type) {
        this.mList = mList;
        this.type = type;
//单选 上次选中的条目设置为true
        for (int i = 0; i < this.mList.size(); i++) {
            if (this.mList.get(i).getCake().equals(this.type)) {
                this.mList.get(i).setCheck(true);
            } else {
                this.mList.get(i).setCheck(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Two empty strings mean the selection was cleared.
     */
    public interface OnBrandListListener {
        void onBrandListItemClick(String typeCode, String cake);
    }

    public class ViewHolder extends BaseViewHolder {
        TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }


    }
}
