/*
 * Shows a bottom sheet in which the user picks another variant of a cart product, then tells the
 * cart to swap it through EventBus. The constructor inflates the layout and sizes the window. It
 * fills the header from the entry whose getPp matches itemCode and attaches a three-column grid of
 * tags. newItemCode is the state shared by the grid and the confirm button: the adapter highlights
 * the entry that matches it, and tapping another tag rewrites it and redraws. Confirm posts a
 * "replace" event carrying both codes and dismisses, while close only dismisses.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.ShopCarEvent;
import com.raltenia.gift.giftdata.bean.ShopCarListBean;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftutils.GlideApp;
import com.raltenia.gift.giftutils.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopCarSkuDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ImageView ivClose, ivProduct;
    private TextView tvSure, tvPrcice, tvName;
    private RecyclerView recycleSku;
    private ProductSkuAdapter productSkuAdapter;
    private View view;
    private String itemCode, newItemCode;
    private List<ShopCarListBean.DatasBean.CartInfoBean.PcDtosBean.CartListBean.ProdcutsRDTOBean> mList;

    public ShopCarSkuDialog(Context context, String itemCode, List<ShopCarListBean.DatasBean.CartInfoBean.PcDtosBean.CartListBean.ProdcutsRDTOBean> productInfo) {
        super(context, R.style.Theme_dialog_bottom_in_out);
        this.context = context;
        this.itemCode = itemCode;
        // Starting newItemCode at itemCode makes the current cart variant the highlighted tag
        // before any tap.
        this.newItemCode = itemCode;
        this.mList = productInfo;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
    }

    private void initView() {
        // The view is built in the constructor so that every widget exists before show(); onCreate
        // only attaches it.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_shopcar_sku, null);
        Window window = getWindow();
        //设置无边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置弹出位置
        window.setGravity(Gravity.BOTTOM);
        //设置对话框大小
        WindowManager.LayoutParams lp = window.getAttributes();
        // With bottom gravity, full width and wrapped height, the dialog sits as a sheet along the
        // screen's bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        ivProduct = view.findViewById(R.id.iv_product);
        tvPrcice = view.findViewById(R.id.tv_prcice);
        tvName = view.findViewById(R.id.tv_name);
        ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);

        tvSure = view.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);

        recycleSku = view.findViewById(R.id.recycle_sku);
        // Three tags per row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 3);
        recycleSku.setLayoutManager(linearLayoutManager);
        recycleSku.setNestedScrollingEnabled(false);
        recycleSku.setHasFixedSize(true);
        initData();
    }

    /**
     * Fills the header from one list entry: the picture, the price after "¥ " and the name after
     * "已选 ". position must be a valid index into mList.
     */
    private void refreshData(int position) {
        GlideApp.with(context).load(mList.get(position).getItemPicture()).into(ivProduct);
        tvPrcice.setText("¥ " + mList.get(position).getPrice());
        tvName.setText("已选 " + mList.get(position).getItemName());
    }

    private void initData() {
        //根据购物车默认商品编号，获取描述
        for (int i = 0; i < mList.size(); i++) {
            // The first entry whose code matches wins; if none matches, the header keeps whatever
            // the layout shows.
            if (mList.get(i).getPp().equals(itemCode)) {
                refreshData(i);
                //显示当前商品的名称
                break;
            }
        }
        // The adapter keeps no copy of the data: it reads mList and newItemCode from the dialog on
        // every bind.
        productSkuAdapter = new ProductSkuAdapter();
        recycleSku.setAdapter(productSkuAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // itemCode still names the variant in the cart and newItemCode the one chosen. If no
            // other tag was tapped, both carry the same code.
            case R.id.tv_sure:
                //点击确定后通知购物车替换为所选规格
                postEvent(itemCode, "replace", "1", "", newItemCode, "");
                dismiss();
                break;
        }
    }

    /**
     * ShopCarEvent is posted on the default EventBus, so any subscriber registered there receives
     * it. The image is always null here.
     */
    private void postEvent(String itemCode, String operstatus, String quantity, String promotionId, String newItemCode, String selectOrNo) {
        ShopCarEvent shopCarEvent = new ShopCarEvent();
        shopCarEvent.setItemCode(itemCode);
        shopCarEvent.setOperationStatus(operstatus);
        shopCarEvent.setQuantity(quantity);
        shopCarEvent.setPromotionId(promotionId);
        shopCarEvent.setNewItemCode(newItemCode);
        shopCarEvent.setSelectOrNo(selectOrNo);
        shopCarEvent.setImg(null);

        //刷新购物车
        EventBus.getDefault().post(shopCarEvent);
    }


    public class ProductSkuAdapter extends RecyclerView.Adapter<ProductSkuAdapter.ProductDetailHolder> {

        @Override
        public ProductDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View propertiesView = LayoutInflater.from(context).inflate(R.layout.item_sku_tag, parent, false);
            return new ProductDetailHolder(propertiesView);
        }

        @Override
        public void onBindViewHolder(ProductDetailHolder holder, final int position) {
            holder.tvTag.setText(mList.get(position).getItemName());
            // Views are recycled, so each branch sets color, background and listener every time;
            // otherwise a reused view could keep the selected look. The selected tag gets no
            // listener, so tapping it again does nothing.
            if (mList.get(position).getPp().equals(newItemCode)) {
                //当前选中
                holder.tvTag.setTextColor(context.getResources().getColor(R.color.base_orange));
                holder.tvTag.setBackground(context.getResources().getDrawable(R.drawable.shape_guige_item_select));
                //去除点击事件
                holder.tvTag.setOnClickListener(null);
            } else {
                // The captured position stays correct because every selection change rebinds all
                // rows through notifyDataSetChanged.
                holder.tvTag.setOnClickListener(view -> refreshAdapter(position));
                holder.tvTag.setTextColor(context.getResources().getColor(R.color.color_232628));
                holder.tvTag.setBackground(context.getResources().getDrawable(R.drawable.shape_guige_item_unselect));
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            LogUtil.e("itemSize",mList.size() + "");
            // An empty list gives zero tags.
            if (mList != null && mList.size() > 0) {
                return mList.size();
            } else {
                return 0;
            }
        }

        public class ProductDetailHolder extends BaseViewHolder {
            private TextView tvTag;

            public ProductDetailHolder(View itemView) {
                super(itemView);
                tvTag = itemView.findViewById(R.id.tv_tag);
            }
        }
    }

    /**
     * newItemCode must change before notifyDataSetChanged so the rebind sees the new selection.
     * For example, with three tags and the first selected, tapping position 2 stores that entry's
     * code. The rebind then makes tag 2 orange and inert, and tags 0 and 1 grey and clickable. The
     * header then switches to entry 2.
     */
    private void refreshAdapter(int position) {
        newItemCode = mList.get(position).getPp();
        productSkuAdapter.notifyDataSetChanged();
        refreshData(position);
    }
}
