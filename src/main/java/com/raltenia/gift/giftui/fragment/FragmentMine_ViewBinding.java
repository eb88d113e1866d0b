/*
 * Connects FragmentMine's annotated fields to views in its layout and sends taps to its
 * onViewClicked. The constructor looks up each id in source, casts the view to the field's type
 * and assigns it to the target. For the twelve clickable ids it also keeps the view in a private
 * field and attaches a DebouncingOnClickListener that forwards the tapped view. unbind reverses
 * both steps and may run only once per binding.
 */
package com.raltenia.gift.giftui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.views.ObserveScrollView;
import com.xj.marqueeview.MarqueeView;

public class FragmentMine_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private FragmentMine target;

  /**
   * Views that carry click listeners. They are kept here because unbind nulls the target's fields
   * before it detaches the listeners.
   */
  private View ivHeadClickView;
  private View rlDfkClickView;
  private View rlJrpsClickView;
  private View rlDpjClickView;
  private View rlAllClickView;
  private View rlCouponClickView;
  private View rlAddressClickView;
  private View rlMqClickView;
  private View rlQuestionClickView;
  private View rlAboutUsClickView;
  private View rlSettingClickView;
  private View llLoginOrInfoClickView;

  /**
   * Every lookup is required, so source must already hold the full inflated layout. Views are
   * bound in a fixed order, and the first missing or mistyped one stops the constructor.
   */
  public FragmentMine_ViewBinding(final FragmentMine target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from source, naming both
    // the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // castView checks the found view against ImageView and names the field if the type differs.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadClickView = view;
    // The debouncing listener drops a second click that arrives before it re-enables itself, so a
    // quick double tap reaches onViewClicked once. doClick passes the tapped view so onViewClicked
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which looks up and casts in one
    // call.
    target.svZoom = Utils.findRequiredViewAsType(source, R.id.sv_zoom, "field 'svZoom'", ObserveScrollView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'marqueeView'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onViewClicked'");
    target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    rlAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dfk, "field 'rlDFK' and method 'onViewClicked'");
    target.rlDFK = Utils.castView(view, R.id.rl_dfk, "field 'rlDFK'", RelativeLayout.class);
    rlDfkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jrps, "field 'rlJRPS' and method 'onViewClicked'");
    target.rlJRPS = Utils.castView(view, R.id.rl_jrps, "field 'rlJRPS'", RelativeLayout.class);
    rlJrpsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dpj, "field 'rlDPJ' and method 'onViewClicked'");
    target.rlDPJ = Utils.castView(view, R.id.rl_dpj, "field 'rlDPJ'", RelativeLayout.class);
    rlDpjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHasLogin = Utils.findRequiredViewAsType(source, R.id.ll_has_login, "field 'llHasLogin'", LinearLayout.class);
    target.tvToLogin = Utils.findRequiredViewAsType(source, R.id.tv_to_login, "field 'tvToLogin'", TextView.class);
    target.ivFragmentUserPayment = Utils.findRequiredViewAsType(source, R.id.iv_fragment_user_payment, "field 'ivFragmentUserPayment'", ImageView.class);
    target.ivFragmentUserReceive = Utils.findRequiredViewAsType(source, R.id.iv_fragment_user_receive, "field 'ivFragmentUserReceive'", ImageView.class);
    target.ivFragmentUserEvaluate = Utils.findRequiredViewAsType(source, R.id.iv_fragment_user_evaluate, "field 'ivFragmentUserEvaluate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onViewClicked'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", LinearLayout.class);
    rlCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", LinearLayout.class);
    rlAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mq, "field 'rlMq' and method 'onViewClicked'");
    target.rlMq = Utils.castView(view, R.id.rl_mq, "field 'rlMq'", LinearLayout.class);
    rlMqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_question, "field 'rlQuestion' and method 'onViewClicked'");
    target.rlQuestion = Utils.castView(view, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
    rlQuestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onViewClicked'");
    target.rlAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'rlAboutUs'", LinearLayout.class);
    rlAboutUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", ImageView.class);
    rlSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // The three dot views are bound as plain View, so no cast is needed.
    target.viewDFK = Utils.findRequiredView(source, R.id.view_dfk, "field 'viewDFK'");
    target.viewJXZ = Utils.findRequiredView(source, R.id.view_jxz, "field 'viewJXZ'");
    target.viewDPJ = Utils.findRequiredView(source, R.id.view_dpj, "field 'viewDPJ'");
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login_or_info, "field 'llLoginOrInfo' and method 'onViewClicked'");
    target.llLoginOrInfo = Utils.castView(view, R.id.ll_login_or_info, "field 'llLoginOrInfo'", LinearLayout.class);
    llLoginOrInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the fragment's fields are still reachable
    // after this.target becomes null.
    FragmentMine target = this.target;
    // A second call finds target null and throws, so a binding cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field in FragmentMine is null until a new binding is made, so code
    // touching those views must not run after unbind.
    target.ivHead = null;
    target.svZoom = null;
    target.marqueeView = null;
    target.rlAll = null;
    target.rlDFK = null;
    target.rlJRPS = null;
    target.rlDPJ = null;
    target.llHasLogin = null;
    target.tvToLogin = null;
    target.ivFragmentUserPayment = null;
    target.ivFragmentUserReceive = null;
    target.ivFragmentUserEvaluate = null;
    target.rlCoupon = null;
    target.rlAddress = null;
    target.rlMq = null;
    target.rlQuestion = null;
    target.rlAboutUs = null;
    target.rlSetting = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.viewDFK = null;
    target.viewJXZ = null;
    target.viewDPJ = null;
    target.tvVip = null;
    target.llLoginOrInfo = null;

    // Detaches each stored listener so the views no longer reference this binding or the fragment,
    // then drops the view reference.
    ivHeadClickView.setOnClickListener(null);
    ivHeadClickView = null;
    rlAllClickView.setOnClickListener(null);
    rlAllClickView = null;
    rlDfkClickView.setOnClickListener(null);
    rlDfkClickView = null;
    rlJrpsClickView.setOnClickListener(null);
    rlJrpsClickView = null;
    rlDpjClickView.setOnClickListener(null);
    rlDpjClickView = null;
    rlCouponClickView.setOnClickListener(null);
    rlCouponClickView = null;
    rlAddressClickView.setOnClickListener(null);
    rlAddressClickView = null;
    rlMqClickView.setOnClickListener(null);
    rlMqClickView = null;
    rlQuestionClickView.setOnClickListener(null);
    rlQuestionClickView = null;
    rlAboutUsClickView.setOnClickListener(null);
    rlAboutUsClickView = null;
    rlSettingClickView.setOnClickListener(null);
    rlSettingClickView = null;
    llLoginOrInfoClickView.setOnClickListener(null);
    llLoginOrInfoClickView = null;
  }
}
