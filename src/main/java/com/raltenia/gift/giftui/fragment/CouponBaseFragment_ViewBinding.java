/*
 * Connects CouponBaseFragment to its inflated layout. The constructor finds each required view in
 * source by id, casts it to the expected type and stores it in the fragment's field. It also
 * attaches debouncing click listeners to the exchange and cancel views, and both forward to
 * onViewClicked. unbind clears those fields and listeners, and a second call throws.
 */
package com.raltenia.gift.giftui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.gift.R;

public class CouponBaseFragment_ViewBinding implements Unbinder {
  private CouponBaseFragment target;

  /**
   * These references are kept only so unbind can detach their click listeners.
   */
  private View view2131231726;

  private View view2131231709;

  public CouponBaseFragment_ViewBinding(final CouponBaseFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails here, with an exception naming the field.
    target.etCouponExchange = Utils.findRequiredViewAsType(source, R.id.et_coupon_exchange, "field 'etCouponExchange'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon_exchange, "field 'tvCouponExchange' and method 'onViewClicked'");
    target.tvCouponExchange = Utils.castView(view, R.id.tv_coupon_exchange, "field 'tvCouponExchange'", TextView.class);
    view2131231726 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap leads to one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDuihuan = Utils.findRequiredViewAsType(source, R.id.rl_duihuan, "field 'rlDuihuan'", LinearLayout.class);
    target.tvOrderTips = Utils.findRequiredViewAsType(source, R.id.tv_order_tips, "field 'tvOrderTips'", TextView.class);
    target.recyclerCoupon = Utils.findRequiredViewAsType(source, R.id.recycle_coupon, "field 'recyclerCoupon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle_use, "field 'tvCancleUse' and method 'onViewClicked'");
    target.tvCancleUse = Utils.castView(view, R.id.tv_cancle_use, "field 'tvCancleUse'", TextView.class);
    view2131231709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponBaseFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCouponExchange = null;
    target.tvCouponExchange = null;
    target.rlDuihuan = null;
    target.tvOrderTips = null;
    target.recyclerCoupon = null;
    target.tvCancleUse = null;

    // Clearing the listeners drops the views' references to the fragment.
    view2131231726.setOnClickListener(null);
    view2131231726 = null;
    view2131231709.setOnClickListener(null);
    view2131231709 = null;
  }
}
