/*
 * A bottom-sheet dialog for picking a product's spec option from a list of SKUs shown in a
 * three-column grid. It opens on the entry whose code equals itemCode and shows that entry's
 * image, price and name in the header. Tapping another option stores its code in newItemCode,
 * rebinds the grid to move the highlight, and refreshes the header. Confirm passes newItemCode and
 * the unchanged type to OnAddShopCarListener and dismisses; close only dismisses. The view is
 * inflated and wired in the constructor, and onCreate only attaches it.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.AddShopCarMessageBean;
import com.raltenia.gift.giftdata.bean.ProductDetailDTBean;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftutils.GlideApp;
import com.raltenia.gift.giftutils.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:规格选择
 */
public class ProductDetailSkuDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView tvName;
    private TextView tvPrcice;
    private TextView tvSure;
    private ImageView ivProduct;
    private ImageView ivClose;
    private RecyclerView recycleSku;
    private View view;
    /**
     * itemCode is the starting selection, and newItemCode is the current one; both start equal.
     */
    private String itemCode;
    private String newItemCode;
    private ProductSkuAdapter productSkuAdapter;
    private List<ProductDetailDTBean.DatasBean.ItemSKUsBean> mList;
    private OnAddShopCarListener onAddShopCarListener;
    /**
     * Never read by the dialog itself; it is passed through to the listener on confirm.
     */
    private String type;

    public ProductDetailSkuDialog(Context context, String itemCode, List<ProductDetailDTBean.DatasBean.ItemSKUsBean> mList,
                                  OnAddShopCarListener onAddShopCarListener, String type) {
        super(context, R.style.Theme_dialog_bottom_in_out);
        this.context = context;
        this.itemCode = itemCode;
        this.newItemCode = itemCode;
        this.mList = mList;
        this.onAddShopCarListener = onAddShopCarListener;
        this.type = type;
        // Building the view in the constructor means the window and the header are already set
        // when show() triggers onCreate.
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
    }

    private void initView() {
        LogUtil.e("itemcode", itemCode);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_shopcar_sku, null);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        //此处可以设置dialog显示的位置
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        ivProduct = (ImageView) view.findViewById(R.id.iv_product);
        tvPrcice = (TextView) view.findViewById(R.id.tv_prcice);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        tvSure = (TextView) view.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        recycleSku = (RecyclerView) view.findViewById(R.id.recycle_sku);
        // The grid uses three columns, so options fill left to right, three per row.
        recycleSku.setLayoutManager(new GridLayoutManager(context, 3));
        recycleSku.setNestedScrollingEnabled(false);
        recycleSku.setHasFixedSize(true);
        initData();
    }

    /**
     * Fills the header from entry i, so i must be a valid index into mList. The price gets a "¥ "
     * prefix and the name an "已选 " prefix.
     */
    private void refreshData(int i) {
        GlideApp.with(context).load(mList.get(i).getOptionImage()).into(ivProduct);
        tvPrcice.setText("¥ " + mList.get(i).getOptionPrice());
        tvName.setText("已选 " + mList.get(i).getOptionName());
    }

    private void initData() {
        // A linear scan finds the first entry whose code equals itemCode. If none matches, the
        // header keeps the layout's defaults while the grid still shows all options.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getOptionItemCode().equals(itemCode)) {
                refreshData(i);
                break;
            }
        }
        productSkuAdapter = new ProductSkuAdapter();
        recycleSku.setAdapter(productSkuAdapter);
    }

    public class ProductSkuAdapter extends RecyclerView.Adapter<ProductSkuAdapter.ProductDetailHolder> {

        @NonNull
        @Override
        public ProductDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_sku_tag, parent, false);
            return new ProductDetailHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ProductDetailHolder holder, int position) {
            holder.tvTag.setText(mList.get(position).getOptionName());
            // The selected option is styled orange and loses its click listener, so tapping it
            // again does nothing. The listener must be cleared explicitly because recycled holders
            // could still carry one from an earlier binding.
            if (mList.get(position).getOptionItemCode().equals(newItemCode)) {
                holder.tvTag.setTextColor(context.getResources().getColor(R.color.base_orange));
                holder.tvTag.setBackground(context.getResources().getDrawable(R.drawable.shape_guige_item_select));
                holder.tvTag.setOnClickListener(null);
            } else {
                // The lambda captures the position at bind time. This stays correct because every
                // selection change rebinds the whole grid.
                holder.tvTag.setOnClickListener(view -> refreshAdapter(position));
                holder.tvTag.setTextColor(context.getResources().getColor(R.color.color_232628));
                holder.tvTag.setBackground(context.getResources().getDrawable(R.drawable.shape_guige_item_unselect));
            }
        }

        @Override
        public int getItemCount() {
            LogUtil.e("itemSize", "" + mList.size());
            // An empty list yields zero items, so the grid is simply blank.
            if (mList == null || mList.size() <= 0) {
                return 0;
            } else {
                return mList.size();
            }
        }

        public class ProductDetailHolder extends BaseViewHolder {
            private TextView tvTag;

            public ProductDetailHolder(View itemView) {
                super(itemView);
                tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * Example: tapping position 2 sets newItemCode to entry 2's code. notifyDataSetChanged then
     * rebinds every cell, which clears the old highlight and marks entry 2. The header then shows
     * entry 2.
     */
    private void refreshAdapter(int position) {
        newItemCode = mList.get(position).getOptionItemCode();
        productSkuAdapter.notifyDataSetChanged();
        refreshData(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_sure:
                // If the user never tapped an option, this is still the original itemCode.
                onAddShopCarListener.OnAddShopCarClick(newItemCode, type);
                dismiss();
                break;
        }
    }

    /**
     * Builds an AddShopCarMessageBean from skuCode alone, with the type fixed to "buy", and posts
     * it on the default EventBus.
     */
    private void postEvent(String itemCode, String productName, String productImg, String productPrice, String skuCode, String type) {
        AddShopCarMessageBean messageBean = new AddShopCarMessageBean(skuCode);
        messageBean.setMessage(skuCode);
        messageBean.setType("buy");
        EventBus.getDefault().post(messageBean);
    }

    public interface OnAddShopCarListener {
        void OnAddShopCarClick(String itemCode, String type);
    }
}
