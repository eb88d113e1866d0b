package com.raltenia.gift.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.raltenia.gift.R;
import com.raltenia.gift.giftui.activity.MainActivity;
import com.raltenia.gift.giftui.activity.UserInfoActivity;
import com.raltenia.gift.giftui.dialog.PhotoChioceDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import backend.Backend;

/** The profile (UserInfoActivity), reached from the mine tab's head row. */
public class ProfileTest extends AccountTest {

    /** Logs in and opens the profile from the mine tab, once it shows the backend's data. */
    static UserInfoActivity profile() {
        LoginSteps.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_main_mine);
        // The head row opens the profile once the tab shows the logged-in account.
        waitFor(() -> main.findViewById(R.id.tv_to_login) != null
                && main.findViewById(R.id.tv_to_login).getVisibility() != View.VISIBLE);
        click(main, R.id.ll_login_or_info);
        UserInfoActivity info = follow(main, UserInfoActivity.class);
        waitFor(() -> screenText(info).contains("13800000001"));
        return info;
    }

    @Test
    public void profileShowsAndSavesEdits() {
        UserInfoActivity info = profile();
        assertTrue(screenText(info).contains("张测试"));
        assertTrue(screenText(info).contains("1990-05-20"));
        type(info, R.id.et_real_name, "李四");
        click(info, R.id.rb_man);
        click(info, R.id.tv_right);
        waitToast("保存成功");
        assertEquals("李四", tester().realName);
        assertEquals("男", tester().sex);
        assertEquals("1990-05-20", tester().birthday);
        // The gender choice changes back: only the last one picked is sent.
        click(info, R.id.rb_woman);
        click(info, R.id.tv_right);
        waitFor(() -> "女".equals(tester().sex));
    }

    @Test
    public void headTapPicksAPictureAndUploadsIt() throws Exception {
        UserInfoActivity info = profile();
        String before = tester().headImg;
        click(info, R.id.iv_head);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PhotoChioceDialog);
        tap(dialog.findViewById(R.id.btn_choose_images));
        // The gallery (PictureSelector) was opened for result 188; it answers with one picture.
        waitFor(() -> shadowOf(info).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult gallery = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(188, gallery.requestCode);
        File picture = new File(info.getCacheDir(), "head.png");
        Files.write(picture.toPath(), Backend.png("/head"));
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        Intent result = PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, result);
        // Compressed and uploaded, the new picture is kept by the next save.
        waitFor(() -> {
            click(info, R.id.tv_right);
            return !before.equals(tester().headImg);
        });
        assertTrue(tester().headImg.startsWith("https://img.giftstore.example/head/tester-"));
        assertNotEquals(before, tester().headImg);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), fetch(tester().headImg));
    }
}
