package com.raltenia.gift.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.raltenia.gift.AppTest;
import com.raltenia.gift.R;
import com.raltenia.gift.giftinternet.WaitDialog;
import com.raltenia.gift.giftui.dialog.ImageVerificationDialog;
import com.raltenia.gift.giftutils.UserConfig;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Account;
import backend.AccountApi;
import backend.Backend;
import backend.Session;

/** Base of the account screens' tests: reading toasts and following started screens. */
public abstract class AccountTest extends AppTest {

    /** The text of the app's last toast (MyToastView), or "" when none was shown in this test. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return "";
        }
        // The app's own toast view, or a plain system toast (MakeMyToast(context, text)).
        return t.getView() != null ? ((TextView) t.getView().findViewById(R.id.toast_msg)).getText().toString()
                : String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Waits for the toast with this text. */
    static void waitToast(String text) {
        try {
            waitFor(() -> toast().equals(text));
        } catch (AssertionError e) {
            assertEquals(text, toast());
        }
    }

    /** Waits until the activity starts another screen, checks its class and builds it from the intent. */
    static <T extends Activity> T follow(Activity from, Class<T> to) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(to, intent).setup().get();
    }

    /** Types the image code the backend last showed this app into the open image-code dialog. */
    static void answerImageCode() {
        waitFor(() -> imageCodeDialog() != null);
        Dialog dialog = imageCodeDialog();
        waitFor(() -> appSession() != null && AccountApi.imageCodeOf(appSession()) != null);
        ViewGroup codeView = dialog.findViewById(R.id.verificationcodeview);
        ((EditText) codeView.getChildAt(1)).setText(AccountApi.imageCodeOf(appSession()));
    }

    /** Waits until no request that shows the loading dialog is still running (its reply is handled). */
    static void waitLoaded() {
        long started = System.currentTimeMillis();
        waitFor(() -> loading() || System.currentTimeMillis() - started > 300);
        waitFor(() -> !loading());
    }

    private static boolean loading() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof WaitDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** The image-code dialog on screen, or null. */
    static Dialog imageCodeDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ImageVerificationDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    /** The backend session of the app (by the session id the app saved from the replies). */
    static Session appSession() {
        return Backend.store.session(UserConfig.getInstantce().getHuaSessionId());
    }

    /** The seeded account as the backend holds it. */
    static Account tester() {
        return Backend.store.accounts.get(0);
    }

    /** Waits for the code the backend sent to a mobile or email (what the user reads there). */
    static String codeSentTo(String to) {
        waitFor(() -> AccountApi.lastCode(to) != null);
        return AccountApi.lastCode(to);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
