/*
 * Provides a text-only load-more footer for a SmartRefreshLayout list. Its text moves between
 * pulling, loading, failed and no-more-data as the layout calls its RefreshFooter callbacks. The
 * noMoreData flag, set only through setLoadmoreFinished, holds the text on the no-data message so
 * that later load cycles do not overwrite it.
 */
package com.raltenia.gift.giftui.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 列表底部的加载更多提示：上拉加载 / 加载中 / 没有更多数据
 */
public class ClassicsFooter extends TextView implements RefreshFooter {
    private static final String TEXT_PULLING = "上拉加载更多";
    private static final String TEXT_LOADING = "正在加载...";
    private static final String TEXT_FAILED = "加载失败";
    private String textNoData = "没有更多数据了";
    private boolean noMoreData = false;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 15dp to pixels; for example, at density 3.0 this gives 15 × 3.0 = 45 px above
        // and below the text.
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER);
        setPadding(0, padding, 0, padding);
        // The one-argument setTextSize takes sp, so the 14 scales with the user's font size
        // setting.
        setTextSize(14);
        setTextColor(Color.parseColor("#71797F"));
        setText(TEXT_PULLING);
    }

    /**
     * 没有更多数据时显示的文字
     */
    public ClassicsFooter setLoadmoreNoDataText(String text) {
        // The shown text changes at once only when the no-data state is already on; otherwise the
        // new text waits for setLoadmoreFinished(true).
        textNoData = text;
        if (noMoreData) {
            setText(textNoData);
        }
        return this;
    }

    @Override
    public boolean setLoadmoreFinished(boolean finished) {
        noMoreData = finished;
        setText(finished ? textNoData : TEXT_PULLING);
        // Returns true for every call, whatever the flag is.
        return true;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout) {
        if (!noMoreData) {
            setText(TEXT_LOADING);
        }
    }

    @Override
    public void onFinish(RefreshLayout layout, boolean success) {
        if (!noMoreData) {
            // A failed load keeps showing the failure text until the next load starts.
            setText(success ? TEXT_PULLING : TEXT_FAILED);
        }
    }
}
