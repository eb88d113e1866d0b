/*
 * Robolectric tests of the main screen's first tab against the in-process backend. Each test opens
 * the main activity, either through Browse.main or directly, and acts on its views or edits
 * Backend.store while holding Backend.LOCK. It then polls with waitFor until the screen, a dialog,
 * a started intent or the saved user settings show the result. The tests that stop the backend
 * restart it in a finally block, so the tests after them still have a server. addRelease puts an
 * app release in the store, which the first-run and update tests then find when the app checks for
 * updates.
 */
package com.raltenia.gift.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.raltenia.gift.AppTest;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.HomeGoodsListInAdapter;
import com.raltenia.gift.giftdata.bean.HomeBean;
import com.raltenia.gift.giftui.activity.InstallActivity;
import com.raltenia.gift.giftui.activity.MainActivity;
import com.raltenia.gift.giftui.activity.ProductDetailActivity;
import com.raltenia.gift.giftui.base.BaseWebActivity;
import com.raltenia.gift.giftui.dialog.UpDataAppDialog;
import com.raltenia.gift.giftui.dialog.YinSiTiaoKuanDialog;
import com.raltenia.gift.giftui.services.DownloadApkService;
import com.raltenia.gift.giftui.views.areapickerview.AddressPickerView;
import com.raltenia.gift.giftutils.ACache;
import com.raltenia.gift.giftutils.UserConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.CartLine;
import backend.Store;

/** The home tab: its blocks, refresh, cached copy, cart badge, privacy terms, update and delivery city. */
@Config(qualifiers = Browse.SCREEN)
public class HomeTest extends AppTest {

    @Before
    public void freshEventBus() throws Exception {
        // Sticky events posted to the default bus, as ListTest does, stay there until they are
        // removed, so each test starts from the bus Browse.freshEventBus prepares.
        Browse.freshEventBus();
    }

    @Test
    public void homeShowsBackendBlocksAndPullToRefreshReloads() {
        MainActivity main = Browse.main();
        // The three strings are a home block, the notice line and a product, all from the
        // backend's starting data.
        String text = screenText(main);
        assertTrue(text.contains("生日礼物"));
        assertTrue(text.contains("节日期间订单较多，请提前下单"));
        assertTrue(text.contains("小熊玩偶"));
        // Every edit to Backend.store in these tests is made under Backend.LOCK, the same lock the
        // assertions take when they read it.
        synchronized (Backend.LOCK) {
            Backend.store.notice.text = "今日下单明日送达";
        }
        ((SmartRefreshLayout) Browse.view(main, 0, R.id.refreshLayout)).autoRefresh();
        // The new notice appears only if the refresh asks the backend again rather than showing
        // what it already has.
        waitFor(() -> screenText(main).contains("今日下单明日送达"));
    }

    @Test
    public void moduleGoodsRowShowsItsLabels() {
        MainActivity main = Browse.main();
        // This test builds the row adapter by hand with one item, so the output depends only on
        // that item's name and labels.
        HomeBean.HomeListBaseBean.ItemDetailsBean item = new HomeBean.HomeListBaseBean.ItemDetailsBean();
        item.setName("红玫瑰礼盒");
        item.setRecommandLabels(new ArrayList<>(List.of("送恋人", "生日")));
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        // The click listener does nothing because the test only reads the label text.
        list.setAdapter(new HomeGoodsListInAdapter(main, new ArrayList<>(List.of(item)), (itemCode, type, view) -> { }));
        // A RecyclerView creates no child rows until it is measured and laid out, so the test
        // gives it an exact 400 by 1600 size before it reads child 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 1600);
        // Each label is written as '#' plus the label plus a space, so the labels 送恋人 and 生日 give
        // "#送恋人 #生日 ", trailing space included.
        assertEquals("#送恋人 #生日 ", ((TextView) list.getChildAt(0).findViewById(R.id.tv_goods_label)).getText().toString());
    }

    @Test
    public void rankingCartButtonAddsToCartAndRowOpensProduct() {
        MainActivity main = Browse.main();
        RecyclerView rank = (RecyclerView) Browse.view(main, 0, R.id.rv_hwb);
        // Row 1 of the ranking list is item G1002 in the starting data, and the row and its cart
        // button are checked against that code.
        Browse.tap(rank.getChildAt(1).findViewById(R.id.iv_add_shopcar));
        waitFor(() -> "加入购物车成功".equals(Browse.lastToast()));
        synchronized (Backend.LOCK) {
            // The cart belongs to the backend session, so the test reads it under the lock and not
            // from the app's views.
            assertEquals("G1002", Browse.session().cart().get(0).itemCode);
        }
        // The badge shows "1" once the app has counted the new cart line.
        waitFor(() -> "1".equals(((TextView) main.findViewById(R.id.tv_main_shopcar_num)).getText().toString()));
        Browse.tap(rank.getChildAt(1));
        assertEquals("G1002", Browse.next(main, ProductDetailActivity.class).getIntent().getStringExtra("itemCode"));
    }

    @Test
    public void chatFromHomeOpensCustomerService() {
        MainActivity main = Browse.main();
        // Browse.next is given the expected conversation screen, and that is the whole check.
        Browse.tap(Browse.view(main, 0, R.id.iv_kefu));
        Browse.next(main, MQConversationActivity.class);
    }

    @Test
    public void homeShowsCachedCopyWhileBackendIsDown() {
        Browse.main();
        // The first successful load leaves the home data in ACache under "HomeBean1_gift", which
        // the second screen below falls back on.
        assertTrue(ACache.get(RuntimeEnvironment.getApplication()).getAsString("HomeBean1_gift").contains("红玫瑰礼盒"));
        Backend.stop();
        try {
            // A second main activity, built while the backend is down, can show 红玫瑰礼盒 only from
            // the cached copy.
            MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> screenText(again).contains("红玫瑰礼盒"));
        } finally {
            // The restart sits in finally so that a failed wait cannot leave the server down for
            // the tests that follow.
            Backend.start();
        }
    }

    @Test
    public void cartBadgeShowsSessionCartCountOnResume() {
        // The terms are marked as agreed beforehand, unlike the privacy tests below, where the
        // terms dialog appears when the screen starts.
        UserConfig.getInstantce().setAgreeYSTK(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> screenText(controller.get()).contains("红玫瑰礼盒"));
        TextView badge = controller.get().findViewById(R.id.tv_main_shopcar_num);
        // With an empty session cart the badge is hidden, not shown as "0".
        assertEquals(View.GONE, badge.getVisibility());
        synchronized (Backend.LOCK) {
            // One line with quantity 3 is added to the session cart directly, without going
            // through the screen.
            CartLine.add(Browse.session().cart(), "G1002", "G1002-16", 3);
        }
        // Only pausing and resuming the same activity makes it read the cart again. The badge then
        // shows "3", the total quantity of that single line.
        controller.pause().resume();
        waitFor(() -> badge.getVisibility() == View.VISIBLE && "3".equals(badge.getText().toString()));
    }

    @Test
    public void firstRunAcceptingPrivacyTermsRunsVersionCheck() {
        // The release 9.9 is newer than the running app and needs only 1.0, so a plain update
        // dialog is expected once the check runs.
        addRelease("9.9", "1.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof YinSiTiaoKuanDialog);
        Dialog terms = ShadowDialog.getLatestDialog();
        // Confirming the terms saves the agreement, closes the dialog and only then lets the
        // version check open the update dialog.
        tap(terms.findViewById(R.id.tv_sure));
        assertTrue(UserConfig.getInstantce().getAgreeYSTK());
        assertFalse(terms.isShowing());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpDataAppDialog);
        // The release description "修复问题|更快" is shown with '|' turned into a line break.
        assertTrue(screenText(ShadowDialog.getLatestDialog()).contains("修复问题\n更快"));
    }

    @Test
    public void privacyTermsLinksOpenAgreementAndPolicyPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof YinSiTiaoKuanDialog);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The terms text has exactly two links. The first leads to the agreement page and the
        // second to the privacy page, each passed to the started screen in its "url" extra.
        assertEquals(2, links.length);
        links[0].onClick(content);
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("url").endsWith("/help/agreement.htm"));
        links[1].onClick(content);
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("url").endsWith("/help/private.htm"));
    }

    @Test
    public void updateDownloadsPackageAndOpensInstaller() throws Exception {
        addRelease("9.9", "1.0");
        MainActivity main = Browse.main();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpDataAppDialog);
        // The update button does not download anything itself. It starts DownloadApkService with
        // the release's download address.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.updata));
        Intent download = Browse.startedService(DownloadApkService.class);
        assertTrue(download.getStringExtra("url").endsWith("gift.apk?version=9.9"));

        // The test runs the service by hand (flags 0, start id 1), because starting a service
        // under Robolectric only records the intent.
        Robolectric.buildService(DownloadApkService.class, download).create().startCommand(0, 1);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InstallActivity.class.getName(), install.getComponent().getClassName());
        // The install screen gets type 2 and the saved file's path.
        assertEquals(2, install.getIntExtra("type", 0));
        File apk = new File(install.getStringExtra("filePath"));
        assertTrue(apk.getName().endsWith(".apk"));
        // The backend serves a body that begins with the app id, platform and version, so this
        // check shows the saved file is the 9.9 package.
        assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").startsWith("com.raltenia.gift android 9.9"));
    }

    @Test
    public void wifiDownloadReopensEnforcedDialogWhoseButtonInstalls() {
        // Here minVersion is the new version itself, not the 1.0 used above.
        addRelease("9.9", "9.9");
        MainActivity main = Browse.main();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpDataAppDialog);
        Dialog first = ShadowDialog.getLatestDialog();
        Intent download = new Intent(main, DownloadApkService.class);
        download.putExtra("url", "https://app.giftstore.example/download/gift.apk?version=9.9");
        // downloadType 1 is the value this test sends to the service for a download started in the
        // background.
        download.putExtra("downloadType", 1);
        Robolectric.buildService(DownloadApkService.class, download).create().startCommand(0, 1);
        // When the download finishes, a new update dialog replaces the first one, and the test
        // waits for it by identity.
        waitFor(() -> ShadowDialog.getLatestDialog() != first);
        View wifi = ShadowDialog.getLatestDialog().findViewById(R.id.updata_wifi);
        assertEquals(View.VISIBLE, wifi.getVisibility());
        tap(wifi);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(InstallActivity.class.getName(), install.getComponent().getClassName());
        // The wifi button passes the path of the file that was already downloaded, and the test
        // checks that the file exists.
        assertTrue(new File(install.getStringExtra("filePath")).exists());
    }

    @Test
    public void cityPickerUsesBackendAreasAndSavesChoice() {
        MainActivity main = Browse.main();
        // The area list comes from the backend and is cached under "cityjsonnet", so the picker is
        // opened only after it contains 河西区.
        waitFor(() -> ACache.get(main).getAsString("cityjsonnet") != null
                && ACache.get(main).getAsString("cityjsonnet").contains("河西区"));
        Browse.tapGuarded(Browse.view(main, 0, R.id.tv_city_select));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof AddressPickerView);
        Browse.click(picker.getWindow().getDecorView(), "天津");
        Browse.click(picker.getWindow().getDecorView(), "河西区");
        // Choosing a city and then a district saves the city name and the backend's area code for
        // that district, exactly as given, and puts the city name on the home tab.
        assertEquals("天津", UserConfig.getInstantce().getMyCity());
        assertEquals("1000030-7-402", UserConfig.getInstantce().getMyAreaCode());
        assertEquals("天津", ((TextView) Browse.view(main, 0, R.id.tv_city_select)).getText().toString());
    }

    @Test
    public void bannerOpensProductAndSceneOpensFilteredList() {
        MainActivity main = Browse.main();
        // The banner's first child is the container of its pages, which fills in only after the
        // banner data arrives.
        ViewGroup banner = (ViewGroup) ((ViewGroup) Browse.view(main, 0, R.id.banner)).getChildAt(0);
        waitFor(() -> banner.getChildCount() > 0);
        tap(banner.getChildAt(0));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first banner page is item G1001.
        assertEquals("G1001", detail.getStringExtra("itemCode"));

        // This scene block switches to the list tab with a filter. The list then holds 小熊玩偶 and
        // 手工巧克力16粒 but not 红玫瑰礼盒, while the home tab is hidden.
        tap(Browse.view(main, 0, R.id.rl_center_01));
        waitFor(() -> Browse.tab(main, 1) != null && Browse.tab(main, 1).getView() != null
                && Browse.tab(main, 0).isHidden() && screenText(main).contains("小熊玩偶")
                && !screenText(main).contains("红玫瑰礼盒"));
        assertTrue(screenText(main).contains("手工巧克力16粒"));
    }

    /** The update dialog's release notes. */
    static String screenText(Dialog dialog) {
        // Reads the release notes from the update dialog's content view, in the check after the
        // terms are accepted.
        return ((TextView) dialog.findViewById(R.id.content)).getText().toString();
    }

    private static void addRelease(String version, String minVersion) {
        // Every release gets the same app id and platform, the description with a '|' separator,
        // and a download address that ends in the version, which the update test checks.
        Store.Release release = new Store.Release();
        release.appid = "com.raltenia.gift";
        release.platform = "android";
        release.version = version;
        release.description = "修复问题|更快";
        release.downloadUrl = "https://app.giftstore.example/download/gift.apk?version=" + version;
        release.minVersion = minVersion;
        synchronized (Backend.LOCK) {
            // The release is added alongside any already in the store, so each test adds only the
            // one it needs.
            Backend.store.releases.add(release);
        }
    }
}
