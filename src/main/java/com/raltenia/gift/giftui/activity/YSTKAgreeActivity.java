/*
 * Runs the first-launch flow: the privacy terms dialog, three swipeable guide pages and the jump
 * to MainActivity. In onCreate, initView either leaves at once when the terms were accepted, or
 * shows a dialog that swallows every key until onYSTKClick saves the acceptance. initData then
 * fills the pager, and a saved opened flag also skips straight to the main page. While the guide
 * is shown, page changes call setPoint, which swaps the caption and animates the three dots; index
 * remembers the previous page so the right dot shrinks. The tv_in button saves the opened flag and
 * enters the app.
 */
package com.raltenia.gift.giftui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.gift.R;
import com.raltenia.gift.giftui.base.BaseFragment;
import com.raltenia.gift.giftui.dialog.YinSiTiaoKuanDialog;
import com.raltenia.gift.giftui.fragment.SplashOneFragment;
import com.raltenia.gift.giftui.fragment.SplashThreeFragment;
import com.raltenia.gift.giftui.fragment.SplashTwoFragment;
import com.raltenia.gift.giftutils.AnimationUtils;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.UserConfig;
import com.raltenia.gift.giftutils.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐私条款同意
 */
public class YSTKAgreeActivity extends FragmentActivity   implements YinSiTiaoKuanDialog.OnYSTKlistener, View.OnClickListener {
    private ViewPager viewpager;
    /**
     * Page fragments in display order; the adapter returns these same instances by position.
     */
    private List<BaseFragment> list = new ArrayList<>();
    private ImageView ivBlue;
    private ImageView ivOrange;
    private TextView tvIn;
    private TextView tvContent;
    private ImageView ivThree;
    /**
     * Set while the terms dialog is open; onYSTKClick dismisses the dialog and clears this field.
     */
    private YinSiTiaoKuanDialog yinSiTiaoKuanDialog=null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.1f) //状态栏图标深色,并设置状态栏对比度0.1
                .keyboardMode(512)
                .init();
        setContentView(R.layout.activity_splash);
        // Must run before initView, initData and the animations, since they all use the views
        // found here.
        initLayout();

        // finish() does not return from onCreate. After a redirect here, the rest of the setup
        // below still runs, but the IsOpend check does not open MainActivity a second time.
        initView();
        initData();

      // On a first launch the opened flag is false, so the guide stays. The flag becomes true
      // through tv_in or by accepting the terms.
      if (!isFinishing() && UserConfig.getInstantce().getIsOpend()) {//如果不是第一次启动，没必要引导页
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

        // The guide starts on page 0, so its dot, ivBlue, is enlarged and the caption fades in
        // over 1000 ms.
        AnimaBig(ivBlue);
        AnimationUtils.showAndHiddenAnimation(tvContent,
                AnimationUtils.AnimationState.STATE_SHOW, 1000);
    }

    private void initView() {
       // With the terms accepted, the app goes straight to MainActivity and the dialog is never
       // built.
       if (UserConfig.getInstantce().getAgreeYSTK()) {//同意就进主页
            toMainActivity();
        } else {//不同意隐私条款就提示
            initYSTK();
        }

    }

    /**
     * 初始化控件
     */
    private void initLayout() {
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        viewpager.setOnClickListener(this);
        tvIn = (TextView) findViewById(R.id.tv_in);
        tvIn.setOnClickListener(this);
        ivBlue = (ImageView) findViewById(R.id.iv_blue);
        ivOrange = (ImageView) findViewById(R.id.iv_orange);
        ivThree = (ImageView) findViewById(R.id.iv_three);
        tvContent = (TextView) findViewById(R.id.tv_content);
    }

    private void initYSTK() {
        try {

            LogUtil.e("111111111","getShowPrivacyPolicy:"+UserConfig.getInstantce().getShowPrivacyPolicy());
            LogUtil.e("111111111","getAgreeYSTK:"+UserConfig.getInstantce().getAgreeYSTK());
            // Checked again so the dialog appears only while the terms are not accepted.
            if (!UserConfig.getInstantce().getAgreeYSTK()) {
                yinSiTiaoKuanDialog = new YinSiTiaoKuanDialog(this, this);
                yinSiTiaoKuanDialog.show();
                // 拦截所有按键，弹窗不能被关闭
                yinSiTiaoKuanDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return true;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 同意隐私条款
     */
    @Override
    public void onYSTKClick() {
        // The dialog itself calls this, so the field still holds it here.
        yinSiTiaoKuanDialog.dismiss();
        yinSiTiaoKuanDialog=null;
        // Both flags are saved, so the next launch goes straight to MainActivity through
        // initView. On this launch the user stays on the guide pages.
        UserConfig.getInstantce().setIsOpend(true);
        UserConfig.getInstantce().setAgreeYSTK(true);


    }

    /**
     * 初始化数据---ViewPager的数据
     */
    protected void initData() {
        //第一页
        list.add(new SplashOneFragment());
        //第二页
        list.add(new SplashTwoFragment());
        //第三页
        list.add(new SplashThreeFragment());
        //给ViewPager设置动画
        viewpager.setPageTransformer(true, new ZoomOutPageTransformer());
        //给ViewPager设置适配器
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the stored instance, so each page is always the same fragment object.
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        //给ViewPager设置页面切换监听
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int position) {
                // Fires once a page becomes the selected one, not on every scroll step.
                setPoint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 根据滑动到的位置设置文字、小球动画
     *
     * @param position 小球的位置
     */
    @SuppressLint("SetTextI18n")
    private void setPoint(int position) {
        //先判断选中的是那个小球
        switch (position) {
            // Each page sets its own caption and fades it in over 1000 ms. Positions outside 0 to
            // 2 change nothing.
            case 0:
                setBallAnimotion(0);
                tvContent.setText("甄选好礼 品质保证");
                AnimationUtils.showAndHiddenAnimation(tvContent, AnimationUtils.AnimationState.STATE_SHOW, 1000);
                break;
            case 1:
                setBallAnimotion(1);
                tvContent.setText("礼中尚品 17年如一 倾心以载");
                AnimationUtils.showAndHiddenAnimation(tvContent, AnimationUtils.AnimationState.STATE_SHOW, 1000);
                break;
            case 2:
                setBallAnimotion(2);
                tvContent.setText("全国配送 500万用户选择");
                AnimationUtils.showAndHiddenAnimation(tvContent, AnimationUtils.AnimationState.STATE_SHOW, 1000);

                break;
            default:
                break;
        }
    }

    /**
     * Previously selected page, which setBallAnimotion reads to choose the dot that shrinks. It
     * starts at 0 to match the first page.
     */
    int index = 0;

    /**
     * 小球动画
     */
    private void setBallAnimotion(int position) {
        // The selected dot turns orange and grows while the others turn blue. For page 1 the
        // shrinking dot depends on direction: coming from page 0 (1 > index 0) ivBlue shrinks,
        // coming from page 2 (1 < index 2) ivThree shrinks.
        switch (position) {
            case 0:
                ivOrange.setImageResource(R.drawable.shape_splash_point_blue);
                ivThree.setImageResource(R.drawable.shape_splash_point_blue);
                ivBlue.setImageResource(R.drawable.shape_splash_point_orange);
                AnimaBig(ivBlue);
                // Page 0 shrinks only ivOrange, the dot for page 1.
                AnimaSmall(ivOrange);
                index = position;
                break;
            case 1:
                ivBlue.setImageResource(R.drawable.shape_splash_point_blue);
                ivThree.setImageResource(R.drawable.shape_splash_point_blue);
                ivOrange.setImageResource(R.drawable.shape_splash_point_orange);
                AnimaBig(ivOrange);
                if (position>index){
                    AnimaSmall(ivBlue);
                }else {
                    AnimaSmall(ivThree);
                }
                index = position;
                break;

            case 2:
                ivOrange.setImageResource(R.drawable.shape_splash_point_blue);
                ivBlue.setImageResource(R.drawable.shape_splash_point_blue);
                ivThree.setImageResource(R.drawable.shape_splash_point_orange);
                AnimaBig(ivThree);
                // Page 2 likewise shrinks only ivOrange.
                AnimaSmall(ivOrange);
                index = position;
                break;

        }
    }

    /**
     * 放大
     */
    private void AnimaBig(ImageView imageView) {
        // Grows from 1x to 1.5x around the view's centre in 500 ms. Fill-after keeps the 1.5x size
        // when it ends, so the dot stays enlarged until AnimaSmall runs on it.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.5f, 1, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatCount(0);
        imageView.startAnimation(scaleAnimation);
    }

    /**
     * 缩小
     */
    private void AnimaSmall(ImageView imageView) {
        // Mirror of AnimaBig: from 1.5x back to 1x around the centre in 500 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.5f, 1, 1.5f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatCount(0);
        imageView.startAnimation(scaleAnimation);
    }

    private void toMainActivity() {
        // finish removes this screen from the back stack, so Back from MainActivity does not
        // return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_in://进入应用

                // Saving the opened flag makes onCreate skip the guide on later launches. The
                // terms flag is not touched here.
                UserConfig.getInstantce().setIsOpend(true);
                toMainActivity();
                break;
        }
    }
}
