/*
 * Checks the order detail screen's actions against orders placed straight into the in-memory
 * Backend. Each test logs in, places an order in the needed state, opens the detail by its id (or
 * from a list row) and drives its buttons and confirm dialogs. Results are read from the Order
 * object returned by place, which the backend updates, and from the screen's text and visibility.
 * The cancel test keeps an order list open to see it reload after the detail changes the order.
 */
package com.raltenia.gift.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.raltenia.gift.R;
import com.raltenia.gift.account.LoginSteps;
import com.raltenia.gift.giftui.activity.OrderDetailActivity;
import com.raltenia.gift.giftui.activity.OrderListActivity;
import com.raltenia.gift.giftui.activity.PayChoiceNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;
import backend.Order;

/** Order detail: view, pay, copy, chat, cancel, delete, restore. */
public class OrderDetailTest extends OrderAreaTest {

    /**
     * The id travels as a string extra. Waiting until the id shows on screen marks the end of the
     * asynchronous load.
     */
    public static OrderDetailActivity open(Order o) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra(OrderDetailActivity.ORDER_ID, "" + o.id);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitFor(() -> screenText(detail).contains("" + o.id));
        return detail;
    }

    public static String text(OrderDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both read as not shown.
     */
    static boolean shown(OrderDetailActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * The latest dialog must still be showing; with none at all the call fails with a
     * NullPointerException.
     */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    @Test
    public void listRowOpensDetailWithItsActions() {
        LoginSteps.login();
        Order o = place("unpaid", "G1001");
        OrderListActivity list = OrderListTest.open("1");
        // Tab index "1" is the list of orders awaiting payment, where the new order is the only
        // row.
        waitFor(() -> OrderListTest.rows(list) == 1 && screenText(list).contains("红玫瑰礼盒"));
        RecyclerView rv = list.findViewById(R.id.rv_list);
        tap(rv.getChildAt(0));

        OrderDetailActivity detail = follow(list, OrderDetailActivity.class);
        waitFor(() -> screenText(detail).contains("待付款"));
        // The name and mobile come from the seeded buyer's first address, which place copies.
        assertTrue(text(detail, R.id.tv_buyer).contains("李收礼 13900000002"));
        assertEquals("" + o.id, text(detail, R.id.tv_order_id));
        // One G1001 line at 199 gives this total.
        assertEquals("¥199", text(detail, R.id.tv_pay_total));
        assertTrue(shown(detail, R.id.tv_cancle));
        assertFalse(shown(detail, R.id.tv_delete));

        click(detail, R.id.tv_orderid_copy);
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("" + o.id, clip.getPrimaryClip().getItemAt(0).getText().toString());

        click(detail, R.id.rl_kefu);
        // The chat screen starts synchronously on the click, so its intent is read without
        // waiting.
        assertEquals(MQConversationActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        assertEquals("去支付", text(detail, R.id.tv_action_status));
        click(detail, R.id.tv_action_status);
        // Paying an unpaid order opens the payment choice, which shows the same order number.
        PayChoiceNewActivity pay = follow(detail, PayChoiceNewActivity.class);
        assertEquals("" + o.id, ((TextView) pay.findViewById(R.id.order_num)).getText().toString());
    }

    @Test
    public void cancelWithReasonReloadsTheList() {
        LoginSteps.login();
        Order o = place("unpaid", "G1001");
        OrderListActivity list = OrderListTest.open("1");
        waitFor(() -> screenText(list).contains("红玫瑰礼盒"));
        // The list is opened first and kept running, so its reload after the cancel can be
        // observed.
        OrderDetailActivity detail = open(o);

        click(detail, R.id.tv_cancle);
        Dialog d = dialog();
        // rb_07 is the option that takes free text; the stored reason joins that option's label
        // with the typed text.
        tap(d.findViewById(R.id.rb_07));
        ((EditText) d.findViewById(R.id.et_else)).setText("日期选错了");
        tap(d.findViewById(R.id.sure));

        waitToast("订单已取消");
        // o is the object held in the store, so these checks read what the backend wrote.
        assertEquals("cancelled", o.state);
        assertEquals("其他原因：日期选错了", o.cancelReason);
        waitFor(() -> text(detail, R.id.tv_status).equals("已取消"));
        // The list of orders awaiting payment was told to reload and no longer holds it.
        waitFor(() -> !screenText(list).contains("红玫瑰礼盒"));
    }

    @Test
    public void cancelOfAnOrderPaidMeanwhileShowsTheBackendsMessage() {
        LoginSteps.login();
        Order o = place("unpaid", "G1001");
        OrderDetailActivity detail = open(o);
        // The state changes after the screen has loaded, so the screen still offers cancel while
        // the backend refuses it.
        o.state = "paid";

        click(detail, R.id.tv_cancle);
        // No reason is picked; the refusal comes from the backend, and the state stays "paid".
        tap(dialog().findViewById(R.id.sure));
        waitToast("该订单当前不能取消");
        assertEquals("paid", o.state);
    }

    @Test
    public void cancelledOrderIsRestored() {
        LoginSteps.login();
        Order o = place("cancelled", "G1001");
        OrderDetailActivity detail = open(o);

        // A cancelled order shows a restore action in the main action button, which returns it to
        // unpaid.
        assertTrue(shown(detail, R.id.tv_action_status));
        assertEquals("恢复订单", text(detail, R.id.tv_action_status));
        click(detail, R.id.tv_action_status);
        waitToast("订单已恢复");
        assertEquals("unpaid", o.state);
        waitFor(() -> text(detail, R.id.tv_action_status).equals("去支付"));
    }

    @Test
    public void deleteWithItsAddressHidesOrderAndDropsAddress() {
        LoginSteps.login();
        // A received order offers delete.
        Order o = place("received", "G1003");
        OrderDetailActivity detail = open(o);
        assertTrue(shown(detail, R.id.tv_delete));

        click(detail, R.id.tv_delete);
        Dialog d = dialog();
        // Ticking this box makes the delete also remove the address the order used.
        tap(d.findViewById(R.id.cb_delete_address));
        tap(d.findViewById(R.id.sure));

        waitToast("删除成功");
        assertTrue(detail.isFinishing());
        // Deleting hides the order rather than removing it from the store.
        assertTrue(o.hidden);
        synchronized (Backend.LOCK) {
            // The seeded buyer's only address is the one the order used, so the list becomes
            // empty.
            assertTrue(Backend.store.account("tester").addresses.isEmpty());
        }
    }

    @Test
    public void deleteKeepsTheAddressUnlessTicked() {
        LoginSteps.login();
        Order o = place("cancelled", "G1003");
        OrderDetailActivity detail = open(o);
        click(detail, R.id.tv_delete);
        tap(dialog().findViewById(R.id.sure));

        waitToast("删除成功");
        assertTrue(o.hidden);
        // Without the tick, the single seeded address stays.
        assertEquals(1, Backend.store.account("tester").addresses.size());
    }
}
