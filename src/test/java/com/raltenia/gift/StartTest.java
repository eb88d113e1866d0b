/*
 * Drives the app's start-up with Robolectric against the backend replacement that AppTest
 * provides. In the first test the launcher screen hands over to the main screen. In the second, a
 * privacy guide that was already agreed starts the main screen exactly once. Started screens are
 * followed by reading the intents Robolectric records, and asynchronous replies are polled with
 * waitFor.
 */
package com.raltenia.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.raltenia.gift.giftui.activity.MainActivity;
import com.raltenia.gift.giftui.activity.WelcomeActivity;
import com.raltenia.gift.giftui.activity.YSTKAgreeActivity;
import com.raltenia.gift.giftutils.UserConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppTest {

    /** The launcher leads to the main screen, whose home shows what the backend holds. */
    @Test
    public void launcherOpensMainScreenWithHomeFromBackend() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Also stops polling when the welcome screen finishes without starting anything, so the
        // lines below fail at once rather than the test waiting on.
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null || welcome.isFinishing());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // The home list fills from a backend reply after setup returns, so the text is polled
        // until a product name the backend holds appears.
        waitFor(() -> screenText(main.get()).contains("红玫瑰礼盒"));
        assertTrue(screenText(main.get()).contains("鲜花"));
    }

    /** Once the privacy terms are agreed, the guide opens the main screen once, not twice. */
    @Test
    public void agreedGuideOpensMainScreenOnce() {
        UserConfig.getInstantce().setAgreeYSTK(true);
        UserConfig.getInstantce().setIsOpend(true);
        YSTKAgreeActivity guide = Robolectric.buildActivity(YSTKAgreeActivity.class).setup().get();
        // getNextStartedActivity pops the recorded intent, so the null on the next line proves no
        // second start was recorded.
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(guide).getNextStartedActivity());
    }
}
