package com.raltenia.gift;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.raltenia.gift.giftui.activity.MainActivity;
import com.raltenia.gift.giftui.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (see README): starts the backend replacement and the app from its launcher,
 * runs until the main screen shows, and prints what it shows. Not part of the test run.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        System.out.println("== " + welcome.getClass().getSimpleName() + " ==\n" + screenText(welcome));
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> screenText(main).split("\n").length > 10);
        System.out.println("== " + main.getClass().getSimpleName() + " ==\n" + screenText(main));
    }
}
