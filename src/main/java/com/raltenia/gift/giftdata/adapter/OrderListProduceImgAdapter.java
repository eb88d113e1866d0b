/*
 * Inner horizontal adapter that shows the product thumbnails inside one order-list row. It shows
 * at most three images, and a null or empty product list shows none. Images load through GlideApp
 * from each product's image URL.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.OrderBaseListBean;
import com.raltenia.gift.giftdata.interfaces.OnGoodsListInListener;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftutils.GlideApp;

import java.util.ArrayList;

/**
 * 订单列表的商品的图片
 */
public class OrderListProduceImgAdapter extends RecyclerView.Adapter<OrderListProduceImgAdapter.HomeGoodsListInHolder> {

    private ArrayList<OrderBaseListBean.DatasBean.OrderListBean.ListBean> beans;


    private OnGoodsListInListener onGoodsListInListener;

    private Context context;

    public OrderListProduceImgAdapter(Context context, ArrayList<OrderBaseListBean.DatasBean.OrderListBean.ListBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @NonNull
    @Override
    public HomeGoodsListInHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_list_product_img, parent, false);
        // No click listener is attached to thumbnails.
        view.setOnClickListener(null);
        return new HomeGoodsListInHolder(view);
    }

    /**
     * Each position below getItemCount loads that product's image URL into the holder's ImageView.
     */
    @Override
    public void onBindViewHolder(@NonNull HomeGoodsListInHolder holder, int position) {
        /*
        公共的图片加载框架
         */
        GlideApp.with(context).load(beans.get(position).getItemImageUrl()).into(holder.img);
    }

    @Override
    public int getItemCount() {
        // Caps the count at three: five products give 3, two give 2, null or empty give 0. Binding
        // therefore never reads past index 2.
        if (beans == null || beans.size() == 0) {
            return 0;
        } else if (beans.size() > 3) {
            return 3;

        } else {
            return beans.size();
        }
    }

    /**
     * Caches the single product ImageView from item_order_list_product_img.
     */
    public class HomeGoodsListInHolder extends BaseViewHolder {
        private ImageView img;


        public HomeGoodsListInHolder(@NonNull View itemView) {
            super(itemView);
            img=itemView.findViewById(R.id.iv_product);
        }
    }
}
