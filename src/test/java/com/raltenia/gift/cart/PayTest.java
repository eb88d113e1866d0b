/*
 * Drives the payment screens under Robolectric against the in-process backend. Most tests log the
 * seeded shopper in, add an unpaid order through Shopper, and open the pay-choice, gift-card or
 * pay-result screen with an intent from pay. They then tap views and check three things: the next
 * activity the screen starts, the order's state and pay type in the backend, and the latest toast.
 * Screens that wait on the backend are polled with waitFor, and nextStarted moves the main
 * looper's clock until a screen launches another. The WeChat tests build the response intent the
 * WeChat app would deliver to the entry screen.
 */
package com.raltenia.gift.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.raltenia.gift.AppTest;
import com.raltenia.gift.R;
import com.raltenia.gift.giftui.activity.OrderDetailActivity;
import com.raltenia.gift.giftui.activity.PayChoiceNewActivity;
import com.raltenia.gift.giftui.activity.PayGiftCardActivity;
import com.raltenia.gift.giftui.activity.PayResultActivity;
import com.raltenia.gift.giftinternet.Constans;
import com.raltenia.gift.giftui.base.BaseWebActivity;
import com.raltenia.gift.wxapi.WXPayEntryActivity;
import com.raltenia.gift.order.OrderDetailTest;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Account;
import backend.Backend;
import backend.Order;

/** Choosing how to pay (PayChoiceNewActivity) and the pay result (PayResultActivity). */
public class PayTest extends AppTest {

    /**
     * Both extras go in as strings, and the amount is cut to whole units by the int cast: an
     * amount of 199.0 gives "199", and 128.5 would give "128". Any test that checks the shown
     * price depends on this format.
     */
    private static Intent pay(Class<?> screen, Order order) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("orderId", "" + order.id);
        intent.putExtra("orderAmount", "" + (int) order.amount);
        return intent;
    }

    /** Runs the main looper, its clock going on, until the screen starts another. */
    private static Intent nextStarted(Activity activity) {
        // Each poll moves the clock on by 100 ms, so delayed posts on the main looper run.
        // peekNextStartedActivity only looks and leaves the intent queued.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        // getNextStartedActivity takes the intent off the shadow's queue, so a later call sees the
        // activity started after it.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void alipayAnswersUnpaidAndTheResultSaysSo() {
        Account tester = Shopper.logIn();
        Order order = Shopper.unpaidOrder(tester, 199);
        // setup() runs create, start and resume, so the screen has read its extras before the
        // assertion.
        PayChoiceNewActivity choice = Robolectric.buildActivity(PayChoiceNewActivity.class, pay(PayChoiceNewActivity.class, order)).setup().get();
        assertTrue(screenText(choice).contains("支付宝支付  ¥199"));

        // No pay method is tapped first, so this pays with the screen's default, which the payType
        // check at the end shows is Alipay.
        tap(choice.findViewById(R.id.tv_pay));
        Intent next = nextStarted(choice);
        assertEquals(PayResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("" + order.id, next.getStringExtra("orderId"));

        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, next).setup().get();
        // The backend still holds the order as unpaid, so the result screen, which loads the order
        // itself, shows the unpaid text. Hence the wait.
        waitFor(() -> screenText(result).contains("支付未成功"));
        assertEquals("unpaid", order.state);
        assertEquals("alipay", order.payType);
        assertEquals("支付失败", Shopper.toast());
    }

    @Test
    public void paidOrderResultLeadsToTheOrderDetail() {
        Account tester = Shopper.logIn();
        Order order = Shopper.unpaidOrder(tester, 128);
        // The state is changed before the result screen opens, so the screen's first load of the
        // order already sees it as paid.
        order.state = "paid";
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, pay(PayResultActivity.class, order)).setup().get();
        waitFor(() -> screenText(result).contains("支付成功"));

        tap(result.findViewById(R.id.tv_order_detail));
        // No wait is needed here: the tap starts the detail screen at once, and the result screen
        // finishes itself as it does so.
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("" + order.id, next.getStringExtra("orderId"));
        assertTrue(result.isFinishing());
    }

    @Test
    public void payAgainReturnsToPayChoice() {
        Account tester = Shopper.logIn();
        Order order = Shopper.unpaidOrder(tester, 89);
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, pay(PayResultActivity.class, order)).setup().get();
        waitFor(() -> screenText(result).contains("支付未成功"));

        tap(result.findViewById(R.id.tv_pay_again));
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(PayChoiceNewActivity.class.getName(), next.getComponent().getClassName());
        // The amount goes back to the choice screen as the same string extra that pay builds.
        assertEquals("89", next.getStringExtra("orderAmount"));
    }

    @Test
    public void payPalOpensItsPage() {
        Account tester = Shopper.logIn();
        Order order = Shopper.unpaidOrder(tester, 158);
        PayChoiceNewActivity choice = Robolectric.buildActivity(PayChoiceNewActivity.class, pay(PayChoiceNewActivity.class, order)).setup().get();
        // Tapping the PayPal check box moves the choice away from the Alipay default before the
        // pay button is tapped.
        tap(choice.findViewById(R.id.cb_paypal));
        tap(choice.findViewById(R.id.tv_pay));

        Intent next = nextStarted(choice);
        assertEquals(BaseWebActivity.class.getName(), next.getComponent().getClassName());
        // The web page's URL carries the order id as a query parameter.
        assertTrue(next.getStringExtra("url").contains("orderId=" + order.id));
    }

    @Test
    public void giftCardRowHandsOnTheOrderAndItsListIndex() {
        Account tester = Shopper.logIn();
        Order order = Shopper.unpaidOrder(tester, 100);
        Intent intent = pay(PayChoiceNewActivity.class, order);
        intent.putExtra("index", 2);
        PayChoiceNewActivity choice = Robolectric.buildActivity(PayChoiceNewActivity.class, intent).setup().get();

        tap(choice.findViewById(R.id.pay_lipin));
        Intent next = shadowOf(choice).getNextStartedActivity();
        assertEquals(PayGiftCardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("index", -1));
        assertEquals("" + order.id, next.getStringExtra("orderId"));
    }

    @Test
    public void abandoningAsksThenLeaves() {
        Account tester = Shopper.logIn();
        Order order = Shopper.unpaidOrder(tester, 100);
        PayChoiceNewActivity choice = Robolectric.buildActivity(PayChoiceNewActivity.class, pay(PayChoiceNewActivity.class, order)).setup().get();

        tap(choice.findViewById(R.id.iv_back));
        // The back arrow asks for confirmation in a dialog, and its tv_cancle button leaves the
        // screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle));
        assertTrue(choice.isFinishing());
    }

    @Test
    public void missingOrderDataIsRefused() {
        // Only orderId is given and no orderAmount, so the screen rejects the intent during setup
        // and finishes with the error toast.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PayChoiceNewActivity.class);
        intent.putExtra("orderId", "5");
        PayChoiceNewActivity choice = Robolectric.buildActivity(PayChoiceNewActivity.class, intent).setup().get();
        assertTrue(choice.isFinishing());
        assertEquals("订单数据错误，请联系客服处理~", Shopper.toast());
    }

    /**
     * Goes through the choice screen so the card screen gets the intent that screen builds, not a
     * hand-made one.
     */
    private PayGiftCardActivity giftCardScreen(Order order) {
        PayChoiceNewActivity choice = Robolectric.buildActivity(PayChoiceNewActivity.class, pay(PayChoiceNewActivity.class, order)).setup().get();
        tap(choice.findViewById(R.id.pay_lipin));
        return Robolectric.buildActivity(PayGiftCardActivity.class, shadowOf(choice).getNextStartedActivity()).setup().get();
    }

    private static void enterCard(PayGiftCardActivity card, String code, String password) {
        ((android.widget.EditText) card.findViewById(R.id.card_id)).setText(code);
        ((android.widget.EditText) card.findViewById(R.id.card_password)).setText(password);
        tap(card.findViewById(R.id.sure));
    }

    @Test
    public void giftCardAlonePaysTheOrder() {
        Account tester = Shopper.logIn();
        Order order = Shopper.unpaidOrder(tester, 100);
        PayGiftCardActivity card = giftCardScreen(order);
        // The code and password match the backend's first seeded gift card, which covers the whole
        // 100 order.
        enterCard(card, "LPK2026001", "888888");
        // The pay dialog only appears once the backend has checked the card. Before that the
        // latest dialog may be null or a different one, so the wait checks for its tv_pay button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay) != null);

        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay));
        waitFor(() -> shadowOf(card).peekNextStartedActivity() != null);
        assertEquals(PayResultActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        assertEquals("paid", order.state);
        // The third argument is the delta for comparing doubles, so the balance must be exactly
        // 100 after the charge.
        assertEquals(100, Backend.store.giftCards.get(0).balance, 0);
        // The detail screen reports a total of 100 and the gift card as the pay method, so the
        // backend recorded how the order was paid.
        OrderDetailActivity detail = OrderDetailTest.open(order);
        assertEquals("¥100", OrderDetailTest.text(detail, R.id.tv_pay_total));
        assertEquals("礼品卡", OrderDetailTest.text(detail, R.id.tv_pay_way));
    }

    @Test
    public void wrongGiftCardPasswordIsRefused() {
        Account tester = Shopper.logIn();
        Order order = Shopper.unpaidOrder(tester, 100);
        PayGiftCardActivity card = giftCardScreen(order);
        enterCard(card, "LPK2026001", "123123");
        // A wrong password only produces the error toast. No dialog opens and the order stays
        // unpaid.
        waitFor(() -> "礼品卡编号或密码错误".equals(Shopper.toast()));
        assertEquals("unpaid", order.state);
    }

    @Test
    public void theRestBeyondTheCardGoesToAlipay() {
        Account tester = Shopper.logIn();
        Order order = Shopper.unpaidOrder(tester, 199);
        PayGiftCardActivity card = giftCardScreen(order);
        // The second seeded card does not cover the 199 order, so the dialog offers Alipay for the
        // rest.
        enterCard(card, "LPK2026002", "666666");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rl_pay_ali) != null);

        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_pay_ali));
        waitFor(() -> shadowOf(card).peekNextStartedActivity() != null);
        assertEquals(PayResultActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        // Only the card part is charged: the card's balance drops to 50, but the order stays
        // unpaid because no Alipay payment completes.
        assertEquals("unpaid", order.state);
        assertEquals(50, Backend.store.giftCards.get(1).balance, 0);
    }

    @Test
    public void weChatPayNeedsWeChat() {
        Account tester = Shopper.logIn();
        Order order = Shopper.unpaidOrder(tester, 128);
        // The home sets the WeChat SDK up at the app's start, once the terms are agreed.
        com.raltenia.gift.giftui.MyApplication.initWX();
        PayChoiceNewActivity choice = Robolectric.buildActivity(PayChoiceNewActivity.class, pay(PayChoiceNewActivity.class, order)).setup().get();
        tap(choice.findViewById(R.id.cb_wx));
        assertTrue(screenText(choice).contains("微信支付  ¥128"));

        tap(choice.findViewById(R.id.tv_pay));
        // Robolectric's package manager has no WeChat app installed, so the screen stops at the
        // toast and never records a pay type on the order.
        assertEquals("微信未安装", Shopper.toast());
        assertEquals(null, order.payType);
    }

    /** WeChat's answer to a pay request, as the WeChat app hands it to the app's entry screen. */
    private static Intent weChatAnswer(int errCode) {
        // toBundle writes the response's fields into the bundle, where the SDK reads them back on
        // the receiving side.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx1001";
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        intent.putExtras(bundle);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", 0x27000D41);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        // The checksum is computed by the SDK's own helper from the same content, version and
        // package that are set beside it, so those three extras must stay in step with it.
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D41, "com.tencent.mm"));
        intent.putExtra("_wxapi_command_type", 5);
        return intent;
    }

    @Test
    public void weChatAnswerIsPassedOnAsThePayResult() {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, weChatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL)).setup().get();
        // The entry screen does not show the result itself: it sends it on as a broadcast with
        // login type 21 and WeChat's error code, then finishes.
        Intent sent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("hua.com.action.login.others", sent.getAction());
        assertEquals(21, sent.getIntExtra(Constans.EXTRA_KEY_LOGIN_TYPE, 0));
        assertEquals(-2, sent.getIntExtra(Constans.EXTRA_KEY_LOGIN_WEXIN_ERROR_CODE, 0));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void resultCopiesTheServiceWeChatIdAndGoesHome() {
        Account tester = Shopper.logIn();
        Order order = Shopper.unpaidOrder(tester, 128);
        order.state = "paid";
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, pay(PayResultActivity.class, order)).setup().get();
        waitFor(() -> screenText(result).contains("支付成功"));

        // The copy button puts the service account's WeChat id on the clipboard and opens a
        // dialog. That dialog's tv_to_wx button launches WeChat's launcher screen.
        tap(result.findViewById(R.id.tv_copy_wx));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) result.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("gift_vip_service", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_to_wx));
        assertEquals("com.tencent.mm.ui.LauncherUI", shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // The home button starts MainActivity and finishes the result screen.
        tap(result.findViewById(R.id.tv_main));
        assertEquals(com.raltenia.gift.giftui.activity.MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result.isFinishing());
    }
}
