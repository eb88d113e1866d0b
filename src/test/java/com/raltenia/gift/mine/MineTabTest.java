/*
 * Tests the main screen's mine tab when logged out, logged in, and after the server has dropped
 * the session. The tab is opened through an ActivityController, which is kept so a test can pause
 * and resume the screen and make the tab load again. When logged in, the tests check the account
 * header and the unpaid-order dot, then tap each row and check the activity and extras it starts.
 * The last step logs out through settings.
 */
package com.raltenia.gift.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.raltenia.gift.R;
import com.raltenia.gift.account.LoginSteps;
import com.raltenia.gift.giftui.activity.AddressListActivity;
import com.raltenia.gift.giftui.activity.LoginActivity;
import com.raltenia.gift.giftui.activity.MainActivity;
import com.raltenia.gift.giftui.activity.MyKefuActivity;
import com.raltenia.gift.giftui.activity.OrderListActivity;
import com.raltenia.gift.giftui.activity.SettingActivity;
import com.raltenia.gift.giftui.base.BaseWebActivity;
import com.raltenia.gift.giftutils.UserConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import backend.Order;

/** The mine tab (FragmentMine) of the main screen. */
public class MineTabTest extends MineTest {

    /**
     * Kept so a test can pause and resume the same screen later.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity mineTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main, R.id.tv_main_mine);
        return main;
    }

    @Test
    public void loggedOutShowsLoginAndSendsRowsToLogin() {
        MainActivity main = mineTab();
        waitFor(() -> main.findViewById(R.id.tv_to_login).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.ll_has_login).getVisibility());
        // Logged out, the address row sends the user to the login screen.
        click(main, R.id.rl_address);
        started(main, LoginActivity.class);
    }

    @Test
    public void loggedInShowsAccountAndOpensItsRows() {
        LoginSteps.login();
        // An unpaid order of the account makes the tab show the dot on its unpaid row, while the
        // dot on the to-review row stays hidden.
        synchronized (Backend.LOCK) {
            Order unpaid = new Order();
            unpaid.id = Backend.store.nextId();
            unpaid.user = "tester";
            unpaid.state = "unpaid";
            Backend.store.orders.add(unpaid);
        }
        MainActivity main = mineTab();
        waitFor(() -> "Tester".equals(((TextView) main.findViewById(R.id.tv_user_name)).getText().toString()));
        assertEquals("注册会员", ((TextView) main.findViewById(R.id.tv_vip)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_dfk).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.view_dpj).getVisibility());

        click(main, R.id.rl_dfk);
        // The unpaid row opens the order list with index "1".
        assertEquals("1", started(main, OrderListActivity.class).getStringExtra("index"));
        click(main, R.id.rl_address);
        assertEquals("user", started(main, AddressListActivity.class).getStringExtra("type"));
        click(main, R.id.rl_mq);
        started(main, MyKefuActivity.class);
        click(main, R.id.rl_question);
        String help = started(main, BaseWebActivity.class).getStringExtra("url");
        assertTrue(help.endsWith("/help/"));
        // The help row's URL is also fetched from the backend, to check that the page it points at
        // exists.
        assertTrue(page(help).contains("<title>帮助中心</title>"));
        click(main, R.id.rl_setting);
        SettingActivity settings = follow(main, SettingActivity.class);
        click(settings, R.id.tv_login_out);
        waitFor(settings::isFinishing);
        // Back on the tab after logging out: nothing of the account shows.
        controller.pause().resume();
        waitFor(() -> main.findViewById(R.id.tv_to_login).isShown());
        assertFalse(screenText(main).contains("Tester"));
    }

    @Test
    public void sessionEndedOnServerShowsLoggedOut() {
        LoginSteps.login();
        // reset() clears the backend, so the session the app still holds is no longer known to the
        // server. The app then marks itself logged out.
        Backend.reset();
        MainActivity main = mineTab();
        waitFor(() -> !UserConfig.getInstantce().getIsLogin());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_to_login).getVisibility());
    }
}
