/*
 * Shows each shopping-cart line as a row of item_shopcar_list and turns the row's taps into
 * ShopCarEvent messages posted on the default EventBus. Selecting, changing the quantity and
 * deleting never edit mList here. Whoever receives the event must supply a new list through
 * upData, and that rebinds every row so the icons and numbers catch up. Deletion goes through
 * DeleteShopCarDialog, which calls back OnDeleteClick with the row position. Tapping the picture
 * opens the product page, except for the three extra-item categories checked by name.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.ShopCarEvent;
import com.raltenia.gift.giftdata.bean.ShopCarListBean;
import com.raltenia.gift.giftui.activity.ProductDetailActivity;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftui.dialog.DeleteShopCarDialog;
import com.raltenia.gift.giftui.dialog.ShopCarSkuDialog;
import com.raltenia.gift.giftui.views.RoundImageView;
import com.raltenia.gift.giftutils.GlideApp;
import com.raltenia.gift.giftutils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopCarListAdapter extends RecyclerView.Adapter<ShopCarListAdapter.ViewHolder> implements View.OnClickListener, DeleteShopCarDialog.OrderDeleteOnItemClickListener {

    private Context context;
    /**
     * Cart lines in display order; may be null, in which case getItemCount reports 0. Replaced
     * wholesale by upData.
     */
    private List<ShopCarListBean.DatasBean.CartInfoBean.PcDtosBean.CartListBean> mList;
    public ShopCarListAdapter(Context context, List<ShopCarListBean.DatasBean.CartInfoBean.PcDtosBean.CartListBean> list) {
        this.context = context;
        this.mList = list;
    }
    /**
     * Swaps in the list and rebinds all rows. Every click handler reads quantity and selection
     * from mList when clicked, so a row shows stale values until this is called.
     */
    public void upData(List<ShopCarListBean.DatasBean.CartInfoBean.PcDtosBean.CartListBean> list){
        this.mList=list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopcar_list, viewGroup, false);
        return new ViewHolder(view);
    }
    // 创建ViewHolder
    public class ViewHolder extends BaseViewHolder {
        private RoundImageView imgGoods;//商品图片
        private TextView tvGoodsName;//商品名称
        private TextView tvGoodsPrice;//商品价格
        private LinearLayout llSku;//选择sku属性
        private TextView tvShippingTip;//赠送运费险
        private ImageView cbShopcar;//购物车复选框
        private TextView tvSkuName;//sku属性
        private TextView tvNumber;//数量
        private ImageView ivCut;//数量减
        private ImageView ivAdd;//数量加
        private ImageView ivDelete;
        public ViewHolder(View view) {
            super(view);
            imgGoods = (RoundImageView) view.findViewById(R.id.img_goods);
            tvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = (TextView) view.findViewById(R.id.tv_goods_price);
            llSku = (LinearLayout) view.findViewById(R.id.ll_sku);
            tvShippingTip = (TextView) view.findViewById(R.id.tv_shipping_tips);
            cbShopcar = (ImageView) view.findViewById(R.id.cb_shopcar);
            tvSkuName=(TextView) view.findViewById(R.id.tv_sku_name);
            tvNumber=(TextView) view.findViewById(R.id.tv_numbers);
            ivCut=(ImageView) view.findViewById(R.id.iv_cut);
            ivAdd=(ImageView) view.findViewById(R.id.iv_add);
            ivDelete =(ImageView) view.findViewById(R.id.iv_delete);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        GlideApp.with(context).load(mList.get(i).getItemPic()).into(viewHolder.imgGoods);
        //自选鲜花、附加服务、附加礼品，均不能点击
        if ("自选鲜花".equals(mList.get(i).getClass1()) ||
                "附加服务".equals(mList.get(i).getClass1()) ||
                "附加礼品".equals(mList.get(i).getClass1())){
            // Rows are recycled, so the listener must be cleared explicitly or a row reused from a
            // normal product would still open a detail page.
            viewHolder.imgGoods.setOnClickListener(null);
        }else {
            viewHolder.imgGoods.setOnClickListener(view -> {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                // The product page receives the product code under the "itemCode" extra.
                intent.putExtra("itemCode",mList.get(i).getProductCode());
                context.startActivity(intent);
            });
        }

        // A class1 of "A" and a product name of "B" give "[A]B".
        viewHolder.tvGoodsName.setText("["+mList.get(i).getClass1()+ "]"+mList.get(i).getProductName());
        // Appending "" turns the price into a String so it is shown as text.
        viewHolder.tvGoodsPrice.setText(mList.get(i).getItemPrice()+"");
        // The SKU picker is offered only when there are at least two options. A null, empty or
        // single-option list hides the row with INVISIBLE, so it keeps its space, and drops its
        // listener.
        if (mList.get(i).getProdcutsRDTO() == null || mList.get(i).getProdcutsRDTO().size() <= 1){
            viewHolder.llSku.setVisibility(View.INVISIBLE);
            viewHolder.llSku.setOnClickListener(null);
        }else {
            viewHolder.llSku.setVisibility(View.VISIBLE);
            viewHolder.llSku.setOnClickListener(view -> {
                // The dialog gets this line's product code and its option list.
                ShopCarSkuDialog dialog = new ShopCarSkuDialog(context,
                        this.mList.get(i).getProductCode(),
                        this.mList.get(i).getProdcutsRDTO());
                dialog.show();
            });
        }
        // Only 1 counts as selected; any other value shows the gray box.
        if (mList.get(i).getIsChooseBuy()==1){
            viewHolder.cbShopcar.setImageResource(R.drawable.check_blue);
        }else {
            viewHolder.cbShopcar.setImageResource(R.drawable.check_gray);
        }
        // Does not change the icon. It posts "choose" with the current quantity and the flipped
        // flag: 1 sends "0", anything else sends "1".
        viewHolder.cbShopcar.setOnClickListener(view -> {
            postEvent(mList.get(i).getProductCode(),"choose",mList.get(i).getCpsl()+"","","",
                    mList.get(i).getIsChooseBuy()==1?"0":"1");
        });

        // A blank SKU name is written as "" so a recycled row does not keep the previous item's
        // text.
        if (!StringUtils.isBlank(mList.get(i).getSkuName())){
            viewHolder.tvSkuName.setText(mList.get(i).getSkuName());
        }else {
            viewHolder.tvSkuName.setText("");
        }

        viewHolder.ivDelete.setOnClickListener(view -> {
            // Passes the position and this adapter, so confirming lands in OnDeleteClick.
            DeleteShopCarDialog dialog=new DeleteShopCarDialog(context,i,this);
            dialog.show();
        });
        // The quantity is concatenated to a String because TextView.setText(int) would treat a
        // bare int as a resource id.
        viewHolder.tvNumber.setText(mList.get(i).getCpsl()+"");
        // At quantity 1 the minus button becomes a delete button and opens the same confirmation
        // dialog instead of posting an update to 0.
        if (mList.get(i).getCpsl()==1){
            viewHolder.ivCut.setImageResource(R.drawable.icon_shopcar_delete);
            viewHolder.ivCut.setOnClickListener(view -> {
                DeleteShopCarDialog dialog=new DeleteShopCarDialog(context,i,this);
                dialog.show();
            });
        }else {
            viewHolder.ivCut.setImageResource(R.drawable.icon_shopcar_cut);
            viewHolder.ivCut.setOnClickListener(view -> {
                // Posts the lowered quantity, e.g. 3 becomes "2".
                postEvent(mList.get(i).getProductCode(),"update",(mList.get(i).getCpsl()-1)+"","","","");
            });
        }
        viewHolder.ivAdd.setOnClickListener(view -> {
            // Posts the raised quantity, e.g. 3 becomes "4"; no upper limit is checked here.
            postEvent(mList.get(i).getProductCode(),"update",(mList.get(i).getCpsl()+1)+"","","","");
        });
    }

    @Override
    public void onClick(View view) {

    }
    /**
     * Every caller in this adapter passes "" for promotionId and newItemCode, and only "choose"
     * passes a non-empty selectOrNo. The image is always left null.
     */
    private void postEvent(String itemCode, String operationStatus, String quantity, String promotionId, String newItemCode,String selectOrNo) {
        ShopCarEvent event=new ShopCarEvent();
        event.setItemCode(itemCode);
        event.setOperationStatus(operationStatus);
        event.setQuantity(quantity);
        event.setPromotionId(promotionId);
        event.setNewItemCode(newItemCode);
        event.setSelectOrNo(selectOrNo);
        event.setImg(null);

        EventBus.getDefault().post(event);
    }
    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }
    // 获取位置
    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item if the list is reordered.
        return position;
    }
    //删除弹窗回调
    @Override
    public void OnDeleteClick(int position) {
        // Sends "delete" with quantity "1" for the product at the confirmed position.
        postEvent(mList.get(position).getProductCode(),"delete","1","","","");
    }
}
