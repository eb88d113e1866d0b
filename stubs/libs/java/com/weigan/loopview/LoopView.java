// Stand-in for LoopView (not served here): a plain scrolling list in place of the wheel, showing
// up to five rows at a time unless given an exact height. Tapping a row selects it, marks it and
// reports its index to the listener.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends ScrollView {

    private static final int VISIBLE_ROWS = 5;

    private final LinearLayout rows;
    private List<String> items = new ArrayList<>();
    private int selectedItem = 0;
    private OnItemSelectedListener listener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The list already stops at its ends; there is no wrap-around to switch off. */
    public void setNotLoop() {
    }

    /** Shows the given rows; the selection goes back to the first one. */
    public void setItems(List<String> items) {
        this.items = items;
        selectedItem = 0;
        rows.removeAllViews();
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView row = new TextView(getContext());
            row.setText(items.get(i));
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> select(index));
            rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mark();
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && rows.getChildCount() > VISIBLE_ROWS) {
            int height = VISIBLE_ROWS * rows.getChildAt(0).getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(getMeasuredWidth(), Math.min(getMeasuredHeight(), height));
        }
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        selectedItem = index;
        mark();
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }

    private void mark() {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            boolean on = i == selectedItem;
            row.setSelected(on);
            row.setTextColor(on ? Color.BLACK : Color.GRAY);
            row.setBackgroundColor(on ? 0xFFE0E0E0 : Color.TRANSPARENT);
        }
    }
}
