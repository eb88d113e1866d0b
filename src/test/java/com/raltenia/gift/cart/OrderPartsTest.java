/*
 * Robolectric tests for the sub-screens and sections of the order form: greeting card, quick
 * message, e-card, delivery day and slot, orderer, invoice, address, coupon, pay password and
 * leaving. openForm or datedForm log in and keep the session's OrderForm in the state field. For
 * most tests, form holds the activity built on top of that state. Because the activity edits that
 * same object, tests check state directly after UI actions. A child screen is opened by tapping a
 * form view and building the captured intent by hand with open, since Robolectric does not start
 * activities itself. The tests never pass data back through activity results, except the
 * quick-message tests, which read or deliver the result intent explicitly.
 */
package com.raltenia.gift.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltenia.gift.AppTest;
import com.raltenia.gift.R;
import com.raltenia.gift.giftui.activity.AddressListActivity;
import com.raltenia.gift.giftui.activity.BuyerInfoActivity;
import com.raltenia.gift.giftui.activity.CouponNewActivity;
import com.raltenia.gift.giftui.activity.DeliVeryActivity;
import com.raltenia.gift.giftui.activity.EHekaChoiceActivity;
import com.raltenia.gift.giftui.activity.InvoiceActivity;
import com.raltenia.gift.giftui.activity.MessageCardQuickActivity;
import com.raltenia.gift.giftui.activity.OrderWriteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import backend.Account;
import backend.AccountApi;
import backend.Address;
import backend.Backend;
import backend.CartApi;

/** The order form's parts: card, quick message, e-card, delivery, orderer, invoice, leaving. */
public class OrderPartsTest extends AppTest {

    /**
     * Set by openForm or by the test itself and shared by the helpers; each test method runs on a
     * fresh instance.
     */
    private OrderWriteActivity form;
    /**
     * The session's order form; the activity changes this same object, so assertions read it
     * instead of asking the activity.
     */
    private CartApi.OrderForm state;

    /**
     * Waiting for the consignee name makes sure the form's data has loaded before any tap.
     */
    private void openForm(String itemCode, String skuCode) {
        Shopper.logIn();
        state = Shopper.form(itemCode, skuCode, 1);
        form = Robolectric.buildActivity(OrderWriteActivity.class).setup().get();
        waitFor(() -> screenText(form).contains("李收礼"));
    }

    /** Logs in and puts a flowers form with a delivery day (coupons need one) in the session. */
    private void datedForm() {
        Shopper.logIn();
        state = Shopper.form("G1001", "G1001-11", 1);
        state.sendDate = "2099-01-01";
        state.timeName = "全天";
    }

    /** Follows the form's tap into the screen it starts, built from that intent. */
    private <T extends Activity> T open(int viewId, Class<T> screen) {
        tap(form.findViewById(viewId));
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void cardTextIsCountedAndNoCardTellsTheServer() {
        openForm("G1002", "G1002-16");
        ((EditText) form.findViewById(R.id.et_heka)).setText("生日快乐");
        // The counter shows characters typed over the limit: the greeting is 4 characters, so it
        // reads "4/50".
        assertEquals("4/50", ((TextView) form.findViewById(R.id.tv_number)).getText().toString());

        ((EditText) form.findViewById(R.id.et_heka)).setText("");
        tap(Shopper.text(form.findViewById(R.id.tag_heka), "无需贺卡"));
        // The chip choice is stored as a code in state.cardType: "2" here for no card, "0" for
        // paper below, and "1" for an e-card in another test.
        waitFor(() -> "2".equals(state.cardType));
        assertTrue(form.findViewById(R.id.ll_heka_zz).getVisibility() != android.view.View.VISIBLE);
        // The chooser stays on screen: the card type changes back to paper.
        tap(Shopper.text(form.findViewById(R.id.tag_heka), "纸质贺卡"));
        waitFor(() -> "0".equals(state.cardType));
        // The chosen chip has its own colours; the others keep theirs.
        assertEquals(0xFFFFFFFF, Shopper.text(form.findViewById(R.id.tag_heka), "纸质贺卡").getCurrentTextColor());
        assertEquals(0xFFFF734C, Shopper.text(form.findViewById(R.id.tag_heka), "无需贺卡").getCurrentTextColor());
    }

    @Test
    public void cardSwitchAsksBeforeDroppingTheText() {
        openForm("G1002", "G1002-16");
        // The date and slot are set so that the final submit passes validation; the activity is
        // already built, so this only affects the submit.
        state.sendDate = "2099-01-01";
        state.timeName = "全天";
        // The card section shows with the switch on: the first tap asks.
        ((EditText) form.findViewById(R.id.et_heka)).setText("生日快乐");
        tap(form.findViewById(R.id.view_swtich));
        // Confirming in the dialog leaves the card section open, as the shown text field proves;
        // only cancel turns the card off.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // The switch turns with an animation; its state changes when that ends.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(form.findViewById(R.id.et_heka).isShown());

        tap(form.findViewById(R.id.view_swtich));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After cancel and the animation, the whole card block is hidden.
        assertFalse(form.findViewById(R.id.ll_heka).isShown());
        // The dropped card's text does not go with the order.
        tap(form.findViewById(R.id.tv_shopping));
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        // The stored order's card text is empty even though text was typed earlier.
        assertEquals("", Backend.store.order(Integer.parseInt(shadowOf(form).getNextStartedActivity().getStringExtra("orderId"))).cardContent);
    }

    @Test
    public void quickMessageFillsTheCard() {
        openForm("G1002", "G1002-16");
        tap(form.findViewById(R.id.tv_quick));
        // The quick-message screen is started for a result, so its intent is taken from the
        // for-result queue.
        Intent quickIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        MessageCardQuickActivity quick = Robolectric.buildActivity(MessageCardQuickActivity.class, quickIntent).setup().get();
        String message = "生日快乐，愿你每一天都像今天一样被爱包围。";
        waitFor(() -> Shopper.text(quick.getWindow().getDecorView(), message) != null);

        tap(Shopper.text(quick.getWindow().getDecorView(), message));
        assertTrue(quick.isFinishing());
        // Robolectric does not pass results between activities built separately, so the quick
        // screen's result intent is handed to the form by hand.
        shadowOf(form).receiveResult(quickIntent, 88, shadowOf(quick).getResultIntent());
        assertEquals(message, ((EditText) form.findViewById(R.id.et_heka)).getText().toString());
    }

    @Test
    public void eCardIsWrittenForFlowers() {
        openForm("G1001", "G1001-11");
        tap(Shopper.text(form.findViewById(R.id.tag_heka), "电子贺卡"));
        // Picking the e-card chip makes the e-card row usable; this test uses the flowers item
        // G1001.
        waitFor(() -> "1".equals(state.cardType));
        EHekaChoiceActivity eCard = open(R.id.rl_heka_dz, EHekaChoiceActivity.class);
        waitFor(() -> eCard.findViewById(R.id.rv_choice) != null
                && ((androidx.recyclerview.widget.RecyclerView) eCard.findViewById(R.id.rv_choice)).getAdapter() != null);

        // The backgrounds show side by side: the second one is picked.
        androidx.recyclerview.widget.RecyclerView choice = eCard.findViewById(R.id.rv_choice);
        // Child index 1 of the choice list is the second background; its picture address ends up
        // in state.eCardPic.
        tap(choice.getChildAt(1).findViewById(R.id.img));
        ((EditText) eCard.findViewById(R.id.et_to)).setText("小李");
        ((EditText) eCard.findViewById(R.id.et_content)).setText("节日快乐");
        ((EditText) eCard.findViewById(R.id.et_by)).setText("老王");
        // Submitting writes the message and picture into state and finishes the e-card screen.
        tap(eCard.findViewById(R.id.tv_submit));
        waitFor(eCard::isFinishing);
        assertEquals("节日快乐", state.eCardContent);
        assertEquals("https://img.giftstore.example/ecard/sky.png", state.eCardPic);
    }

    @Test
    public void deliveryDayAndSlotAreChosen() {
        // tomorrowPicked has already opened the form and the delivery screen and tapped tomorrow's
        // date.
        DeliVeryActivity delivery = tomorrowPicked("下午(12:00-18:00)");
        tap(Shopper.text(delivery.findViewById(R.id.recycle_time_range), "下午(12:00-18:00)"));
        tap(delivery.findViewById(R.id.tv_delivery_submit));
        waitFor(delivery::isFinishing);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // %tF formats the Calendar as year-month-day joined by dashes, the format of
        // state.sendDate.
        assertEquals(String.format("%tF", tomorrow), state.sendDate);
        // The afternoon slot is stored as timeId "2"; the fixed-time slot in a later test is
        // stored as "4".
        assertEquals("2", state.timeId);
    }

    @Test
    public void ordererWithTheConsigneesPhoneIsConfirmedFirst() {
        openForm("G1003", "G1003-30");
        BuyerInfoActivity buyer = open(R.id.rl_buyer_info, BuyerInfoActivity.class);
        // The name field is filled in from the account first; waiting for it keeps the load from
        // overwriting the typed values.
        waitFor(() -> ((EditText) buyer.findViewById(R.id.et_name)).getText().length() > 0);
        ((EditText) buyer.findViewById(R.id.et_name)).setText("王买家");
        ((EditText) buyer.findViewById(R.id.et_phone)).setText("13900000002");

        tap(buyer.findViewById(R.id.tv_submit));
        // Submitting the orderer shows a confirmation dialog, and state changes only after that
        // dialog is confirmed.
        Dialog sure = ShadowDialog.getLatestDialog();
        assertTrue(sure.isShowing());
        tap(sure.findViewById(R.id.tv_sure));
        waitFor(buyer::isFinishing);
        assertEquals("王买家", state.buyerName);
        assertEquals("13900000002", state.buyerMobile);
    }

    @Test
    public void personalInvoiceIsAskedFor() {
        openForm("G1003", "G1003-30");
        // The invoice row stays hidden until the "more" row is tapped, and the arrow image
        // switches between fp_top and fp_bottom.
        ImageView down = form.findViewById(R.id.down);
        assertFalse(form.findViewById(R.id.rl_invoice).isShown());
        tap(form.findViewById(R.id.rl_more));
        // Drawables are compared through getConstantState because each getDrawable call returns a
        // new instance.
        assertEquals(form.getDrawable(R.drawable.fp_top).getConstantState(), down.getDrawable().getConstantState());
        InvoiceActivity invoice = open(R.id.rl_invoice, InvoiceActivity.class);
        // The invoice screen pre-fills the contact phone; submitting right after uses the
        // prefilled values, including the account's email.
        waitFor(() -> ((EditText) invoice.findViewById(R.id.et_person_phone)).getText().length() > 0);

        tap(invoice.findViewById(R.id.tv_invoice_submit));
        waitFor(invoice::isFinishing);
        assertTrue(state.needInvoice);
        assertEquals("tester@example.com", state.invoiceEmail);
        // A second tap on the "more" row hides the coupon, remark and invoice rows again.
        tap(form.findViewById(R.id.rl_more));
        assertFalse(form.findViewById(R.id.rl_invoice).isShown());
        assertEquals(form.getDrawable(R.drawable.fp_bottom).getConstantState(), down.getDrawable().getConstantState());
    }

    @Test
    public void leavingAsksFirst() {
        openForm("G1003", "G1003-30");
        // Back does not leave at once: it shows a dialog, and its cancel button is the one that
        // finishes the form.
        tap(form.findViewById(R.id.iv_back));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        tap(dialog.findViewById(R.id.tv_cancle));
        assertTrue(form.isFinishing());
    }

    @Test
    public void anotherAddressIsPickedInOrderMode() {
        Shopper.logIn();
        Address office = new Address();
        office.id = 12;
        office.toName = "赵同事";
        office.toMobile = "13900000003";
        office.toState = "上海";
        office.toCity = "上海";
        office.toArea = "黄浦区";
        office.toAddress = "南京东路2号";
        office.isDefault = true;
        // The store is changed while holding Backend.LOCK, so the edit cannot interleave with
        // other code that synchronizes on that lock.
        synchronized (Backend.LOCK) {
            // The new address with id 12 becomes the only default by clearing the flag on the
            // first one.
            Backend.store.account("tester").addresses.get(0).isDefault = false;
            Backend.store.account("tester").addresses.add(office);
        }
        state = Shopper.form("G1003", "G1003-30", 1);
        form = Robolectric.buildActivity(OrderWriteActivity.class).setup().get();
        waitFor(() -> screenText(form).contains("李收礼"));
        AddressListActivity list = open(R.id.rl_address, AddressListActivity.class);
        waitFor(() -> Shopper.text(list.getWindow().getDecorView(), "赵同事") != null);

        // Tapping the row in the list, which the form opened for choosing an address, sets
        // state.addressId to the picked address's id.
        tap(Shopper.row(Shopper.text(list.getWindow().getDecorView(), "赵同事")));
        waitFor(list::isFinishing);
        assertEquals(12, state.addressId);
    }

    @Test
    public void couponIsChosenOnceADayIsSet() {
        datedForm();
        // The activity is built only after datedForm set a date, because coupons need a delivery
        // day.
        form = Robolectric.buildActivity(OrderWriteActivity.class).setup().get();
        waitFor(() -> screenText(form).contains("2099-01-01"));
        tap(form.findViewById(R.id.rl_more));
        CouponNewActivity coupons = open(R.id.rl_coupon_list, CouponNewActivity.class);
        waitFor(() -> Shopper.text(coupons.getWindow().getDecorView(), "满199减20") != null);

        // The coupon row is chosen by its threshold text; its code, GIFT20, lands in
        // state.couponCode.
        tap(Shopper.row(Shopper.text(coupons.getWindow().getDecorView(), "满199减20")));
        waitFor(coupons::isFinishing);
        assertEquals("GIFT20", state.couponCode);
    }

    @Test
    public void pointsNeedThePayPassword() {
        openForm("G1003", "G1003-30");
        // Ticking points first asks for the pay password in a dialog.
        tap(form.findViewById(R.id.cb_jf));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_pw) != null);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_pw)).setText("000000");
        tap(input.findViewById(R.id.tv_sure));
        waitFor(() -> "支付密码错误".equals(Shopper.toast()));

        ((EditText) input.findViewById(R.id.et_pw)).setText("123456");
        tap(input.findViewById(R.id.tv_sure));
        // Once the password is accepted, the form shows the points deduction of ¥ 77 and
        // state.useJiFen is set.
        waitFor(() -> screenText(form).contains("¥ 77"));
        assertTrue(state.useJiFen);
    }

    @Test
    public void forgottenPayPasswordIsResetBySms() {
        Account tester = Shopper.logIn();
        state = Shopper.form("G1003", "G1003-30", 1);
        form = Robolectric.buildActivity(OrderWriteActivity.class).setup().get();
        waitFor(() -> screenText(form).contains("李收礼"));
        // Ticking balance opens the same pay-password dialog, whose forget link leads to an SMS
        // reset.
        tap(form.findViewById(R.id.cb_yue));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_pw) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_forget));
        // The reset dialog needs an image code, which the test reads from the session via
        // AccountApi.imageCodeOf instead of from the picture.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_sms_code) != null
                && AccountApi.imageCodeOf(Shopper.session()) != null);

        Dialog reset = ShadowDialog.getLatestDialog();
        ((EditText) reset.findViewById(R.id.er_img_code)).setText(AccountApi.imageCodeOf(Shopper.session()));
        tap(reset.findViewById(R.id.tv_get_sms));
        // The SMS code sent to the account's phone is read back with AccountApi.lastCode once it
        // exists.
        waitFor(() -> AccountApi.lastCode("13800000001") != null);
        ((EditText) reset.findViewById(R.id.et_sms_code)).setText(AccountApi.lastCode("13800000001"));
        tap(reset.findViewById(R.id.tv_sure));
        // A third dialog, different from the reset one, asks for the new password.
        waitFor(() -> ShadowDialog.getLatestDialog() != reset && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_pw) != null);

        Dialog set = ShadowDialog.getLatestDialog();
        ((EditText) set.findViewById(R.id.et_pw)).setText("654321");
        tap(set.findViewById(R.id.tv_sure));
        // The new password is stored on the account, and the balance option is then switched on
        // without a further tap.
        waitFor(() -> "654321".equals(tester.payPassword));
        waitFor(() -> state.useYuE);
    }

    @Test
    public void quickMessageOverExistingTextIsConfirmed() {
        openForm("G1002", "G1002-16");
        ((EditText) form.findViewById(R.id.et_heka)).setText("旧的祝福");
        tap(form.findViewById(R.id.tv_quick));
        Intent quickIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        // Because the card already has text, the form tells the quick screen so with the "had"
        // extra, and a pick must then be confirmed.
        assertTrue(quickIntent.getBooleanExtra("had", false));
        MessageCardQuickActivity quick = Robolectric.buildActivity(MessageCardQuickActivity.class, quickIntent).setup().get();
        String message = "又长大一岁，愿所有美好如约而至。";
        waitFor(() -> Shopper.text(quick.getWindow().getDecorView(), message) != null);

        tap(Shopper.text(quick.getWindow().getDecorView(), message));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertTrue(quick.isFinishing());
        // The picked message goes back in the result's "content" extra.
        assertEquals(message, shadowOf(quick).getResultIntent().getStringExtra("content"));
    }

    @Test
    public void fixedTimeIsPickedForTheDeliverySlot() {
        DeliVeryActivity delivery = tomorrowPicked("定时");

        tap(Shopper.text(delivery.findViewById(R.id.recycle_time_range), "定时"));
        // The fixed-time slot opens a time picker; confirming it accepts the default time, which
        // then shows in the slot label as 09:00.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        waitFor(() -> Shopper.text(delivery.findViewById(R.id.recycle_time_range), "定时(09:00)") != null);
        tap(delivery.findViewById(R.id.tv_delivery_submit));
        waitFor(delivery::isFinishing);
        assertEquals("09:00", state.fixTime);
        assertEquals("4", state.timeId);
    }

    @Test
    public void couponInUseIsStopped() {
        datedForm();
        // A coupon is put into the form before the activity is built, so it loads already applied.
        state.couponCode = "GIFT20";
        form = Robolectric.buildActivity(OrderWriteActivity.class).setup().get();
        // The form carries a coupon: its block opens by itself.
        waitFor(() -> screenText(form).contains("-¥20"));
        CouponNewActivity coupons = open(R.id.rl_coupon_list, CouponNewActivity.class);
        waitFor(() -> coupons.findViewById(R.id.tv_cancle_use) != null && coupons.findViewById(R.id.tv_cancle_use).isShown());

        // The cancel-use button clears the coupon, leaving state.couponCode null.
        tap(coupons.findViewById(R.id.tv_cancle_use));
        waitFor(coupons::isFinishing);
        assertEquals(null, state.couponCode);
    }

    @Test
    public void unknownCouponCodeIsRefused() {
        datedForm();
        form = Robolectric.buildActivity(OrderWriteActivity.class).setup().get();
        waitFor(() -> screenText(form).contains("2099-01-01"));
        tap(form.findViewById(R.id.rl_more));
        CouponNewActivity coupons = open(R.id.rl_coupon_list, CouponNewActivity.class);
        waitFor(() -> coupons.findViewById(R.id.et_coupon_exchange) != null && coupons.findViewById(R.id.et_coupon_exchange).isShown());

        ((EditText) coupons.findViewById(R.id.et_coupon_exchange)).setText("NOSUCHCODE");
        tap(coupons.findViewById(R.id.tv_coupon_exchange));
        // An unknown code only produces the error toast; state.couponCode stays null.
        waitFor(() -> "优惠券不存在".equals(Shopper.toast()));
        assertEquals(null, state.couponCode);
    }

    /** From a form, opens the delivery screen and picks tomorrow, once the slot with this text shows. */
    private DeliVeryActivity tomorrowPicked(String slot) {
        // Every call opens the G1003 form, so the slots offered are those for that item.
        openForm("G1003", "G1003-30");
        DeliVeryActivity delivery = open(R.id.rl_delivery, DeliVeryActivity.class);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Calendar cells are found by their day-of-month number as text, such as "5" for the 5th.
        String day = "" + tomorrow.get(Calendar.DAY_OF_MONTH);
        waitFor(() -> Shopper.text(delivery.findViewById(R.id.recycle_calendar), day) != null);
        // The tap goes to the number's parent view, which is the calendar cell that handles the
        // tap.
        tap(((android.view.View) Shopper.text(delivery.findViewById(R.id.recycle_calendar), day).getParent()));
        // Slots load after a day is picked, so the caller gets the screen only once the named slot
        // is listed.
        waitFor(() -> Shopper.text(delivery.findViewById(R.id.recycle_time_range), slot) != null);
        return delivery;
    }
}
