/*
 * Connects SettingActivity to its layout, which is what the @BindView and @OnClick annotations in
 * that class describe. The constructor looks up each of the fifteen views by id and stores it in
 * the activity's field. Twelve of them also get a debouncing click listener that forwards to
 * onViewClicked, and those twelve are kept in fields here. unbind later uses those fields to
 * detach the listeners and clear the activity's view fields. A binding is cleared once; a second
 * unbind call throws.
 */
package com.raltenia.gift.giftui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltenia.gift.R;
import com.suke.widget.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null doubles as the marker that the bindings were already
     * cleared.
     */
    private SettingActivity target;

    /**
     * Each clickable view is kept in its own field so unbind can remove its listener without
     * searching the view tree again.
     */
    private View ivBackClickView;
    private View tvTitleClickView;
    private View rlCommonHeadClickView;
    private View llYSXYClickView;
    private View llCacheCleanClickView;
    private View tvLoginOutClickView;
    private View llFeedBackClickView;
    private View llUserBindClickView;
    private View llShareClickView;
    private View llYSZCClickView;
    private View viewTuiJianClickView;
    private View llZZXXClickView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the source, and the description names
        // the field and method in that error. castView throws if the found view is not an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        // Butterknife's debouncing listener ignores a further click that arrives before it
        // re-enables clicks on the main thread. A quick double tap therefore runs onViewClicked
        // once, and this holds across all views bound this way.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_common_head, "field 'rlCommonHead' and method 'onViewClicked'");
        target.rlCommonHead = Utils.castView(view, R.id.rl_common_head, "field 'rlCommonHead'", RelativeLayout.class);
        rlCommonHeadClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ysxy, "field 'llYSXY' and method 'onViewClicked'");
        target.llYSXY = Utils.castView(view, R.id.ll_ysxy, "field 'llYSXY'", LinearLayout.class);
        llYSXYClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which finds and casts in one
        // step and keeps no extra reference.
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_cache_clean, "field 'llCacheClean' and method 'onViewClicked'");
        target.llCacheClean = Utils.castView(view, R.id.ll_cache_clean, "field 'llCacheClean'", LinearLayout.class);
        llCacheCleanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onViewClicked'");
        target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
        tvLoginOutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedBack' and method 'onViewClicked'");
        target.llFeedBack = Utils.castView(view, R.id.ll_feedback, "field 'llFeedBack'", LinearLayout.class);
        llFeedBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_bind, "field 'llUserBind' and method 'onViewClicked'");
        target.llUserBind = Utils.castView(view, R.id.ll_user_bind, "field 'llUserBind'", LinearLayout.class);
        llUserBindClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
        target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        llShareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yszc, "field 'llYSZC' and method 'onViewClicked'");
        target.llYSZC = Utils.castView(view, R.id.ll_yszc, "field 'llYSZC'", LinearLayout.class);
        llYSZCClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.sbTuijian = Utils.findRequiredViewAsType(source, R.id.sb_tuijian, "field 'sbTuijian'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.view_tuijian, "field 'viewTuiJian' and method 'onViewClicked'");
        // The field is declared as a plain View, so no cast is needed.
        target.viewTuiJian = view;
        viewTuiJianClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zzxx, "field 'llZZXX' and method 'onViewClicked'");
        target.llZZXX = Utils.castView(view, R.id.ll_zzxx, "field 'llZZXX'", LinearLayout.class);
        llZZXXClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local variable so the field can be cleared first while the activity's views
        // are still reachable through the copy.
        SettingActivity target = this.target;
        // Calling unbind a second time fails here instead of dereferencing the already-null
        // click-view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields lets it release its view references after unbinding.
        target.ivBack = null;
        target.tvTitle = null;
        target.rlCommonHead = null;
        target.llYSXY = null;
        target.tvCacheSize = null;
        target.llCacheClean = null;
        target.tvLoginOut = null;
        target.tvVersion = null;
        target.llFeedBack = null;
        target.llUserBind = null;
        target.llShare = null;
        target.llYSZC = null;
        target.sbTuijian = null;
        target.viewTuiJian = null;
        target.llZZXX = null;

        // Each listener is removed because the anonymous listeners hold the activity; clearing
        // them stops the views from keeping it reachable. The stored view references are then
        // dropped as well.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        tvTitleClickView.setOnClickListener(null);
        tvTitleClickView = null;
        rlCommonHeadClickView.setOnClickListener(null);
        rlCommonHeadClickView = null;
        llYSXYClickView.setOnClickListener(null);
        llYSXYClickView = null;
        llCacheCleanClickView.setOnClickListener(null);
        llCacheCleanClickView = null;
        tvLoginOutClickView.setOnClickListener(null);
        tvLoginOutClickView = null;
        llFeedBackClickView.setOnClickListener(null);
        llFeedBackClickView = null;
        llUserBindClickView.setOnClickListener(null);
        llUserBindClickView = null;
        llShareClickView.setOnClickListener(null);
        llShareClickView = null;
        llYSZCClickView.setOnClickListener(null);
        llYSZCClickView = null;
        viewTuiJianClickView.setOnClickListener(null);
        viewTuiJianClickView = null;
        llZZXXClickView.setOnClickListener(null);
        llZZXXClickView = null;
    }
}
