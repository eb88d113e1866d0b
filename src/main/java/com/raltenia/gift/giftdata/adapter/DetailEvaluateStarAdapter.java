/*
 * Draws a horizontal row of identical star items whose count is fixed at construction. Binding
 * does nothing because every item looks the same; only the number of inflated star layouts carries
 * meaning. EvaluateListAdapter creates one per review with the score as the count.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.base.BaseViewHolder;

public class DetailEvaluateStarAdapter extends RecyclerView.Adapter<DetailEvaluateStarAdapter.ProductDetailHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Number of stars to draw; it is the item count directly.
     */
    private int num;

    public DetailEvaluateStarAdapter(Context context, int num) {
        this.context = context;
        this.num = num;
    }

    @NonNull
    @Override
    public ProductDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_evaluate_star,parent,false);
        view.setOnClickListener(this);
        return new ProductDetailHolder(view);
    }

    @Override
    public int getItemCount() {
        // A score of 4 gives four star rows and 0 gives none.
        return num;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductDetailHolder holder, int position) {

    }

    @Override
    public void onClick(View view) {

    }

    public class ProductDetailHolder extends BaseViewHolder {

        public ProductDetailHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
