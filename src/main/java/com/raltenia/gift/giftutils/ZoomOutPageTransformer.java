/*
 * Shrinks pages to 85% and fades them to half opacity as they leave the centre, shifting them
 * inward to close the gap.
 */
package com.raltenia.gift.giftutils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks and fades pages as they move away from the centre of the pager.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            // Off screen.
            page.setAlpha(0f);
            return;
        }
        // E.g. position 0.1 gives scale 0.9, margins of 5% per side and alpha about 0.67; from
        // 0.15 on, scale and alpha stay at 0.85 and 0.5.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float vertMargin = page.getHeight() * (1 - scale) / 2;
        float horzMargin = page.getWidth() * (1 - scale) / 2;
        if (position < 0) {
            page.setTranslationX(horzMargin - vertMargin / 2);
        } else {
            page.setTranslationX(-horzMargin + vertMargin / 2);
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
