package com.raltenia.gift.giftutils;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner picture (an image address or resource) into the banner's ImageView with Glide.
 */
public class GlideImageLoader {

    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideApp.with(context).load(path).into(imageView);
    }
}
