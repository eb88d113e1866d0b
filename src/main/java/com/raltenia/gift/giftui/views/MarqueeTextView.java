/*
 * Shows single-line text that scrolls without end once startScroll is called, and keeps scrolling
 * whatever the real focus is.
 */
package com.raltenia.gift.giftui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯文字：单行，startScroll()后循环滚动
 */
public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startScroll() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 makes the marquee repeat forever.
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
        // 跑马灯只在选中或获得焦点时滚动
        setSelected(true);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
