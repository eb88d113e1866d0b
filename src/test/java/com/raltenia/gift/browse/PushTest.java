/*
 * Tests of push messages, using DemoIntentService as the push service hands messages to it.
 * mainWithMessage repeats the service's order of events. The main screen starts the service, the
 * test runs it with the client id it was given and waits for that id to be saved, and then a
 * second run delivers a pass-through message as a JSON payload. One test reads the notification
 * this produces and follows its tap to the web screen. The other checks the dialog shown while the
 * main screen is in front.
 */
package com.raltenia.gift.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.igexin.sdk.GTIntentService;
import com.raltenia.gift.AppTest;
import com.raltenia.gift.R;
import com.raltenia.gift.giftui.activity.MainActivity;
import com.raltenia.gift.giftui.base.BaseWebActivity;
import com.raltenia.gift.giftui.dialog.PushShowDialog;
import com.raltenia.gift.giftui.services.DemoIntentService;
import com.raltenia.gift.giftutils.UserConfig;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

/** Push messages: what the app shows when the push service hands DemoIntentService a message, and where a tap leads. */
@Config(qualifiers = Browse.SCREEN)
public class PushTest extends AppTest {

    @Before
    public void freshEventBus() throws Exception {
        Browse.freshEventBus();
    }

    /**
     * The main screen as the program starts it (its home registers the push service), then the
     * client id the push service hands over, then a pass-through message for that client.
     */
    private static MainActivity mainWithMessage(String title, String detail, String url) {
        MainActivity main = Browse.main();
        // The intent the main screen sent to DemoIntentService carries the client id the app
        // registered with.
        Intent clientId = Browse.startedService(DemoIntentService.class);
        Robolectric.buildService(DemoIntentService.class, clientId).create().startCommand(0, 1);
        String cid = clientId.getStringExtra(GTIntentService.EXTRA_CLIENT_ID);
        // A message is delivered only after the id has been saved as the channel id, so the
        // delivery is for the client the app knows.
        waitFor(() -> cid.equals(UserConfig.getInstantce().getChannelid()));
        // The payload is built by plain concatenation, so title, detail and url must not contain
        // quotes or backslashes.
        String payload = "{\"type\":2,\"Title\":\"" + title + "\",\"Detail\":\"" + detail
                + "\",\"Pic\":\"https://img.giftstore.example/ItemImages/G1001_1.png\",\"Url\":\"" + url + "\"}";
        Intent message = new Intent(main, DemoIntentService.class)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, cid)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload.getBytes(StandardCharsets.UTF_8));
        // The second run uses start id 2, separate from the first run's 1.
        Robolectric.buildService(DemoIntentService.class, message).create().startCommand(0, 2);
        return main;
    }

    private static Notification notification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls until the notification manager holds a notification under id 2, then returns it.
        waitFor(() -> shadowOf(manager).getNotification(2) != null);
        return shadowOf(manager).getNotification(2);
    }

    @Test
    public void notificationShowsMessageAndTapOpensWebPage() {
        String link = "https://app.giftstore.example/help/activity.htm";
        mainWithMessage("周末特惠", "玫瑰礼盒八折", link);
        Notification notification = notification();
        Context app = RuntimeEnvironment.getApplication();
        // contentView holds remote views, so the test inflates them into a real layout to read the
        // title and text.
        View shown = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("周末特惠", ((TextView) shown.findViewById(R.id.title)).getText().toString());
        assertEquals("玫瑰礼盒八折", ((TextView) shown.findViewById(R.id.text)).getText().toString());

        // The intent saved inside the tap's pending intent leads to BaseWebActivity. Starting that
        // screen loads the message's link with the app's query parameters added after a '?'.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(BaseWebActivity.class.getName(), tap.getComponent().getClassName());
        BaseWebActivity page = Robolectric.buildActivity(BaseWebActivity.class, tap).setup().get();
        String loaded = shadowOf((WebView) ((ViewGroup) page.findViewById(R.id.ll_web)).getChildAt(0)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(link + "?"));
    }

    @Test
    public void messageInFrontShowsDialogWhoseButtonOpensListTab() {
        // The url "action:showlist" is given instead of a page address.
        MainActivity main = mainWithMessage("新品上架", "毛绒玩偶到货", "action:showlist");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PushShowDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("新品上架", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // While the main screen is in front, the message is shown as a dialog with the same title
        // and detail.
        assertEquals("毛绒玩偶到货", ((TextView) dialog.findViewById(R.id.content)).getText().toString());

        // The dialog's button closes it before starting anything.
        tap(dialog.findViewById(R.id.search));
        assertFalse(dialog.isShowing());
        // The running main screen is brought back (not a second one on its home tab), on the list tab.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        // The running main screen switches to the list tab and hides the home tab.
        waitFor(() -> Browse.tab(main, 1) != null && Browse.tab(main, 1).getView() != null
                && Browse.tab(main, 0).isHidden() && screenText(main).contains("小熊玩偶"));
    }
}
