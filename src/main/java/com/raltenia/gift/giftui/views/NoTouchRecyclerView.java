/*
 * Refuses every touch, so it neither scrolls nor delivers clicks to its items.
 */
package com.raltenia.gift.giftui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 不响应触摸的RecyclerView：触摸交给外层（如列表项的点击）
 */
public class NoTouchRecyclerView extends RecyclerView {

    public NoTouchRecyclerView(Context context) {
        super(context);
    }

    public NoTouchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super means neither the list nor its children handle the
        // touch.
        return false;
    }
}
