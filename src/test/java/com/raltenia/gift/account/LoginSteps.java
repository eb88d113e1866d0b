package com.raltenia.gift.account;

import static com.raltenia.gift.AppTest.tap;

import android.widget.CheckBox;
import android.widget.EditText;

import com.raltenia.gift.AppTest;
import com.raltenia.gift.R;
import com.raltenia.gift.giftui.activity.LoginActivity;
import com.raltenia.gift.giftutils.UserConfig;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Logging in for any area's tests, the way the app does it: opens {@link LoginActivity}, switches
 * to the account/password form, ticks the agreement box, types the seeded account
 * (tester / Test1234) and taps the login button. The backend replacement then holds a logged-in
 * session under the app's cookie, and the app's own state says so
 * ({@code UserConfig.getInstantce().getIsLogin()} is true, user name "tester").
 * <p>
 * Call it inside a test of a class extending {@link AppTest} (the backend must be running and
 * reset), before building the screen that needs a logged-in user:
 * <pre>  LoginSteps.login();</pre>
 * The login screen is finished and destroyed afterwards.
 */
public final class LoginSteps {

    public static final String NAME = "tester";
    public static final String PASSWORD = "Test1234";

    private LoginSteps() {
    }

    /** Logs the seeded account in through LoginActivity; returns when the app has stored the login. */
    public static void login() {
        login(NAME, PASSWORD);
    }

    /** Logs the given account in through LoginActivity; returns when the app has stored the login. */
    public static void login(String name, String password) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        tap(activity.findViewById(R.id.tv_login_change));
        // ButterKnife takes one tap a frame: let the frame pass before the next tap.
        ShadowLooper.idleMainLooper();
        tap(activity.findViewById(R.id.cb_ys));
        ((EditText) activity.findViewById(R.id.et_phone_un)).setText(name);
        ((EditText) activity.findViewById(R.id.et_pass_un)).setText(password);
        tap(activity.findViewById(R.id.tv_login));
        AppTest.waitFor(() -> UserConfig.getInstantce().getIsLogin());
        controller.pause().stop().destroy();
    }
}
