/*
 * Tests of the photo-post feed on the third tab and of a single post's screen. feed() taps that
 * tab and waits for rows. likes() reads the like count on a row after Browse.frame, and post()
 * looks a post up in Backend.store by id. The like tests check both the count on screen and the
 * post's likes set in the store, which they read under Backend.LOCK. LoginSteps.login signs in as
 * the user the store then records as "tester".
 */
package com.raltenia.gift.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.AppTest;
import com.raltenia.gift.R;
import com.raltenia.gift.account.LoginSteps;
import com.raltenia.gift.giftui.activity.LoginActivity;
import com.raltenia.gift.giftui.activity.MainActivity;
import com.raltenia.gift.giftui.activity.ProductDetailActivity;
import com.raltenia.gift.giftui.activity.ShaiDanDetailActivity;
import com.raltenia.gift.giftui.views.HorizontalRefreshLayout.HorizontalRefreshLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import backend.Backend;
import backend.Post;

/** Photo posts: the feed (FragmentSD), likes with login first, and one post (ShaiDanDetailActivity). */
@Config(qualifiers = Browse.SCREEN)
public class PostsTest extends AppTest {

    @Before
    public void freshEventBus() throws Exception {
        Browse.freshEventBus();
    }

    private static MainActivity feed() {
        MainActivity main = Browse.main();
        tap(main.findViewById(R.id.tv_main_sd));
        waitFor(() -> Browse.tab(main, 2) != null && Browse.tab(main, 2).getView() != null && rows(main) > 0);
        return main;
    }

    private static RecyclerView list(MainActivity main) {
        return (RecyclerView) Browse.view(main, 2, R.id.rv);
    }

    private static int rows(MainActivity main) {
        // A missing adapter counts as zero rows, so the poll in feed() cannot throw.
        return list(main).getAdapter() == null ? 0 : list(main).getAdapter().getItemCount();
    }

    /** The like count on a row of the feed, once the list has laid out its changes. */
    private static String likes(MainActivity main, int row) {
        Browse.frame();
        return ((TextView) list(main).getChildAt(row).findViewById(R.id.tv_zan)).getText().toString();
    }

    /**
     * A plain search by id that throws AssertionError with the id when nothing matches, so a
     * missing post fails the test with that number. Callers hold the lock.
     */
    private static Post post(int id) {
        for (Post p : Backend.store.posts) {
            if (p.id == id) {
                return p;
            }
        }
        throw new AssertionError("no post " + id);
    }

    @Test
    public void feedShowsNewestPostsAndLoadsMore() {
        synchronized (Backend.LOCK) {
            // Four posts are added with ids 3001 to 3004 and base likes 1231 to 1234. Each one's
            // time is later than the one before.
            for (int i = 1; i <= 4; i++) {
                Post p = new Post();
                p.id = 3000 + i;
                p.user = "tester";
                p.itemCode = "G1003";
                p.content = "新晒单" + i;
                p.images = Arrays.asList("https://img.giftstore.example/post/" + i + ".png");
                p.time = "2026-12-0" + i + " 09:00:00";
                p.baseLikes = 1230 + i;
                Backend.store.posts.add(p);
            }
        }
        MainActivity main = feed();
        // The first page holds four rows, and the newest post, 3004, comes first with its 1234
        // likes.
        assertEquals(4, rows(main));
        assertTrue(screenText(main).contains("新晒单4"));
        // Counts under ten thousand are shown as they are.
        assertEquals("1234", likes(main, 0));
        ((SmartRefreshLayout) Browse.view(main, 2, R.id.refreshLayout)).autoLoadmore();
        // Loading more adds two rows, for six in all.
        waitFor(() -> rows(main) == 6);
    }

    @Test
    public void likeWhileLoggedOutLogsInThenLikesAndUnlikes() {
        MainActivity main = feed();
        TextView zan = list(main).getChildAt(0).findViewById(R.id.tv_zan);
        // Seeded post 961 is the first row and shows 12 likes while no one is logged in.
        assertEquals("12", zan.getText().toString());
        Browse.tap(zan);
        // A like while logged out opens the login screen and changes nothing yet.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        LoginSteps.login();
        // After login the like that was waiting is carried out, and the count becomes 13.
        waitFor(() -> "13".equals(likes(main, 0)));
        synchronized (Backend.LOCK) {
            assertTrue(post(961).likes.contains("tester"));
        }
        // A second tap by the same user takes the like back, to 12, and removes the name from the
        // store.
        Browse.tap(list(main).getChildAt(0).findViewById(R.id.tv_zan));
        waitFor(() -> "12".equals(likes(main, 0)));
        synchronized (Backend.LOCK) {
            assertFalse(post(961).likes.contains("tester"));
        }
    }

    @Test
    public void likeResumedAfterLoginIsNotRepeatedByANewFeed() {
        MainActivity main = feed();
        Browse.tap(list(main).getChildAt(0).findViewById(R.id.tv_zan));
        LoginSteps.login();
        // A like carried out after login must happen once only.
        waitFor(() -> "13".equals(likes(main, 0)));
        // A new main screen (e.g. from the no-network screen's "去首页") builds a new feed.
        MainActivity again = feed();
        // A like made a second time would toggle the post back to 12 or count it twice, so the new
        // feed must still show 13.
        waitFor(() -> "13".equals(likes(again, 0)));
        synchronized (Backend.LOCK) {
            assertTrue(post(961).likes.contains("tester"));
        }
    }

    @Test
    public void postDetailSwipesToNextLikesAndOpensProduct() {
        // The user is logged in first, so the like on the post's screen is made at once instead of
        // opening the login screen.
        LoginSteps.login();
        MainActivity main = feed();
        Browse.tap(list(main).getChildAt(0));
        ShaiDanDetailActivity detail = Browse.next(main, ShaiDanDetailActivity.class);
        TextView content = detail.findViewById(R.id.tv_content);
        // Row 0 opens post 961, whose text is checked here.
        waitFor(() -> "朋友很喜欢这盒巧克力".equals(content.getText().toString()));

        ((HorizontalRefreshLayout) detail.findViewById(R.id.refreshLayout)).startRefreshing(1);
        waitFor(() -> "玫瑰很新鲜".equals(content.getText().toString()));
        Browse.tap(detail.findViewById(R.id.rl_zan));
        // Liking 962 raises its count on the post's screen to 4.
        waitFor(() -> "4".equals(((TextView) detail.findViewById(R.id.tv_zan)).getText().toString()));
        synchronized (Backend.LOCK) {
            assertTrue(post(962).likes.contains("tester"));
        }
        // The feed's row follows the like made on the post's screen.
        waitFor(() -> "4".equals(likes(main, 1)));

        // The goods block on the post's screen opens the product the post is about, G1001.
        Browse.tap(detail.findViewById(R.id.rl_goods));
        Intent product = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("G1001", product.getStringExtra("itemCode"));
    }
}
