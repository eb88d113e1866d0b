/*
 * Logs in, then logs every backend session out without the app knowing, so the app still sees a
 * login when the user likes a post. The like's reply opens LoginActivity. Logging in there
 * finishes that screen, and the like the user asked for then goes through.
 */
package com.raltenia.gift.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.activity.LoginActivity;
import com.raltenia.gift.giftui.activity.ShaiDanDetailActivity;
import com.raltenia.gift.giftutils.UserConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.Post;
import backend.Session;

/** A login the server no longer knows (DataStatus 1016) sends the user to LoginActivity and back. */
public class ExpiredLoginTest extends AccountTest {

    @Test
    public void likeAfterServerLogoutLogsInAndLikes() {
        LoginSteps.login();
        Post post = Backend.store.posts.get(0);
        synchronized (Backend.LOCK) {
            // Done under the backend's lock so no request is handled while the sessions change.
            Backend.store.sessions.values().forEach(Session::logout);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShaiDanDetailActivity.class)
                .putExtra("id", String.valueOf(post.id));
        ShaiDanDetailActivity detail = Robolectric.buildActivity(ShaiDanDetailActivity.class, intent).setup().get();
        waitLoaded();
        click(detail, R.id.rl_zan);

        LoginActivity login = follow(detail, LoginActivity.class);
        assertFalse("the login screen stays open", login.isFinishing());
        // The app has dropped its own stored login as well.
        assertFalse(UserConfig.getInstantce().getIsLogin());
        // The same steps as LoginSteps, done by hand on the login screen already opened.
        click(login, R.id.tv_login_change);
        tap(login.findViewById(R.id.cb_ys));
        type(login, R.id.et_phone_un, "tester");
        type(login, R.id.et_pass_un, "Test1234");
        click(login, R.id.tv_login);
        waitFor(login::isFinishing);
        // Back on the post, the like the user asked for is made.
        waitFor(() -> post.likes.contains("tester"));
        assertTrue(UserConfig.getInstantce().getIsLogin());
    }
}
