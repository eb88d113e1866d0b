/*
 * Robolectric tests for the cart: the cart tab in MainActivity, the cart screen reached from the
 * gift list, and the mini-cart dialog on a product page. Each test seeds the logged-in account's
 * cart through Shopper, opens a screen, taps views, then checks two things: the Account object's
 * cart lines, which change as the app calls the backend, and the text on screen. Screens load
 * asynchronously, so every check after a tap goes through waitFor. Checkout hands its order form
 * over in the session's values under "orderForm" rather than in the intent.
 */
package com.raltenia.gift.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.raltenia.gift.AppTest;
import com.raltenia.gift.R;
import com.raltenia.gift.giftui.activity.LoginActivity;
import com.raltenia.gift.giftui.activity.MainActivity;
import com.raltenia.gift.giftui.activity.OrderWriteActivity;
import com.raltenia.gift.giftui.activity.ProductDetailActivity;
import com.raltenia.gift.giftui.activity.ShopCarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Account;
import backend.Backend;
import backend.CartApi;

/** The cart tab (FragmentCar): view, tick, quantity, delete, empty state, check out. */
public class CartTest extends AppTest {

    /**
     * Builds MainActivity through its full lifecycle with setup() and switches to the cart tab;
     * cart contents load after this returns, so callers must wait for the text they expect.
     */
    private MainActivity openCartTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tv_main_car));
        return main;
    }

    @Test
    public void cartShowsLinesAndPlusRaisesQuantity() {
        Account tester = Shopper.logIn();
        Shopper.put(tester, "G1001", "G1001-11", 1);
        MainActivity main = openCartTab();
        // The cart loads after the tab opens, so the item name is polled for rather than read at
        // once.
        waitFor(() -> screenText(main).contains("红玫瑰礼盒"));
        assertTrue(screenText(main).contains("199"));

        // With a single cart line, findViewById returns that line's plus button; with several
        // lines it would return whichever plus button comes first in the view tree.
        tap(main.findViewById(R.id.iv_add));
        waitFor(() -> tester.cart.get(0).quantity == 2);
        // One unit at 199 doubled gives 199 × 2 = 398, which is the total the screen must show
        // after the backend confirms quantity 2.
        waitFor(() -> screenText(main).contains("398"));
    }

    @Test
    public void tickingALineLeavesItOutOfTheTotal() {
        Account tester = Shopper.logIn();
        Shopper.put(tester, "G1002", "G1002-16", 1);
        MainActivity main = openCartTab();
        waitFor(() -> screenText(main).contains("手工巧克力16粒"));

        // Lines added by Shopper.put start ticked, which is why one tap on the checkbox unticks
        // the line and the final price falls to "0".
        tap(main.findViewById(R.id.cb_shopcar));
        waitFor(() -> !tester.cart.get(0).selected);
        waitFor(() -> ((android.widget.TextView) main.findViewById(R.id.tv_final_price)).getText().toString().equals("0"));
    }

    @Test
    public void deleteAsksThenRemovesTheLine() {
        Account tester = Shopper.logIn();
        Shopper.put(tester, "G1003", "G1003-30", 1);
        MainActivity main = openCartTab();
        waitFor(() -> screenText(main).contains("小熊玩偶"));

        tap(main.findViewById(R.id.iv_delete));
        // The delete button opens a confirmation dialog; getLatestDialog picks up that dialog so
        // its confirm button can be tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_sure));
        waitFor(tester.cart::isEmpty);
        waitFor(() -> screenText(main).contains("购物车空空如也"));
    }

    @Test
    public void emptyCartOfAGuestOffersLoginAndRecommendations() {
        // No logIn here, so the tab shows the guest empty state, where the item name comes from
        // the recommendation list rather than a cart line.
        MainActivity main = openCartTab();
        waitFor(() -> screenText(main).contains("登录后将同步您的购物车商品"));
        assertTrue(screenText(main).contains("小熊玩偶"));

        tap(main.findViewById(R.id.tv_null_car_login));
        // getNextStartedActivity removes the intent from Robolectric's queue of started
        // activities, so it can be read only once.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkoutOpensTheOrderFormWithTheTickedLines() {
        Account tester = Shopper.logIn();
        Shopper.put(tester, "G1001", "G1001-19", 2);
        MainActivity main = openCartTab();
        waitFor(() -> screenText(main).contains("红玫瑰礼盒"));

        tap(main.findViewById(R.id.tv_shopping));
        // peekNextStartedActivity leaves the intent queued, so polling it does not consume the
        // intent that the next line reads.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderWriteActivity.class.getName(), next.getComponent().getClassName());
        // The order form reaches OrderWriteActivity through the session's values under
        // "orderForm", not through intent extras.
        CartApi.OrderForm form = (CartApi.OrderForm) Shopper.session().values.get("orderForm");
        assertEquals("G1001-19", form.lines.get(0).skuCode);
        assertEquals(2, form.lines.get(0).quantity);
    }

    @Test
    public void checkoutWithNothingTickedSaysSo() {
        Account tester = Shopper.logIn();
        // put returns the new line, and unticking it before the tab opens leaves nothing selected
        // for checkout.
        Shopper.put(tester, "G1002", "G1002-16", 1).selected = false;
        MainActivity main = openCartTab();
        waitFor(() -> screenText(main).contains("手工巧克力16粒"));

        tap(main.findViewById(R.id.tv_shopping));
        waitFor(() -> "请选择要结算的商品".equals(Shopper.toast()));
        // A null peek means no activity was started after the refusal toast.
        assertTrue(shadowOf(main).peekNextStartedActivity() == null);
        assertTrue(Backend.store != null);
    }

    @Test
    public void anotherSkuReplacesTheLine() {
        Account tester = Shopper.logIn();
        Shopper.put(tester, "G1001", "G1001-11", 1);
        MainActivity main = openCartTab();
        waitFor(() -> screenText(main).contains("11枝"));

        // The SKU row opens a chooser dialog; the test picks another option and confirms,
        // expecting that line's skuCode to be replaced in place rather than a second line added.
        tap(main.findViewById(R.id.ll_sku));
        Dialog sku = ShadowDialog.getLatestDialog();
        waitFor(() -> Shopper.text(sku.getWindow().getDecorView(), "红玫瑰礼盒 19枝") != null);
        tap(Shopper.text(sku.getWindow().getDecorView(), "红玫瑰礼盒 19枝"));
        tap(sku.findViewById(R.id.tv_sure));
        waitFor(() -> "G1001-19".equals(tester.cart.get(0).skuCode));
        waitFor(() -> screenText(main).contains("19枝"));
    }

    @Test
    public void aHotItemIsAddedFromTheCart() {
        Account tester = Shopper.logIn();
        Shopper.put(tester, "G1002", "G1002-16", 1);
        MainActivity main = openCartTab();
        waitFor(() -> Shopper.text(main.findViewById(R.id.recycle_right), "红玫瑰礼盒") != null);

        // Shopper.row turns the product name in the hot list into its tappable row; the new line
        // lands at index 1 after the existing one, with G1001-11 as its SKU.
        tap(Shopper.row(Shopper.text(main.findViewById(R.id.recycle_right), "红玫瑰礼盒")));
        waitFor(() -> tester.cart.size() == 2);
        assertEquals("G1001-11", tester.cart.get(1).skuCode);
    }

    @Test
    public void cartScreenFromTheGiftListSendsAGuestShopping() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the gift-list tab, whose cart button starts ShopCarActivity; Robolectric does not
        // launch it, so it is built from the captured intent.
        tap(main.findViewById(R.id.tv_main_xg));
        waitFor(() -> main.findViewById(R.id.rl_shopcar) != null);
        tap(main.findViewById(R.id.rl_shopcar));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopCarActivity.class.getName(), next.getComponent().getClassName());

        ShopCarActivity car = Robolectric.buildActivity(ShopCarActivity.class, next).setup().get();
        // The guest sees the empty block with recommendations, and its shop button returns to
        // MainActivity and finishes the cart screen.
        waitFor(() -> car.findViewById(R.id.ll_null_data).getVisibility() == android.view.View.VISIBLE);
        assertTrue(screenText(car).contains("小熊玩偶"));
        tap(car.findViewById(R.id.tv_to_shop));
        assertEquals(MainActivity.class.getName(), shadowOf(car).getNextStartedActivity().getComponent().getClassName());
        assertTrue(car.isFinishing());
    }

    @Test
    public void miniCartOnTheProductChangesLinesAndChecksOut() {
        Account tester = Shopper.logIn();
        Shopper.put(tester, "G1003", "G1003-30", 1);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("itemCode", "G1002");
        // The product shown is G1002 while the cart holds G1003, so the mini-cart lists a line
        // other than the page's product.
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        waitFor(() -> screenText(detail).contains("手工巧克力16粒"));
        // The cart button works once the product's changing part (price, stock) has loaded.
        waitFor(() -> {
            // The button is tapped again only while the mini-cart dialog is missing, so no extra
            // tap lands once the dialog is up.
            if (ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit) == null) {
                tap(detail.findViewById(R.id.rl_shopcar));
            }
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit) != null;
        });
        Dialog mini = ShadowDialog.getLatestDialog();
        waitFor(() -> Shopper.text(mini.getWindow().getDecorView(), "小熊玩偶") != null
                || screenTextOf(mini).contains("小熊玩偶"));

        tap(mini.findViewById(R.id.iv_add));
        waitFor(() -> tester.cart.get(0).quantity == 2);
        // Submit closes the mini-cart and opens the order form from the product page.
        tap(mini.findViewById(R.id.tv_submit));
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(OrderWriteActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!mini.isShowing());
    }

    /**
     * Gathers the text of every TextView under the dialog's decor view, one per line, for dialogs
     * that screenText does not read.
     */
    private static String screenTextOf(Dialog dialog) {
        StringBuilder sb = new StringBuilder();
        collectText(dialog.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /**
     * Depth-first walk: a TextView's text is appended before any children are visited, and
     * EditText and Button count because they extend TextView.
     */
    private static void collectText(android.view.View view, StringBuilder sb) {
        if (view instanceof android.widget.TextView) {
            sb.append(((android.widget.TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectText(((android.view.ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
