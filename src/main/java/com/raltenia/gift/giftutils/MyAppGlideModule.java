/*
 * Empty AppGlideModule whose annotation lets Glide's annotation processor generate the app's API.
 */
package com.raltenia.gift.giftutils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
}
