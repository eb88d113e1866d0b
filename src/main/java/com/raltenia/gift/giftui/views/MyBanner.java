/*
 * Builds an auto-rotating image carousel in code from a ViewPager, with a row of dots and a
 * "current/total" label laid over its bottom edge. Callers chain the setters and then call start,
 * which rebuilds the adapter and indicators and schedules a repeating task on the main thread.
 * Every page change, whether from the task or a swipe, recolours the indicators through the page
 * listener. The task is cancelled on detach and scheduled again on reattach, but only after start
 * has run. Clicks report their page position to OnBannerListener.
 */
package com.raltenia.gift.giftui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltenia.gift.giftutils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：ViewPager 自动翻页，图片由 GlideImageLoader 加载，下方为圆点或数字指示器
 */
public class MyBanner extends RelativeLayout {
    /** 指示器样式：1 圆点，2 数字（当前/总数） */
    private static final int CIRCLE_INDICATOR = 1;
    private static final int NUM_INDICATOR = 2;
    /** 指示器位置：5 左，6 中，7 右 */
    private static final int LEFT = 5;
    private static final int CENTER = 6;
    private static final int RIGHT = 7;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final TextView numIndicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private GlideImageLoader imageLoader;
    private OnBannerListener onBannerListener;
    /**
     * Delay in milliseconds between automatic page turns. It is read on every reschedule, so a
     * change made after start takes effect from the next turn.
     */
    private int delayTime = 2000;
    private int bannerStyle = CIRCLE_INDICATOR;
    private int indicatorGravity = CENTER;
    /**
     * Set by start, so onAttachedToWindow never begins rotating a banner that was not started.
     */
    private boolean isStarted = false;

    /**
     * Moves forward one page with wrap-around and posts itself again. For example, with 3 images
     * on page 2, (2 + 1) % 3 gives page 0. With one image or none it stops by not posting again.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size(), true);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public MyBanner(Context context) {
        this(context, null);
    }

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        // The indicators sit at the bottom with 10dp side margins and 8dp above the edge. Their
        // horizontal rule is added later by buildIndicator.
        lp.setMargins((int) (10 * density), 0, (int) (10 * density), (int) (8 * density));
        addView(indicator, lp);

        numIndicator = new TextView(context);
        numIndicator.setTextColor(Color.WHITE);
        numIndicator.setTextSize(12);
        numIndicator.setBackgroundColor(Color.parseColor("#66000000"));
        numIndicator.setPadding((int) (8 * density), (int) (2 * density), (int) (8 * density), (int) (2 * density));
        // Takes a copy of the dot row's params, so the label gets the same bottom rule and margins
        // while buildIndicator can edit each set separately.
        addView(numIndicator, new LayoutParams(lp));

        // Fires for both automatic and swiped page changes, which keeps the indicators in step
        // with the page shown.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public MyBanner setImageLoader(GlideImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public MyBanner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /**
     * 1 shows dots and 2 shows the number label. Any other value hides both, because
     * buildIndicator matches only those two.
     */
    public MyBanner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /**
     * 使用圆点指示器
     */
    public MyBanner setIndicator() {
        this.bannerStyle = CIRCLE_INDICATOR;
        return this;
    }

    /**
     * 5 aligns left and 7 aligns right. Any other value centres, as decided in buildIndicator.
     */
    public MyBanner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    /**
     * Copies the entries into the banner's own list, so later changes to the caller's list are not
     * seen. A null list leaves the banner empty.
     */
    public MyBanner setImages(List<?> imageList) {
        images.clear();
        if (imageList != null) {
            images.addAll(imageList);
        }
        return this;
    }

    public MyBanner setOnBannerListener(OnBannerListener onBannerListener) {
        this.onBannerListener = onBannerListener;
        return this;
    }

    /**
     * 所有设置完成后调用：重建页面和指示器，多于一张时开始自动翻页
     */
    public MyBanner start() {
        // Removing any pending turn first keeps repeated start calls from stacking several
        // rotation tasks on the handler.
        handler.removeCallbacks(task);
        viewPager.setAdapter(new BannerAdapter());
        buildIndicator();
        // Marks the first page so the indicators are correct before any page-change event arrives.
        showIndicator(0);
        isStarted = true;
        if (images.size() > 1) {
            handler.postDelayed(task, delayTime);
        }
        return this;
    }

    private void buildIndicator() {
        // Maps the stored gravity to one RelativeLayout rule. For example, 7 gives
        // ALIGN_PARENT_RIGHT, while 6 or any unknown value gives CENTER_HORIZONTAL.
        int rule = indicatorGravity == LEFT ? ALIGN_PARENT_LEFT : indicatorGravity == RIGHT ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL;
        for (View v : new View[]{indicator, numIndicator}) {
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            // All three horizontal rules are cleared before one is added, so changing the gravity
            // between start calls cannot leave two conflicting rules.
            lp.removeRule(ALIGN_PARENT_LEFT);
            lp.removeRule(ALIGN_PARENT_RIGHT);
            lp.removeRule(CENTER_HORIZONTAL);
            lp.addRule(rule);
            v.setLayoutParams(lp);
        }
        indicator.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // Adds one 6dp dot with 3dp margins for each image. Their colours are applied afterwards
        // by showIndicator.
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams((int) (6 * density), (int) (6 * density));
            dotLp.setMargins((int) (3 * density), 0, (int) (3 * density), 0);
            indicator.addView(dot, dotLp);
        }
        // With one image or none, both indicators are hidden. This matches the rotation task,
        // which also needs more than one image.
        boolean show = images.size() > 1;
        indicator.setVisibility(show && bannerStyle == CIRCLE_INDICATOR ? VISIBLE : GONE);
        numIndicator.setVisibility(show && bannerStyle == NUM_INDICATOR ? VISIBLE : GONE);
    }

    /**
     * Recolours every dot, white for position and translucent grey for the rest, and writes a
     * one-based label. For example, position 1 with 4 images shows 2/4.
     */
    private void showIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#80B4BABF"));
            indicator.getChildAt(i).setBackground(dot);
        }
        numIndicator.setText((position + 1) + "/" + images.size());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts rotation when the view returns to a window, but only if start already ran and
        // there is more than one image to rotate.
        if (isStarted && images.size() > 1) {
            handler.removeCallbacks(task);
            handler.postDelayed(task, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending turn so the handler stops changing pages on a detached view.
        handler.removeCallbacks(task);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(position), imageView);
            }
            // position is captured for each page, so a click reports the index of the image that
            // was tapped.
            imageView.setOnClickListener(v -> {
                if (onBannerListener != null) {
                    onBannerListener.OnBannerClick(position);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view that instantiateItem returned, because isViewFromObject uses
            // the view itself as the key.
            container.removeView((View) object);
        }
    }

    public interface OnBannerListener {
        void OnBannerClick(int position);
    }
}
