/*
 * Shows a row of five clickable star characters, the first N of them in the highlight colour. A
 * tap updates the display through setChoseNumber and then notifies the listener, but only while
 * selection is allowed. Calling setChoseNumber from code updates the display without notifying the
 * listener.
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
 * 评分星星：一排5颗，点击第n颗选中n分（1~5），可设为只读
 */
public class StarIndicator extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private static final int COLOR_CHOSEN = Color.parseColor("#FF5E5B");
    private static final int COLOR_NORMAL = Color.parseColor("#B4BABF");

    /**
     * Number of highlighted stars. It holds whatever was last passed in, even a value outside 0 to
     * 5.
     */
    private int choseNumber = 0;
    private boolean isCanSelect = true;
    private StarChoseListener starChoseListener;

    public StarIndicator(Context context) {
        super(context);
        initStars(context);
    }

    public StarIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStars(context);
    }

    private void initStars(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // One-based, so the nth star reports n. For example, the third star gives 3.
            final int number = i + 1;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            star.setPadding(4, 0, 4, 0);
            star.setOnClickListener(v -> {
                if (isCanSelect) {
                    setChoseNumber(number);
                    if (starChoseListener != null) {
                        starChoseListener.onStarChose(number);
                    }
                }
            });
            addView(star);
        }
        // Paints all five stars in the normal colour at startup.
        setChoseNumber(0);
    }

    /**
     * 显示选中的星数，前 number 颗高亮
     */
    public void setChoseNumber(int number) {
        choseNumber = number;
        for (int i = 0; i < getChildCount(); i++) {
            TextView star = (TextView) getChildAt(i);
            // Highlights the stars whose index is below number. For example, 3 lights stars 0 to
            // 2, 5 or more lights all of them, and 0 or less lights none.
            star.setSelected(i < choseNumber);
            star.setTextColor(i < choseNumber ? COLOR_CHOSEN : COLOR_NORMAL);
        }
    }

    /**
     * false 时只展示，不响应点击
     */
    public void setIsCanSelect(boolean isCanSelect) {
        this.isCanSelect = isCanSelect;
        // Along with the flag the click lambda checks, turning clickability off stops the stars
        // reacting to taps. Passing true turns it back on.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setClickable(isCanSelect);
        }
    }

    public void setStarChoseListener(StarChoseListener starChoseListener) {
        this.starChoseListener = starChoseListener;
    }

    public interface StarChoseListener {
        void onStarChose(int number);
    }
}
