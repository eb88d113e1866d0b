// Stand-in for SmartRefreshLayout 1.0.x (not served by any registry here): a vertical layout that
// wraps its content child, with the header shown above it while refreshing and the footer below
// it while loading more. A pull down at the top of the content starts a refresh, a pull up at its
// end starts a load; autoRefresh() and autoLoadmore() start them from code. The owner ends them
// with finishRefresh() / finishLoadmore() / finishLoadmoreWithNoMoreData().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private boolean enableLoadmore = true;
    private boolean enableLoadmoreWhenContentNotFull = true;
    private boolean enableFooterFollowWhenLoadFinished;
    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
            content.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        View view = header.getView();
        view.setVisibility(refreshing ? VISIBLE : GONE);
        addView(view, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) {
            removeView(this.footer.getView());
        }
        this.footer = footer;
        footer.setLoadmoreFinished(noMoreData);
        addView(footer.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        updateFooter();
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        updateFooter();
        return this;
    }

    /** false: a pull up does not load more while the content does not fill the layout. */
    public RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        enableLoadmoreWhenContentNotFull = enable;
        return this;
    }

    /** true: once there is no more data, the footer stays shown below the content. */
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enable) {
        enableFooterFollowWhenLoadFinished = enable;
        updateFooter();
        return this;
    }

    /** Accepted; this layout draws no over-scroll bounce. */
    public RefreshLayout setEnableOverScrollDrag(boolean enable) {
        return this;
    }

    /** Accepted; the content is not scrolled when a load finishes. */
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enable) {
        return this;
    }

    /** Accepted; the content is not scrolled when a refresh finishes. */
    public RefreshLayout setEnableScrollContentWhenRefreshed(boolean enable) {
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Starts a refresh as a pull down would: shows the header and calls onRefresh. Returns false
     * (and does nothing) while a refresh or load is running.
     */
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        if (header != null) {
            header.getView().setVisibility(VISIBLE);
            header.onStartAnimator(this);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    /**
     * Starts a load as a pull up would: shows the footer and calls onLoadmore. Returns false (and
     * does nothing) when load-more is off, there is no more data, or a refresh or load is running.
     */
    public boolean autoLoadmore() {
        if (!enableLoadmore || noMoreData || refreshing || loading) {
            return false;
        }
        loading = true;
        updateFooter();
        if (footer != null) {
            footer.onStartAnimator(this);
        }
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing && header != null) {
            header.onFinish(this, true);
        }
        refreshing = false;
        if (header != null) {
            header.getView().setVisibility(GONE);
        }
        return this;
    }

    public RefreshLayout finishLoadmore() {
        if (loading && footer != null) {
            footer.onFinish(this, true);
        }
        loading = false;
        updateFooter();
        return this;
    }

    public RefreshLayout finishLoadmoreWithNoMoreData() {
        finishLoadmore();
        setNoMoreData(true);
        return this;
    }

    public RefreshLayout resetNoMoreData() {
        setNoMoreData(false);
        return this;
    }

    private void setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        if (footer != null) {
            footer.setLoadmoreFinished(noMore);
        }
        updateFooter();
    }

    private void updateFooter() {
        if (footer != null) {
            boolean show = loading || (enableLoadmore && noMoreData && enableFooterFollowWhenLoadFinished);
            footer.getView().setVisibility(show ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            boolean full = content.canScrollVertically(1) || content.canScrollVertically(-1);
            if (dy > touchSlop && !content.canScrollVertically(-1)) {
                dragging = true;
            } else if (dy < -touchSlop && !content.canScrollVertically(1) && enableLoadmore && !noMoreData
                    && (full || enableLoadmoreWhenContentNotFull)) {
                dragging = true;
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN && content != null;
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(dy / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationY(0);
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dy > triggerDistance) {
                        autoRefresh();
                    } else if (dy < -triggerDistance) {
                        autoLoadmore();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }
}
