// Stand-in for SmartRefreshLayout 1.0.x (not served by any registry here): the refresh layout as
// the listeners and FragmentHome see it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    boolean isRefreshing();

    RefreshLayout finishRefresh();

    RefreshLayout setEnableLoadmore(boolean enable);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);
}
