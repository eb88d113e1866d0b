// Stand-in for SwipeRecyclerView 1.x on androidx (the served 1.x is android.support-based): told
// which menu button was tapped (bridge) on which adapter row.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {

    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
