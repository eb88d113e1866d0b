/*
 * Shows two message tabs, "咨询售后" and "投诉建议", each backed by a fragment in a ViewPager. initView
 * adds titled tabs and fills mFragments in the same order as tabTitles. It then binds the pager
 * through MyPagerAdapter and calls setupWithViewPager, which rebuilds the tabs from the adapter's
 * page titles.
 */
package com.raltenia.gift.giftui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raltenia.gift.R;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.base.BaseFragment;
import com.raltenia.gift.giftui.fragment.LeavingMeassgeLeftFragment;
import com.raltenia.gift.giftui.fragment.LeavingMeassgeRightFragment;

import java.util.ArrayList;
import java.util.List;

public class LeavingMessageActivity extends BaseActivity implements View.OnClickListener{

    private ImageView back;
    private TextView tvTitle;
    private View viewHead;

    private TabLayout tabLayout;
    private ViewPager viewPage;

    private List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * The padding spaces widen each tab label. Index i is the title for mFragments entry i;
     * getCount uses the fragment list size while getPageTitle indexes this array, so both must
     * stay the same length.
     */
    public static final String[] tabTitles = { "      咨询售后        ", "        投诉建议        "};

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("在线留言");

        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPage = (ViewPager) findViewById(R.id.viewpager);
        // These tabs are replaced once setupWithViewPager repopulates the TabLayout from the
        // adapter's titles.
        for(int i = 0; i < tabTitles.length; i++){
            TabLayout.Tab tab = tabLayout.newTab().setText(tabTitles[i]);
            tabLayout.addTab(tab);
        }

        mFragments.add(new LeavingMeassgeLeftFragment());
        mFragments.add(new LeavingMeassgeRightFragment());

        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPage.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPage);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_leaving_message;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;

        }
    }

    /**
     * Hands out the same fragment instances held in mFragments, so each page keeps one object for
     * the activity's lifetime.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm){
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        /**
         * The superclass is never called here, so a page's fragment is not detached when it is
         * swiped off screen. With two pages, both stay attached after the first visit.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pages are kept instead of being destroyed
        }
    }
}
