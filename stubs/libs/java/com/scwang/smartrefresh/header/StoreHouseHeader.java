// Stand-in for SmartRefreshHeader's StoreHouseHeader (not served by any registry here): a refresh
// header that shows the given string in the given text colour on the primary colour.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class StoreHouseHeader extends FrameLayout implements RefreshHeader {

    private final TextView textView;

    public StoreHouseHeader(Context context) {
        this(context, null);
    }

    public StoreHouseHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(18);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The string is shown as plain static text in this stub, unlike the library, whose header
     * draws it as animated line segments.
     */
    public StoreHouseHeader initWithString(String str) {
        textView.setText(str);
        return this;
    }

    public StoreHouseHeader setTextColor(int color) {
        textView.setTextColor(color);
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            textView.setTextColor(colors[1]);
        }
    }
}
