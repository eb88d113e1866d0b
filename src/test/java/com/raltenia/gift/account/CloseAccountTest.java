/*
 * Walks the account-closing screen through its steps on one activity. The user ticks the agreement
 * and submits, picks the mobile way, then gives the SMS code and a reason. The final step shows
 * only when the backend accepts. toCodeStep brings a logged-in user to the code step, and the two
 * tests differ in the code given. Success is checked in the backend (closed flag, reason, name no
 * longer found) and in the app (login cleared, login and main screens started).
 */
package com.raltenia.gift.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.activity.LoginActivity;
import com.raltenia.gift.giftui.activity.MainActivity;
import com.raltenia.gift.giftui.activity.UserCancellationActivity;
import com.raltenia.gift.giftutils.UserConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Backend;

/**
 * Closing the account (UserCancellationActivity). No screen of the app starts it (see the report),
 * so the host opens it for a logged-in user.
 */
public class CloseAccountTest extends AccountTest {

    /** Logs in, opens the screen, ticks the box and picks the mobile way. */
    private UserCancellationActivity toCodeStep() {
        LoginSteps.login();
        UserCancellationActivity a = Robolectric.buildActivity(UserCancellationActivity.class).setup().get();
        // The mobile option shows only after the backend's reply, so the steps wait for it before
        // any tap.
        waitFor(() -> a.findViewById(R.id.tv_step2_mobile).getVisibility() == View.VISIBLE);
        tap(a.findViewById(R.id.cb_step1_check));
        click(a, R.id.tv_step1_submit);
        click(a, R.id.tv_step2_mobile);
        // Picking the mobile way shows the code step at once, with no reply to wait on.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_step3).getVisibility());
        return a;
    }

    @Test
    public void mobileCodeAndReasonCloseTheAccount() {
        UserCancellationActivity a = toCodeStep();
        click(a, R.id.tv_get_yzm);
        type(a, R.id.et_yzm, codeSentTo("13800000001"));
        // The reason picked here is the one the backend is expected to record below.
        click(a, R.id.rb_02);
        click(a, R.id.tv_step3_submit);
        waitFor(() -> a.findViewById(R.id.ll_step4).getVisibility() == View.VISIBLE);
        assertTrue(tester().closed);
        assertEquals("隐私考虑", tester().closeReason);
        // A closed account is no longer found by its name.
        assertNull(Backend.store.account("tester"));

        click(a, R.id.tv_step4_sure);
        assertFalse(UserConfig.getInstantce().getIsLogin());
        // Intents pop latest first, so the login screen was started after the main screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeKeepsTheAccount() {
        UserCancellationActivity a = toCodeStep();
        // This code was never sent, so the backend refuses it and the code step stays.
        type(a, R.id.et_yzm, "123456");
        click(a, R.id.rb_01);
        click(a, R.id.tv_step3_submit);
        waitToast("验证码错误");
        assertFalse(tester().closed);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_step3).getVisibility());
    }
}
