/*
 * Wires EvaluateListActivity's annotated fields and click method to views found by id under a root
 * view. The constructor looks up each required view, casts it to the field's type, and gives
 * iv_back and tv_title debounced click listeners that forward to onViewClicked. unbind clears the
 * same fields and listeners and may run only once.
 */
package com.raltenia.gift.giftui.activity;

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

public class EvaluateListActivity_ViewBinding implements Unbinder {
    private EvaluateListActivity target;

    /**
     * Kept so unbind can remove the click listeners set on these two views.
     */
    private View view2131231075;
    private View view2131231935;

    public EvaluateListActivity_ViewBinding(EvaluateListActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public EvaluateListActivity_ViewBinding(final EvaluateListActivity target, View source) {
        this.target = target;

        View view;
        // The description names the field and method and is used in the error raised when the id
        // is missing or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131231075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view2131231935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rlCommonHead = Utils.findRequiredViewAsType(source, R.id.rl_common_head, "field 'rlCommonHead'", RelativeLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlBackTop = Utils.findRequiredViewAsType(source, R.id.rl_back_top, "field 'rlBackTop'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        EvaluateListActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.rlCommonHead = null;
        target.tvNum = null;
        target.rvList = null;
        target.refreshLayout = null;
        target.rlBackTop = null;

        // Listeners are removed only after the fields are cleared, using the views saved at bind
        // time.
        view2131231075.setOnClickListener(null);
        view2131231075 = null;
        view2131231935.setOnClickListener(null);
        view2131231935 = null;
    }
}
