/*
 * Seeds coupons for the seeded buyer in the in-memory Backend and checks the My Coupons screen
 * reached from the main screen's fourth bottom tab, plus its logged-out state. give appends one
 * coupon to the account under Backend.LOCK. The main test counts the tabs, switches pages, then
 * taps an unused coupon and uses homeShown to confirm that the main screen brought its home
 * fragment forward.
 */
package com.raltenia.gift.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raltenia.gift.R;
import com.raltenia.gift.account.LoginSteps;
import com.raltenia.gift.giftui.activity.CouponNewActivity;
import com.raltenia.gift.giftui.activity.MainActivity;
import com.raltenia.gift.giftui.fragment.FragmentHome;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;
import backend.Coupon;

/** My coupons: the three tabs of the account's coupons; using one goes to the home. */
public class CouponTest extends OrderAreaTest {

    /**
     * Each coupon takes 10 off a minimum of 99. The test below relies on a non-zero usedOrderId to
     * put a coupon on the used tab; with 0, the expiry date alone puts the second one on the
     * expired tab.
     */
    static void give(String code, String name, String expireDate, int usedOrderId) {
        synchronized (Backend.LOCK) {
            Coupon k = new Coupon();
            k.id = Backend.store.nextId();
            k.code = code;
            k.name = name;
            k.amount = 10;
            k.minAmount = 99;
            k.startDate = "2026-01-01";
            k.expireDate = expireDate;
            k.usedOrderId = usedOrderId;
            Backend.store.account("tester").coupons.add(k);
        }
    }

    /**
     * Looks only at the first FragmentHome found; false if the main screen holds none.
     */
    static boolean homeShown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentHome) {
                return f.isVisible();
            }
        }
        return false;
    }

    @Test
    public void myCouponsByTabAndUsingOneGoesHome() {
        give("USED10", "满99减10", "2099-12-31", 100000901);
        give("OLD10", "旧券满99减10", "2026-01-31", 0);
        LoginSteps.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // toBottomView is static and selects the fourth bottom tab (index 3), where the coupon row
        // is; idling lets the switch finish before the click.
        MainActivity.toBottomView(3);
        ShadowLooper.idleMainLooper();
        click(main, R.id.rl_coupon);

        CouponNewActivity coupons = follow(main, CouponNewActivity.class);
        TabLayout tabs = coupons.findViewById(R.id.tablayout);
        waitFor(() -> tabs.getTabCount() == 3);
        // The two given coupons make the used and expired counts of 1; the two unused ones,
        // including the one shown as 满199减20, are already in the store.
        assertEquals("未使用(2)", tabs.getTabAt(0).getText().toString());
        assertEquals("已使用(1)", tabs.getTabAt(1).getText().toString());
        assertEquals("已失效(1)", tabs.getTabAt(2).getText().toString());
        waitFor(() -> screenText(coupons).contains("满199减20"));
        assertTrue(screenText(coupons).contains("去使用"));
        // The order form's controls (redeem, do not use a coupon) are not on My Coupons.
        assertFalse(coupons.findViewById(R.id.tv_coupon_exchange).isShown());
        assertFalse(coupons.findViewById(R.id.tv_cancle_use).isShown());

        ViewPager pager = coupons.findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        // The expired tab shows the expiry date followed by its expired label.
        waitFor(() -> screenText(coupons).contains("2026-01-31 已失效"));
        pager.setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        // Before a coupon is used, the main screen is still on the account tab, not the home.
        assertFalse(homeShown(main));

        // The pager's first child is taken as the unused page's view.
        RecyclerView unused = pager.getChildAt(0).findViewById(R.id.recycle_coupon);
        // Tapping the row's "去使用" action finishes My Coupons and switches the main screen to its
        // home tab.
        tap(unused.getChildAt(0));
        ShadowLooper.idleMainLooper();
        assertTrue(coupons.isFinishing());
        assertTrue(homeShown(main));
    }

    @Test
    public void loggedOutCouponListShowsTheBackendsMessage() {
        // Built directly with the user-coupon type and no login, so the backend answers with its
        // log-in message.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponNewActivity.class)
                .putExtra(CouponNewActivity.TYPE_COUPON, CouponNewActivity.TYPE_COUPON_USER);
        CouponNewActivity coupons = Robolectric.buildActivity(CouponNewActivity.class, intent).setup().get();
        waitToast("请先登录");
        // The failed load leaves no tabs at all.
        assertEquals(0, ((TabLayout) coupons.findViewById(R.id.tablayout)).getTabCount());
    }
}
