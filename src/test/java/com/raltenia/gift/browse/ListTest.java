/*
 * Tests of the product list on the main screen's second tab. list() taps that tab and waits until
 * its fragment has a view and its adapter holds rows. rows() counts every item the adapter holds,
 * while firstName() reads the first row that has been laid out. Each test changes the sort, the
 * filter, the city or the cart, then polls until the row count, the first name or the backend
 * session cart shows the result.
 */
package com.raltenia.gift.browse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.AppTest;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.XGTypeEvent;
import com.raltenia.gift.giftui.activity.MainActivity;
import com.raltenia.gift.giftui.activity.ProductDetailActivity;
import com.raltenia.gift.giftui.activity.ShopCarActivity;
import com.raltenia.gift.giftutils.UserConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.CartLine;

/** The product list tab (FragmentNewXG): pages, sort, filter, city, add to cart, open a product, open the cart. */
@Config(qualifiers = Browse.SCREEN)
public class ListTest extends AppTest {

    @Before
    public void freshEventBus() throws Exception {
        Browse.freshEventBus();
    }

    /** The main screen on the list tab, its first page shown. */
    private static MainActivity list() {
        MainActivity main = Browse.main();
        tap(main.findViewById(R.id.tv_main_xg));
        // The fragment for tab 1 may not exist yet right after the tap, so each part of the
        // condition is checked before the next one is read.
        waitFor(() -> Browse.tab(main, 1) != null && Browse.tab(main, 1).getView() != null && rows(main) > 0);
        return main;
    }

    private static int rows(MainActivity main) {
        RecyclerView rv = (RecyclerView) Browse.view(main, 1, R.id.rv_list);
        // A missing adapter counts as zero rows, so waitFor can poll before the list has been set
        // up.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The name on the list's first row. */
    private static String firstName(MainActivity main) {
        RecyclerView rv = (RecyclerView) Browse.view(main, 1, R.id.rv_list);
        // With no laid-out rows this returns an empty string, so comparisons in waitFor stay false
        // instead of throwing.
        return rv.getChildCount() == 0 ? "" : ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void listShowsFirstPageAndLoadsNextOnLoadMore() {
        MainActivity main = list();
        // The first page holds four items, and loading more adds the fifth.
        assertEquals(4, rows(main));
        assertEquals("红玫瑰礼盒", firstName(main));
        ((SmartRefreshLayout) Browse.view(main, 1, R.id.smart)).autoLoadmore();
        waitFor(() -> rows(main) == 5);
    }

    @Test
    public void priceSortTogglesCheapestAndDearestFirst() {
        MainActivity main = list();
        // The first tap on the price header puts 小熊玩偶 first. The second tap brings 红玫瑰礼盒 back to
        // the top, and the list still shows one page of four rows.
        Browse.tap(Browse.view(main, 1, R.id.ll_jiage));
        waitFor(() -> "小熊玩偶".equals(firstName(main)));
        Browse.tap(Browse.view(main, 1, R.id.ll_jiage));
        waitFor(() -> "红玫瑰礼盒".equals(firstName(main)) && rows(main) == 4);
    }

    @Test
    public void filterPanelNarrowsListAndClearRestoresIt() {
        MainActivity main = list();
        Browse.tap(Browse.view(main, 1, R.id.ll_sx));
        // Choosing the 鲜花 category narrows the list to two rows and puts the category name on the
        // filter header.
        Browse.click(Browse.tab(main, 1).getView(), "鲜花");
        waitFor(() -> rows(main) == 2);
        assertEquals("鲜花", ((TextView) Browse.view(main, 1, R.id.tv_sx)).getText().toString());
        Browse.tap(Browse.view(main, 1, R.id.ll_sx));
        // Clearing the filter brings back the full first page of four.
        Browse.tap(Browse.view(main, 1, R.id.tv_clear));
        waitFor(() -> rows(main) == 4);
    }

    @Test
    public void giftTypeEventWithoutCodeShowsWholeList() {
        MainActivity main = list();
        Browse.tap(Browse.view(main, 1, R.id.ll_sx));
        Browse.click(Browse.tab(main, 1).getView(), "鲜花");
        waitFor(() -> rows(main) == 2);
        // A sticky event with the type "gift" and no code removes the filter. The list returns to
        // four rows and the header goes back to 筛选.
        EventBus.getDefault().postSticky(new XGTypeEvent("gift"));
        waitFor(() -> rows(main) == 4);
        assertEquals("筛选", ((TextView) Browse.view(main, 1, R.id.tv_sx)).getText().toString());
    }

    @Test
    public void cityPickerSavesCityAndReloadsList() {
        MainActivity main = list();
        // tapGuarded is used here as in the home city test, and the picker opened by it is the
        // latest dialog.
        Browse.tapGuarded(Browse.view(main, 1, R.id.ll_address));
        Dialog picker = ShadowDialog.getLatestDialog();
        Browse.click(picker.getWindow().getDecorView(), "上海");
        Browse.click(picker.getWindow().getDecorView(), "徐汇区");
        assertEquals("上海", UserConfig.getInstantce().getMyCity());
        // The area code saved is the backend's code for 徐汇区, exactly as given.
        assertEquals("1000047-2-306", UserConfig.getInstantce().getMyAreaCode());
        assertEquals("上海", ((TextView) Browse.view(main, 1, R.id.tv_address)).getText().toString());
        // After a city change the list loads again with its first page of four.
        waitFor(() -> rows(main) == 4);
    }

    @Test
    public void rowCartButtonAddsToSessionCartAndRowOpensProduct() {
        MainActivity main = list();
        RecyclerView rv = (RecyclerView) Browse.view(main, 1, R.id.rv_list);
        tap(rv.getChildAt(0).findViewById(R.id.rl_add_shopcar));
        waitFor(() -> {
            synchronized (Backend.LOCK) {
                // The session cart is read under the lock on each poll until it holds one unit.
                return CartLine.count(Browse.session().cart()) == 1;
            }
        });
        assertEquals("G1001", Browse.session().cart().get(0).itemCode);
        waitFor(() -> main.findViewById(R.id.tv_main_shopcar_num).getVisibility() == View.VISIBLE);

        // Tapping the row itself, not its cart button, opens the product with the row's item code.
        tap(rv.getChildAt(0));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("G1001", detail.getStringExtra("itemCode"));
    }

    @Test
    public void cartIconOpensCart() {
        MainActivity main = list();
        // The cart icon on the list tab opens the cart screen.
        Browse.tap(Browse.view(main, 1, R.id.rl_shopcar));
        Browse.next(main, ShopCarActivity.class);
    }
}
