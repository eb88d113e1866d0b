/*
 * Shows a product comment's images full-screen, one per ViewPager page, with the comment's grade
 * and text beneath. initView binds the fixed views and calls initIntent, which reads the comment
 * bean and start index from the extras and takes its image list directly. It then runs initData,
 * which builds one Glide-loaded ImageView per URL and gives them to the pager. The adapter reads
 * the same page list, and a tap on any page toggles the counter and bottom panel through the
 * isClose flag.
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
import com.raltenia.gift.giftdata.bean.ProductDetailJTBean;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.views.StarIndicator;
import com.raltenia.gift.giftutils.AnimationUtil;
import com.raltenia.gift.giftutils.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 图片预览ImageWatchActivity
 */

public class ImageWatchActivity extends BaseActivity implements View.OnClickListener{

    private ImageView back;
    private ViewPager viewPager;
    private TextView  tvPosition;
    private TextView tvTitle;
    /**
     * Comment read from the extras; supplies the image URLs, grade and text.
     */
    private ProductDetailJTBean.DatasBean.CommentsBean.ItemCommentsBean bean;
    /**
     * Refers to the bean's own image list rather than a filled copy, so it must be non-null before
     * initData loops over it.
     */
    private List<String> imgList;
    private TextView tvContent;
    private StarIndicator starIndicator;
    private int position;
    /**
     * Extra keys read by initIntent; they differ from ImageEvaluateWatchActivity's keys, so
     * callers must use these constants.
     */
    public final static String KEY_IMG_WATCH_POSITION = "position";
    public final static String KEY_IMG_WATCH ="img_watch";
    private RelativeLayout rlBottom;
    /**
     * True while a tap has hidden the counter and bottom panel.
     */
    private Boolean isClose = false;
    @Override
    protected void initView() {
        super.initView();
        // Zero animations so the preview opens without the default activity transition; finish
        // matches this on exit.
        this.overridePendingTransition(0, 0);
        back=(ImageView)findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvTitle = (TextView)findViewById(R.id.tv_title);
        tvTitle.setText("图片详情");
        rlBottom = (RelativeLayout)findViewById(R.id.rl_bottom);
        tvContent = (TextView)findViewById(R.id.tv_content);
        starIndicator = (StarIndicator)findViewById(R.id.star);
        // Runs last because initData writes into the views bound above.
        initIntent();
    }
    private void initIntent() {
        // Both extras are required; if either is missing, initData never runs, leaving the pager
        // without an adapter.
        if(getIntent() == null || getIntent().getExtras() == null
                ||getIntent().getExtras().getSerializable(KEY_IMG_WATCH)==null
                || getIntent().getExtras().getSerializable(KEY_IMG_WATCH_POSITION)==null){
            return ;
        }else{
            bean = (ProductDetailJTBean.DatasBean.CommentsBean.ItemCommentsBean) getIntent().getExtras().getSerializable(KEY_IMG_WATCH);
            imgList = bean.getCommentImgs();
            // The position extra must be an Integer; the cast unboxes it.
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
        // The stars are read-only here and show the comment's grade.
        starIndicator.setChoseNumber(bean.getCommentGrade());
        tvContent.setText(bean.getCommentContent());
        pageview = new ArrayList<ImageView>();
        for (int i = 0; i < imgList.size();  i++) {
            // Inflated without a parent; ViewPager assigns layout params when the page is added.
            ImageView img = (ImageView) LayoutInflater.from(this).inflate(R.layout.layout_image_watch, null);
            GlideApp.with(this).load(imgList.get(i)).into(img);
            pageview.add(img);
        }
        // The counter is one-based: starting at index 0 of 3 images shows 1/3.
        tvPosition.setText((position+1)+"/"+pageview.size());
        viewPager.setAdapter(mPagerAdapter);
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Keeps the counter in step with swipes in the same one-based format.
                tvPosition.setText((position+1)+"/"+pageview.size());
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    /**
     * One prebuilt view per image, indexed like imgList and shared with the adapter.
     */
    private ArrayList<ImageView> pageview;
    PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return pageview.size();
        }
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are their own keys, since instantiateItem returns the view.
            return arg0 == arg1;
        }
        // Detaches the page but keeps it cached in pageview for reuse when the user scrolls back.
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
            // Re-registered on every instantiation; all pages share isClose, so a tap anywhere
            // toggles one overlay.
            pageview.get(position).setOnClickListener(v -> {
                // When hidden, the counter and panel animate back in; otherwise they hide with the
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
            // The back arrow is the only view using this listener; it closes the preview.
            case R.id.iv_back:
                finish();
                break;
            default:break;
        }
    }
}
