/*
 * Drives the customer-service, online-message and feedback screens under Robolectric and checks
 * what reaches the in-memory Backend store. Each test builds its screen, acts through click, tap
 * or type, then uses waitFor to wait for the asynchronous result (a started intent, a toast, a
 * shown dialog or a finishing activity) before asserting. The message and feedback tests read the
 * entry last appended to Backend.store.messages, so the screen's submit must be the latest write
 * there. The message screen is reached through the service screen's row (leavingMessage), so the
 * row's navigation is exercised too.
 */
package com.raltenia.gift.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.raltenia.gift.R;
import com.raltenia.gift.account.LoginSteps;
import com.raltenia.gift.giftui.activity.FeedBackActivity;
import com.raltenia.gift.giftui.dialog.FeedBackDialog;
import com.raltenia.gift.giftui.activity.LeavingMessageActivity;
import com.raltenia.gift.giftui.activity.MyKefuActivity;
import com.raltenia.gift.giftui.fragment.LeavingMeassgeLeftFragment;
import com.raltenia.gift.giftui.fragment.LeavingMeassgeRightFragment;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import backend.Backend;

/** Customer service (MyKefuActivity), online messages (LeavingMessageActivity) and feedback (FeedBackActivity). */
public class ServiceTest extends MineTest {

    /**
     * Waits until the title text is non-empty, which the tests take as the sign that the screen
     * has filled itself in; asserting earlier would read an empty title.
     */
    private static MyKefuActivity kefu() {
        MyKefuActivity kefu = Robolectric.buildActivity(MyKefuActivity.class).setup().get();
        waitFor(() -> ((TextView) kefu.findViewById(R.id.tv_title)).getText().length() > 0);
        return kefu;
    }

    /**
     * Reads under Backend.LOCK because the store is shared with the code answering the app. With
     * no messages, get(-1) throws IndexOutOfBoundsException.
     */
    private static Map<String, String> lastMessage() {
        synchronized (Backend.LOCK) {
            return Backend.store.messages.get(Backend.store.messages.size() - 1);
        }
    }

    @Test
    public void diamondMemberGetsChatCallAndManager() {
        // The grade is set in the store before login and before the screen is built, so the data
        // the screen loads already carries it.
        Backend.store.account("tester").grade = "钻石会员";
        LoginSteps.login();
        MyKefuActivity kefu = kefu();
        assertEquals("钻石会员专属客服", ((TextView) kefu.findViewById(R.id.tv_title)).getText().toString());
        click(kefu, R.id.ll_kefu);
        started(kefu, MQConversationActivity.class);
        // The call row starts a dial intent with no component, so started(), which compares class
        // names, cannot check it; the intent's action and data are read directly.
        click(kefu, R.id.ll_call);
        waitFor(() -> shadowOf(kefu).peekNextStartedActivity() != null);
        Intent call = shadowOf(kefu).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:4008000000", call.getDataString());

        // Only a diamond member sees this row, as memberWithoutDiamondHasNoManager shows. It opens
        // a dialog holding the manager's account name, with copy and open-app buttons.
        click(kefu, R.id.ll_kf_jl);
        assertEquals("gift_vip_service", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_wxh)).getText().toString());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) kefu.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("gift_vip_service", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // With checkActivities on, startActivity fails when no registered activity matches the
        // intent. The dialog's second button therefore takes the app's not-installed branch, which
        // the toast below confirms.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_to_wx));
        waitToast("检查到您手机没有安装微信，请安装后使用该功能");
    }

    @Test
    public void memberWithoutDiamondHasNoManager() {
        LoginSteps.login();
        MyKefuActivity kefu = kefu();
        // No grade is set here, so the seeded account gets the plain title and the manager row
        // stays GONE.
        assertEquals("客服", ((TextView) kefu.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, kefu.findViewById(R.id.ll_kf_jl).getVisibility());
    }

    private static LeavingMessageActivity leavingMessage() {
        MyKefuActivity kefu = kefu();
        click(kefu, R.id.ll_leaving_message);
        return follow(kefu, LeavingMessageActivity.class);
    }

    /**
     * Returns the first attached fragment of the given type. It throws AssertionError rather than
     * returning null, so the test fails with the missing page's class name.
     */
    private static Fragment page(LeavingMessageActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Sets the text directly on the EditText instead of simulating key input.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void asksAQuestion() {
        LeavingMessageActivity a = leavingMessage();
        View left = page(a, LeavingMeassgeLeftFragment.class).getView();
        // Two characters are under the five-character minimum, so the submit is refused with a
        // toast and nothing is sent.
        type(left, R.id.et_content, "还好");
        tap(left.findViewById(R.id.tv_submit));
        waitToast("请描述您的问题，最少5个字哦");

        type(left, R.id.et_contact, "13800000001");
        type(left, R.id.et_content, "礼盒能不能周末送达？");
        tap(left.findViewById(R.id.tv_submit));
        // The activity finishes only after the send succeeds, so waiting for it first makes
        // lastMessage read the new entry.
        waitFor(a::isFinishing);
        waitToast("留言成功，我们会尽快处理");
        Map<String, String> sent = lastMessage();
        assertEquals("consult", sent.get("kind"));
        assertEquals("礼盒能不能周末送达？", sent.get("consultComments"));
        assertEquals("13800000001", sent.get("contact"));
    }

    @Test
    public void complainsWithAPhoto() throws Exception {
        LeavingMessageActivity a = leavingMessage();
        ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The page change is settled on the main looper; idling it lets the pager show the
        // complaint fragment before page() searches for it.
        ShadowLooper.idleMainLooper();
        Fragment right = page(a, LeavingMeassgeRightFragment.class);
        View root = right.getView();
        tap(root.findViewById(R.id.rl_img));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_choose_images));
        // The gallery request is captured so the result below can be delivered against it.
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;

        File photo = new File(a.getCacheDir(), "broken_box.jpg");
        // A 2048-byte file stands in for the chosen photo; its bytes are compared later with what
        // the backend serves.
        Files.write(photo.toPath(), new byte[2048]);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        // putIntentResult packs the media list the way the picker library's result reader expects,
        // so the screen handles it as a real pick.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        RecyclerView thumbs = root.findViewById(R.id.recycle_imgs);
        // The thumbnail list has no adapter until the first pick, so both the null check and the
        // count of 1 are needed.
        waitFor(() -> thumbs.getAdapter() != null && thumbs.getAdapter().getItemCount() == 1);

        type(root, R.id.et_order_id, "12345");
        tap(root.findViewById(R.id.tv_submit));
        // The submit is refused with this toast, and no message is recorded before the real order
        // number is entered.
        waitToast("请输入正确的订单号");
        String own;
        synchronized (Backend.LOCK) {
            // findFirst().get() throws if the seeded buyer has no order, so the seeded data must
            // hold at least one.
            own = String.valueOf(Backend.store.orders.stream().filter(o -> "tester".equals(o.user)).findFirst().get().id);
        }
        type(root, R.id.et_order_id, own);
        type(root, R.id.et_content, "收到的礼盒外包装破损了");
        tap(root.findViewById(R.id.tv_submit));
        waitFor(a::isFinishing);
        Map<String, String> sent = lastMessage();
        assertEquals("complain", sent.get("kind"));
        assertEquals(own, sent.get("orderId"));
        // The field holds one upload URL in brackets, ending in digits and .jpg. Passing the value
        // as the assertion message shows it when the pattern fails.
        assertTrue(sent.get("pictures"), sent.get("pictures").matches("\\[https://img\\.shop\\.example/apppic/complain_pic/\\d+\\.jpg]"));
        // Strips the brackets, fetches the URL and compares the bytes with the local file, proving
        // the upload stored the same content.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), fetch(sent.get("pictures").replaceAll("[\\[\\]]", "")));
    }

    /**
     * Returns the first dialog of the type that is still showing, or null, so waitFor can poll
     * until the confirm dialog appears.
     */
    private static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void sendsFeedbackAndConfirms() {
        // Built without login; feedback is sent either way.
        FeedBackActivity fb = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        type(fb.getWindow().getDecorView(), R.id.ed_cotent, "希望增加更多贺卡样式");
        click(fb, R.id.tv_submit);
        // Content alone is refused: a phone number or e-mail is required before sending.
        waitToast("请留下手机号码或邮箱，以便我们跟进反馈。");

        type(fb.getWindow().getDecorView(), R.id.et_email, "tester@example.com");
        click(fb, R.id.tv_submit);
        waitFor(() -> shown(FeedBackDialog.class) != null);
        // Tapping the confirm dialog's button finishes the activity at once, so isFinishing is
        // checked without waiting.
        tap(shown(FeedBackDialog.class).findViewById(R.id.tv_sure));
        assertTrue(fb.isFinishing());
        Map<String, String> sent = lastMessage();
        assertEquals("feedback", sent.get("kind"));
        assertEquals("希望增加更多贺卡样式", sent.get("complainComments"));
        assertEquals("tester@example.com", sent.get("email"));
    }
}
