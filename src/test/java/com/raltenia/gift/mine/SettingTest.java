/*
 * Checks the settings screen's rows and the base-URL switch reached by long-clicking its title.
 * Tests build SettingActivity fresh and read results from view text, UserConfig, started intents
 * and pages fetched with page(). The last test loads HttpUrls a second time in a child class
 * loader, so its static URLs are computed again from the saved base URL, as at a restart.
 */
package com.raltenia.gift.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.activity.BaseUrlChangeActivity;
import com.raltenia.gift.giftui.activity.FeedBackActivity;
import com.raltenia.gift.giftui.activity.SettingActivity;
import com.raltenia.gift.giftui.base.BaseWebActivity;
import com.raltenia.gift.giftutils.UserConfig;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** Settings (SettingActivity) and the backend base URL switch (BaseUrlChangeActivity). */
public class SettingTest extends MineTest {

    private static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static String text(SettingActivity s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCacheSizeAndCleansIt() throws Exception {
        File cache = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "img.cache");
        // 3 * 1024 = 3072 bytes written to the app's cache directory are expected to read as 3KB.
        Files.write(cache.toPath(), new byte[3 * 1024]);
        SettingActivity s = settings();
        assertEquals("3KB", text(s, R.id.tv_cache_size));
        click(s, R.id.ll_cache_clean);
        // The size label drops to 0KB at once, while the toast arrives later, hence waitToast.
        assertEquals("0KB", text(s, R.id.tv_cache_size));
        waitToast("缓存清除成功");
    }

    @Test
    public void recommendationsSwitchAsksBeforeTurningOff() {
        SettingActivity s = settings();
        SwitchButton sb = s.findViewById(R.id.sb_tuijian);
        // Recommendations start switched on.
        assertTrue(sb.isChecked());
        click(s, R.id.view_tuijian);
        // The dialog's tv_cancle button is the one that goes through with switching off, as the
        // asserts below show.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle));
        // Idling a second of main-looper time lets delayed work after the tap run before the flag
        // and the switch are checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(UserConfig.getInstantce().getIsCloseTuijian());
        assertFalse(sb.isChecked());
        // Switching back on shows no dialog, so no button is tapped this time.
        click(s, R.id.view_tuijian);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(UserConfig.getInstantce().getIsCloseTuijian());
        assertTrue(sb.isChecked());
    }

    @Test
    public void rowsOpenPagesAndFeedback() {
        SettingActivity s = settings();
        assertTrue(text(s, R.id.tv_version).startsWith("当前版本：V"));
        click(s, R.id.ll_ysxy);
        // The terms row passes the yhxy string resource as the "url" extra of the web screen;
        // page() then fetches it to check that it is the right page.
        assertEquals(s.getString(R.string.yhxy), started(s, BaseWebActivity.class).getStringExtra("url"));
        assertTrue(page(s.getString(R.string.yhxy)).contains("<title>用户协议</title>"));
        click(s, R.id.ll_yszc);
        assertEquals(s.getString(R.string.yszc), started(s, BaseWebActivity.class).getStringExtra("url"));
        assertTrue(page(s.getString(R.string.yszc)).contains("<title>隐私政策</title>"));
        click(s, R.id.ll_zzxx);
        // The licence URL is not a string resource, so only its suffix and the page title are
        // checked.
        String licence = started(s, BaseWebActivity.class).getStringExtra("url");
        assertTrue(licence.endsWith("/certificate.html"));
        assertTrue(page(licence).contains("<title>营业执照</title>"));
        click(s, R.id.ll_feedback);
        started(s, FeedBackActivity.class);
    }

    /** The base URL saved on the switch screen is what HttpUrls builds its URLs from at the next start. */
    @Test
    public void baseUrlSwitchAppliesAtNextStart() throws Exception {
        SettingActivity s = settings();
        s.findViewById(R.id.tv_title).performLongClick();
        BaseUrlChangeActivity change = follow(s, BaseUrlChangeActivity.class);
        // bt_deng fills the URL field with a preset test address, which btn_sure then saves.
        click(change, R.id.bt_deng);
        assertEquals("http://test.example:2003", ((EditText) change.findViewById(R.id.et_url)).getText().toString());
        click(change, R.id.btn_sure);
        waitToast("设置成功，请重启app");

        // The next start: HttpUrls loaded afresh (the running app keeps the class it loaded).
        ClassLoader app = HttpUrls.class.getClassLoader();
        // The child loader defines HttpUrls itself from the parent's class bytes instead of
        // delegating, so its static initialisers run again and read the saved setting. Every other
        // class is delegated, so both copies share the same settings classes.
        ClassLoader restarted = new ClassLoader(app) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.equals(HttpUrls.class.getName())) {
                    return super.loadClass(name, resolve);
                }
                // The class file is read as a resource of the parent loader; an IOException is
                // rethrown as ClassNotFoundException, as loadClass requires.
                try (InputStream in = app.getResourceAsStream(name.replace('.', '/') + ".class")) {
                    byte[] b = in.readAllBytes();
                    return defineClass(name, b, 0, b.length);
                } catch (java.io.IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
        };
        Class<?> urls = restarted.loadClass(HttpUrls.class.getName());
        // Reading the static field through reflection initialises the reloaded class, so URL_USER
        // is built from the newly saved base URL.
        assertEquals("http://test.example:2003/AppYanXuan/MyInfoYX/Index", urls.getField("URL_USER").get(null));
    }
}
