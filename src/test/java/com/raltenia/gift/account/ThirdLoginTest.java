/*
 * Drives third-party login under Robolectric, where neither WeChat nor QQ is installed.
 * LoginActivity is built with its cb_ys box ticked, and a provider is chosen. For WeChat, the test
 * fakes WeChat's reply by sending the SDK message to WXEntryActivity and building that screen.
 * LoginActivity then starts OtherLoginBindActivity for result. Because separately built activities
 * are not linked, the test builds the bind screen from the recorded intent. It fills a linking
 * form and passes the bind screen's result back by hand. Checks go against UserConfig's login
 * state and the backend account's third-party links.
 */
package com.raltenia.gift.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.MyApplication;
import com.raltenia.gift.giftui.activity.LoginActivity;
import com.raltenia.gift.giftui.activity.OtherLoginBindActivity;
import com.raltenia.gift.giftutils.UserConfig;
import com.raltenia.gift.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Third-party login: WeChat (through WXEntryActivity), QQ, and finishing it in OtherLoginBindActivity. */
public class ThirdLoginTest extends AccountTest {

    /**
     * Each call builds a new LoginActivity through the full lifecycle and taps the cb_ys box, so
     * every test starts from a screen with that box ticked.
     */
    private LoginActivity open() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(a.findViewById(R.id.cb_ys));
        return a;
    }

    /** The WeChat app answering an authorised login: it opens the app's WXEntryActivity with the code. */
    static void wechatAnswers(String code) {
        // The reply is a successful SendAuth response (errCode 0) carrying the given code, written
        // into a bundle in the form the SDK reads back.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The SDK message is addressed to this app's own package and WXEntryActivity. Sending it
        // starts that activity on the application context, where Robolectric records the intent
        // instead of running it.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Started screens are recorded twice (with and without result): drop the second record.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
        // Building WXEntryActivity from the recorded intent runs it, so the app handles the reply
        // as if WeChat had opened it.
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }

    /** Follows LoginActivity to the bind screen it starts for result; returns the bind screen. */
    private OtherLoginBindActivity bindScreen(LoginActivity login) {
        // Peeks rather than takes the record, so that returnResult can still consume it with
        // getNextStartedActivityForResult.
        waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(login).peekNextStartedActivityForResult();
        // The bind screen must be requested with 7788, because the result is later routed back by
        // this same recorded request.
        assertEquals(7788, started.requestCode);
        assertEquals(OtherLoginBindActivity.class.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(OtherLoginBindActivity.class, started.intent).setup().get();
    }

    /** Hands the bind screen's result back to LoginActivity. */
    private void returnResult(LoginActivity login, Activity bind) {
        // The bind screen's result code and data are read only after it finishes, when they are
        // final.
        waitFor(bind::isFinishing);
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        // receiveResult matches the recorded request and delivers the bind screen's code and data
        // to LoginActivity's result handling.
        shadowOf(login).receiveResult(started.intent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
    }

    @Test
    public void wechatLoginOfNewUserLinksExistingAccountByPassword() {
        LoginActivity login = open();
        // The tap picks WeChat; the WeChat app (absent here) then answers through WXEntryActivity.
        click(login, R.id.iv_login_wx);
        wechatAnswers("wx-code-1");
        OtherLoginBindActivity bind = bindScreen(login);
        // WeChat arrives as appAuthorizedType "0". The QQ test expects "1".
        assertEquals("0", bind.getIntent().getStringExtra("appAuthorizedType"));
        // The tv_bind_email tab switches the bind screen to the username and password form used to
        // link an existing account.
        click(bind, R.id.tv_bind_email);
        type(bind, R.id.et_email, "tester");
        type(bind, R.id.et_pass, "Test1234");
        click(bind, R.id.tv_email_submit);
        returnResult(login, bind);
        assertTrue(login.isFinishing());
        assertTrue(UserConfig.getInstantce().getIsLogin());
        assertEquals("tester", UserConfig.getInstantce().getUsername());
        assertTrue(tester().thirdParty.get(0).startsWith("weixin:"));
    }

    @Test
    public void linkingWithWrongPasswordShowsTheMessage() {
        // No tap on iv_login_wx happens here: the faked WeChat reply alone is enough to bring up
        // the bind screen.
        LoginActivity login = open();
        wechatAnswers("wx-code-2");
        OtherLoginBindActivity bind = bindScreen(login);
        click(bind, R.id.tv_bind_email);
        type(bind, R.id.et_email, "tester");
        type(bind, R.id.et_pass, "nope");
        click(bind, R.id.tv_email_submit);
        // A rejected password leaves the bind screen open with the backend's message. The backend
        // account also gains no third-party link.
        waitToast("账号或密码错误");
        assertFalse(bind.isFinishing());
        assertTrue(tester().thirdParty.isEmpty());
    }

    @Test
    public void qqLoginLinksByMobileCodeThenLogsInDirectly() {
        // The QQ SDK instance is set up before QQ is tapped.
        MyApplication.initTencent();
        LoginActivity login = open();
        click(login, R.id.iv_login_qq);
        OtherLoginBindActivity bind = bindScreen(login);
        assertEquals("1", bind.getIntent().getStringExtra("appAuthorizedType"));
        // The mobile path asks for a code and types the one the backend sent to that number.
        type(bind, R.id.et_mobile, "13800000001");
        click(bind, R.id.tv_get_yzm);
        type(bind, R.id.et_yzm, codeSentTo("13800000001"));
        click(bind, R.id.tv_submit_mobile);
        returnResult(login, bind);
        assertEquals("tester", UserConfig.getInstantce().getUsername());
        assertTrue(tester().thirdParty.get(0).startsWith("qq:"));

        // Logged out, the same QQ user now logs straight in.
        UserConfig.getInstantce().setIsLogin(false);
        // Clearing UserConfig's flag and username logs the app out. The second QQ tap should then
        // finish LoginActivity without a bind screen, since this QQ identity is now linked.
        UserConfig.getInstantce().setUsername("");
        LoginActivity again = open();
        click(again, R.id.iv_login_qq);
        waitFor(again::isFinishing);
        assertTrue(UserConfig.getInstantce().getIsLogin());
        assertEquals("tester", UserConfig.getInstantce().getUsername());
    }
}
