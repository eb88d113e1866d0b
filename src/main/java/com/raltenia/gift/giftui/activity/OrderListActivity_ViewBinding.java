/*
 * Looks up the order list screen's views in a source view and stores them in the activity's
 * fields, and wires the back icon to the activity's onViewClicked. The one-argument constructor
 * uses the window's decor view as the source. unbind later nulls every field and detaches the
 * click listener, and it may run only once.
 */
package com.raltenia.gift.giftui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.raltenia.gift.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  /**
   * Holds the back icon so that unbind can remove its click listener after the activity's fields
   * are cleared.
   */
  private View view2131297159;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Passes the whole window's decor view, so each id must be findable anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has a different type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297159 = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view on to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlCommonHead = Utils.findRequiredViewAsType(source, R.id.rl_common_head, "field 'rlCommonHead'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlBackTop = Utils.findRequiredViewAsType(source, R.id.rl_back_top, "field 'rlBackTop'", RelativeLayout.class);
    target.tvTodaySend = Utils.findRequiredViewAsType(source, R.id.tv_toady_send, "field 'tvTodaySend'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.rvList = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlCommonHead = null;
    target.refreshLayout = null;
    target.rlBackTop = null;
    target.tvTodaySend = null;

    view2131297159.setOnClickListener(null);
    view2131297159 = null;
  }
}
