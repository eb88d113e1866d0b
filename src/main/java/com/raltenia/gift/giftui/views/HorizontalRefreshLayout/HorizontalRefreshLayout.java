/*
 * Wraps one content child in a FrameLayout that can be dragged sideways past its end to trigger a
 * refresh. onInterceptTouchEvent claims a sideways move beyond the touch slop when the content
 * cannot scroll further that way and a header exists on that side. onTouchEvent then moves the
 * content and header by half the finger distance, capped at twice the header width. On release it
 * either calls startRefreshing or snaps back through onRefreshComplete. During a refresh every
 * touch is taken until the caller runs onRefreshComplete, and setOffset is the one place that
 * moves views, so offset, translation and header visibility stay in step.
 */
package com.raltenia.gift.giftui.views.HorizontalRefreshLayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 横向拉动刷新：内容（第一个子View）已到左端再向右拉、或已到右端再向左拉，
 * 拉过提示宽度后松手，回调 onLeftRefreshing / onRightRefreshing，直到 onRefreshComplete
 */
public class HorizontalRefreshLayout extends FrameLayout {
    /**
     * Side codes shared by setRefreshHeader, startRefreshing and dragSide, where dragSide uses -1
     * for no drag.
     */
    private static final int START = 0;
    private static final int END = 1;

    private View contentView;
    private LoadingRefreshHeader leftHeader;
    private LoadingRefreshHeader rightHeader;
    private RefreshCallBack refreshCallback;

    private final int touchSlop;
    private final float defaultThreshold;
    private float downX;
    private float downY;
    private int dragSide = -1;
    /**
     * Signed content translation in pixels: a positive value shows the left header, a negative
     * value the right one.
     */
    private float offset = 0;
    private boolean isRefreshing = false;

    public HorizontalRefreshLayout(Context context) {
        this(context, null);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60dp in pixels, used as the trigger distance while a header has not been laid out and
        // still has zero width.
        defaultThreshold = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // Only the first child is moved; headers added later sit above it as further children.
            contentView = getChildAt(0);
        }
    }

    public void setRefreshCallback(RefreshCallBack refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    /**
     * @param header     提示View
     * @param startOrEnd 0 放在左侧，1 放在右侧
     */
    public void setRefreshHeader(LoadingRefreshHeader header, int startOrEnd) {
        // Covers a call made before onFinishInflate has set contentView.
        if (contentView == null && getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        // The header is full height, as wide as its content and pinned to the chosen edge; any
        // startOrEnd other than 0 goes to the right side.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                (startOrEnd == START ? Gravity.START : Gravity.END) | Gravity.CENTER_VERTICAL);
        if (startOrEnd == START) {
            if (leftHeader != null) {
                removeView(leftHeader);
            }
            leftHeader = header;
        } else {
            if (rightHeader != null) {
                removeView(rightHeader);
            }
            rightHeader = header;
        }
        // Kept hidden until setOffset shows it for a drag on its side.
        header.setVisibility(INVISIBLE);
        addView(header, lp);
    }

    /**
     * 进入刷新状态并回调：拖动松手时调用，也可直接调用
     *
     * @param startOrEnd 0 左侧，1 右侧
     */
    public void startRefreshing(int startOrEnd) {
        LoadingRefreshHeader header = startOrEnd == START ? leftHeader : rightHeader;
        // The flag is set before the callback runs, so a callback that calls onRefreshComplete at
        // once still leaves the layout idle afterwards.
        isRefreshing = true;
        dragSide = startOrEnd;
        if (header != null) {
            header.setState(LoadingRefreshHeader.STATE_REFRESHING);
            float threshold = threshold(header);
            // Parks the content exactly one header width out, for example +180 px for a 180 px
            // left header, which puts that header fully in view at its laid-out place.
            setOffset(startOrEnd == START ? threshold : -threshold);
        }
        if (refreshCallback != null) {
            if (startOrEnd == START) {
                refreshCallback.onLeftRefreshing();
            } else {
                refreshCallback.onRightRefreshing();
            }
        }
    }

    /**
     * 结束刷新，内容回到原位
     */
    public void onRefreshComplete() {
        isRefreshing = false;
        dragSide = -1;
        setOffset(0);
        if (leftHeader != null) {
            leftHeader.setState(LoadingRefreshHeader.STATE_PULL);
        }
        if (rightHeader != null) {
            rightHeader.setState(LoadingRefreshHeader.STATE_PULL);
        }
    }

    private float threshold(View header) {
        // A header that has not yet been measured falls back to the 60dp default.
        return header.getWidth() > 0 ? header.getWidth() : defaultThreshold;
    }

    private void setOffset(float value) {
        offset = value;
        if (contentView != null) {
            contentView.setTranslationX(offset);
        }
        if (leftHeader != null) {
            leftHeader.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
            // Translating by offset minus its width keeps the left header one width beyond the
            // left edge at offset 0, slides it in with the content, and puts it at its laid-out
            // place when offset equals its width; the right header mirrors this.
            leftHeader.setTranslationX(offset - leftHeader.getWidth());
        }
        if (rightHeader != null) {
            rightHeader.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
            rightHeader.setTranslationX(offset + rightHeader.getWidth());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing, every touch is taken here, so the content cannot be scrolled or
        // tapped.
        if (isRefreshing) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Resetting here keeps a drag from an earlier gesture from carrying into the new
                // one.
                dragSide = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Only a mostly sideways move beyond the slop counts, so vertical scrolls still
                // reach the content; for example, with a slop of 24, dx 30 and dy 10 is claimed,
                // but dx 30 and dy 40 is not.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    // A rightward pull needs a left header and content that can no longer scroll
                    // toward the left end.
                    if (dx > 0 && leftHeader != null && !canContentScroll(-1)) {
                        dragSide = START;
                        return true;
                    }
                    if (dx < 0 && rightHeader != null && !canContentScroll(1)) {
                        dragSide = END;
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    private boolean canContentScroll(int direction) {
        return contentView != null && contentView.canScrollHorizontally(direction);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isRefreshing) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Reached when no child took the down and the layout handles the gesture itself;
                // the side is then decided with the same slop and end checks as interception, but
                // without the dy test.
                if (dragSide == -1) {
                    float dx = ev.getX() - downX;
                    if (dx > touchSlop && leftHeader != null && !canContentScroll(-1)) {
                        dragSide = START;
                    } else if (dx < -touchSlop && rightHeader != null && !canContentScroll(1)) {
                        dragSide = END;
                    }
                }
                if (dragSide != -1) {
                    LoadingRefreshHeader header = dragSide == START ? leftHeader : rightHeader;
                    float threshold = threshold(header);
                    // 阻尼：拉动距离的一半，最多两倍提示宽度
                    float value = (ev.getX() - downX) / 2;
                    // For example, with a 180 px header and the finger 500 px to the right, the
                    // value is 250, which is at least 180, so the state is RELEASE; 800 px gives
                    // 400, capped at 360. Clamping to the drag side also keeps the content from
                    // crossing zero if the finger moves back past its down point.
                    value = dragSide == START ? Math.max(0, Math.min(value, threshold * 2)) : Math.min(0, Math.max(value, -threshold * 2));
                    setOffset(value);
                    header.setState(Math.abs(value) >= threshold ? LoadingRefreshHeader.STATE_RELEASE : LoadingRefreshHeader.STATE_PULL);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragSide != -1) {
                    LoadingRefreshHeader header = dragSide == START ? leftHeader : rightHeader;
                    // The decision uses the last offset set, not the finger position, and a cancel
                    // is treated like a release, so it can still start a refresh.
                    if (Math.abs(offset) >= threshold(header)) {
                        startRefreshing(dragSide);
                    } else {
                        onRefreshComplete();
                    }
                }
                return true;
        }
        // Only actions other than down, move, up and cancel, such as a second pointer, reach the
        // default handling.
        return super.onTouchEvent(ev);
    }
}
