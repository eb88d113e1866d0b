/*
 * List view holder that looks up the R.id.image ImageView once, in its constructor, and exposes it
 * as a public field for binding.
 */
package com.raltenia.gift.giftdata.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.base.BaseViewHolder;

/**
 * 评价图片
 */
public class EvaluateImgsHolder extends BaseViewHolder {
    public ImageView goodsImg;

    public EvaluateImgsHolder(View v) {
        super(v);
        goodsImg = v.findViewById(R.id.image);
    }

}
