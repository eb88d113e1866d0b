package com.raltenia.gift.giftui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.PushBean;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.dialog.PushShowDialog;
import com.raltenia.gift.giftui.fragment.FragmentCar;
import com.raltenia.gift.giftui.fragment.FragmentHome;
import com.raltenia.gift.giftui.fragment.FragmentMine;
import com.raltenia.gift.giftui.fragment.FragmentNewXG;
import com.raltenia.gift.giftui.fragment.FragmentSD;
import com.raltenia.gift.giftutils.CityUtils;
import com.raltenia.gift.giftutils.IntentUtils;
import com.raltenia.gift.giftutils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;

/**
 * 主页: the bottom tabs 0 首页 (FragmentHome), 1 礼品 (FragmentNewXG, the list the home's tiles
 * open with a sticky XGTypeEvent), 2 晒单 (FragmentSD), 3 我的 (FragmentMine), 4 购物车
 * (FragmentCar, with the cart badge). Each tab's fragment is added when first shown, then hidden
 * and shown.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG_TAB = "main_tab_";
    private static final int TAB_COUNT = 5;

    private static WeakReference<MainActivity> mainActivity;
    // The tab asked for by toBottomView while no main screen was running; applied on resume.
    private static int toIndex = -1;
    private static String shopcarNum = "0";

    private final Fragment[] fragments = new Fragment[TAB_COUNT];
    private final TextView[] tabs = new TextView[TAB_COUNT];
    private TextView tvShopcarNum;
    private int currentIndex = -1;
    private boolean isResume = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.1f).init();
        mainActivity = new WeakReference<>(this);
        tabs[0] = findViewById(R.id.tv_main_home);
        tabs[1] = findViewById(R.id.tv_main_xg);
        tabs[2] = findViewById(R.id.tv_main_sd);
        tabs[3] = findViewById(R.id.tv_main_mine);
        tabs[4] = findViewById(R.id.tv_main_car);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        tvShopcarNum = findViewById(R.id.tv_main_shopcar_num);
        showShopcarNum();
        // Tabs kept by the fragment manager when the screen is recreated.
        FragmentManager manager = getSupportFragmentManager();
        for (int i = 0; i < TAB_COUNT; i++) {
            fragments[i] = manager.findFragmentByTag(TAG_TAB + i);
        }
        showTab(toIndex >= 0 ? toIndex : 0);
        toIndex = -1;
        EventBus.getDefault().register(this);
        // The area pickers' data: the cached copy is fetched again once a day.
        CityUtils.getAllAddressData(this);
        openLink(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openLink(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        mainActivity = new WeakReference<>(this);
        if (toIndex >= 0) {
            showTab(toIndex);
            toIndex = -1;
        }
        showShopcarNum();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mainActivity != null && mainActivity.get() == this) {
            mainActivity = null;
        }
    }

    /**
     * Opens the link the screen was started with: an ad's link from WelcomeActivity ("toDetail" +
     * "url", or "adurl") or a push message's ("toDetail" + "url"; "level" marks a message with no
     * link, which only opens this screen).
     */
    private void openLink(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = null;
        if (intent.getBooleanExtra("toDetail", false)) {
            url = intent.getStringExtra("url");
        } else if (!StringUtils.isBlank(intent.getStringExtra("adurl"))) {
            url = intent.getStringExtra("adurl");
        }
        // Handled once: a recreated screen gets the same intent again.
        intent.removeExtra("toDetail");
        intent.removeExtra("adurl");
        if (!StringUtils.isBlank(url)) {
            startActivity(IntentUtils.pushIntent(this, null, url));
        }
    }

    /**
     * Shows a push message that arrives while the app is in front.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PushBean pushBean) {
        new PushShowDialog(this, pushBean.getTitle(), pushBean.getDetail(), pushBean.getUrl()).show();
    }

    /**
     * Selects a bottom tab. Callers often start this screen and call this at once, before it
     * exists or while it is in the background: the tab is then kept and selected on resume.
     */
    public static void toBottomView(int index) {
        if (index < 0 || index >= TAB_COUNT) {
            return;
        }
        MainActivity activity = mainActivity == null ? null : mainActivity.get();
        if (activity != null && activity.isResume && !activity.isFinishing()) {
            activity.showTab(index);
        } else {
            toIndex = index;
        }
    }

    /**
     * The cart badge on the 购物车 tab: hidden at 0, "99+" above 99.
     */
    public static void setShopcarNum(String num) {
        shopcarNum = num;
        MainActivity activity = mainActivity == null ? null : mainActivity.get();
        if (activity != null) {
            activity.showShopcarNum();
        }
    }

    private void showShopcarNum() {
        if (tvShopcarNum == null) {
            return;
        }
        int num = 0;
        try {
            num = Integer.parseInt(shopcarNum.trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (num > 0) {
            tvShopcarNum.setVisibility(View.VISIBLE);
            tvShopcarNum.setText(num <= 99 ? num + "" : "99+");
        } else {
            tvShopcarNum.setVisibility(View.GONE);
        }
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 1:
                return FragmentNewXG.newInstance();
            case 2:
                return FragmentSD.newInstance();
            case 3:
                return FragmentMine.newInstance();
            case 4:
                return FragmentCar.newInstance(false);
            default:
                return FragmentHome.newInstance();
        }
    }

    private void showTab(int index) {
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_COUNT; i++) {
            if (i != index && fragments[i] != null && !fragments[i].isHidden()) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.fl_main, fragments[index], TAG_TAB + index);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        currentIndex = index;
        for (int i = 0; i < TAB_COUNT; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.base_orange : R.color.color_232628));
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_COUNT; i++) {
            if (v == tabs[i]) {
                showTab(i);
                return;
            }
        }
    }
}
