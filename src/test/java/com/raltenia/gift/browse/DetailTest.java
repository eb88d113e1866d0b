/*
 * Exercises the product detail screen against the in-process backend. Each screen is opened the
 * way a product row opens it, from an intent with an itemCode extra. The detail helper then waits
 * until the name and price have been filled in. Taps go through the screen's views and dialogs,
 * and results are read from the views, from toasts, from the screens the detail starts, and from
 * the backend session tied to the app's cookie. Tests that touch backend data hold Backend.LOCK
 * while doing so. Each test runs on a fresh EventBus and, unless overridden, on Browse's tall
 * screen.
 */
package com.raltenia.gift.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.raltenia.gift.AppTest;
import com.raltenia.gift.R;
import com.raltenia.gift.account.LoginSteps;
import com.raltenia.gift.giftui.activity.EvaluateListActivity;
import com.raltenia.gift.giftui.activity.ImageEvaluateWatchActivity;
import com.raltenia.gift.giftui.activity.ImageWatchActivity;
import com.raltenia.gift.giftui.activity.LoginActivity;
import com.raltenia.gift.giftui.activity.NoNetActivity;
import com.raltenia.gift.giftui.activity.OrderWriteActivity;
import com.raltenia.gift.giftui.activity.ProductDetailActivity;
import com.raltenia.gift.giftui.dialog.AddressDetailDialog;
import com.raltenia.gift.giftui.dialog.ProductDetailSkuDialog;
import com.raltenia.gift.giftui.dialog.ShareDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import backend.Backend;
import backend.CartLine;
import backend.Review;

/** Product detail: its parts, SKU, delivery area, add to cart, buy now, share, chat, reviews, no network. */
@Config(qualifiers = Browse.SCREEN)
public class DetailTest extends AppTest {

    /**
     * Screens built by earlier tests stay registered on the default EventBus, so it is replaced
     * before each test so they cannot react to this test's events.
     */
    @Before
    public void freshEventBus() throws Exception {
        Browse.freshEventBus();
    }

    /** The detail of a product as a product row opens it, once both of its parts are shown. */
    static ProductDetailActivity detail(String itemCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("itemCode", itemCode);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // Name and price fill in asynchronously, so the helper returns only once both are
        // non-empty. Tests can then read either without waiting again.
        waitFor(() -> text(detail, R.id.tv_goods_name).length() > 0 && text(detail, R.id.tv_goods_price).length() > 0);
        return detail;
    }

    /**
     * The id must belong to a TextView; any other view fails with a ClassCastException.
     */
    static String text(ProductDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsProductAndItsChangingPart() {
        ProductDetailActivity detail = detail("G1001");
        assertEquals("红玫瑰礼盒", text(detail, R.id.tv_goods_name));
        // These values come from the backend's G1001: 320 sold, price 199, and 11枝 as the SKU
        // first shown.
        assertEquals("已售320件", text(detail, R.id.tv_sale));
        assertEquals("199", text(detail, R.id.tv_goods_price));
        assertEquals("11枝", text(detail, R.id.tv_sku));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_add_shopcar).getVisibility());
    }

    @Test
    public void unknownProductShowsBackendMessage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("itemCode", "NOPE");
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // For an unknown code, the backend's message is shown as a toast and the name stays empty.
        waitFor(() -> "商品不存在".equals(Browse.lastToast()));
        assertEquals("", text(detail, R.id.tv_goods_name));
    }

    @Test
    public void soldOutProductShowsSoldOutInsteadOfButtons() {
        // G1006 is sold out: tv_sale_out appears, and both the cart and buy buttons are hidden.
        ProductDetailActivity detail = detail("G1006");
        waitFor(() -> detail.findViewById(R.id.tv_sale_out).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_add_shopcar).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_buy_soon).getVisibility());
    }

    @Test
    public void skuSwitchShowsTheOptionsPrice() {
        ProductDetailActivity detail = detail("G1001");
        Browse.tap(detail.findViewById(R.id.linear_sku));
        Dialog sku = ShadowDialog.getLatestDialog();
        assertTrue(sku instanceof ProductDetailSkuDialog);
        // Browse.click searches the dialog's whole window for the option text, then taps it or the
        // row holding it.
        Browse.click(sku.getWindow().getDecorView(), "19枝");
        Browse.tap(sku.findViewById(R.id.tv_sure));
        // Confirming 19枝 changes the displayed price from 199 to 299 and relabels the SKU.
        waitFor(() -> "299".equals(text(detail, R.id.tv_goods_price)) && "19枝".equals(text(detail, R.id.tv_sku)));
    }

    @Test
    public void addToCartWithChosenSkuFillsSessionCartAndBadge() {
        ProductDetailActivity detail = detail("G1001");
        // Add to cart first opens the SKU dialog. The line is stored only after the choice is
        // confirmed.
        Browse.tap(detail.findViewById(R.id.tv_add_shopcar));
        Dialog sku = ShadowDialog.getLatestDialog();
        Browse.click(sku.getWindow().getDecorView(), "19枝");
        Browse.tap(sku.findViewById(R.id.tv_sure));
        // The badge reading "1" marks the backend's reply. The session's cart is checked only
        // after that.
        waitFor(() -> "1".equals(text(detail, R.id.tv_shopcar_num)));
        synchronized (Backend.LOCK) {
            CartLine line = Browse.session().cart().get(0);
            assertEquals("G1001", line.itemCode);
            // The stored line keeps both the product code and the chosen option's SKU code.
            assertEquals("G1001-19", line.skuCode);
        }
        assertEquals("加入购物车成功", Browse.lastToast());
    }

    @Test
    public void buyNowLogsInFirstThenOpensOrderForm() {
        ProductDetailActivity detail = detail("G1002");
        // Without a login, buy now starts LoginActivity instead of the order form.
        Browse.tap(detail.findViewById(R.id.tv_buy_soon));
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        LoginSteps.login();
        // After LoginSteps.login(), the same detail screen goes on to start OrderWriteActivity
        // without another tap.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderWriteActivity.class.getName(), next.getComponent().getClassName());
        // The form kept from before the login shows the item, sent to the default address.
        OrderWriteActivity form = Robolectric.buildActivity(OrderWriteActivity.class, next).setup().get();
        // The order form must show the G1002 item and the recipient of the account's default
        // address.
        waitFor(() -> screenText(form).contains("手工巧克力16粒") && screenText(form).contains("李收礼"));
    }

    @Test
    public void savedAddressChosenAsDeliveryArea() {
        // The login comes first so that the address dialog lists the account's one saved address.
        LoginSteps.login();
        ProductDetailActivity detail = detail("G1001");
        // tapGuarded waits a second first, because the app lets this click through only once a
        // second on a process-wide clock.
        Browse.tapGuarded(detail.findViewById(R.id.linear_address));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AddressDetailDialog);
        RecyclerView saved = dialog.findViewById(R.id.rv_list);
        waitFor(() -> saved.getChildCount() == 1);
        Browse.tap(saved.getChildAt(0).findViewById(R.id.ll_address));
        waitFor(() -> !dialog.isShowing());
        assertEquals("北京东城区东直门南大街1号", text(detail, R.id.tv_address));
        // Picking a saved address stores its id and its area in the backend session, besides
        // relabelling tv_address.
        assertEquals("11", Browse.session().values.get("detailAddId"));
        assertEquals("1000026-1-301", Browse.session().values.get("detailArea"));
    }

    @Test
    public void areaPickedInDialogIsKeptAfterAddingToCart() {
        ProductDetailActivity detail = detail("G1002");
        Browse.tapGuarded(detail.findViewById(R.id.linear_address));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A frame is let pass so that the dialog's area lists are laid out before their texts are
        // searched.
        Browse.frame();
        Browse.click(dialog.getWindow().getDecorView(), "上海");
        Browse.click(dialog.getWindow().getDecorView(), "徐汇区");
        waitFor(() -> !dialog.isShowing());
        // Choosing the district closes the dialog. The label joins province, city and district,
        // each followed by a space, so it ends with one.
        assertEquals("上海 上海 徐汇区 ", text(detail, R.id.tv_address));
        assertEquals("1000047-2-306", Browse.session().values.get("detailArea"));

        // Adding to the cart must keep the area, so the next address dialog is checked afterwards.
        Browse.tap(detail.findViewById(R.id.tv_add_shopcar));
        waitFor(() -> "1".equals(text(detail, R.id.tv_shopcar_num)));
        Browse.tapGuarded(detail.findViewById(R.id.linear_address));
        Dialog again = ShadowDialog.getLatestDialog();
        // Reopening builds a new AddressDetailDialog rather than showing the old one again.
        assertTrue(again instanceof AddressDetailDialog && again != dialog);
        Browse.frame();
        // The picker opens on the chosen area.
        assertTrue(Browse.shows(again.getWindow().getDecorView(), "徐汇区"));
    }

    @Test
    public void shareToWeChatWithoutWeChatSaysSo() {
        Browse.main();
        ProductDetailActivity detail = detail("G1001");
        Browse.tap(detail.findViewById(R.id.rl_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog);
        // With no WeChat installed in the test environment, the share dialog closes and a toast
        // says so.
        Browse.tap(share.findViewById(R.id.shareWX));
        assertFalse(share.isShowing());
        assertEquals("未安装微信", Browse.lastToast());
    }

    @Test
    public void chatOpensCustomerService() {
        ProductDetailActivity detail = detail("G1001");
        Browse.tap(detail.findViewById(R.id.iv_kefu));
        // Browse.next fails unless the last screen started by the detail is the chat screen.
        Browse.next(detail, MQConversationActivity.class);
    }

    @Test
    public void allReviewsPageAndReviewPictures() {
        // Five reviews of G1003, each with two pictures, are added under the backend's lock before
        // the detail loads.
        synchronized (Backend.LOCK) {
            for (int i = 1; i <= 5; i++) {
                Review r = new Review();
                r.id = 2000 + i;
                r.itemCode = "G1003";
                r.user = "tester";
                r.score = 4;
                r.content = "第" + i + "条评价";
                r.time = "2026-12-0" + i + " 10:00:00";
                r.images = Arrays.asList("https://img.giftstore.example/review/" + i + "_a.png",
                        "https://img.giftstore.example/review/" + i + "_b.png");
                Backend.store.reviews.add(r);
            }
        }
        ProductDetailActivity detail = detail("G1003");
        waitFor(() -> detail.findViewById(R.id.tv_pj_all).getVisibility() == View.VISIBLE);
        assertTrue(screenText(detail).contains("第5条评价"));
        RecyclerView firstPictures = ((RecyclerView) detail.findViewById(R.id.rv_eveluate)).getChildAt(0).findViewById(R.id.recycler_img);
        // The first review's picture grid must lay out both of its pictures before one can be
        // tapped.
        waitFor(() -> firstPictures.getChildCount() == 2);
        Browse.tap(firstPictures.getChildAt(1).findViewById(R.id.iv_evaluate));
        ImageWatchActivity watch = Browse.next(detail, ImageWatchActivity.class);
        // Tapping the second of two pictures opens the viewer at "2/2".
        assertEquals("2/2", ((TextView) watch.findViewById(R.id.tv_position)).getText().toString());

        Browse.tap(detail.findViewById(R.id.tv_pj_all));
        EvaluateListActivity all = Browse.next(detail, EvaluateListActivity.class);
        RecyclerView list = all.findViewById(R.id.rv_list);
        // The full list's first load holds 4 of the 5 reviews. Loading more brings the fifth.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        ((SmartRefreshLayout) all.findViewById(R.id.refreshLayout)).autoLoadmore();
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        RecyclerView pictures = list.getChildAt(0).findViewById(R.id.recycler_img);
        waitFor(() -> pictures.getChildCount() == 2);
        Browse.tap(pictures.getChildAt(0).findViewById(R.id.iv_evaluate));
        ImageEvaluateWatchActivity evaluateWatch = Browse.next(all, ImageEvaluateWatchActivity.class);
        // Tapping the first of two pictures opens this viewer at "1/2".
        assertEquals("1/2", ((TextView) evaluateWatch.findViewById(R.id.tv_position)).getText().toString());
    }

    /** Top on the screen of a view, in pixels. */
    static int top(View view) {
        // getLocationOnScreen fills x then y, so index 1 is the top edge.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /** The bar's tabs bring their sections just below the bar; scrolling marks the section under it. */
    @Test
    @Config(qualifiers = "w400dp-h500dp")
    public void tabsReachTheirSectionsAndScrollingMarksThem() {
        // Four extra images are added to each product. On the 500dp screen, this lengthens the
        // image part that sits above the later sections.
        synchronized (Backend.LOCK) {
            for (String code : new String[] {"G1001", "G1002"}) {
                for (int i = 3; i <= 6; i++) {
                    Backend.store.product(code).images.add("https://img.giftstore.example/ItemImages/" + code + "_" + i + ".png");
                }
            }
        }
        ProductDetailActivity detail = detail("G1002");
        NestedScrollView scroll = detail.findViewById(R.id.scrollView);
        ViewGroup tabs = detail.findViewById(R.id.tablayout);
        View bar = detail.findViewById(R.id.rl_head);
        scroll.scrollTo(0, 1);
        Browse.frame();
        // G1002 has reviews, so its bar has three tabs: the middle tab reaches ll_pj and the last
        // reaches tv_goods_detail.
        assertEquals(3, tabs.getChildCount());
        Browse.tap(tabs.getChildAt(1));
        Browse.frame();
        // A tab's section must land exactly at the bar's bottom edge: bar top plus bar height
        // equals the section's top.
        assertEquals(top(bar) + bar.getHeight(), top(detail.findViewById(R.id.ll_pj)));
        Browse.tap(tabs.getChildAt(2));
        Browse.frame();
        assertEquals(top(bar) + bar.getHeight(), top(detail.findViewById(R.id.tv_goods_detail)));
        // Scrolling back 2 pixels from where the details section was aligned puts the bar's lower
        // edge inside the section before it. The middle tab must then be marked.
        scroll.scrollTo(0, scroll.getScrollY() - 2);
        Browse.frame();
        assertTrue(tabs.getChildAt(1).isSelected());
        Browse.tap(tabs.getChildAt(0));
        // 商品 scrolls smoothly; the host draws no frames, so the scroll's last step is run here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        scroll.computeScroll();
        assertEquals(0, scroll.getScrollY());

        // Without reviews: 商品 and 详情, which reaches the details.
        ProductDetailActivity plain = detail("G1001");
        ViewGroup plainTabs = plain.findViewById(R.id.tablayout);
        View plainBar = plain.findViewById(R.id.rl_head);
        ((NestedScrollView) plain.findViewById(R.id.scrollView)).scrollTo(0, 1);
        Browse.frame();
        // Without reviews, the bar has only two tabs, and the second one reaches the details.
        assertEquals(2, plainTabs.getChildCount());
        Browse.tap(plainTabs.getChildAt(1));
        Browse.frame();
        assertEquals(top(plainBar) + plainBar.getHeight(), top(plain.findViewById(R.id.tv_goods_detail)));
    }

    /** A finger on the square at the top left (the back control in rl_close) closes the detail. */
    @Test
    public void backSquareClosesTheDetail() {
        ProductDetailActivity detail = detail("G1001");
        View square = detail.findViewById(R.id.iv_back);
        int[] at = new int[2];
        square.getLocationInWindow(at);
        // The touch lands at the square's centre in window coordinates. Both events go through the
        // decor view, so whichever view actually receives the touch at that point must close the
        // screen.
        float x = at[0] + square.getWidth() / 2f;
        float y = at[1] + square.getHeight() / 2f;
        View window = detail.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 10 ms after the down at the same point, so it counts as a tap.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        Browse.frame();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void withoutNetworkDetailGivesWayToNoNetScreen() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the detail finishes during its own setup.
        shadowOf(cm).setActiveNetworkInfo(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("itemCode", "G1001");
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        assertTrue(detail.isFinishing());
        // Browse.next fails unless NoNetActivity is the screen the detail started.
        NoNetActivity noNet = Browse.next(detail, NoNetActivity.class);
        Browse.tap(noNet.findViewById(R.id.iv_back));
        // The no-network screen's back control finishes it.
        assertTrue(noNet.isFinishing());
    }
}
