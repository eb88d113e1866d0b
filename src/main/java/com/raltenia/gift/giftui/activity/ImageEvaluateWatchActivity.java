/*
 * Shows the images attached to one review full-screen, one per ViewPager page, with the review's
 * star score and text beneath. initView binds the fixed views and calls initIntent, which reads
 * the review bean and start index from the extras and collects the image URLs. It then runs
 * initData, which builds one Glide-loaded ImageView per URL and hands them to the pager. The page
 * list is shared with the adapter, and a tap on any page toggles the counter and bottom panel
 * through the isClose flag.
 */
package com.raltenia.gift.giftui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.base.EvaluateListBean;
import com.raltenia.gift.giftui.views.StarIndicator;
import com.raltenia.gift.giftutils.AnimationUtil;
import com.raltenia.gift.giftutils.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 评价图片预览
 */

public class ImageEvaluateWatchActivity extends BaseActivity implements View.OnClickListener{

    private ImageView back;
    private ViewPager viewPager;
    private TextView  tvPosition;
    private TextView tvTitle;
    /**
     * Review read from the extras; its images, star score and text fill the screen.
     */
    private EvaluateListBean.DatasBean.PjListBean bean;
    /**
     * Image URLs in page order, filled by initIntent before initData reads them.
     */
    private List<String> imgList=new ArrayList<>();
    private TextView tvContent;
    private StarIndicator starIndicator;
    private int position;
    /**
     * Extra keys read by initIntent; they differ from ImageWatchActivity's keys, so callers must
     * use these constants.
     */
    public final static String KEY_IMG_WATCH_POSITION = "position_";
    public final static String KEY_IMG_WATCH ="img_watch_";
    private RelativeLayout rlBottom;
    /**
     * True while a tap has hidden the counter and bottom panel.
     */
    private Boolean isClose = false;
    @Override
    protected void initView() {
        super.initView();
        // Zero animations so the preview opens without the default activity transition; finish
        // does the same on exit.
        this.overridePendingTransition(0, 0);
        back=(ImageView)findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvTitle = (TextView)findViewById(R.id.tv_title);
        tvTitle.setText("图片详情");
        rlBottom = (RelativeLayout)findViewById(R.id.rl_bottom);
        tvContent = (TextView)findViewById(R.id.tv_content);
        starIndicator = (StarIndicator)findViewById(R.id.star);
        // Must run after the views above are bound, since initData writes into them.
        initIntent();
    }
    private void initIntent() {
        // Both extras are required; if either is missing, initData never runs, so no adapter is
        // set and pageview stays null.
        if(getIntent() == null || getIntent().getExtras() == null
                ||getIntent().getExtras().getSerializable(KEY_IMG_WATCH)==null
                || getIntent().getExtras().getSerializable(KEY_IMG_WATCH_POSITION)==null){
            return ;
        }else{
            bean = (EvaluateListBean.DatasBean.PjListBean) getIntent().getExtras().getSerializable(KEY_IMG_WATCH);

            for (int i=0;i<bean.getItemReviewImages().size();i++){
                imgList.add(bean.getItemReviewImages().get(i).getImgUrl());
            }
            // The position extra must be stored as an Integer; the cast unboxes it.
            position = (int) getIntent().getExtras().getSerializable(KEY_IMG_WATCH_POSITION);
            initData();
        }
    }
    @Override
    protected void initData() {
        super.initData();
        viewPager=(ViewPager)findViewById(R.id.viewpager);
        tvPosition = (TextView)findViewById(R.id.tv_position);
        starIndicator.setIsCanSelect(false);
        starIndicator.setChoseNumber(bean.getFen());
        tvContent.setText(bean.getContent1());
        pageview = new ArrayList<ImageView>();
        for (int i = 0; i < imgList.size();  i++) {
            // Inflated with no parent; ViewPager supplies layout params when the page is added.
            ImageView img = (ImageView) LayoutInflater.from(this).inflate(R.layout.layout_image_watch, null);
            GlideApp.with(this).load(imgList.get(i)).into(img);
            pageview.add(img);
        }
        // The counter is one-based: opening index 2 of 5 images shows 3/5.
        tvPosition.setText((position+1)+"/"+pageview.size());
        viewPager.setAdapter(mPagerAdapter);
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                tvPosition.setText((position+1)+"/"+pageview.size());
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    /**
     * One prebuilt view per image, indexed like imgList; the adapter hands these out instead of
     * inflating per page.
     */
    private ArrayList<ImageView> pageview;
    PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return pageview.size();
        }
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself, so the key and the view are the same
            // object.
            return arg0 == arg1;
        }
        // Removes the page from the pager but keeps it in pageview, so the same instance is
        // re-added when the user scrolls back.
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(pageview.get(position));
        }
     /**
       *这个方法用来实例化页卡
      */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pageview.get(position));
            // The listener is set each time the page is instantiated; all pages share isClose, so
            // a tap on any of them toggles the same overlay.
            pageview.get(position).setOnClickListener(v -> {
                // When hidden, slide the counter and panel back in; otherwise hide them with the
                // matching out animations.
                if( isClose){
                    tvPosition.setVisibility(View.VISIBLE);
                    tvPosition.setAnimation(AnimationUtil.upInAnnimo());
                    rlBottom.setVisibility(View.VISIBLE);
                    rlBottom.setAnimation(AnimationUtil.bottomInAnnimo());
                    isClose = false;
                }else{
                    tvPosition.setVisibility(View.GONE);
                    tvPosition.setAnimation(AnimationUtil.upOutAnimo());
                    rlBottom.setVisibility(View.GONE);
                    rlBottom.setAnimation(AnimationUtil.bottomOutAnimo());
                    isClose = true;
                }

            });
            return pageview.get(position);
        }
    };

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(0, 0);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_image_watch;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Only the back arrow registers this listener; it closes the preview.
            case R.id.iv_back:
                finish();
                break;
            default:break;
        }
    }
}
