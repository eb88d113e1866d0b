// Stand-in for MarqueeView (not served here): a ViewFlipper that shows the adapter's rows one at a
// time, moving to the next every few seconds while flipping.
package com.xj.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import com.xj.marqueeview.base.CommonAdapter;

public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the rows with the adapter's and starts flipping when there is more than one. */
    public void setAdapter(CommonAdapter adapter) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            addView(adapter.getItemView(this, i));
        }
        if (adapter.getItemCount() > 1) {
            startFlipping();
        }
    }

    public boolean isStart() {
        return isFlipping();
    }

    public void startFlip() {
        startFlipping();
    }

    public void stopFilp() {
        stopFlipping();
    }
}
