/*
 * Lets a multi-line input scroll its own text inside a vertical scroll container. While the text
 * can scroll either way, it asks the parent not to intercept touches, and it releases that request
 * when the gesture ends.
 */
package com.raltenia.gift.giftui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 放在ScrollView里的多行输入框：内容能滚动时，由输入框自己处理滑动
 */
public class EditTextWithScrollView extends EditText {

    public EditTextWithScrollView(Context context) {
        super(context);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            // 内容超出一屏时，不让外层ScrollView拦截
            getParent().requestDisallowInterceptTouchEvent(true);
            // Handing interception back on up or cancel lets the outer container scroll again on
            // the next gesture; this is reached only while the text can scroll.
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning the normal result keeps cursor placement, selection and clicks working.
        return super.onTouchEvent(event);
    }
}
