/*
 * Tests of the in-app web screen, opened from the home ranking's "more" button. web() takes the
 * WebView, which is the first child of ll_web. The tests check that loaded addresses get the app's
 * sid and AppName parameters and that the session cookie is set. They also check that product
 * links open the product screen instead of loading in place, and that the page's "android" script
 * interface starts the product and payment screens.
 */
package com.raltenia.gift.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.raltenia.gift.AppTest;
import com.raltenia.gift.R;
import com.raltenia.gift.giftui.activity.MainActivity;
import com.raltenia.gift.giftui.activity.PayChoiceNewActivity;
import com.raltenia.gift.giftui.activity.ProductDetailActivity;
import com.raltenia.gift.giftui.base.BaseWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** Web pages (BaseWebActivity, MyWebview): the app's parameters and session, product links, the page's calls. */
@Config(qualifiers = Browse.SCREEN)
public class WebTest extends AppTest {

    @Before
    public void freshEventBus() throws Exception {
        Browse.freshEventBus();
    }

    /** The ranking's "more" page, as the home opens it. */
    private static BaseWebActivity rankPage(MainActivity main) {
        // The ranking's "more" button on the home tab opens the web screen, which Browse.next
        // returns.
        Browse.tap(Browse.view(main, 0, R.id.iv_hwb_more));
        return Browse.next(main, BaseWebActivity.class);
    }

    private static WebView web(BaseWebActivity page) {
        return (WebView) ((ViewGroup) page.findViewById(R.id.ll_web)).getChildAt(0);
    }

    @Test
    public void pageLoadsWithAppParametersAndSession() {
        MainActivity main = Browse.main();
        BaseWebActivity page = rankPage(main);
        String url = shadowOf(web(page)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://app.giftstore.example/help/rank.htm?"));
        // sid=app_az and AppName=gift are added to every address this screen loads, including
        // links followed inside it.
        assertTrue(url, url.contains("sid=app_az"));
        assertTrue(url, url.contains("AppName=gift"));
        assertTrue(page(url).contains("<title>好物榜</title>"));
        String cookie = CookieManager.getInstance().getCookie("https://app.giftstore.example/");
        // String.valueOf lets the failure message show a missing cookie as "null". The cookie must
        // hold the backend session id.
        assertTrue(String.valueOf(cookie), cookie != null && cookie.contains(Browse.session().id));
    }

    @Test
    public void productLinkOpensProductOtherLinksLoadInPlace() {
        MainActivity main = Browse.main();
        BaseWebActivity page = rankPage(main);
        WebView web = web(page);
        // The page's link handler is called directly. A product address opens the product screen
        // with the code from its path and the type from its query.
        web.getWebViewClient().shouldOverrideUrlLoading(web, "https://app.giftstore.example/product/G1002.html?type=gift");
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("G1002", detail.getStringExtra("itemCode"));
        assertEquals("gift", detail.getStringExtra("type"));

        // Any other link loads in the same WebView, with the app parameters added again.
        web.getWebViewClient().shouldOverrideUrlLoading(web, "https://app.giftstore.example/help/faq.htm");
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://app.giftstore.example/help/faq.htm?") && url.contains("sid=app_az"));
    }

    @Test
    public void pageCallsOpenProductAndPayment() {
        MainActivity main = Browse.main();
        BaseWebActivity page = rankPage(main);
        // The object the screen registers as "android" is its JSHook, which the page's scripts
        // call.
        BaseWebActivity.JSHook hook = (BaseWebActivity.JSHook) shadowOf(web(page)).getJavascriptInterface("android");
        // An empty second argument still opens the product screen for the given code.
        hook.toProductDetail("G1003", "", "guid");
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("G1003", detail.getStringExtra("itemCode"));

        hook.toPayChoice("901", "199.00");
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PayChoiceNewActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("901", pay.getStringExtra("orderId"));
        assertEquals("199.00", pay.getStringExtra("orderAmount"));
        // Starting the payment screen also finishes the web screen.
        assertTrue(page.isFinishing());
    }
}
