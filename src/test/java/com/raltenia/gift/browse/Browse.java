package com.raltenia.gift.browse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.raltenia.gift.AppTest;
import com.raltenia.gift.R;
import com.raltenia.gift.giftui.activity.MainActivity;
import com.raltenia.gift.giftutils.UserConfig;
import com.yanzhenjie.nohttp.NoHttp;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.HttpCookie;
import java.net.URI;
import java.time.Duration;

import backend.Backend;
import backend.Call;
import backend.Session;

/** The browse tests' steps: the main screen, its tabs, the next screen a tap opens, the app's session. */
final class Browse {

    /** A tall screen, so that the lists below the tabs' headers get room to show rows. */
    static final String SCREEN = "w400dp-h1600dp";

    private Browse() {
    }

    /**
     * A new EventBus, as a new process of the app has: the screens of earlier tests stay
     * registered (and sticky events kept) on the old one otherwise.
     */
    static void freshEventBus() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The main screen with the privacy terms already accepted (a later run), its home loaded. */
    static MainActivity main() {
        UserConfig.getInstantce().setAgreeYSTK(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.waitFor(() -> AppTest.screenText(main).contains("红玫瑰礼盒"));
        return main;
    }

    /** The fragment of a bottom tab (created when first shown). */
    static Fragment tab(MainActivity main, int index) {
        return main.getSupportFragmentManager().findFragmentByTag("main_tab_" + index);
    }

    static View view(MainActivity main, int tab, int id) {
        return tab(main, tab).getView().findViewById(id);
    }

    /** Follows the screen the activity started last: builds and sets it up. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to open, got " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The text of the last toast shown (MyToastView's own view, or a plain toast's). */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null && toast.getView().findViewById(R.id.toast_msg) != null) {
            return ((TextView) toast.getView().findViewById(R.id.toast_msg)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets the main looper's clock pass one frame, so that pending layouts (list rows) run. */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Taps a view, then lets the frame pass (the binders take one tap a frame). */
    static void tap(View view) {
        AppTest.tap(view);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps a view whose click the app lets through once a second (QuickClickUtils, a clock shared
     * by the whole process): waits that second first.
     */
    static void tapGuarded(View view) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        tap(view);
    }

    /** Whether a shown text view under the view has the text. */
    static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Clicks the shown text (or the row holding it) under the view, once it shows. */
    static void click(View root, String text) {
        AppTest.waitFor(() -> {
            frame();
            return find(root, text) != null;
        });
        tap(find(root, text));
        AppTest.waitFor(() -> true);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            if (view.hasOnClickListeners()) {
                return view;
            }
            if (view.getParent() instanceof View && ((View) view.getParent()).hasOnClickListeners()) {
                return (View) view.getParent();
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The last started service of the type (other services start alongside, e.g. push). */
    static Intent startedService(Class<?> type) {
        Intent found = null;
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                found = intent;
            }
        }
        if (found == null) {
            throw new AssertionError(type.getSimpleName() + " was not started");
        }
        return found;
    }

    /** The backend's session of the app's cookie (after the app's first call). */
    static Session session() {
        for (HttpCookie cookie : NoHttp.getInitializeConfig().getCookieManager().getCookieStore()
                .get(URI.create("https://app.giftstore.example/"))) {
            if (Call.SESSION_COOKIE.equals(cookie.getName())) {
                synchronized (Backend.LOCK) {
                    return Backend.store.sessions.computeIfAbsent(cookie.getValue(), Session::new);
                }
            }
        }
        throw new AssertionError("the app has no session cookie");
    }
}
