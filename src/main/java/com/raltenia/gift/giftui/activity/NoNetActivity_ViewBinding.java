/*
 * Binds NoNetActivity's views to its fields and routes clicks on the back icon and on the to-home
 * text to target.onViewClicked. The one-argument constructor binds against the window's decor
 * view; the two-argument one looks up each id in source, and a missing view or a view of the wrong
 * type fails with the quoted field description. unbind clears every bound field and both click
 * listeners, and may run only once.
 */
package com.raltenia.gift.giftui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.gift.R;

public class NoNetActivity_ViewBinding implements Unbinder {
  private NoNetActivity target;

  /**
   * Kept along with tvToHomeView so unbind can detach their click listeners after the target's
   * fields are cleared.
   */
  private View ivBackView;

  private View tvToHomeView;

  public NoNetActivity_ViewBinding(NoNetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoNetActivity_ViewBinding(final NoNetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The clicked view is passed on so onViewClicked can tell the back icon from the to-home text
    // by id; DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlCommonHead = Utils.findRequiredViewAsType(source, R.id.rl_common_head, "field 'rlCommonHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_home, "field 'tvToHome' and method 'onViewClicked'");
    target.tvToHome = Utils.castView(view, R.id.tv_to_home, "field 'tvToHome'", TextView.class);
    tvToHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoNetActivity target = this.target;
    // target is nulled first, so a second unbind throws IllegalStateException instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlCommonHead = null;
    target.tvToHome = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvToHomeView.setOnClickListener(null);
    tvToHomeView = null;
  }
}
