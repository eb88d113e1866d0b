package com.raltenia.gift.giftui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.raltenia.gift.giftutils.FileUtils;
import com.raltenia.gift.giftutils.LogUtil;

import java.io.File;

/**
 * 安装新版本: started with "type" 2 and the downloaded APK's "filePath" (by the update dialog and
 * DownloadApkService); hands the APK to the system installer and closes. Shows nothing itself.
 */
public class InstallActivity extends Activity {

    private static final int TYPE_INSTALL = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", 0);
        String filePath = intent.getStringExtra("filePath");
        if (type == TYPE_INSTALL && filePath != null && FileUtils.fileIsExists(filePath)) {
            installApk(new File(filePath));
        } else {
            LogUtil.e("InstallActivity", "no apk at " + filePath);
        }
        finish();
    }

    private void installApk(File apk) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The APK lies in the app's external files; the installer reads it through the
                // manifest's FileProvider (res/xml/install_file_paths.xml).
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            startActivity(install);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
