/*
 * Shows gift categories in a RecyclerView, each as a picture and a title. The list comes from the
 * constructor or from upData, which replaces it and redraws all rows. When the category's H5 URL
 * is not blank, a row tap opens that page in BaseWebActivity. Otherwise it switches MainActivity
 * to bottom tab 1 and posts a sticky XGTypeEvent built from the category's item type and type
 * code.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.HomeGiftBean;
import com.raltenia.gift.giftdata.bean.XGTypeEvent;
import com.raltenia.gift.giftui.activity.MainActivity;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftui.base.BaseWebActivity;
import com.raltenia.gift.giftutils.GlideApp;
import com.raltenia.gift.giftutils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeTypeGiftAdapter extends RecyclerView.Adapter<HomeTypeGiftAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<HomeGiftBean.DatasBean.ItemCategoryBean> mList;
    public HomeTypeGiftAdapter(Context context, List<HomeGiftBean.DatasBean.ItemCategoryBean> list) {
        this.context = context;
        this.mList = list;
    }

    public void upData(List<HomeGiftBean.DatasBean.ItemCategoryBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_type_gift, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(mList.get(position).getLabelName());
        GlideApp.with(context).load(mList.get(position).getImageUrl()).into(holder.img);
        holder.itemView.setOnClickListener((view) -> {
            // A URL that StringUtils.isBlank reports as blank takes the tab branch instead of the
            // web page.
            if (!StringUtils.isBlank(mList.get(position).getH5Url())) {
                
                Intent intent1 = new Intent(context, BaseWebActivity.class);
                // The web screen reads the address under the key "url".
                intent1.putExtra("url", mList.get(position).getH5Url());
                context.startActivity(intent1);
            }else {
                //跳转到 礼物
                MainActivity.toBottomView(1);
                // Here the event's first value is the category's own item type, not a fixed word,
                // so it can differ per row. Being sticky, it still reaches a subscriber that
                // registers after the post.
                EventBus.getDefault().postSticky(new XGTypeEvent(mList.get(position).getItemType(),mList.get(position).getTypeCode()));

            }
        });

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
    public long getItemId(int position) {
        // Ids equal positions.
        return position;
    }

    @Override
    public void onClick(View view) {

    }

    public class ViewHolder extends BaseViewHolder {
        private ImageView img;
        private TextView tvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);

        }

    }


}
