/*
 * Gives the right-side hint its own wording and inherits all layout and state handling from
 * LoadingRefreshHeader.
 */
package com.raltenia.gift.giftui.views.HorizontalRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * HorizontalRefreshLayout 右侧的提示
 */
public class LoadingRefreshFooter extends LoadingRefreshHeader {

    public LoadingRefreshFooter(Context context) {
        super(context);
    }

    public LoadingRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    String targetText() {
        return "下一条";
    }

    @Override
    String noMoreText() {
        return "已经是最后一条了";
    }
}
