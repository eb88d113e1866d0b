/*
 * Drives the review flow of a received order through the app's screens under Robolectric and
 * checks both what is shown and what lands in the backend store. goodsOf opens the order detail
 * and taps its action to reach the goods list. reviewFirst then opens the review screen for the
 * list's first row, so tests log in, place an order, and call the two in that order. screenText
 * flattens the visible, non-empty TextViews depth-first, so assertions can compare a whole row or
 * screen as one string. Tests finish by reading Backend.store: its reviews, the order lines'
 * reviewed flags and the account's points.
 */
package com.raltenia.gift.order;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.raltenia.gift.R;
import com.raltenia.gift.account.LoginSteps;
import com.raltenia.gift.giftui.activity.EvaluateSucceedActivity;
import com.raltenia.gift.giftui.activity.EvaluatedGoodsListActivity;
import com.raltenia.gift.giftui.activity.GoodsEvaluateActivity;
import com.raltenia.gift.giftui.activity.OrderDetailActivity;
import com.raltenia.gift.giftui.activity.OrderListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Order;
import backend.Review;

/** Reviews: the goods of a received order, reviewing one with photos, and a submitted review. */
public class ReviewTest extends OrderAreaTest {

    /**
     * Waits for the second product's name, so both rows of the list are bound before callers read
     * children by index.
     */
    static EvaluatedGoodsListActivity goodsOf(Order o) {
        OrderDetailActivity detail = OrderDetailTest.open(o);
        assertEquals("评价有礼", OrderDetailTest.text(detail, R.id.tv_action_status));
        click(detail, R.id.tv_action_status);
        EvaluatedGoodsListActivity goods = follow(detail, EvaluatedGoodsListActivity.class);
        waitFor(() -> screenText(goods).contains("康乃馨花束"));
        return goods;
    }

    /**
     * Child 0 of the RecyclerView is the first order line, so the review opens for the first
     * product, which the wait checks by its numbered heading.
     */
    static GoodsEvaluateActivity reviewFirst(EvaluatedGoodsListActivity goods) {
        RecyclerView rv = goods.findViewById(R.id.recycle_goods);
        tap(rv.getChildAt(0).findViewById(R.id.button_status));
        GoodsEvaluateActivity evaluate = follow(goods, GoodsEvaluateActivity.class);
        waitFor(() -> screenText(evaluate).contains("商品1:红玫瑰礼盒"));
        return evaluate;
    }

    /** The texts of the shown TextViews under a view, in order. */
    static String screenText(View root) {
        StringBuilder sb = new StringBuilder();
        // An invisible or gone view hides its whole subtree, even children that are themselves
        // VISIBLE; empty TextViews add nothing, so no blank lines appear. Each text ends in a
        // newline, so a row with a name and a price gives "name\n¥199\n".
        if (root.getVisibility() == View.VISIBLE) {
            if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
                sb.append(((TextView) root).getText()).append('\n');
            }
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    sb.append(screenText(((ViewGroup) root).getChildAt(i)));
                }
            }
        }
        return sb.toString();
    }

    /**
     * n is 1-based: star(a, 5) taps child index 4 of the star container.
     */
    static void star(Activity a, int n) {
        tap(((ViewGroup) a.findViewById(R.id.star)).getChildAt(n - 1));
    }

    @Test
    public void goodsListShowsWhatIsLeftToReview() {
        LoginSteps.login();
        Order o = place("received", "G1001", "G1004");
        // Marks the second line as reviewed before opening the list, so one row offers points and
        // the other offers viewing the review.
        o.lines.get(1).reviewed = true;
        EvaluatedGoodsListActivity goods = goodsOf(o);
        RecyclerView rv = goods.findViewById(R.id.recycle_goods);
        assertEquals("红玫瑰礼盒\n¥199\n评价得积分\n最高可得700积分\n", screenText(rv.getChildAt(0)));
        assertEquals("康乃馨花束\n¥158\n查看评价\n", screenText(rv.getChildAt(1)));
    }

    @Test
    public void reviewWithPhotoThenGoOnToTheNextProduct() throws Exception {
        LoginSteps.login();
        Order o = place("received", "G1001", "G1004");
        GoodsEvaluateActivity evaluate = reviewFirst(goodsOf(o));
        assertTrue(screenText(evaluate).contains("红玫瑰礼盒"));

        // Five stars sets the level text, shown with quotes around it.
        star(evaluate, 5);
        assertEquals("\"非常满意\"", ((TextView) evaluate.findViewById(R.id.tv_level)).getText().toString());
        ((EditText) evaluate.findViewById(R.id.ed_cotent)).setText("花很新鲜，朋友很喜欢");

        // A photo from the gallery: compressed, then sent to the image host.
        tap(evaluate.findViewById(R.id.img_add));
        // Tapping the add button opens a chooser dialog; its gallery button starts the picker
        // activity.
        Dialog choose = ShadowDialog.getLatestDialog();
        tap(choose.getWindow().findViewById(R.id.btn_choose_images));
        // Stands in for the gallery: the started intent is answered with a PNG written to the
        // cache directory, wrapped the way PictureSelector returns a selection.
        Intent pick = shadowOf(evaluate).getNextStartedActivity();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rose.png");
        Files.write(photo.toPath(), Backend.png("rose"));
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(evaluate).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // The counter reads 1/3 once the one picked photo is counted.
        waitFor(() -> ((TextView) evaluate.findViewById(R.id.tv_img_num)).getText().toString().equals("1/3"));

        // Checking this box makes a successful submit move on to the next product of the order.
        tap(evaluate.findViewById(R.id.cb_next));
        tap(evaluate.findViewById(R.id.btn_submit));
        waitToast("评价成功，获得100积分");

        // The newest review is the last one in the store's list.
        Review r = Backend.store.reviews.get(Backend.store.reviews.size() - 1);
        assertEquals("G1001", r.itemCode);
        assertEquals(5, r.score);
        assertEquals("非常满意", r.title);
        assertEquals(1, r.images.size());
        assertTrue(r.images.get(0).startsWith("https://img.flowershop.example/reviewpic/app/"));
        // The bytes served at the returned address must equal the file that was picked.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), fetch(r.images.get(0)));
        assertTrue(o.lines.get(0).reviewed);
        assertEquals(1300, Backend.store.account("tester").points);

        // On to the next product of the order.
        assertTrue(evaluate.isFinishing());
        // The screen finishes and starts another review screen, this time for the second product.
        GoodsEvaluateActivity next = follow(evaluate, GoodsEvaluateActivity.class);
        waitFor(() -> screenText(next).contains("商品2:康乃馨花束"));
    }

    @Test
    public void reviewNeedsAScoreAndMoreThanFiveCharacters() {
        LoginSteps.login();
        Order o = place("received", "G1001", "G1004");
        GoodsEvaluateActivity evaluate = reviewFirst(goodsOf(o));
        ((EditText) evaluate.findViewById(R.id.ed_cotent)).setText("很好很好很好");
        tap(evaluate.findViewById(R.id.btn_submit));
        waitToast("您还没给我们的服务打分哦~");

        star(evaluate, 4);
        ((EditText) evaluate.findViewById(R.id.ed_cotent)).setText(" 很好很好 ");
        tap(evaluate.findViewById(R.id.btn_submit));
        waitToast("请输入大于5个字的评价~");
        // The count stays at one: neither rejected attempt adds a review, and the line stays
        // unreviewed.
        assertEquals(1, Backend.store.reviews.size());
        assertFalse(o.lines.get(0).reviewed);
    }

    @Test
    public void orderListOpensTheSubmittedReview() {
        LoginSteps.login();
        OrderListActivity list = OrderListTest.open("0");
        waitFor(() -> screenText(list).contains("查看评价"));
        RecyclerView rv = list.findViewById(R.id.rv_list);
        // The first order row's status button opens the review already submitted for it.
        tap(rv.getChildAt(0).findViewById(R.id.tv_button_status));

        EvaluateSucceedActivity succeed = follow(list, EvaluateSucceedActivity.class);
        waitFor(() -> screenText(succeed).contains("评价内容：包装精美，味道很好"));
        String screen = screenText(succeed);
        // The order number, time and quoted title shown must match the stored review.
        assertTrue(screen.contains("订单号：100000901"));
        assertTrue(screen.contains("2026-11-21 20:00:00"));
        assertTrue(screen.contains("\"非常满意\""));
    }
}
