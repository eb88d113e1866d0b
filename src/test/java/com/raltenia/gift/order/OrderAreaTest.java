/*
 * Shared helpers for the order-screen tests: placing orders straight into the in-memory Backend
 * store, reading the latest toast and following a started screen. place builds an Order from the
 * seeded account and the store's products under Backend.LOCK and returns the stored object itself,
 * which tests later read and change directly. toast and waitToast match the mine area's helpers
 * but also accept a plain toast that has no custom view.
 */
package com.raltenia.gift.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.raltenia.gift.AppTest;
import com.raltenia.gift.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Account;
import backend.Backend;
import backend.Order;
import backend.Product;
import backend.Store;

/** Base of the order screens' tests: orders of the seeded buyer, toasts, taps and started screens. */
public abstract class OrderAreaTest extends AppTest {

    /** Puts an order of the seeded buyer (tester) in the backend: one piece of each product, sent to the first address. */
    static Order place(String state, String... itemCodes) {
        // The whole build runs under the lock because the store is shared with the backend code
        // serving the app.
        synchronized (Backend.LOCK) {
            Store s = Backend.store;
            Account buyer = s.account("tester");
            Order o = new Order();
            o.id = s.nextId();
            o.user = buyer.name;
            o.state = state;
            // Every delivery field comes from the buyer's first address; get(0) throws if the
            // account has none.
            o.toName = buyer.addresses.get(0).toName;
            o.toMobile = buyer.addresses.get(0).toMobile;
            o.toState = buyer.addresses.get(0).toState;
            o.toCity = buyer.addresses.get(0).toCity;
            o.toArea = buyer.addresses.get(0).toArea;
            o.toAddress = buyer.addresses.get(0).toAddress;
            o.regTime = Store.now();
            o.deliveryDate = o.regTime.substring(0, 10);
            o.deliveryTime = "全天";
            // Each code adds one line with the product's first SKU and quantity 1, and duplicate
            // codes add separate lines. With one G1001, whose first SKU is 199, itemAmount and
            // amount are both 199.
            for (String code : itemCodes) {
                Product p = s.product(code);
                Order.Line line = new Order.Line();
                line.itemCode = code;
                line.skuCode = p.skus.get(0).code;
                line.name = p.name;
                line.skuName = p.skus.get(0).name;
                line.pic = p.cover();
                line.price = p.skus.get(0).price;
                line.quantity = 1;
                o.lines.add(line);
                o.itemAmount += line.price;
            }
            o.amount = o.itemAmount;
            // Payment fields are set for every state except unpaid and cancelled; so "paid" gets
            // payment only, "shipped" adds shipping, and "received" adds the receive time as well.
            if (!"unpaid".equals(state) && !"cancelled".equals(state)) {
                o.payTime = o.regTime;
                o.payType = "alipay";
            }
            if ("shipped".equals(state) || "received".equals(state)) {
                o.sentCompany = "顺丰速运";
                o.logisticCode = "SF" + o.id;
                o.shipTime = o.regTime;
            }
            if ("received".equals(state)) {
                o.receiveTime = o.regTime;
            }
            s.orders.add(o);
            return o;
        }
    }

    /** The text of the app's last toast (MyToastView's, or a plain one), or "". */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return "";
        }
        // A plain toast has no custom view, so its text comes from the shadow instead of
        // toast_msg.
        return t.getView() == null ? ShadowToast.getTextOfLatestToast() : ((TextView) t.getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    static void waitToast(String text) {
        // If the wait times out, comparing again gives a failure that shows the expected and the
        // actual toast text.
        try {
            waitFor(() -> toast().equals(text));
        } catch (AssertionError e) {
            assertEquals(text, toast());
        }
    }

    /** Waits until the activity starts another screen, checks its class and builds it from the intent. */
    static <T extends Activity> T follow(Activity from, Class<T> to) {
        // Waits first because the screen may be started asynchronously; getNextStartedActivity
        // also removes the intent, so each started screen is followed once.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(to, intent).setup().get();
    }
}
