/*
 * Binds the views of a FragmentNewXG layout into that fragment's fields and sends clicks on eight
 * of those views to its onViewClicked method. The constructor finds each id under the source root,
 * casts it where needed and writes it into the fragment, keeping the eight clickable views in this
 * object as well. unbind then nulls the fragment's bound fields, removes the eight listeners and
 * throws if it is called a second time.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentNewXG_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first by unbind, which uses the resulting null to reject a
   * repeated call.
   */
  private FragmentNewXG target;

  /**
   * These eight fields mirror the clickable fragment fields so their listeners can still be
   * removed after the fragment's references have been nulled.
   */
  private View ivKefuClick;
  private View rlShopcarClick;
  private View viewBgClick;
  private View llSxClick;
  private View llTjClick;
  private View llJgClick;
  private View llAddressClick;
  private View tvClearClick;

  /**
   * Every id below must exist under source with a compatible type; the first missing or mistyped
   * one aborts binding with an exception that quotes the field description.
   */
  public FragmentNewXG_ViewBinding(final FragmentNewXG target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'ivKefu' and method 'onViewClicked'");
    target.ivKefu = Utils.castView(view, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    ivKefuClick = view;
    // The listener captures target; DebouncingOnClickListener ignores a repeat click until its
    // re-enable step runs on the main thread, so a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight listeners call this one method, which must branch on the clicked view to know
        // whether, say, ll_sx or tv_clear was pressed.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shopcar, "field 'rlShopcar' and method 'onViewClicked'");
    target.rlShopcar = Utils.castView(view, R.id.rl_shopcar, "field 'rlShopcar'", RelativeLayout.class);
    rlShopcarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvShopcarNum = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_num, "field 'tvShopcarNum'", TextView.class);
    // Field tvCitySelect is filled from the id tv_address, so the field name and the layout id
    // differ here.
    target.tvCitySelect = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvCitySelect'", TextView.class);
    target.rlBackTop = Utils.findRequiredViewAsType(source, R.id.rl_back_top, "field 'rlBackTop'", RelativeLayout.class);
    target.rvBrand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'rvBrand'", RecyclerView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBG' and method 'onViewClicked'");
    // viewBG is typed as a plain View, so the found view is assigned directly with no cast step.
    target.viewBG = view;
    viewBgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBrandList = Utils.findRequiredViewAsType(source, R.id.ll_brand_list, "field 'llBrandList'", LinearLayout.class);
    target.tvSx = Utils.findRequiredViewAsType(source, R.id.tv_sx, "field 'tvSx'", TextView.class);
    // The ll_sx, ll_tuijian and ll_jiage containers each pair with their own TextView and
    // ImageView, and only the container gets a listener, so onViewClicked receives the container
    // view, not its text or icon.
    view = Utils.findRequiredView(source, R.id.ll_sx, "field 'llSX' and method 'onViewClicked'");
    target.llSX = Utils.castView(view, R.id.ll_sx, "field 'llSX'", LinearLayout.class);
    llSxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivSX = Utils.findRequiredViewAsType(source, R.id.iv_sx, "field 'ivSX'", ImageView.class);
    target.tvTJ = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tvTJ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tuijian, "field 'llTJ' and method 'onViewClicked'");
    target.llTJ = Utils.castView(view, R.id.ll_tuijian, "field 'llTJ'", LinearLayout.class);
    llTjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivTJ = Utils.findRequiredViewAsType(source, R.id.iv_tuijian, "field 'ivTJ'", ImageView.class);
    target.tvJG = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJG'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jiage, "field 'llJG' and method 'onViewClicked'");
    target.llJG = Utils.castView(view, R.id.ll_jiage, "field 'llJG'", LinearLayout.class);
    llJgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivJG = Utils.findRequiredViewAsType(source, R.id.iv_jiage, "field 'ivJG'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and then clearing the field first means any later unbind fails
    // fast at the null check.
    FragmentNewXG target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not use these fields; each one stays null until a new binding
    // is made.
    target.ivKefu = null;
    target.rlShopcar = null;
    target.refreshLayout = null;
    target.rvList = null;
    target.tvShopcarNum = null;
    target.tvCitySelect = null;
    target.rlBackTop = null;
    target.rvBrand = null;
    target.llType = null;
    target.viewBG = null;
    target.llBrandList = null;
    target.tvSx = null;
    target.llSX = null;
    target.ivSX = null;
    target.tvTJ = null;
    target.llTJ = null;
    target.ivTJ = null;
    target.tvJG = null;
    target.llJG = null;
    target.ivJG = null;
    target.llAddress = null;
    target.ivAddress = null;
    target.tvClear = null;
    target.rlHead = null;

    // Setting each listener to null drops the fragment reference captured by that listener, and
    // the binding's own view field is then cleared too.
    ivKefuClick.setOnClickListener(null);
    ivKefuClick = null;
    rlShopcarClick.setOnClickListener(null);
    rlShopcarClick = null;
    viewBgClick.setOnClickListener(null);
    viewBgClick = null;
    llSxClick.setOnClickListener(null);
    llSxClick = null;
    llTjClick.setOnClickListener(null);
    llTjClick = null;
    llJgClick.setOnClickListener(null);
    llJgClick = null;
    llAddressClick.setOnClickListener(null);
    llAddressClick = null;
    tvClearClick.setOnClickListener(null);
    tvClearClick = null;
  }
}
