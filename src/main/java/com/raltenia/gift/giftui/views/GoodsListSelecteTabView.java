/*
 * A filter bar for a goods list with a sort tab, a price tab, a scene tab, a brand tab and a
 * one-tap "today" toggle. Tapping a tab opens one drop-down panel above a backdrop and hides the
 * others. Picking an option restyles the tab and reports a code through one of four listener
 * interfaces. The selection state lives in the widgets themselves: the tab labels, the text
 * colours and the price arrow drawable. The listeners must be set before the user can tap, because
 * every report is made without a null check.
 */
package com.raltenia.gift.giftui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.BrandCakeListAdapter;
import com.raltenia.gift.giftdata.bean.BrandCakeBean;
import com.raltenia.gift.giftutils.AnimationUtil;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;

import java.util.ArrayList;

public class GoodsListSelecteTabView extends LinearLayout implements View.OnClickListener, BrandCakeListAdapter.OnBrandListListener {

    /**
     * Log tag used by the click and scene handlers.
     */
    private String TAG="tabview";

    /**
     * Kept from the constructor and used for every colour and drawable lookup.
     */
    private Context context;
    /**
     * Holds what inflate returns; because this view is passed as the root, it is this layout
     * itself.
     */
    private View view;
    private LinearLayout llTuijian;
    private TextView tvTuijian;
    private ImageView ivTuijian;
    private LinearLayout llChangjing;
    private TextView tvChangjing;
    private ImageView ivChangjing;
    private TextView tvTodaySend;

    private LinearLayout llOne;
    private LinearLayout llSecond;
    private View viewBg;
    private TextView tvOneTJ;
    private TextView tvOneZX;
    private TextView tvOneXL;
    private TextView tvSecondAll;
    private TextView tvSecondMan;
    private TextView tvSecondGF;
    private TextView tvSecondBirthday;
    private LinearLayout llBrand;
    private TextView tvBrand;
    private ImageView ivBrand;

    private LinearLayout llJiage;
    private TextView tvJiage;
    private ImageView ivJiage;

    /**
     * Container of the brand drop-down, whose visibility decides whether a brand tap opens or
     * closes it.
     */
    private LinearLayout llBrandList;
    private RecyclerView rvBrand;
    private BrandCakeListAdapter brandCakeListAdapter;

    /**
     * Check-mark icon shown at the right of the selected option; its bounds are set once in
     * initView so that setCompoundDrawables can draw it.
     */
    private Drawable drawableright;
    /**
     * Last non-empty brand list passed to refreshBrandcake, shared with the adapter.
     */
    private ArrayList<BrandCakeBean.DatasBean> brandList;

    /**
     * Receives the sort codes and the price codes.
     */
    private OnSelecteStatusListener onSelecteStatusListener;
    /**
     * Receives the scene codes, or an empty string when the scene filter is cleared.
     */
    private OnSelecteStatusCJListener onSelecteStatusCJListener;
    /**
     * Receives "1" when the today toggle turns on and "0" when it turns off.
     */
    private OnTodaySendListener onTodaySendListener;
    /**
     * Receives the brand id and name picked in the brand list.
     */
    private OnBrandListListener onBrandListListener;

    /**
     * Each constructor stores the context before calling initView, because initView and every
     * later handler read colours and drawables through it.
     */
    public GoodsListSelecteTabView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public GoodsListSelecteTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public GoodsListSelecteTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Inflates the layout into this view, looks up every child and routes all option clicks to
     * onClick. The brand tab gets no click listener here; refreshBrandcake attaches one once
     * brands exist.
     */
    private void initView() {
        view = inflate(context, R.layout.layout_goods_list_selected, this);
        llTuijian = (LinearLayout) view.findViewById(R.id.ll_tuijian);
        llTuijian.setOnClickListener(this);
        llChangjing = (LinearLayout) view.findViewById(R.id.ll_changjing);
        llChangjing.setOnClickListener(this);
        llOne = (LinearLayout) view.findViewById(R.id.ll_one);
        llSecond = (LinearLayout) view.findViewById(R.id.ll_second);
        viewBg = findViewById(R.id.view_bg);
        viewBg.setOnClickListener(this);
//底部推荐
        tvOneTJ = (TextView) view.findViewById(R.id.tv_one_tj);
        tvOneTJ.setOnClickListener(this);
        tvOneZX = (TextView) view.findViewById(R.id.tv_one_zx);
        tvOneZX.setOnClickListener(this);
        tvOneXL = (TextView) view.findViewById(R.id.tv_one_xl);
        tvOneXL.setOnClickListener(this);
        tvTuijian = (TextView) view.findViewById(R.id.tv_tuijian);
        ivTuijian = (ImageView) view.findViewById(R.id.iv_tuijian);
//底部品牌
        llBrand = (LinearLayout) view.findViewById(R.id.ll_brand);
        tvBrand = (TextView) view.findViewById(R.id.tv_brand);
        ivBrand = (ImageView) view.findViewById(R.id.iv_brand);

        llBrandList = (LinearLayout) view.findViewById(R.id.ll_brand_list);
        rvBrand = (RecyclerView) view.findViewById(R.id.rv_brand);
        // The brand list scrolls as a plain vertical list with nested scrolling turned off.
        rvBrand.setLayoutManager(new LinearLayoutManager(context));
        rvBrand.setNestedScrollingEnabled(false);
        rvBrand.setHasFixedSize(true);

        // The adapter starts with no data and gets this view as its listener, so item taps come
        // back to onBrandListItemClick.
        brandCakeListAdapter = new BrandCakeListAdapter(context, null, this);
        rvBrand.setAdapter(brandCakeListAdapter);

//底部价格
        tvJiage = (TextView) view.findViewById(R.id.tv_jiage);
        ivJiage = (ImageView) view.findViewById(R.id.iv_jiage);
        llJiage = (LinearLayout) view.findViewById(R.id.ll_jiage);
        llJiage.setOnClickListener(this);
//底部-场景选项
        tvSecondAll = (TextView) view.findViewById(R.id.tv_second_all);
        tvSecondAll.setOnClickListener(this);
        tvSecondMan = (TextView) view.findViewById(R.id.tv_second_man);
        tvSecondMan.setOnClickListener(this);
        tvSecondGF = (TextView) view.findViewById(R.id.tv_second_gf);
        tvSecondGF.setOnClickListener(this);
        tvSecondBirthday = (TextView) view.findViewById(R.id.tv_second_birthday);
        tvSecondBirthday.setOnClickListener(this);
//底部-场景
        tvChangjing = (TextView) view.findViewById(R.id.tv_changjing);
        ivChangjing = (ImageView) view.findViewById(R.id.iv_changjing);
//底部-今日送达
        tvTodaySend = (TextView) view.findViewById(R.id.tv_today_send);
        tvTodaySend.setOnClickListener(this);
        // setCompoundDrawables uses the drawable's own bounds, so without setBounds the check mark
        // would have zero size and not be shown.
        drawableright = getResources().getDrawable(R.drawable.icon_seleted_check_list);
        drawableright.setBounds(0, 0, drawableright.getMinimumWidth(), drawableright.getMinimumHeight());
    }

    /**
     * Enables or disables the brand tab depending on the data. A null or empty list greys the
     * label and removes the click listener, so the drop-down cannot open. Otherwise the tab is
     * enabled, the list is stored and the adapter gets the data and the current label. That label
     * is always the reset text, because it is set just before.
     */
    public void refreshBrandcake(ArrayList<BrandCakeBean.DatasBean> datas) {
        if (datas == null || datas.size() == 0) {
            tvBrand.setText("品牌");
            tvBrand.setTextColor(context.getResources().getColor(R.color.color_71797f));
            llBrand.setOnClickListener(null);
        } else {
            tvBrand.setText("品牌");
            tvBrand.setTextColor(context.getResources().getColor(R.color.color_232323));
            llBrand.setOnClickListener(this);
            brandList = datas;
            brandCakeListAdapter.upData(brandList, tvBrand.getText().toString().trim());

        }

    }

    /**
     * Shows either the brand tab or the scene tab, never both.
     */
    public void setBrandShow(boolean showBrand) {
        LogUtil.e("brandcakeshow", showBrand + "");
        if (showBrand) {
            llBrand.setVisibility(VISIBLE);
            llChangjing.setVisibility(GONE);
        } else {
            llChangjing.setVisibility(VISIBLE);
            llBrand.setVisibility(GONE);
        }
    }

    /**
     * Applies a sort choice. It closes all panels, clears the three sort check marks and writes
     * the chosen label on the sort tab. It also resets the price tab to its neutral arrow, so the
     * next price tap starts again at "1". The label chosen by the switch then gets the check mark,
     * and its code is reported.
     */
    private void resetSelecteStatus(String status) {
        hiddenAll();
        initAllOneStatus();
        tvTuijian.setText(status);
        tvTuijian.setTextColor(context.getResources().getColor(R.color.color_344C95));
        ivTuijian.setImageResource(R.drawable.icon_sanjiao_blue);
        tvJiage.setTextColor(context.getResources().getColor(R.color.color_232323));
        ivJiage.setImageResource(R.drawable.icon_sanjiao_all);

        // Both labels in the first case report "0", although onClick only ever passes the second
        // one. The others report "3" and "4". A label matching no case still becomes the tab text,
        // but nothing is reported and no option is checked.
        switch (status) {
            case "推荐":
            case "精选":
                onSelecteStatusListener.OnSelecteStatusClick("0");
                tvOneTJ.setTextColor(context.getResources().getColor(R.color.color_344C95));
                tvOneTJ.setCompoundDrawables(null, null, drawableright, null);
                break;
            case "最新":
                onSelecteStatusListener.OnSelecteStatusClick("3");
                tvOneZX.setTextColor(context.getResources().getColor(R.color.color_344C95));
                tvOneZX.setCompoundDrawables(null, null, drawableright, null);
                break;
            case "销量":
                onSelecteStatusListener.OnSelecteStatusClick("4");
                tvOneXL.setTextColor(context.getResources().getColor(R.color.color_344C95));
                tvOneXL.setCompoundDrawables(null, null, drawableright, null);
                break;
        }

    }

    /**
     * Cycles the price sort using the arrow image as its only state. From the neutral or downward
     * arrow it switches to the upward arrow and reports "1". From the upward arrow it switches to
     * the downward arrow and reports "2". Example: neutral, then "1" with up, then "2" with down,
     * then "1" with up.
     */
    private void resetSelecteJGStatus() {
        hiddenAll();
        tvJiage.setTextColor(context.getResources().getColor(R.color.color_344C95));
        LogUtil.e("333333333", ivJiage.getDrawable().getCurrent().getConstantState().toString());
        // Drawables are matched by ConstantState because each getDrawable call returns a new
        // object, while drawables from the same resource share one state.
        if (ivJiage.getDrawable().getCurrent().getConstantState().equals(context.getResources().getDrawable(R.drawable.icon_sanjiao_all).getConstantState())
                || ivJiage.getDrawable().getCurrent().getConstantState().equals(context.getResources().getDrawable(R.drawable.icon_sanjiao_all_bottom).getConstantState())) {
            ivJiage.setImageResource(R.drawable.icon_sanjiao_all_top);
            onSelecteStatusListener.OnSelecteStatusClick("1");
        } else if (ivJiage.getDrawable().getCurrent().getConstantState().equals(context.getResources().getDrawable(R.drawable.icon_sanjiao_all_top).getConstantState())) {
            ivJiage.setImageResource(R.drawable.icon_sanjiao_all_bottom);
            onSelecteStatusListener.OnSelecteStatusClick("2");
        }
        // Price and sort are mutually exclusive, so choosing price turns the sort tab black.
        tvTuijian.setTextColor(context.getResources().getColor(R.color.color_232323));
        ivTuijian.setImageResource(R.drawable.icon_sanjiao_black);
    }

    /**
     * Removes the highlight colour and check mark from the three sort options before one is
     * re-marked.
     */
    private void initAllOneStatus() {
        tvOneXL.setTextColor(context.getResources().getColor(R.color.color_232323));
        tvOneXL.setCompoundDrawables(null, null, null, null);

        tvOneZX.setTextColor(context.getResources().getColor(R.color.color_232323));
        tvOneZX.setCompoundDrawables(null, null, null, null);

        tvOneTJ.setTextColor(context.getResources().getColor(R.color.color_232323));
        tvOneTJ.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Same reset for the four scene options.
     */
    private void initAllSecondStatus() {
        tvSecondAll.setTextColor(context.getResources().getColor(R.color.color_232323));
        tvSecondAll.setCompoundDrawables(null, null, null, null);

        tvSecondGF.setTextColor(context.getResources().getColor(R.color.color_232323));
        tvSecondGF.setCompoundDrawables(null, null, null, null);

        tvSecondBirthday.setTextColor(context.getResources().getColor(R.color.color_232323));
        tvSecondBirthday.setCompoundDrawables(null, null, null, null);

        tvSecondMan.setTextColor(context.getResources().getColor(R.color.color_232323));
        tvSecondMan.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Applies or clears a scene choice by comparing it with the scene tab's current label. Picking
     * the option that is already shown resets the label to the default, turns the tab black and
     * reports "". Any other choice becomes the label and reports its code. Example: tapping the
     * second option once reports "songnanyou"; tapping it again reports "".
     */
    private void resetCJStatus(String status) {
        Log.e(TAG, status);
        hiddenAll();
        initAllSecondStatus();
        // The option checks are cleared above in both branches, so after a clear no option stays
        // marked.
        if (status.equals(tvChangjing.getText().toString())) {
            tvChangjing.setText("场景");
            onSelecteStatusCJListener.OnSelecteStatusCJClick("");
            tvChangjing.setTextColor(context.getResources().getColor(R.color.color_232323));
            ivChangjing.setImageResource(R.drawable.icon_sanjiao_black);
        } else {
            tvChangjing.setText(status);
            tvChangjing.setTextColor(context.getResources().getColor(R.color.color_344C95));
            ivChangjing.setImageResource(R.drawable.icon_sanjiao_blue);
            switch (status) {
                case "送恋人":
                    onSelecteStatusCJListener.OnSelecteStatusCJClick("aiqing");
                    tvSecondAll.setTextColor(context.getResources().getColor(R.color.color_344C95));
                    tvSecondAll.setCompoundDrawables(null, null, drawableright, null);
                    break;
                case "送男性":
                    onSelecteStatusCJListener.OnSelecteStatusCJClick("songnanyou");
                    tvSecondMan.setTextColor(context.getResources().getColor(R.color.color_344C95));
                    tvSecondMan.setCompoundDrawables(null, null, drawableright, null);
                    break;
                case "送朋友":
                    onSelecteStatusCJListener.OnSelecteStatusCJClick("youqing");
                    tvSecondGF.setTextColor(context.getResources().getColor(R.color.color_344C95));
                    tvSecondGF.setCompoundDrawables(null, null, drawableright, null);
                    break;
                case "送长辈":
                    onSelecteStatusCJListener.OnSelecteStatusCJClick("songzhangbei");
                    tvSecondBirthday.setTextColor(context.getResources().getColor(R.color.color_344C95));
                    tvSecondBirthday.setCompoundDrawables(null, null, drawableright, null);
                    break;
            }
        }
    }

    public void setOnSelecteStatusCJListener(OnSelecteStatusCJListener onSelecteStatusCJListener) {
        this.onSelecteStatusCJListener = onSelecteStatusCJListener;
    }

    /**
     * Called by the adapter when a brand row is tapped. If either the id or the name is blank, the
     * label falls back to the default text. Both values are still forwarded unchanged to the brand
     * listener after the list closes.
     */
    @Override
    public void onBrandListItemClick(String brandId, String brandName) {
        if (!StringUtils.isBlank(brandId) && !StringUtils.isBlank(brandName)) {
            tvBrand.setText(brandName);
            tvBrand.setTextColor(context.getResources().getColor(R.color.color_344C95));
        } else {
            tvBrand.setText("品牌");
            tvBrand.setTextColor(context.getResources().getColor(R.color.color_232323));
        }
        hiddenSelecteBrand();
        onBrandListListener.OnBrandListClick(brandId, brandName);
    }

    /**
     * Sort and price codes: "0", "3" or "4" from the sort panel, "1" or "2" from the price tab.
     */
    public interface OnSelecteStatusListener {
        void OnSelecteStatusClick(String status);
    }

    public void setOnSelecteStatusListener(OnSelecteStatusListener onSelecteStatusListener) {
        this.onSelecteStatusListener = onSelecteStatusListener;
    }

    public interface OnSelecteStatusCJListener {
        void OnSelecteStatusCJClick(String status);
    }

    public interface OnTodaySendListener {
        void OnTodaySendClick(String status);
    }


    public void setOnTodaySendListener(OnTodaySendListener onTodaySendListener) {
        this.onTodaySendListener = onTodaySendListener;
    }

    /**
     * The first argument carries the brand id, the second the brand name.
     */
    public interface OnBrandListListener {
        void OnBrandListClick(String status,String name);
    }

    public void setOnBrandListListener(OnBrandListListener onBrandListListener) {
        this.onBrandListListener = onBrandListListener;
    }

    /**
     * One handler for every clickable child, switched on view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_brand:
                // A second tap on an open brand list closes it with the hide animation. Otherwise
                // the other open panels are hidden and the adapter is refreshed before the list
                // slides in.
                if (llBrandList.getVisibility() == VISIBLE) {
                    hiddenSelecteBrand();
                } else {
                    if (llOne.getVisibility() == VISIBLE) {
                        llOne.setVisibility(GONE);
                    }
                    if (llChangjing.getVisibility() == VISIBLE) {
                        llChangjing.setVisibility(GONE);
                    }
                    brandCakeListAdapter.notifyDataSetChanged();
                    showSelecteBrandList();
                }
                break;
            case R.id.ll_tuijian:
                LogUtil.e(TAG, "ll_tuijian");
                // The sort tab toggles its panel the same way, hiding the scene and brand panels
                // first so only one drop-down is open.
                if (llOne.getVisibility() == VISIBLE) {
                    hiddenSelecteOne();
                } else {
                    if (llSecond.getVisibility() == VISIBLE) {
                        llSecond.setVisibility(GONE);
                    }
                    if (llBrandList.getVisibility() == VISIBLE) {
                        llBrandList.setVisibility(GONE);
                    }
                    showSelecteOne();
                }
                break;
            case R.id.ll_changjing:
                if (llSecond.getVisibility() == VISIBLE) {
                    hiddenSelecteSecond();
                } else {
                    if (llOne.getVisibility() == VISIBLE) {
                        llOne.setVisibility(GONE);
                    }
                    if (llBrandList.getVisibility() == VISIBLE) {
                        llBrandList.setVisibility(GONE);
                    }
                    showSelecteSecond();
                }
                break;
            case R.id.ll_jiage:
                resetSelecteJGStatus();
                break;
            // Tapping the backdrop closes every panel at once, without the hide animations.
            case R.id.view_bg:
                hiddenAll();
                break;
            case R.id.tv_one_tj:
                resetSelecteStatus("精选");
                break;
            case R.id.tv_one_zx:
                resetSelecteStatus("最新");
                break;
            case R.id.tv_one_xl:
                resetSelecteStatus("销量");
                break;
            case R.id.tv_second_all:
                resetCJStatus("送恋人");
                break;
            case R.id.tv_second_man:
                resetCJStatus("送男性");
                break;
            case R.id.tv_second_gf:
                resetCJStatus("送朋友");
                break;
            case R.id.tv_second_birthday:
                resetCJStatus("送长辈");
                break;
            case R.id.tv_today_send:
                // The toggle's on/off state is read from the current text colour, so any other
                // code that recolours this text also changes what the next tap reports.
                if (tvTodaySend.getCurrentTextColor() == context.getResources().getColor(R.color.color_344C95)) {
                    onTodaySendListener.OnTodaySendClick("0");
                    tvTodaySend.setTextColor(context.getResources().getColor(R.color.color_232323));
                } else {
                    onTodaySendListener.OnTodaySendClick("1");
                    tvTodaySend.setTextColor(context.getResources().getColor(R.color.color_344C95));
                }
                break;
        }
    }

    /**
     * Hides all three panels and the backdrop at once, with no animation; the sort, scene and
     * price handlers call it before applying a choice.
     */
    public void hiddenAll() {
        llOne.setVisibility(GONE);
        llSecond.setVisibility(GONE);
        llBrandList.setVisibility(GONE);
        viewBg.setVisibility(GONE);
    }

    /**
     * Each show method makes the backdrop visible first, so a tap outside the panel reaches
     * view_bg and closes it.
     */
    private void showSelecteOne() {
        showViewBG();
        llOne.setVisibility(VISIBLE);
        llOne.setAnimation(AnimationUtil.upInAnnimo());
    }

    /**
     * The hide methods attach the slide-out animation before setting GONE, and also hide the
     * backdrop.
     */
    private void hiddenSelecteOne() {
        llOne.setAnimation(AnimationUtil.upOutAnimo());
        llOne.setVisibility(GONE);
        viewBg.setVisibility(GONE);
    }

    private void hiddenSelecteBrand() {
        llBrandList.setAnimation(AnimationUtil.upOutAnimo());
        llBrandList.setVisibility(GONE);
        viewBg.setVisibility(GONE);
    }

    private void showSelecteSecond() {
        showViewBG();
        llSecond.setVisibility(VISIBLE);
        llSecond.setAnimation(AnimationUtil.upInAnnimo());
    }

    private void showSelecteBrandList() {
        showViewBG();
        llBrandList.setVisibility(VISIBLE);
        llBrandList.setAnimation(AnimationUtil.upInAnnimo());
    }

    private void hiddenSelecteSecond() {
        llSecond.setAnimation(AnimationUtil.upOutAnimo());
        llSecond.setVisibility(GONE);
        viewBg.setVisibility(GONE);
    }

    private void showViewBG() {
        viewBg.setVisibility(VISIBLE);
    }

    /**
     * Closes whichever of the sort and scene panels is open, with its animation, and then hides
     * the backdrop.
     */
    private void hiddenViewBG() {
        if (llOne.getVisibility() == VISIBLE) {
            hiddenSelecteOne();
        }
        if (llSecond.getVisibility() == VISIBLE) {
            hiddenSelecteSecond();
        }
        viewBg.setVisibility(GONE);
    }
}
