package com.raltenia.gift;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Base of the app's tests: the backend replacement runs (started lazily, after Robolectric installed
 * its TLS provider) with its seed state, and each test gets a fresh application: the app's static
 * holders that keep the previous test's application are pointed at this one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startBackend() throws Exception {
        Backend.start();
        Backend.reset();
        Field context = Class.forName("com.raltenia.gift.giftutils.UserConfig").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds (replies arrive from the request threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** What the backend serves at a URL the app names (this JVM maps the app's hosts to it too). */
    public static byte[] fetch(String url) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The web page served at a URL the app opens, as text. */
    public static String page(String url) {
        return new String(fetch(url), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Taps the view as a user would: only a view shown on screen (it and its parents visible). */
    public static void tap(View view) {
        if (!view.isShown()) {
            throw new AssertionError("not shown on screen: " + view);
        }
        view.performClick();
    }

    /** Taps the activity's view, then lets the main looper run (ButterKnife takes one tap a frame). */
    public static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the shown TextViews (buttons too) under the activity's window, in order. */
    public static String screenText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
