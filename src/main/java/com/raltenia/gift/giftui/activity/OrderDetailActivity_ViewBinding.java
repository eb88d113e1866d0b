/*
 * Binds OrderDetailActivity's views to its fields and sends clicks on seven of them to its
 * onViewClicked method, then undoes all of it in unbind. The constructor looks up each view by
 * resource id under the source view and stores it in the activity. If a view is missing or has the
 * wrong type, the lookup throws with the field name in its message. The seven clickable views are
 * also kept in this object's own fields so unbind can detach their listeners. Unbind must run
 * once, after binding; a second call throws.
 */
package com.raltenia.gift.giftui.activity;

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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * Clickable views are held only so unbind can clear their listeners. Each anonymous listener
   * captures the activity, so an attached listener keeps the activity reachable from its view.
   */
  private View ivBackClickedView;

  private View tvTitleClickedView;

  private View tvStatusClickedView;

  private View tvOrderIdCopyClickedView;

  private View tvDeleteClickedView;

  private View tvCancleClickedView;

  private View rlKefuClickedView;

  /**
   * Uses the window's decor view as the lookup root, so ids anywhere in the activity's content are
   * found. The activity's layout must already be set, or every required lookup throws.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. The target is stored first so unbind can later clear its
   * fields.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is absent. The view
    // is fetched untyped so it can be both cast into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickedView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has
    // finished with the previous one, so a fast double tap reaches onViewClicked once. p0 is the
    // clicked view, and onViewClicked tells the views apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Saved here so unbind can reach the exact view that received this listener.
    tvTitleClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step. The order of these lookups only
    // decides which missing view is reported first.
    target.rlCommonHead = Utils.findRequiredViewAsType(source, R.id.rl_common_head, "field 'rlCommonHead'", RelativeLayout.class);
    target.tvBuyAgain = Utils.findRequiredViewAsType(source, R.id.tv_buy_again, "field 'tvBuyAgain'", TextView.class);
    target.tvActionStatus = Utils.findRequiredViewAsType(source, R.id.tv_action_status, "field 'tvActionStatus'", TextView.class);
    target.rlOrderDetailBottom = Utils.findRequiredViewAsType(source, R.id.rl_order_detail_bottom, "field 'rlOrderDetailBottom'", RelativeLayout.class);
    // Same pattern as iv_back: all seven clickable views share the single onViewClicked entry
    // point.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    tvStatusClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBuyer = Utils.findRequiredViewAsType(source, R.id.tv_buyer, "field 'tvBuyer'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvHeka = Utils.findRequiredViewAsType(source, R.id.tv_heka, "field 'tvHeka'", TextView.class);
    target.tvBeiZhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeiZhu'", TextView.class);
    target.llDingshi = Utils.findRequiredViewAsType(source, R.id.ll_dingshi, "field 'llDingshi'", LinearLayout.class);
    target.tvDingshi = Utils.findRequiredViewAsType(source, R.id.tv_dingshi, "field 'tvDingshi'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.llJifen = Utils.findRequiredViewAsType(source, R.id.ll_jifen, "field 'llJifen'", LinearLayout.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.llYuE = Utils.findRequiredViewAsType(source, R.id.ll_yue, "field 'llYuE'", LinearLayout.class);
    target.tvYuE = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYuE'", TextView.class);
    target.tvPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'tvPayTotal'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_reg_time, "field 'tvBuyTime'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.llFP = Utils.findRequiredViewAsType(source, R.id.ll_fp, "field 'llFP'", LinearLayout.class);
    target.tvFPType = Utils.findRequiredViewAsType(source, R.id.tv_fp_type, "field 'tvFPType'", TextView.class);
    target.tvFPHead = Utils.findRequiredViewAsType(source, R.id.tv_fp_head, "field 'tvFPHead'", TextView.class);
    target.tvFPNum = Utils.findRequiredViewAsType(source, R.id.tv_fp_num, "field 'tvFPNum'", TextView.class);
    target.tvFPCall = Utils.findRequiredViewAsType(source, R.id.tv_fp_call, "field 'tvFPCall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_orderid_copy, "field 'tvOrderIdCopy' and method 'onViewClicked'");
    target.tvOrderIdCopy = Utils.castView(view, R.id.tv_orderid_copy, "field 'tvOrderIdCopy'", TextView.class);
    tvOrderIdCopyClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RelativeLayout itself gets the listener, so a tap anywhere inside it reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_kefu, "field 'rlKefu' and method 'onViewClicked'");
    target.rlKefu = Utils.castView(view, R.id.rl_kefu, "field 'rlKefu'", RelativeLayout.class);
    rlKefuClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These layouts are bound as plain fields with no click handling.
    target.llFpHead = Utils.findRequiredViewAsType(source, R.id.ll_fp_head, "field 'llFpHead'", LinearLayout.class);
    target.llFpNum = Utils.findRequiredViewAsType(source, R.id.ll_fp_num, "field 'llFpNum'", LinearLayout.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.llHeka = Utils.findRequiredViewAsType(source, R.id.ll_heka, "field 'llHeka'", LinearLayout.class);
    target.llBeizhu = Utils.findRequiredViewAsType(source, R.id.ll_beizhu, "field 'llBeizhu'", LinearLayout.class);
    target.llHkBz = Utils.findRequiredViewAsType(source, R.id.ll_hk_bz, "field 'llHkBz'", LinearLayout.class);
    target.llPayWay = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'llPayWay'", LinearLayout.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
  }

  /**
   * Copies target to a local and nulls the field before clearing anything. The null check
   * therefore turns any repeat call into an IllegalStateException.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected while the activity object
    // lives on. Code that reads these fields after unbind gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.rlCommonHead = null;
    target.tvBuyAgain = null;
    target.tvActionStatus = null;
    target.rlOrderDetailBottom = null;
    target.tvStatus = null;
    target.tvBuyer = null;
    target.tvSendTime = null;
    target.rvGoods = null;
    target.tvHeka = null;
    target.tvBeiZhu = null;
    target.llDingshi = null;
    target.tvDingshi = null;
    target.llCoupon = null;
    target.tvCoupon = null;
    target.llJifen = null;
    target.tvJifen = null;
    target.llYuE = null;
    target.tvYuE = null;
    target.tvPayTotal = null;
    target.tvOrderId = null;
    target.tvBuyTime = null;
    target.tvPayWay = null;
    target.tvPayTime = null;
    target.llFP = null;
    target.tvFPType = null;
    target.tvFPHead = null;
    target.tvFPNum = null;
    target.tvFPCall = null;
    target.tvOrderIdCopy = null;
    target.tvDelete = null;
    target.tvCancle = null;
    target.rlKefu = null;
    target.llFpHead = null;
    target.llFpNum = null;
    target.rlVip = null;
    target.llHeka = null;
    target.llBeizhu = null;
    target.llHkBz = null;
    target.llPayWay = null;
    target.llPayTime = null;

    // Removing each listener drops the view's path back to the activity through the anonymous
    // listener. The cached view reference is then released as well.
    ivBackClickedView.setOnClickListener(null);
    ivBackClickedView = null;
    tvTitleClickedView.setOnClickListener(null);
    tvTitleClickedView = null;
    tvStatusClickedView.setOnClickListener(null);
    tvStatusClickedView = null;
    tvOrderIdCopyClickedView.setOnClickListener(null);
    tvOrderIdCopyClickedView = null;
    tvDeleteClickedView.setOnClickListener(null);
    tvDeleteClickedView = null;
    tvCancleClickedView.setOnClickListener(null);
    tvCancleClickedView = null;
    rlKefuClickedView.setOnClickListener(null);
    rlKefuClickedView = null;
  }
}
