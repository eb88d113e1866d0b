/*
 * Lists recommended gift items in a RecyclerView, each row showing name, optional label tags, sold
 * count, price and picture. The list comes from the constructor or from upData, which replaces it
 * and redraws every row. onBindViewHolder picks the row shape by whether the item has recommend
 * labels. With labels, the name is held to one line and a TagFlowLayout shows one tag view per
 * label. Without labels, the name gets two lines and the tag area is hidden. Tapping a row opens
 * ProductDetailActivity with the item's code.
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
import com.raltenia.gift.giftui.activity.ProductDetailActivity;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftutils.GlideApp;
import com.raltenia.gift.giftutils.LogUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class HomeHLYXGiftAdapter extends RecyclerView.Adapter<HomeHLYXGiftAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<HomeGiftBean.DatasBean.RecommandModuleBean.ItemDetailsBean> mList;

    public HomeHLYXGiftAdapter(Context context, List<HomeGiftBean.DatasBean.RecommandModuleBean.ItemDetailsBean> list) {
        this.context = context;
        this.mList = list;

    }

    public void upData(List<HomeGiftBean.DatasBean.RecommandModuleBean.ItemDetailsBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_hlxy_gift, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        //绑定数据
        viewHolder.tvGoodsName.setText(mList.get(position).getName());
        // Logs the label count, or 0 when the label list is null, before the branch below reads
        // it.
        LogUtil.e("mList.get(position).getRecommandLabels().size()",(mList.get(position).getRecommandLabels() != null ? mList.get(position).getRecommandLabels().size() : 0)+"");
        // Both a null and an empty label list take the no-tag branch.
        if(mList.get(position).getRecommandLabels()!=null&&mList.get(position).getRecommandLabels().size()>0){
            viewHolder.tvGoodsName.setMaxLines(1);
            viewHolder.tagFlowLayout.setVisibility(View.VISIBLE);
            // A new TagAdapter is built on each bind, so the tags always match this row's labels.
            viewHolder.tagFlowLayout.setAdapter(new TagAdapter<String>(mList.get(position).getRecommandLabels()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflated with the flow layout as parent so the tag layout's parameters
                    // apply, but it is not attached here.
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_home_tag,
                            viewHolder.tagFlowLayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
        }else {
            viewHolder.tvGoodsName.setMaxLines(2);
            viewHolder.tagFlowLayout.setVisibility(View.GONE);
            // Clearing the adapter drops tags left from the row this holder showed before it was
            // recycled.
            viewHolder.tagFlowLayout.setAdapter(null);

        }
        viewHolder.tvSale.setText("已销售" + mList.get(position).getSaleCount() + "件");
        // The price follows a yuan sign, so 25 shows as ¥25.
        viewHolder.tvPrice.setText("¥" + mList.get(position).getPrice());
        GlideApp.with(context)
                .load(mList.get(position).getItemPic())
                .into(viewHolder.ivGoods);

        // Uses this bind's position and starts the detail screen from the adapter's context under
        // the extra key itemCode.
        viewHolder.itemView.setOnClickListener((view) -> {
            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra("itemCode",mList.get(position).getItemCode() );
            context.startActivity(intent);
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
        // Row ids are positions, so they follow the row slot rather than the item.
        return position;
    }

    @Override
    public void onClick(View view) {

    }

    public class ViewHolder extends BaseViewHolder {
        private TextView tvSale, tvPrice,tvGoodsName;
        private ImageView ivGoods;
        private TagFlowLayout tagFlowLayout;

        public ViewHolder(@NonNull View view) {
            super(view);
            tvSale = (TextView) view.findViewById(R.id.tv_sale);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            ivGoods = (ImageView) view.findViewById(R.id.iv_goods);
            tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            tagFlowLayout= (TagFlowLayout) view.findViewById(R.id.tag_flow);

        }
    }




}
