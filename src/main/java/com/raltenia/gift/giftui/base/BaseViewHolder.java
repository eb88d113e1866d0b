package com.raltenia.gift.giftui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder base of the project's adapters. rootView is the whole item view, for adapters that show,
 * hide or click the item as one.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public View rootView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }
}
