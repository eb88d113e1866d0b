// Stand-in for SmartRefreshLayout 1.0.x (not served by any registry here): the part shown above
// the content while refreshing.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
