package com.raltenia.gift.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.raltenia.gift.AppTest;
import com.raltenia.gift.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Base of the mine area's tests: started screens and the app's toasts. */
public abstract class MineTest extends AppTest {

    /** The screen the activity started last; it must be of this class. */
    static Intent started(Activity from, Class<?> expected) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Follows the screen the activity started last: builds it from the started intent. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
    }

    /** The text of the app's last toast (MyToastView), or "". */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : ((TextView) t.getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    static void waitToast(String text) {
        waitFor(() -> toast().equals(text));
    }
}
