/*
 * A two-tab switch between "flower" and "cake". A click on a tab and setSelected both go through
 * setTab. setTab first sets both tabs to the plain colour with no drawable, then gives the chosen
 * tab the highlight colour and the bottom drawable, and passes the type string to the listener.
 * setTab calls the listener without a null check, so setOnTypeChangeListener must be called before
 * any click or setSelected call.
 */
package com.raltenia.gift.giftui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftutils.LogUtil;

/**
 * 礼物类型切换的TAB
 */

public class TypeChangeView extends LinearLayout implements View.OnClickListener {
    private Context context;
    private View view;
    private TextView tvTypeFlower;
    private TextView tvTypeCake;
    /**
     * One drawable instance is moved between the two tabs, so only one tab ever shows it.
     */
    private Drawable bottomDrawable;

    public TypeChangeView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public TypeChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public TypeChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        view = inflate(getContext(), R.layout.view_type_change, this);
        tvTypeFlower = view.findViewById(R.id.tv_type_flower);
        tvTypeFlower.setOnClickListener(this);
        tvTypeCake = view.findViewById(R.id.tv_type_cake);
        tvTypeCake.setOnClickListener(this);

        bottomDrawable = getResources().getDrawable(R.drawable.icon_type_change_bottom);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set once here to
        // its minimum size.
        bottomDrawable.setBounds(0, 0, bottomDrawable.getMinimumWidth(), bottomDrawable.getMinimumHeight());// 设置边界。
    }

    /**
     * Only 0 and 1 are passed in. Resetting first leaves exactly one tab highlighted.
     */
    private void setTab(int type) {
        tvTypeFlower.setTextColor(context.getResources().getColor(R.color.color_232323));
        tvTypeCake.setTextColor(context.getResources().getColor(R.color.color_232323));
        tvTypeFlower.setCompoundDrawables(null, null, null,null);
        tvTypeCake.setCompoundDrawables(null, null, null,null);
        switch (type) {
            case 0:
                tvTypeFlower.setTextColor(context.getResources().getColor(R.color.color_DD4F44));
                tvTypeFlower.setCompoundDrawables(null, null, null,bottomDrawable);
                onTypeChangeListener.OnTypeChangeClick("flower");
                break;
            case 1:
                tvTypeCake.setTextColor(context.getResources().getColor(R.color.color_DD4F44));
                tvTypeCake.setCompoundDrawables(null, null, null,bottomDrawable);
                onTypeChangeListener.OnTypeChangeClick("cake");
                break;
        }
    }

    /**
     * Values other than "flower" or "cake" change nothing. A null value throws, as a Java switch
     * on a null String does.
     */
    public void setSelected(String type) {
        LogUtil.e("选购", type + "");
        switch (type) {
            case "flower":
                setTab(0);
                break;
            case "cake":
                setTab(1);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_type_flower:
                setTab(0);
                break;
            case R.id.tv_type_cake:
                setTab(1);
                break;
        }
    }


    public interface OnTypeChangeListener {
        void OnTypeChangeClick(String type);
    }

    /**
     * Gets "flower" or "cake" each time a tab is selected, including by setSelected and by a tab
     * that was already selected.
     */
    private OnTypeChangeListener onTypeChangeListener;

    public void setOnTypeChangeListener(OnTypeChangeListener onTypeChangeListener) {
        this.onTypeChangeListener = onTypeChangeListener;
    }


}
