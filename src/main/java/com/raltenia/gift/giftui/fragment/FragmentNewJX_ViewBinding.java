/*
 * Binds the views of a FragmentNewJX layout into that fragment's fields and routes clicks on six
 * of them to the fragment's single onViewClicked handler. The constructor looks up each id under
 * the given root view, casts it and writes it straight into the fragment, so the fragment's fields
 * are filled before the constructor returns. The six clickable views are also kept in this
 * object's own fields so that unbind can detach their listeners. unbind clears every bound field
 * on the fragment, and a second call throws.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentNewJX_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views; it is null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private FragmentNewJX target;

  /**
   * Each clickable view is held here as well as in the fragment, because unbind nulls the
   * fragment's fields first and still needs these references to remove the click listeners.
   */
  private View rlShopcarClick;
  private View tvCitySelectClick;
  private View ivKfClick;
  private View rlBackTopClick;
  private View tvSureCityClick;
  private View tvSetAddClick;

  /**
   * source is the root that the ids are searched under. A required id that is absent, or a view of
   * an incompatible type, makes the lookup throw an exception whose message carries the quoted
   * field description, so the layout must contain every id listed here.
   */
  public FragmentNewJX_ViewBinding(final FragmentNewJX target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewHeadBg = Utils.findRequiredViewAsType(source, R.id.view_head_bg, "field 'viewHeadBg'", RelativeLayout.class);
    // Reused holder for each clickable view: it is looked up once as a plain View, then cast for
    // the fragment field and also kept untyped for later listener removal.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_shopcar, "field 'rlShopcar' and method 'onViewClicked'");
    target.rlShopcar = Utils.castView(view, R.id.rl_shopcar, "field 'rlShopcar'", RelativeLayout.class);
    rlShopcarClick = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind sets its listener back to null. DebouncingOnClickListener ignores further clicks
    // until its re-enable step has run on the main thread, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six clickable views call this same handler, so onViewClicked has to tell them apart
        // by the clicked view, for example a tap on rl_back_top passes that RelativeLayout rather
        // than the shop car view.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city_select, "field 'tvCitySelect' and method 'onViewClicked'");
    target.tvCitySelect = Utils.castView(view, R.id.tv_city_select, "field 'tvCitySelect'", TextView.class);
    tvCitySelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlHome = Utils.findRequiredViewAsType(source, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    target.tvShopcarNum = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_num, "field 'tvShopcarNum'", TextView.class);
    // The field is ivKF while the id is iv_kefu; the description strings use the field name, so an
    // error message points at the fragment field rather than the layout id.
    view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'ivKF' and method 'onViewClicked'");
    target.ivKF = Utils.castView(view, R.id.iv_kefu, "field 'ivKF'", ImageView.class);
    ivKfClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivHeadCenter = Utils.findRequiredViewAsType(source, R.id.iv_head_center, "field 'ivHeadCenter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back_top, "field 'rlBackTop' and method 'onViewClicked'");
    target.rlBackTop = Utils.castView(view, R.id.rl_back_top, "field 'rlBackTop'", RelativeLayout.class);
    rlBackTopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBdAddress = Utils.findRequiredViewAsType(source, R.id.tv_bd_address, "field 'tvBdAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_city, "field 'tvSureCity' and method 'onViewClicked'");
    target.tvSureCity = Utils.castView(view, R.id.tv_sure_city, "field 'tvSureCity'", TextView.class);
    tvSureCityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_add, "field 'tvSetAdd' and method 'onViewClicked'");
    target.tvSetAdd = Utils.castView(view, R.id.tv_set_add, "field 'tvSetAdd'", TextView.class);
    tvSetAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Non-clickable views are fetched and cast in one step and need no entry in this object,
    // because unbind only has to null them on the fragment.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MyBanner.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", ObserveScrollView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.llFlower = Utils.findRequiredViewAsType(source, R.id.ll_flower, "field 'llFlower'", LinearLayout.class);
    target.tvFlower = Utils.findRequiredViewAsType(source, R.id.tv_flower, "field 'tvFlower'", TextView.class);
    target.tvFlowerFoot = Utils.findRequiredViewAsType(source, R.id.tv_flower_foot, "field 'tvFlowerFoot'", TextView.class);
    target.rvFlower = Utils.findRequiredViewAsType(source, R.id.rv_flower, "field 'rvFlower'", RecyclerView.class);
    target.llCake = Utils.findRequiredViewAsType(source, R.id.ll_cake, "field 'llCake'", LinearLayout.class);
    target.tvCake = Utils.findRequiredViewAsType(source, R.id.tv_cake, "field 'tvCake'", TextView.class);
    target.tvCakeFoot = Utils.findRequiredViewAsType(source, R.id.tv_cake_foot, "field 'tvCakeFoot'", TextView.class);
    target.rvCake = Utils.findRequiredViewAsType(source, R.id.rv_cake, "field 'rvCake'", RecyclerView.class);
    target.rvCakeBrand = Utils.findRequiredViewAsType(source, R.id.rv_cake_brand, "field 'rvCakeBrand'", RecyclerView.class);
    target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.tvGiftFoot = Utils.findRequiredViewAsType(source, R.id.tv_gift_foot, "field 'tvGiftFoot'", TextView.class);
    target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
    target.llSD = Utils.findRequiredViewAsType(source, R.id.ll_sd, "field 'llSD'", LinearLayout.class);
    target.tvSD = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'tvSD'", TextView.class);
    target.tvSDFoot = Utils.findRequiredViewAsType(source, R.id.tv_sd_foot, "field 'tvSDFoot'", TextView.class);
    target.rvSD = Utils.findRequiredViewAsType(source, R.id.rv_sd, "field 'rvSD'", RecyclerView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMoreUs = Utils.findRequiredViewAsType(source, R.id.tv_more_us, "field 'tvMoreUs'", TextView.class);
    target.llFirstAddress = Utils.findRequiredViewAsType(source, R.id.ll_first_address, "field 'llFirstAddress'", LinearLayout.class);
    target.tvFirstAddress = Utils.findRequiredViewAsType(source, R.id.tv_first_address, "field 'tvFirstAddress'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // The view under tv_message must be a MarqueeTextView in the layout, not just any TextView, or
    // the type check fails and binding throws.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", MarqueeTextView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing this.target before anything else makes a second unbind stop
    // at the null check instead of nulling the fields again.
    FragmentNewJX target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases the view tree it held; the fragment must not read
    // these fields after unbind, since each is null until a new binding is made.
    target.refreshLayout = null;
    target.viewHeadBg = null;
    target.rlShopcar = null;
    target.tvCitySelect = null;
    target.rlHome = null;
    target.tvShopcarNum = null;
    target.ivKF = null;
    target.ivHeadCenter = null;
    target.rlBackTop = null;
    target.tvBdAddress = null;
    target.tvSureCity = null;
    target.tvSetAdd = null;
    target.banner = null;
    target.contentScrollView = null;
    target.rvType = null;
    target.llFlower = null;
    target.tvFlower = null;
    target.tvFlowerFoot = null;
    target.rvFlower = null;
    target.llCake = null;
    target.tvCake = null;
    target.tvCakeFoot = null;
    target.rvCake = null;
    target.rvCakeBrand = null;
    target.llGift = null;
    target.tvGift = null;
    target.tvGiftFoot = null;
    target.rvGift = null;
    target.llSD = null;
    target.tvSD = null;
    target.tvSDFoot = null;
    target.rvSD = null;
    target.tvYear = null;
    target.tvMoreUs = null;
    target.llFirstAddress = null;
    target.tvFirstAddress = null;
    target.rlHead = null;
    target.tvMessage = null;
    target.tvMessageTitle = null;
    target.llMessage = null;
    target.ivMessage = null;

    // Removing each listener breaks the link from the view to the fragment captured inside the
    // listener; all six fields are non-null here because the constructor set every one of them
    // before it returned.
    rlShopcarClick.setOnClickListener(null);
    rlShopcarClick = null;
    tvCitySelectClick.setOnClickListener(null);
    tvCitySelectClick = null;
    ivKfClick.setOnClickListener(null);
    ivKfClick = null;
    rlBackTopClick.setOnClickListener(null);
    rlBackTopClick = null;
    tvSureCityClick.setOnClickListener(null);
    tvSureCityClick = null;
    tvSetAddClick.setOnClickListener(null);
    tvSetAddClick = null;
  }
}
