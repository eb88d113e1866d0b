// Stand-in for SmartRefreshLayout 1.0.x (not served by any registry here): a header or footer
// shown by SmartRefreshLayout. The layout shows getView() while the part is active and tells the
// part when its refresh or load starts and finishes.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {

    /** The view the layout shows; by default the part itself. */
    default View getView() {
        return (View) this;
    }

    default void setPrimaryColors(int... colors) {
    }

    /** Called when the refresh (header) or load (footer) this part shows starts. */
    default void onStartAnimator(RefreshLayout layout) {
    }

    /** Called when it finishes. */
    default void onFinish(RefreshLayout layout, boolean success) {
    }
}
