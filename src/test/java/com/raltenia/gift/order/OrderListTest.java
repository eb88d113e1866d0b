/*
 * Checks the My Orders list: reaching it from the main screen's rows, its status tabs, paging and
 * refresh, reloading after a payment, and the logged-out state. Orders are placed straight into
 * the in-memory Backend with place, then the list is opened with a tab index and polled through
 * rows() or its screen text. rows() returns -1 while the list has no adapter, which separates a
 * list that never loaded from an empty one.
 */
package com.raltenia.gift.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.raltenia.gift.R;
import com.raltenia.gift.account.LoginSteps;
import com.raltenia.gift.giftui.activity.MainActivity;
import com.raltenia.gift.giftui.activity.OrderListActivity;
import com.raltenia.gift.giftui.activity.PayChoiceNewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import backend.Order;

/** My orders: from the mine tab's rows, by status tab, by page, refreshed. */
public class OrderListTest extends OrderAreaTest {

    /**
     * The tab index is passed as a string extra: "0" opens all orders and "1" the orders awaiting
     * payment.
     */
    static OrderListActivity open(String index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class);
        intent.putExtra(OrderListActivity.LIST_INDEX, index);
        return Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
    }

    static int rows(OrderListActivity list) {
        RecyclerView rv = list.findViewById(R.id.rv_list);
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    @Test
    public void mineRowOpensOrdersOfItsTab() {
        LoginSteps.login();
        place("unpaid", "G1001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // toBottomView switches the main screen to its fourth bottom tab, where the order rows
        // are; idling lets the switch finish before the click.
        MainActivity.toBottomView(3);
        ShadowLooper.idleMainLooper();
        click(main, R.id.rl_dfk);

        OrderListActivity list = follow(main, OrderListActivity.class);
        waitFor(() -> screenText(list).contains("红玫瑰礼盒"));
        // The awaiting-payment row opens the list with tab position 1 selected.
        assertEquals(1, ((TabLayout) list.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        assertTrue(screenText(list).contains("待付款"));
        // The seeded finished order is not awaiting payment.
        assertFalse(screenText(list).contains("手工巧克力16粒"));
    }

    @Test
    public void loadsMorePagesAndRefreshes() {
        LoginSteps.login();
        // Six paid orders plus the seeded finished order make seven. The first page shows 5 rows
        // and a load-more adds the remaining 2.
        for (int i = 0; i < 6; i++) {
            place("paid", "G1003");
        }
        OrderListActivity list = open("0");
        waitFor(() -> rows(list) == 5);
        SmartRefreshLayout smart = list.findViewById(R.id.smart);

        assertTrue(smart.autoLoadmore());
        waitFor(() -> rows(list) == 7);

        place("unpaid", "G1001");
        // A refresh goes back to the first page of 5, which now includes the unpaid order just
        // placed.
        assertTrue(smart.autoRefresh());
        waitFor(() -> rows(list) == 5 && screenText(list).contains("红玫瑰礼盒"));
    }

    @Test
    public void listReloadsWhenAPaymentEnds() {
        LoginSteps.login();
        Order first = place("unpaid", "G1001");
        OrderListActivity list = open("1");
        waitFor(() -> rows(list) == 1 && screenText(list).contains("去支付"));
        RecyclerView rv = list.findViewById(R.id.rv_list);
        // The row's status button opens the payment choice for that row's order.
        tap(rv.getChildAt(0).findViewById(R.id.tv_button_status));
        PayChoiceNewActivity pay = follow(list, PayChoiceNewActivity.class);
        assertEquals("" + first.id, ((TextView) pay.findViewById(R.id.order_num)).getText().toString());

        // Another order placed meanwhile shows once the list reloads.
        place("unpaid", "G1003");
        tap(pay.findViewById(R.id.tv_pay));
        // Each poll moves the main looper's clock on by 100 ms, so delayed work posted after the
        // payment can run before the row count is read.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rows(list) == 2;
        });
        // The reloaded list shows the order placed during the payment.
        assertTrue(screenText(list).contains("小熊玩偶"));
    }

    @Test
    public void loggedOutListShowsTheBackendsMessage() {
        OrderListActivity list = open("0");
        waitToast("请先登录");
        // The failed load never sets an adapter, so rows() stays at -1.
        assertEquals(-1, rows(list));
    }
}
