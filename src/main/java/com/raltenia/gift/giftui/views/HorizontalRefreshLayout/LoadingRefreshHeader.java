/*
 * Shows a hint one character wide whose text follows the drag state and whether more content
 * exists on that side. setState and setLoadMore each store their value and redraw the text through
 * showState right away. Subclasses change only the wording, through targetText and noMoreText.
 */
package com.raltenia.gift.giftui.views.HorizontalRefreshLayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * HorizontalRefreshLayout 左侧的提示：竖排文字，随拖动状态变化
 */
public class LoadingRefreshHeader extends TextView {
    /**
     * Values taken by setState. Any value other than 1 or 2 gets the pull wording.
     */
    static final int STATE_PULL = 0;
    static final int STATE_RELEASE = 1;
    static final int STATE_REFRESHING = 2;

    private boolean loadMore = true;
    private int state = STATE_PULL;

    public LoadingRefreshHeader(Context context) {
        this(context, null);
    }

    public LoadingRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        // 每行一个字，文字竖排
        setEms(1);
        setTextSize(12);
        setTextColor(Color.WHITE);
        setPadding((int) (12 * density), 0, (int) (12 * density), 0);
        showState();
    }

    /**
     * false 表示这一侧没有更多内容
     */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
        showState();
    }

    void setState(int state) {
        this.state = state;
        showState();
    }

    private void showState() {
        // loadMore false wins over every state, so a side with no more content keeps its end text
        // even while it is dragged or refreshing.
        if (!loadMore) {
            setText(noMoreText());
        } else if (state == STATE_REFRESHING) {
            setText("加载中");
        } else if (state == STATE_RELEASE) {
            setText("释放查看" + targetText());
        } else {
            setText("滑动查看" + targetText());
        }
    }

    String targetText() {
        return "上一条";
    }

    String noMoreText() {
        return "已经是第一条了";
    }
}
