/*
 * Tests the logistics screen of an order and hurrying its delivery. openFromDetail taps the status
 * on the order detail and follows to the trace screen. tapUrge taps the hurry control on the first
 * trace row and idles the main looper. A paid order asks for a remark in a dialog and stores it
 * trimmed. A shipped order, which shows its carrier and "SF" tracking number, is hurried at once
 * with an empty remark and no remark dialog.
 */
package com.raltenia.gift.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.account.LoginSteps;
import com.raltenia.gift.giftui.activity.OrderDetailActivity;
import com.raltenia.gift.giftui.activity.WuLiuActivity;
import com.raltenia.gift.giftui.dialog.UrgeRemarkDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.Order;

/** Logistics: the traces of an order, and hurrying the delivery. */
public class WuLiuTest extends OrderAreaTest {

    static WuLiuActivity openFromDetail(Order o) {
        OrderDetailActivity detail = OrderDetailTest.open(o);
        click(detail, R.id.tv_status);
        WuLiuActivity wuliu = follow(detail, WuLiuActivity.class);
        // Waits for the submitted-order trace, so the list is loaded before rows are read.
        waitFor(() -> screenText(wuliu).contains("订单已提交"));
        return wuliu;
    }

    static void tapUrge(WuLiuActivity wuliu) {
        RecyclerView rv = wuliu.findViewById(R.id.recycleWuliu);
        View urge = rv.getChildAt(0).findViewById(R.id.tv_urge);
        // Fails plainly here if the hurry control is hidden, rather than tapping a view that
        // cannot respond.
        assertEquals(View.VISIBLE, urge.getVisibility());
        tap(urge);
        // Runs the posted work, so the dialog or the request is in place before the test checks
        // it.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void hurryWithTheRemarkTheBackendAsksFor() {
        LoginSteps.login();
        Order o = place("paid", "G1003");
        WuLiuActivity wuliu = openFromDetail(o);
        assertTrue(screenText(wuliu).contains("订单已付款，等待配送"));
        assertFalse(screenText(wuliu).contains("复制"));

        tapUrge(wuliu);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.ed_remark)).setText(" 请上午送到 ");
        tap(d.findViewById(R.id.tv_sure));

        waitToast("已收到您的催单，我们会尽快为您配送");
        assertEquals(1, o.urges.size());
        assertEquals("请上午送到", o.urges.get(0).remark);
        waitFor(() -> screenText(wuliu).contains("您已催单：请上午送到"));
    }

    @Test
    public void shippedOrderShowsCarrierAndHurriesWithoutRemark() {
        LoginSteps.login();
        Order o = place("shipped", "G1003");
        WuLiuActivity wuliu = openFromDetail(o);
        assertTrue(screenText(wuliu).contains("顺丰速运"));
        assertTrue(screenText(wuliu).contains("SF" + o.id));

        tapUrge(wuliu);
        waitToast("已收到您的催单，我们会尽快为您配送");
        // No dialog was shown, so the stored remark is the empty string.
        assertEquals("", o.urges.get(0).remark);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(x -> x instanceof UrgeRemarkDialog));
    }
}
