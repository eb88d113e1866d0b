/*
 * Butter Knife binding for FragmentJX that fills ten view fields from the inflated layout. It
 * forwards clicks on four of them (rlShopcar, tvCitySelect, rvList and ivKF) to the fragment's
 * onViewClicked through debouncing listeners. The four clickable views are also held in private
 * fields so unbind can remove their listeners after clearing the fragment fields. unbind runs once
 * and throws on a second call.
 */
package com.raltenia.gift.giftui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.gift.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentJX_ViewBinding implements Unbinder {
  private FragmentJX target;

  private View viewRlShopcar;

  private View viewTvCitySelect;

  private View viewRvList;

  private View viewIvKF;

  /**
   * Every lookup is required, so binding fails if the layout lacks any of these ids or a view has
   * a different type.
   */
  public FragmentJX_ViewBinding(final FragmentJX target, View source) {
    this.target = target;

    View view;
    // The field refreshLayout is bound from id smart and must be a SmartRefreshLayout; field names
    // and ids do not always match in this binding.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewHeadBg = Utils.findRequiredViewAsType(source, R.id.view_head_bg, "field 'viewHeadBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_shopcar, "field 'rlShopcar' and method 'onViewClicked'");
    target.rlShopcar = Utils.castView(view, R.id.rl_shopcar, "field 'rlShopcar'", RelativeLayout.class);
    viewRlShopcar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city_select, "field 'tvCitySelect' and method 'onViewClicked'");
    target.tvCitySelect = Utils.castView(view, R.id.tv_city_select, "field 'tvCitySelect'", TextView.class);
    viewTvCitySelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHome = Utils.findRequiredViewAsType(source, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    // rvList, a RecyclerView, is wired to onViewClicked like the buttons, so the fragment receives
    // clicks delivered to the list view itself.
    view = Utils.findRequiredView(source, R.id.rv_list, "field 'rvList' and method 'onViewClicked'");
    target.rvList = Utils.castView(view, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    viewRvList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopcarNum = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_num, "field 'tvShopcarNum'", TextView.class);
    // ivKF is bound from id iv_kefu; lookup error messages use the field name ivKF.
    view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'ivKF' and method 'onViewClicked'");
    target.ivKF = Utils.castView(view, R.id.iv_kefu, "field 'ivKF'", ImageView.class);
    viewIvKF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeadCenter = Utils.findRequiredViewAsType(source, R.id.iv_head_center, "field 'ivHeadCenter'", ImageView.class);
    // rlBackTop is bound without a click listener in this binding.
    target.rlBackTop = Utils.findRequiredViewAsType(source, R.id.rl_back_top, "field 'rlBackTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentJX target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.viewHeadBg = null;
    target.rlShopcar = null;
    target.tvCitySelect = null;
    target.rlHome = null;
    target.rvList = null;
    target.tvShopcarNum = null;
    target.ivKF = null;
    target.ivHeadCenter = null;
    target.rlBackTop = null;

    // Listener removal uses the views saved in the constructor, since the fragment fields are
    // already null at this point.
    viewRlShopcar.setOnClickListener(null);
    viewRlShopcar = null;
    viewTvCitySelect.setOnClickListener(null);
    viewTvCitySelect = null;
    viewRvList.setOnClickListener(null);
    viewRvList = null;
    viewIvKF.setOnClickListener(null);
    viewIvKF = null;
  }
}
