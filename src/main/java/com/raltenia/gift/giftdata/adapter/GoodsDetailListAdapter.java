/*
 * Displays product detail images, one row per URL string. Each image is loaded with GlideApp at a
 * target size of 800 pixels and scaled with fitCenter. The URL list comes from the constructor,
 * and a null or empty list gives no rows.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftutils.GlideApp;

import java.util.ArrayList;

public class GoodsDetailListAdapter extends RecyclerView.Adapter<GoodsDetailListAdapter.OrderListHolder> implements  View.OnClickListener{



    private android.content.Context context;

    private ArrayList<String> urls;


    public GoodsDetailListAdapter(Context context, ArrayList<String> urls) {

        this.context = context;
        this.urls = urls;

    }



    @Override
    public OrderListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(this.context).inflate(R.layout.item_goods_detail_list, parent, false);

        view.setOnClickListener(this);

        return new OrderListHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderListHolder holder, final int position) {

        // override(800) sets an 800×800 target for decoding, and fitCenter scales the image to fit
        // inside that box with its aspect ratio kept, which limits the bitmap size for large
        // images.
        com.raltenia.gift.giftutils.GlideApp.with(context).load(urls.get(position)).fitCenter().override(800).into(holder.img);
    }

    @Override
    public int getItemCount() {
        // The null check comes first, so a missing list counts as zero rows instead of throwing.
        if (this.urls==null || this.urls.size()==0){

            return 0;
        }else {
            return this.urls.size();
        }
    }

    @Override
    public void onClick(View v) {
    }


    public  class  OrderListHolder extends BaseViewHolder {

        private ImageView img;


        public OrderListHolder(View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.img);

        }
    }


    public interface OnOrderListListener {

        void OnOrderListItemClick();

    }

}
