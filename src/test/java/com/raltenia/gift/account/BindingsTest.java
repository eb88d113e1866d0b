/*
 * Drives the profile's binding screens end to end. A binding screen is reached either through an
 * identity check (password, SMS code or email code) or directly. It is filled with a code the
 * backend replacement sent, and the backend's account is checked afterwards. codeSentTo reads each
 * code from the backend, as the user would read it on the phone or in the mailbox. Every accepted
 * change ends as loggedOutToLogin checks. Tests that alter the seeded account first do so under
 * Backend.LOCK, so the change doesn't overlap a request the backend is handling.
 */
package com.raltenia.gift.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.activity.AccountYZActivity;
import com.raltenia.gift.giftui.activity.BindEmailActivity;
import com.raltenia.gift.giftui.activity.BindMobileActivity;
import com.raltenia.gift.giftui.activity.LoginActivity;
import com.raltenia.gift.giftui.activity.MainActivity;
import com.raltenia.gift.giftui.activity.SetNewPWActivity;
import com.raltenia.gift.giftui.activity.UserInfoActivity;
import com.raltenia.gift.giftui.activity.YZEmailActivity;
import com.raltenia.gift.giftui.activity.YZPhoneActivity;
import com.raltenia.gift.giftui.activity.YZPwActivity;
import com.raltenia.gift.giftui.dialog.BindMobileDialog;
import com.raltenia.gift.giftutils.UserConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Binding a mobile or email, verifying an email, and changing them or the password after an identity check. */
public class BindingsTest extends AccountTest {

    /** After a binding the app logs out and opens the main screen, then the login screen. */
    private static void loggedOutToLogin(android.app.Activity bind) {
        // Polls until the screen finishes; by then both started intents are recorded and can be
        // popped below.
        waitFor(bind::isFinishing);
        // The last started screen comes first.
        assertEquals(LoginActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        // The logout must also clear the app's stored login, not only open the login screen.
        assertFalse(UserConfig.getInstantce().getIsLogin());
    }

    @Test
    public void changeMobileAfterPasswordCheck() {
        UserInfoActivity info = ProfileTest.profile();
        click(info, R.id.tv_mobile_bind);
        AccountYZActivity yz = follow(info, AccountYZActivity.class);
        // The identity-check screen asks the backend which checks to offer, and its rows stay
        // hidden until that reply arrives, so taps wait for it.
        waitLoaded();
        click(yz, R.id.ll_pw);
        YZPwActivity pw = follow(yz, YZPwActivity.class);
        // This is the seeded password, so the check passes and the bind screen opens.
        type(pw, R.id.et_pw, "Test1234");
        click(pw, R.id.tv_next);
        BindMobileActivity bind = follow(pw, BindMobileActivity.class);
        // A number other than the seeded mobile; the code is requested for it and read back from
        // the backend.
        type(bind, R.id.et_phone, "13900000005");
        click(bind, R.id.tv_phone_yzm);
        type(bind, R.id.et_yzm, codeSentTo("13900000005"));
        click(bind, R.id.tv_bind);
        loggedOutToLogin(bind);
        assertEquals("13900000005", tester().mobile);
    }

    @Test
    public void wrongOldPasswordShowsTheMessage() {
        LoginSteps.login();
        // Opened directly with change set to "0"; a wrong password must leave the screen open and
        // show the backend's message.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YZPwActivity.class).putExtra("change", "0");
        YZPwActivity pw = Robolectric.buildActivity(YZPwActivity.class, intent).setup().get();
        type(pw, R.id.et_pw, "wrong");
        click(pw, R.id.tv_next);
        waitToast("原密码错误");
        assertFalse(pw.isFinishing());
    }

    @Test
    public void accountWithoutMobileIsAskedToBindOne() {
        // With no mobile on the account, the profile screen shows the bind-mobile dialog once its
        // reply arrives.
        synchronized (Backend.LOCK) {
            tester().mobile = null;
        }
        LoginSteps.login();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BindMobileDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the dialog starts the bind screen from the profile screen.
        tap(dialog.findViewById(R.id.tv_sure));
        BindMobileActivity bind = follow(info, BindMobileActivity.class);
        type(bind, R.id.et_phone, "13900000006");
        click(bind, R.id.tv_phone_yzm);
        type(bind, R.id.et_yzm, codeSentTo("13900000006"));
        click(bind, R.id.tv_bind);
        loggedOutToLogin(bind);
        assertEquals("13900000006", tester().mobile);
    }

    @Test
    public void unverifiedEmailIsVerifiedByItsCode() {
        synchronized (Backend.LOCK) {
            // An unverified email makes the email row open the bind screen in its verify form,
            // with the title checked below, instead of the identity check.
            tester().emailUnverified = true;
        }
        UserInfoActivity info = ProfileTest.profile();
        click(info, R.id.tv_email_bind);
        BindEmailActivity bind = follow(info, BindEmailActivity.class);
        assertTrue(screenText(bind).contains("验证邮箱"));
        click(bind, R.id.tv_send_yzm);
        // The code goes to the seeded email, which stays unchanged; only its verified state flips.
        type(bind, R.id.et_yzm, codeSentTo("tester@example.com"));
        click(bind, R.id.tv_bind);
        loggedOutToLogin(bind);
        assertFalse(tester().emailUnverified);
    }

    @Test
    public void changeEmailAfterSmsCheck() {
        UserInfoActivity info = ProfileTest.profile();
        click(info, R.id.tv_email_bind);
        AccountYZActivity yz = follow(info, AccountYZActivity.class);
        waitLoaded();
        // Picks the SMS check, whose code goes to the seeded mobile 13800000001.
        click(yz, R.id.ll_mobile);
        YZPhoneActivity phone = follow(yz, YZPhoneActivity.class);
        click(phone, R.id.tv_phone_yzm);
        type(phone, R.id.et_yzm, codeSentTo("13800000001"));
        click(phone, R.id.tv_next);
        BindEmailActivity bind = follow(phone, BindEmailActivity.class);
        type(bind, R.id.et_email, "new@example.com");
        click(bind, R.id.tv_send_yzm);
        type(bind, R.id.et_yzm, codeSentTo("new@example.com"));
        click(bind, R.id.tv_bind);
        loggedOutToLogin(bind);
        assertEquals("new@example.com", tester().email);
    }

    @Test
    public void changeEmailWithoutIdentityCheckIsRefused() {
        LoginSteps.login();
        // Built directly, with no identity check passed, so the backend refuses the binding even
        // with a valid code and keeps the seeded email.
        BindEmailActivity bind = Robolectric.buildActivity(BindEmailActivity.class).setup().get();
        type(bind, R.id.et_email, "new@example.com");
        click(bind, R.id.tv_send_yzm);
        type(bind, R.id.et_yzm, codeSentTo("new@example.com"));
        click(bind, R.id.tv_bind);
        waitToast("请先验证身份");
        assertEquals("tester@example.com", tester().email);
    }

    /** No screen passes change "2" (see the report): the host opens the identity check for the password. */
    @Test
    public void changePasswordAfterEmailCheck() {
        LoginSteps.login();
        Bundle extras = new Bundle();
        extras.putString("change", "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountYZActivity.class).putExtras(extras);
        AccountYZActivity yz;
        // Holding the backend's lock keeps its answer back: before it, no way to check is offered.
        synchronized (Backend.LOCK) {
            yz = Robolectric.buildActivity(AccountYZActivity.class, intent).setup().get();
            assertFalse(yz.findViewById(R.id.ll_email).isShown());
        }
        // Once the lock is released the reply lands and the email row shows.
        waitLoaded();
        click(yz, R.id.ll_email);
        YZEmailActivity email = follow(yz, YZEmailActivity.class);
        click(email, R.id.tv_email_yzm);
        type(email, R.id.et_yzm, codeSentTo("tester@example.com"));
        click(email, R.id.tv_next);
        SetNewPWActivity set = follow(email, SetNewPWActivity.class);
        type(set, R.id.et_pw, "Changed77");
        type(set, R.id.et_pw_sure, "Changed77");
        click(set, R.id.tv_sure);
        waitToast("密码修改成功，请重新登录");
        // The stored password is polled rather than read once, since it is checked while the app
        // is still handling the reply.
        waitFor(() -> "Changed77".equals(tester().password));
        // A new password ends like a binding: logout, then the main and login screens.
        loggedOutToLogin(set);
    }
}
