/*
 * Shows a product list where each row has a picture, name, material text, selling-point tag, price
 * and sales count, or a single empty-state row when the list is null or empty. getItemCount and
 * getItemViewType agree on this: with no data the count is 1 and that row gets VIEW_TYPE_NULL,
 * which onCreateViewHolder maps to the empty layout. Tapping a row opens ProductDetailActivity
 * with the item code. Tapping the add-to-cart area reports the item code and the cart icon view to
 * the OnGoodsListListener. upData replaces both the list and showSale, then redraws.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.XGListBean;
import com.raltenia.gift.giftdata.interfaces.OnGoodsListInListener;
import com.raltenia.gift.giftdata.interfaces.OnGoodsListListener;
import com.raltenia.gift.giftui.activity.ProductDetailActivity;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftui.views.RoundImageView;
import com.raltenia.gift.giftutils.GlideApp;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;

import java.util.ArrayList;

public class GoodsListXGAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, OnGoodsListInListener {


    private Context context;

    /**
     * May be null or empty; binding indexes it only for product rows, which exist only when it has
     * entries.
     */
    private ArrayList<XGListBean.DatasBean.ItemListBean> mList;

    /**
     * Negative, so it cannot clash with type 0, which super.getItemViewType returns for product
     * rows.
     */
    private static final int VIEW_TYPE_NULL = -1;

    /**
     * Only the exact string "0" shows the sales count; any other value, including null, hides it.
     */
    private String showSale;

    public GoodsListXGAdapter(Context context, ArrayList<XGListBean.DatasBean.ItemListBean> mList, String showSale,OnGoodsListListener onGoodsListListener) {
        this.context = context;
        this.onGoodsListListener = onGoodsListListener;
        this.mList = mList;
        this.showSale = showSale;

    }

    /**
     * Receives add-to-cart taps from the rows and also calls forwarded through OnGoodsListInClick.
     */
    private OnGoodsListListener onGoodsListListener;







    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (VIEW_TYPE_NULL == viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_null_order, parent, false);
            return new NullDataHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_goods_list_xg, parent, false);
            return new GoodsListXGHolder(view);
        }


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The empty-state holder fails this check, so the placeholder row is left as inflated and
        // mList is never indexed when it is empty.
        if (holder instanceof GoodsListXGHolder) {
            GoodsListXGHolder goodsListHolder = (GoodsListXGHolder) holder;
            GlideApp.with(context).load(mList.get(position).getItemPic()).into(goodsListHolder.ivImg);
            goodsListHolder.tvName.setText(mList.get(position).getName());
            goodsListHolder.tvContent.setText(mList.get(position).getStuff());
            // A blank selling point clears the tag explicitly, so a recycled holder does not keep
            // the previous item's text.
            if (!StringUtils.isBlank(mList.get(position).getSellingPoint())){
                goodsListHolder.tvTag.setText(""+mList.get(position).getSellingPoint());
            }else{
                goodsListHolder.tvTag.setText("");

            }
            // The price is shown as the raw value's string form, with no currency prefix.
            goodsListHolder.tvPrice.setText(""+mList.get(position).getPrice());

            goodsListHolder.tvSale.setText("已售"+mList.get(position).getSaleCount()+"件");

            if ("0".equals(showSale)){
                goodsListHolder.tvSale.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE rather than GONE keeps the space the sales text takes, so the row
                // layout stays the same whether or not sales are shown.
                goodsListHolder.tvSale.setVisibility(View.INVISIBLE);
            }


            // Passes the item code, an empty product id and this row's cart icon view.
            goodsListHolder.rlAddShopCar.setOnClickListener(v -> onGoodsListListener.onGoodsListClick(mList.get(position).getItemCode(),"",((GoodsListXGHolder) holder).ivAddShopCar));
            // The position is captured at bind time; notifyDataSetChanged in upData rebinds the
            // rows with new positions.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("itemCode", mList.get(position).getItemCode());
                context.startActivity(intent);
            });


        }
    }


    @Override
    public int getItemCount() {
        LogUtil.e("itemcount",(mList == null ? 0 : mList.size())+"");

        // Example: 5 items give 5 rows, while a null or empty list gives 1 row, the placeholder.
        if (mList != null && mList.size() != 0) {
            return mList.size();
        }
        // one placeholder row for the empty view
        return 1;

    }

    @Override
    public int getItemViewType(int position) {
        if (mList != null && mList.size() > 0) {
            // A non-empty list uses the default type 0 for every row.
            return super.getItemViewType(position);
        } else {
            return VIEW_TYPE_NULL;
        }
    }

    @Override
    public void onClick(View v) {

    }




    @Override
    public void OnGoodsListInClick(String goodsId, String productId,ImageView imageGoodsDetail) {
        this.onGoodsListListener.onGoodsListClick(goodsId,productId,imageGoodsDetail);
    }


    /**
     * Swaps in the new list reference and showSale, then redraws every row; a null or empty list
     * switches the view to the single placeholder row.
     */
    public void upData(ArrayList<XGListBean.DatasBean.ItemListBean> mList,String showSale) {
        this.mList = mList;
        this.showSale = showSale;
        notifyDataSetChanged();
    }

    public class GoodsListXGHolder extends BaseViewHolder {
        private RoundImageView ivImg;
        private TextView tvName;
        private TextView tvContent;
        private TextView tvTag;
        private TextView tvSale;
        private TextView tvPrice;
        private RelativeLayout rlAddShopCar;
        private ImageView ivAddShopCar;



        public GoodsListXGHolder(View itemView) {
            super(itemView);
            ivAddShopCar = itemView.findViewById(R.id.iv_add_shopcar);
            rlAddShopCar = itemView.findViewById(R.id.rl_add_shopcar);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTag = itemView.findViewById(R.id.tv_tag);
            tvSale = itemView.findViewById(R.id.tv_sale);
            tvPrice = itemView.findViewById(R.id.tv_price);

        }
    }

    public class NullDataHolder extends BaseViewHolder {
        public NullDataHolder(View itemView) {
            super(itemView);
        }
    }

}
