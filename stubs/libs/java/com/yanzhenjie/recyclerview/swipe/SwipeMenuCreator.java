// Stand-in for SwipeRecyclerView 1.x on androidx (the served 1.x is android.support-based): builds
// the left and right menus of a row when the row's menu opens.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
