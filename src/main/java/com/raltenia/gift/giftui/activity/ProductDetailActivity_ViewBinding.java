/*
 * Links the views of a product detail screen to fields of ProductDetailActivity and routes clicks
 * on eleven views to its onViewClicked method. It uses ButterKnife's helper calls to do so. The
 * constructor looks up each view by id under a root view and casts it to the field's type. Each
 * lookup throws with its quoted description if the view is missing or has the wrong type. Each
 * clickable view gets a DebouncingOnClickListener and is also kept in a private field. unbind
 * undoes all of this by nulling the activity's bound fields and detaching every listener, and it
 * may succeed only once.
 */
package com.raltenia.gift.giftui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.views.MyDetailTabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements Unbinder so the holder can call unbind to drop the references this constructor
 * created.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as already cleared.
   */
  private ProductDetailActivity target;

  /**
   * Each of these eleven fields keeps a view that received a click listener, so unbind can detach
   * it later. For the banner, which has no field on the activity, viewBanner is the only reference
   * kept.
   */
  private View viewPjAll;
  private View viewRlClose;
  private View viewBuySoon;
  private View viewRlShare;
  private View viewKefu;
  private View viewAddShopCar;
  private View viewShopCar;
  private View viewLinearAddress;
  private View viewAddressContent;
  private View viewLinearSku;
  private View viewBanner;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window. The
   * layout must already be set, or the required lookups throw.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous click listeners below can capture it.
   */
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each view that needs both a field and a listener.
    View view;
    // A plain bind: findRequiredViewAsType both finds and casts the view. The string is only used
    // in the exception message when this fails.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.llPJ = Utils.findRequiredViewAsType(source, R.id.ll_pj, "field 'llPJ'", LinearLayout.class);
    target.myTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'myTablayout'", MyDetailTabLayout.class);
    target.tvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail, "field 'tvGoodsDetail'", TextView.class);
    // Clickable views are bound in two steps, find and then cast. The raw view is kept for the
    // listener and the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_pj_all, "field 'tvPJAll' and method 'onViewClicked'");
    target.tvPJAll = Utils.castView(view, R.id.tv_pj_all, "field 'tvPJAll'", TextView.class);
    viewPjAll = view;
    // The listener passes the clicked view on, so onViewClicked must tell the eleven sources apart
    // by id. The debouncing base class drops a click that follows another one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivBack is bound with no listener. The back action comes from rl_close, which is stored in
    // the field rlBack.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_close, "field 'rlBack'", RelativeLayout.class);
    viewRlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Buy-now button; the same find, cast, store and listen steps as above.
    view = Utils.findRequiredView(source, R.id.tv_buy_soon, "field 'tvBuySoon' and method 'onViewClicked'");
    target.tvBuySoon = Utils.castView(view, R.id.tv_buy_soon, "field 'tvBuySoon'", TextView.class);
    viewBuySoon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.rvGoodsDetail = Utils.findRequiredViewAsType(source, R.id.rv_goods_detail, "field 'rvGoodsDetail'", RecyclerView.class);
    target.tvStuff = Utils.findRequiredViewAsType(source, R.id.tv_stuff, "field 'tvStuff'", TextView.class);
    target.llBaoZhuang = Utils.findRequiredViewAsType(source, R.id.ll_baozhuang, "field 'llBaoZhuang'", LinearLayout.class);
    target.tvPacking = Utils.findRequiredViewAsType(source, R.id.tv_packing, "field 'tvPacking'", TextView.class);
    target.tvDP = Utils.findRequiredViewAsType(source, R.id.tv_dp, "field 'tvDP'", TextView.class);
    target.tvDRD = Utils.findRequiredViewAsType(source, R.id.tv_drd, "field 'tvDRD'", TextView.class);
    // Share row; its clicks also go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    viewRlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_eveluate, "field 'recyclerEvaluate'", RecyclerView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    // Customer-service icon bound as an ImageView with a click listener.
    view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'ivKefu' and method 'onViewClicked'");
    target.ivKefu = Utils.castView(view, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Add-to-cart button and, next, the cart row share the single click handler.
    view = Utils.findRequiredView(source, R.id.tv_add_shopcar, "field 'tvAddShopCar' and method 'onViewClicked'");
    target.tvAddShopCar = Utils.castView(view, R.id.tv_add_shopcar, "field 'tvAddShopCar'", TextView.class);
    viewAddShopCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_shopcar, "field 'rlShopCar' and method 'onViewClicked'");
    target.rlShopCar = Utils.castView(view, R.id.rl_shopcar, "field 'rlShopCar'", RelativeLayout.class);
    viewShopCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopcarNum = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_num, "field 'tvShopcarNum'", TextView.class);
    target.tvNoSend = Utils.findRequiredViewAsType(source, R.id.tv_no_send, "field 'tvNoSend'", TextView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.rlBackTop = Utils.findRequiredViewAsType(source, R.id.rl_back_top, "field 'rlBackTop'", RelativeLayout.class);
    // The radio group and its two buttons are bound with no listener here, so any check handling
    // must be set up on the activity side.
    target.rgDoublePrice = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'rgDoublePrice'", RadioGroup.class);
    target.rbJR = Utils.findRequiredViewAsType(source, R.id.rb_01, "field 'rbJR'", RadioButton.class);
    target.rbZC = Utils.findRequiredViewAsType(source, R.id.rb_02, "field 'rbZC'", RadioButton.class);
    // The address row and its content text, bound below, are separate click sources. Tapping
    // either one reaches onViewClicked with a different view id.
    view = Utils.findRequiredView(source, R.id.linear_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.linear_address, "field 'llAddress'", LinearLayout.class);
    viewLinearAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address_content, "field 'tvAddressContent' and method 'onViewClicked'");
    target.tvAddressContent = Utils.castView(view, R.id.tv_address_content, "field 'tvAddressContent'", TextView.class);
    viewAddressContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSaleOut = Utils.findRequiredViewAsType(source, R.id.tv_sale_out, "field 'tvSaleOut'", TextView.class);
    target.tvGoodsContent = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'tvGoodsContent'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tvBianhao'", TextView.class);
    target.tvLeibie = Utils.findRequiredViewAsType(source, R.id.tv_leibie, "field 'tvLeibie'", TextView.class);
    target.tvFusong = Utils.findRequiredViewAsType(source, R.id.tv_fusong, "field 'tvFusong'", TextView.class);
    target.llFS = Utils.findRequiredViewAsType(source, R.id.ll_fs, "field 'llFS'", LinearLayout.class);
    // SKU row; clickable, and read back through the field llSku.
    view = Utils.findRequiredView(source, R.id.linear_sku, "field 'llSku' and method 'onViewClicked'");
    target.llSku = Utils.castView(view, R.id.linear_sku, "field 'llSku'", LinearLayout.class);
    viewLinearSku = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    // The banner is bound only for its click. The description mentions just the method, and no
    // activity field is set.
    view = Utils.findRequiredView(source, R.id.banner, "method 'onViewClicked'");
    viewBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the bound fields can still be nulled
    // through it.
    ProductDetailActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field lets the activity drop its view references. The list mirrors every
    // field set in the constructor.
    target.scrollView = null;
    target.rlTop = null;
    target.llPJ = null;
    target.myTablayout = null;
    target.tvGoodsDetail = null;
    target.tvPJAll = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvBuySoon = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.rvGoodsDetail = null;
    target.tvStuff = null;
    target.llBaoZhuang = null;
    target.tvPacking = null;
    target.tvDP = null;
    target.tvDRD = null;
    target.rlShare = null;
    target.recyclerEvaluate = null;
    target.flowLayout = null;
    target.ivKefu = null;
    target.tvAddShopCar = null;
    target.ivMessage = null;
    target.rlShopCar = null;
    target.tvShopcarNum = null;
    target.tvNoSend = null;
    target.llBuy = null;
    target.rlBackTop = null;
    target.rgDoublePrice = null;
    target.rbJR = null;
    target.rbZC = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.tvAddressContent = null;
    target.tvSaleOut = null;
    target.tvGoodsContent = null;
    target.tvSale = null;
    target.tvYear = null;
    target.tvBianhao = null;
    target.tvLeibie = null;
    target.tvFusong = null;
    target.llFS = null;
    target.llSku = null;
    target.tvSku = null;
    target.rlHead = null;
    target.rlMessage = null;
    target.rvMessage = null;

    // Each listener captured target, so each view is detached before its reference is dropped.
    // Otherwise the views would keep the activity reachable.
    viewPjAll.setOnClickListener(null);
    viewPjAll = null;
    viewRlClose.setOnClickListener(null);
    viewRlClose = null;
    viewBuySoon.setOnClickListener(null);
    viewBuySoon = null;
    viewRlShare.setOnClickListener(null);
    viewRlShare = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
    viewAddShopCar.setOnClickListener(null);
    viewAddShopCar = null;
    viewShopCar.setOnClickListener(null);
    viewShopCar = null;
    viewLinearAddress.setOnClickListener(null);
    viewLinearAddress = null;
    viewAddressContent.setOnClickListener(null);
    viewAddressContent = null;
    viewLinearSku.setOnClickListener(null);
    viewLinearSku = null;
    // The banner is detached last. It is the one click source with no activity field to clear
    // above.
    viewBanner.setOnClickListener(null);
    viewBanner = null;
  }
}
