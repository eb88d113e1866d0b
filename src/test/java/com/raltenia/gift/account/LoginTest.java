/*
 * Exercises LoginActivity against the backend replacement: password login, a wrong password, SMS
 * login that registers an unknown mobile, and a second code request that needs the image code.
 * open() builds the screen and ticks the agreement box before each test logs in. The last test
 * also fetches the image-code picture and counts runs of dark columns to check that it draws four
 * glyphs.
 */
package com.raltenia.gift.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.raltenia.gift.R;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.activity.LoginActivity;
import com.raltenia.gift.giftutils.UserConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import backend.AccountApi;
import backend.Backend;

/** LoginActivity: password login, mobile + SMS code login (register), and their error paths. */
public class LoginTest extends AccountTest {

    private LoginActivity open() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(a.findViewById(R.id.cb_ys));
        return a;
    }

    @Test
    public void passwordLoginStoresTheLogin() {
        LoginActivity a = open();
        click(a, R.id.tv_login_change);
        // The seeded account's email works as the login name too, while the stored user name is
        // still tester.
        type(a, R.id.et_phone_un, "tester@example.com");
        type(a, R.id.et_pass_un, "Test1234");
        click(a, R.id.tv_login);
        waitFor(a::isFinishing);
        assertTrue(UserConfig.getInstantce().getIsLogin());
        assertEquals("tester", UserConfig.getInstantce().getUsername());
        assertEquals("登录成功", toast());
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() {
        LoginActivity a = open();
        click(a, R.id.tv_login_change);
        type(a, R.id.et_phone_un, "tester");
        type(a, R.id.et_pass_un, "wrong");
        click(a, R.id.tv_login);
        waitToast("用户名或密码错误");
        assertFalse(UserConfig.getInstantce().getIsLogin());
        assertFalse(a.isFinishing());
    }

    @Test
    public void smsCodeLoginRegistersANewMobile() {
        LoginActivity a = open();
        type(a, R.id.et_phone, "13900000009");
        click(a, R.id.tv_get_yzm);
        String code = codeSentTo("13900000009");
        // The toast names the number the code went to.
        waitToast("验证码已发送至13900000009");
        type(a, R.id.et_yzm, code);
        click(a, R.id.tv_login);
        waitFor(a::isFinishing);
        assertTrue(UserConfig.getInstantce().getIsLogin());
        // A new mobile becomes an account named m followed by the number.
        assertEquals("m13900000009", UserConfig.getInstantce().getUsername());
        assertEquals("13900000009", Backend.store.account("13900000009").mobile);
    }

    @Test
    public void secondCodeRequestAsksForTheImageCode() throws Exception {
        LoginActivity a = open();
        type(a, R.id.et_phone, "13800000001");
        click(a, R.id.tv_get_yzm);
        String first = codeSentTo("13800000001");
        // A second request for the same number makes the backend ask for the image code before it
        // sends again.
        click(a, R.id.tv_get_yzm);
        answerImageCode();
        // The fresh code must differ from the first, so the login below uses the new one.
        waitFor(() -> !first.equals(AccountApi.lastCode("13800000001")));
        type(a, R.id.et_yzm, AccountApi.lastCode("13800000001"));
        click(a, R.id.tv_login);
        waitFor(a::isFinishing);
        assertEquals("tester", UserConfig.getInstantce().getUsername());

        // The dialog's picture draws its code: four dark glyphs side by side on a light ground.
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(fetch(HttpUrls.URL_GET_VERIFICATION_IMG_LOGIN)));
        int glyphs = 0;
        boolean inked = false;
        // Counts runs of inked columns: each inked column right after a clear one adds one, e.g.
        // clear, ink, ink, clear, ink gives 2.
        for (int x = 0; x < picture.getWidth(); x++) {
            boolean ink = false;
            for (int y = 0; y < picture.getHeight(); y++) {
                // getRGB packs ARGB, so & 0xff keeps the blue byte; a pixel is ink when that byte
                // is below 0x80, half of 0xff.
                ink |= (picture.getRGB(x, y) & 0xff) < 0x80;
            }
            glyphs += ink && !inked ? 1 : 0;
            inked = ink;
        }
        assertEquals(4, glyphs);
    }
}
