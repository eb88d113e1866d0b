/*
 * Builds a row of equal-width text tabs when asked and tracks which one is highlighted. initTab
 * replaces all the tabs and selects the first. Clicking a tab highlights it through setSelected
 * and then reports its index to the listener.
 */
package com.raltenia.gift.giftui.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 商品详情顶部的tab：商品 / 评价 / 详情（没有评价时为 商品 / 详情）
 */
public class MyDetailTabLayout extends LinearLayout {
    private static final String[] TITLES_3 = {"商品", "评价", "详情"};
    private static final String[] TITLES_2 = {"商品", "详情"};

    /**
     * Stays false until the first initTab, so callers can check through getIsInit whether the tabs
     * exist yet.
     */
    private boolean isInit = false;
    private OnTabClickListener onTabClickListener;

    public MyDetailTabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public MyDetailTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * 按tab数量（3 或 2）重建tab，第一个选中
     */
    public void initTab(int count) {
        removeAllViews();
        // A count of 3 or more uses three titles. Anything lower, including 0 or a negative
        // number, uses two.
        String[] titles = count >= 3 ? TITLES_3 : TITLES_2;
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            // Copied into a final local so each click lambda reports its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(0, padding, 0, padding);
            tab.setOnClickListener(v -> {
                setSelected(position);
                if (onTabClickListener != null) {
                    onTabClickListener.OnTabClick(position);
                }
            });
            // Width 0 with weight 1 splits the row evenly between the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        isInit = true;
        // This also gives the other tabs the unselected style, since they start with default
        // colours.
        setSelected(0);
    }

    /**
     * 选中第 position 个tab：选中的为深色粗体，其余为灰色
     */
    public void setSelected(int position) {
        // An index outside the tabs leaves every tab unselected and in the grey colour.
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? Color.parseColor("#232628") : Color.parseColor("#71797F"));
            tab.getPaint().setFakeBoldText(i == position);
            tab.invalidate();
        }
    }

    public boolean getIsInit() {
        return isInit;
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public interface OnTabClickListener {
        void OnTabClick(int tab);
    }
}
