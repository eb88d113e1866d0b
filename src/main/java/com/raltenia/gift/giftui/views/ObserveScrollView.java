/*
 * A ScrollView that passes each scroll change to one optional listener, after the superclass has
 * handled it.
 */
package com.raltenia.gift.giftui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动变化的ScrollView
 */
public class ObserveScrollView extends ScrollView {
    private ScrollListener mListener;

    public ObserveScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ObserveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObserveScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.scrollOrientation(l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops the callbacks.
     */
    public void setScrollListener(ScrollListener mListener) {
        this.mListener = mListener;
    }

    public interface ScrollListener {
        /**
         * l and t are the new horizontal and vertical scroll offsets. oldl and oldt are the
         * previous ones.
         */
        void scrollOrientation(int l, int t, int oldl, int oldt);
    }
}
