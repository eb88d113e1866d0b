/*
 * Covers the forgotten-password path from the login screen. forgot() opens the reset screen and
 * submits a name, and the backend's answer picks what follows. A mobile leads to the code screen,
 * an email leads to the mail screen, and an unknown account gets a message. The mobile path checks
 * the new password in the backend. The email path checks that a code was sent and that its screen
 * leads back to login.
 */
package com.raltenia.gift.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.activity.LoginActivity;
import com.raltenia.gift.giftui.activity.RebackPassWordActivity;
import com.raltenia.gift.giftui.activity.ResetPWResultActivity;
import com.raltenia.gift.giftui.activity.ResetPassWordEmailActivity;
import com.raltenia.gift.giftui.activity.ResetPassWordPhoneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Forgotten password: LoginActivity -> RebackPassWordActivity -> by mobile or by email. */
public class PasswordResetTest extends AccountTest {

    private RebackPassWordActivity forgot(String name) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The agreement box and the password form are set as for a login before the forgot link is
        // used.
        tap(login.findViewById(R.id.cb_ys));
        click(login, R.id.tv_login_change);
        click(login, R.id.tv_forget_pw);
        RebackPassWordActivity reback = follow(login, RebackPassWordActivity.class);
        type(reback, R.id.et_name, name);
        // Only submits; each caller follows to whichever screen the reply starts.
        click(reback, R.id.tv_next);
        return reback;
    }

    @Test
    public void resetByMobileCodeSetsTheNewPassword() {
        RebackPassWordActivity reback = forgot("13800000001");
        ResetPassWordPhoneActivity phone = follow(reback, ResetPassWordPhoneActivity.class);
        // The screen shows the mobile the code will go to.
        assertTrue(screenText(phone).contains("13800000001"));
        click(phone, R.id.tv_phone_yzm);
        // No captcha was passed on this screen, so the server asks for the image code first.
        answerImageCode();
        type(phone, R.id.et_yzm, codeSentTo("13800000001"));
        type(phone, R.id.et_pw, "NewPass99");
        click(phone, R.id.tv_next);
        ResetPWResultActivity result = follow(phone, ResetPWResultActivity.class);
        assertTrue(screenText(result).contains("密码重设"));
        assertEquals("NewPass99", tester().password);
    }

    @Test
    public void wrongCodeKeepsThePassword() {
        ResetPassWordPhoneActivity phone = follow(forgot("13800000001"), ResetPassWordPhoneActivity.class);
        // This code was never sent, so the backend refuses it and keeps the seeded password.
        type(phone, R.id.et_yzm, "000000");
        type(phone, R.id.et_pw, "NewPass99");
        click(phone, R.id.tv_next);
        waitToast("验证码错误");
        assertEquals("Test1234", tester().password);
    }

    @Test
    public void resetByEmailTellsWhereTheMailWent() {
        RebackPassWordActivity reback = forgot("tester@example.com");
        ResetPassWordEmailActivity email = follow(reback, ResetPassWordEmailActivity.class);
        // The address appears only once the reply arrives, so it is polled.
        waitFor(() -> screenText(email).contains("tester@example.com"));
        // No send button is tapped on this screen, yet a code was sent to the address along this
        // path.
        assertTrue(codeSentTo("tester@example.com").length() > 0);
        click(email, R.id.tv_login);
        follow(email, LoginActivity.class);
    }

    @Test
    public void unknownAccountShowsTheMessage() {
        RebackPassWordActivity reback = forgot("nobody@example.com");
        // An unknown account leaves the reset screen open with the backend's message.
        waitToast("该账号不存在");
        assertFalse(reback.isFinishing());
    }
}
