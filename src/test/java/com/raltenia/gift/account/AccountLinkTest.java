/*
 * Each test logs the seeded account in, walks from the mine tab to the settings and then to the
 * link screen, and checks both the screen and the backend's list of linked accounts
 * (tester().thirdParty). The link screen is used only after its QQ button has both its text and
 * its listener, so no tap is lost. Alipay's run has no screen change to wait on, so it is
 * bracketed by scanning live threads for the SDK's classes.
 */
package com.raltenia.gift.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.MyApplication;
import com.raltenia.gift.giftui.activity.MainActivity;
import com.raltenia.gift.giftui.activity.SettingActivity;
import com.raltenia.gift.giftui.activity.ThirdLoginBindActivity;
import com.raltenia.gift.giftui.dialog.UserDSFUnbindDialog;
import com.raltenia.gift.giftutils.UserConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** SettingActivity's account rows: linking WeChat / QQ / Alipay (ThirdLoginBindActivity) and logging out. */
public class AccountLinkTest extends AccountTest {

    /** Logs in and opens the settings from the mine tab. */
    private static SettingActivity settings() {
        LoginSteps.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_main_mine);
        click(main, R.id.rl_setting);
        return follow(main, SettingActivity.class);
    }

    private static ThirdLoginBindActivity links() {
        SettingActivity settings = settings();
        click(settings, R.id.ll_user_bind);
        ThirdLoginBindActivity links = follow(settings, ThirdLoginBindActivity.class);
        // The layout already reads "绑定"; the reply's word comes with the tap's listener.
        TextView qq = links.findViewById(R.id.tv_qq_to_bind);
        waitFor(() -> "绑定".contentEquals(qq.getText()) && qq.hasOnClickListeners());
        return links;
    }

    @Test
    public void qqIsLinkedThenUnlinked() {
        // Sets up the QQ SDK before the screens are built; only this test calls it.
        MyApplication.initTencent();
        ThirdLoginBindActivity links = links();
        click(links, R.id.tv_qq_to_bind);
        waitToast("绑定成功");
        // The backend keeps each link as a string that starts with the provider's prefix.
        assertTrue(tester().thirdParty.get(0).startsWith("qq:"));
        waitFor(() -> "解绑".contentEquals(((TextView) links.findViewById(R.id.tv_qq_to_bind)).getText()));
        assertEquals("已绑定", ((TextView) links.findViewById(R.id.tv_qq_bind)).getText().toString());

        // A second tap on the same button, which now reads 解绑, opens the confirmation dialog
        // instead of linking again.
        click(links, R.id.tv_qq_to_bind);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof UserDSFUnbindDialog);
        tap(confirm.findViewById(R.id.tv_sure));
        waitToast("解绑成功");
        assertTrue(tester().thirdParty.isEmpty());
    }

    @Test
    public void wechatIsLinkedThroughItsAnswer() {
        ThirdLoginBindActivity links = links();
        click(links, R.id.tv_wx_to_bind);
        // The answer carrying an auth code is delivered through ThirdLoginTest's helper, and the
        // backend links the account from that code.
        ThirdLoginTest.wechatAnswers("wx-code-9");
        waitToast("绑定成功");
        assertTrue(tester().thirdParty.get(0).startsWith("weixin:"));
    }

    /** The served Alipay SDK finds no Alipay app here and answers with no auth code: nothing is linked. */
    @Test
    public void alipayWithoutItsAppLeavesTheAccountUnlinked() {
        ThirdLoginBindActivity links = links();
        click(links, R.id.tv_ali_to_bind);
        // Waiting first for the SDK's threads to appear and then for them to be gone brackets its
        // run; waiting only for their absence could pass before the SDK had started.
        waitFor(AccountLinkTest::alipayAuthRunning);
        waitFor(() -> !alipayAuthRunning());
        // Any request the app sent after the SDK answered must finish before the backend is
        // checked.
        waitLoaded();
        assertTrue(tester().thirdParty.isEmpty());
        assertEquals("绑定", ((TextView) links.findViewById(R.id.tv_ali_to_bind)).getText().toString());
    }

    private static boolean alipayAuthRunning() {
        // Looks at every live thread's stack; a single frame in Alipay's package means the SDK is
        // still working.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith("com.alipay.")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void logOutEndsTheSession() {
        SettingActivity settings = settings();
        click(settings, R.id.tv_login_out);
        // Logging out finishes the settings screen, and the toast and the stored state are checked
        // only after that.
        waitFor(settings::isFinishing);
        assertEquals("退出成功", toast());
        assertFalse(UserConfig.getInstantce().getIsLogin());
        // The backend session found by the app's saved id no longer has a user.
        assertEquals(null, appSession().user);
    }
}
