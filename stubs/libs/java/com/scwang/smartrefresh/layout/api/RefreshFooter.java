// Stand-in for SmartRefreshLayout 1.0.x (not served by any registry here): the part shown below
// the content while loading more, and (once there is no more data) to say so.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /**
     * Told whether all data has been loaded; a footer that shows a "no more data" text shows it
     * while this is true. Returns whether the footer handles this state.
     */
    default boolean setLoadmoreFinished(boolean finished) {
        return false;
    }
}
