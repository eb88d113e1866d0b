// Stand-in for MarqueeView (not served here): holds one marquee row's view for CommonAdapter.convert.
package com.xj.marqueeview.base;

import android.view.View;

public class ViewHolder {

    private final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) itemView.findViewById(viewId);
    }
}
