/*
 * Butter Knife binding for FragmentHome that assigns its view fields from the inflated layout and
 * wires click handlers. The constructor looks up every required view by id, failing if one is
 * missing or has the wrong type. It registers a debouncing click listener on eight of the views,
 * each forwarding to the fragment's single onViewClicked method, which therefore has to tell the
 * views apart by the view it receives. unbind may run once: it drops the target, nulls every bound
 * field, then detaches and forgets each listener view.
 */
package com.raltenia.gift.giftui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.views.MarqueeTextView;
import com.raltenia.gift.giftui.views.MyBanner;
import com.raltenia.gift.giftui.views.ObserveScrollView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class FragmentHome_ViewBinding implements Unbinder {
  private FragmentHome target;

  /**
   * Clickable views are kept here, separate from the fragment's fields, because unbind nulls the
   * fragment fields first and still needs these references to remove the listeners.
   */
  private View viewRlBackTop;

  private View viewIvKefu;

  private View viewTvCitySelect;

  private View viewRlCenter01;

  private View viewRlCenter02;

  private View viewRlCenter03;

  private View viewIvHwbMore;

  private View viewIvHlyxMore;

  /**
   * source is the root view to search. Every lookup here is required, so a layout lacking any of
   * these ids fails at bind time instead of leaving a null field.
   */
  public FragmentHome_ViewBinding(final FragmentHome target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView returns the untyped view so it can be both
    // cast into the fragment field and given a listener.
    View view;
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ObserveScrollView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.ivHeadCenter = Utils.findRequiredViewAsType(source, R.id.iv_head_center, "field 'ivHeadCenter'", ImageView.class);
    // The description string names both the field and the method, so a lookup failure message
    // points at everything that needed this view.
    view = Utils.findRequiredView(source, R.id.rl_back_top, "field 'rlBackTop' and method 'onViewClicked'");
    target.rlBackTop = Utils.castView(view, R.id.rl_back_top, "field 'rlBackTop'", RelativeLayout.class);
    viewRlBackTop = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once. The anonymous listener captures target, which is why
    // the constructor parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refreshLayout is looked up as the RefreshLayout interface type, so the view with this id has
    // to implement that interface.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MyBanner.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.tvTitle01 = Utils.findRequiredViewAsType(source, R.id.tv_title_01, "field 'tvTitle01'", TextView.class);
    target.tvTitle02 = Utils.findRequiredViewAsType(source, R.id.tv_title_02, "field 'tvTitle02'", TextView.class);
    target.tvTitle03 = Utils.findRequiredViewAsType(source, R.id.tv_title_03, "field 'tvTitle03'", TextView.class);
    target.tvContent01 = Utils.findRequiredViewAsType(source, R.id.tv_content_01, "field 'tvContent01'", TextView.class);
    target.tvContent02 = Utils.findRequiredViewAsType(source, R.id.tv_content_02, "field 'tvContent02'", TextView.class);
    target.tvContent03 = Utils.findRequiredViewAsType(source, R.id.tv_content_03, "field 'tvContent03'", TextView.class);
    target.ivBG01 = Utils.findRequiredViewAsType(source, R.id.iv_bg_01, "field 'ivBG01'", ImageView.class);
    target.ivBG02 = Utils.findRequiredViewAsType(source, R.id.iv_bg_02, "field 'ivBG02'", ImageView.class);
    target.ivBG03 = Utils.findRequiredViewAsType(source, R.id.iv_bg_03, "field 'ivBG03'", ImageView.class);
    target.rvHWB = Utils.findRequiredViewAsType(source, R.id.rv_hwb, "field 'rvHWB'", RecyclerView.class);
    target.rvHLYX = Utils.findRequiredViewAsType(source, R.id.rv_hlyx, "field 'rvHLYX'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'ivKefu' and method 'onViewClicked'");
    target.ivKefu = Utils.castView(view, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    viewIvKefu = view;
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
    view = Utils.findRequiredView(source, R.id.rl_center_01, "field 'rlCenter01' and method 'onViewClicked'");
    target.rlCenter01 = Utils.castView(view, R.id.rl_center_01, "field 'rlCenter01'", RelativeLayout.class);
    viewRlCenter01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_center_02, "field 'rlCenter02' and method 'onViewClicked'");
    target.rlCenter02 = Utils.castView(view, R.id.rl_center_02, "field 'rlCenter02'", RelativeLayout.class);
    viewRlCenter02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_center_03, "field 'rlCenter03' and method 'onViewClicked'");
    target.rlCenter03 = Utils.castView(view, R.id.rl_center_03, "field 'rlCenter03'", RelativeLayout.class);
    viewRlCenter03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopcarNum = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_num, "field 'tvShopcarNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_hwb_more, "field 'ivHWBMore' and method 'onViewClicked'");
    target.ivHWBMore = Utils.castView(view, R.id.iv_hwb_more, "field 'ivHWBMore'", ImageView.class);
    viewIvHwbMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hlyx_more, "field 'ivHLYXMore' and method 'onViewClicked'");
    target.ivHLYXMore = Utils.castView(view, R.id.iv_hlyx_more, "field 'ivHLYXMore'", ImageView.class);
    viewIvHlyxMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMessage is typed as MarqueeTextView, so the tv_message view in the layout must be that
    // class or a subclass of it.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", MarqueeTextView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local and nulling the field first makes a second unbind fail fast with
    // IllegalStateException instead of clearing an already cleared fragment.
    FragmentHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentScrollView = null;
    target.rlHead = null;
    target.ivHeadCenter = null;
    target.rlBackTop = null;
    target.refreshLayout = null;
    target.banner = null;
    target.rvType = null;
    target.tvTitle01 = null;
    target.tvTitle02 = null;
    target.tvTitle03 = null;
    target.tvContent01 = null;
    target.tvContent02 = null;
    target.tvContent03 = null;
    target.ivBG01 = null;
    target.ivBG02 = null;
    target.ivBG03 = null;
    target.rvHWB = null;
    target.rvHLYX = null;
    target.ivKefu = null;
    target.tvCitySelect = null;
    target.rlCenter01 = null;
    target.rlCenter02 = null;
    target.rlCenter03 = null;
    target.tvShopcarNum = null;
    target.ivHWBMore = null;
    target.ivHLYXMore = null;
    target.tvMessage = null;
    target.tvMessageTitle = null;
    target.llMessage = null;
    target.ivMessage = null;

    // Listeners are removed only after the fragment fields are cleared, using the views saved in
    // the constructor. Removing them releases the anonymous listeners and the fragment reference
    // they hold.
    viewRlBackTop.setOnClickListener(null);
    viewRlBackTop = null;
    viewIvKefu.setOnClickListener(null);
    viewIvKefu = null;
    viewTvCitySelect.setOnClickListener(null);
    viewTvCitySelect = null;
    viewRlCenter01.setOnClickListener(null);
    viewRlCenter01 = null;
    viewRlCenter02.setOnClickListener(null);
    viewRlCenter02 = null;
    viewRlCenter03.setOnClickListener(null);
    viewRlCenter03 = null;
    viewIvHwbMore.setOnClickListener(null);
    viewIvHwbMore = null;
    viewIvHlyxMore.setOnClickListener(null);
    viewIvHlyxMore = null;
  }
}
