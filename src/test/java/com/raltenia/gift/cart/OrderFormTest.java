/*
 * Robolectric tests for OrderWriteActivity, which reads its order form from the session that
 * Shopper.form fills in. Each test sets that form's fields before building the activity, since the
 * activity reads them when it is created. A test then submits and checks the started activity's
 * intent extras together with the order saved in Backend.store. The tests cover an unpaid order
 * going to pay choice, a refusal when no delivery date is set, a guest being sent to login, and an
 * order fully covered by points and balance going straight to the result screen.
 */
package com.raltenia.gift.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.raltenia.gift.AppTest;
import com.raltenia.gift.R;
import com.raltenia.gift.giftui.activity.LoginActivity;
import com.raltenia.gift.giftui.activity.OrderDetailActivity;
import com.raltenia.gift.giftui.activity.OrderWriteActivity;
import com.raltenia.gift.giftui.activity.PayChoiceNewActivity;
import com.raltenia.gift.giftui.activity.PayResultActivity;
import com.raltenia.gift.order.OrderDetailTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Account;
import backend.Backend;
import backend.CartApi;
import backend.Order;

/** The order form (OrderWriteActivity): load, submit, and its login rule. */
public class OrderFormTest extends AppTest {

    @Test
    public void formShowsAddressGoodsAndPrice() {
        Shopper.logIn();
        // The form has to be in the session before the activity is built, because the activity is
        // started without any intent extras.
        Shopper.form("G1001", "G1001-19", 1);
        OrderWriteActivity form = Robolectric.buildActivity(OrderWriteActivity.class).setup().get();
        // The consignee name comes from the account's address, so its appearance shows that the
        // form's load has finished.
        waitFor(() -> screenText(form).contains("李收礼"));
        String screen = screenText(form);
        assertTrue(screen.contains("红玫瑰礼盒 19枝"));
        assertTrue(screen.contains("¥ 299"));
        assertTrue(screen.contains("请选择送达日期"));
    }

    @Test
    public void submitMakesAnUnpaidOrderAndOpensPayChoice() {
        Account tester = Shopper.logIn();
        Shopper.put(tester, "G1002", "G1002-16", 1);
        CartApi.OrderForm f = Shopper.form("G1002", "G1002-16", 1);
        // With fromCart set, submitting also removes the ordered lines from the cart, as the final
        // cart check shows.
        f.fromCart = true;
        // A delivery date and slot must be present or the submit is refused; the fixed-time slot
        // adds a ¥20 charge, which the order detail shows.
        f.sendDate = "2026-12-24";
        f.timeName = "定时";
        f.fixTime = "10:00";
        f.needInvoice = true;
        f.invoiceType = "单位";
        f.invoiceHead = "礼品公司";
        OrderWriteActivity form = Robolectric.buildActivity(OrderWriteActivity.class).setup().get();
        waitFor(() -> screenText(form).contains("2026-12-24"));
        ((android.widget.EditText) form.findViewById(R.id.et_bz)).setText("放门口");

        tap(form.findViewById(R.id.tv_shopping));
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(PayChoiceNewActivity.class.getName(), next.getComponent().getClassName());
        // The order id travels as a string extra and is parsed to look the order up in the store.
        Order order = Backend.store.order(Integer.parseInt(next.getStringExtra("orderId")));
        assertEquals("unpaid", order.state);
        assertEquals(148, order.amount, 0);
        assertEquals("放门口", order.remarks);
        // The amount extra is the same 148 as the stored order, passed on as text.
        assertEquals("148", next.getStringExtra("orderAmount"));
        assertTrue(tester.cart.isEmpty());
        // The detail shows the fixed-time charge and the invoice, and adds up to what is charged.
        OrderDetailActivity detail = OrderDetailTest.open(order);
        assertEquals("¥20", OrderDetailTest.text(detail, R.id.tv_dingshi));
        assertEquals("¥148", OrderDetailTest.text(detail, R.id.tv_pay_total));
        assertEquals("礼品公司", OrderDetailTest.text(detail, R.id.tv_fp_head));
    }

    @Test
    public void submitWithoutDeliveryDateIsRefused() {
        Shopper.logIn();
        Shopper.form("G1003", "G1003-30", 1);
        OrderWriteActivity form = Robolectric.buildActivity(OrderWriteActivity.class).setup().get();
        waitFor(() -> screenText(form).contains("小熊玩偶"));

        tap(form.findViewById(R.id.tv_shopping));
        waitFor(() -> "请选择送达日期".equals(Shopper.toast()));
        // After the refused submit, the store's order count is expected to stay at 1.
        assertEquals(1, Backend.store.orders.size());
    }

    @Test
    public void guestIsSentToLogin() {
        // No logIn, so the form redirects to LoginActivity by itself without any tap.
        OrderWriteActivity form = Robolectric.buildActivity(OrderWriteActivity.class).setup().get();
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void orderCoveredByPointsAndBalanceIsPaidAtOnce() {
        Account tester = Shopper.logIn();
        CartApi.OrderForm f = Shopper.form("G1003", "G1003-30", 1);
        f.sendDate = "2099-01-01";
        f.timeName = "全天";
        // Turning on both points and balance lets them cover the whole price, shown as a "-¥ 77"
        // deduction line.
        f.useJiFen = true;
        f.useYuE = true;
        OrderWriteActivity form = Robolectric.buildActivity(OrderWriteActivity.class).setup().get();
        waitFor(() -> screenText(form).contains("-¥ 77"));

        tap(form.findViewById(R.id.tv_shopping));
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent next = shadowOf(form).getNextStartedActivity();
        // A fully covered order goes straight to PayResultActivity, already paid, instead of to
        // the pay-choice screen.
        assertEquals(PayResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("paid", Backend.store.order(Integer.parseInt(next.getStringExtra("orderId"))).state);
        // Points are used up to 0 and 11.5 of the balance is left over.
        assertEquals(0, tester.points);
        assertEquals(11.5, tester.balance, 0.001);
    }
}
