/*
 * Implementers get one call per side with no arguments and tell the edges apart only by which
 * method runs.
 */
package com.raltenia.gift.giftui.views.HorizontalRefreshLayout;

/**
 * HorizontalRefreshLayout 的回调：拉过左端 / 右端并松手后触发
 */
public interface RefreshCallBack {
    void onLeftRefreshing();

    void onRightRefreshing();
}
