/*
 * Opens the dialer with a number and copies text to the clipboard, optionally confirming the copy
 * with the app's toast view.
 */
package com.raltenia.gift.giftutils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import com.raltenia.gift.giftui.views.MyToastView;

/**
 * <p>
 * Describe:电话工具类
 */
public class PhoneUtils {

    public static void callPhone(String url, Context context) {

        try {
            // ACTION_DIAL fills in the dialer without placing the call, so no call permission is
            // needed.
            Intent i = new Intent(Intent.ACTION_DIAL);
            if (url != null && !url.contains("tel:")) {
                url = "tel:" + url;
            }
            // Hyphens are stripped after the tel: prefix is ensured, e.g. "010-1234" becomes
            // "tel:0101234"; a null number falls back to the built-in service number.
            i.setData(url != null ? Uri.parse(url.replace("-", "")) : Uri.parse("tel:400-000-0000"));
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void copyText(Context context, TextView textView, boolean toast) {
        ClipboardManager copy = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The TextView's text is trimmed before copying, unlike the String overload, which copies
        // the text as given.
        ClipData copyData = ClipData.newPlainText("Label", textView.getText().toString().trim());
        copy.setPrimaryClip(copyData);
        if (toast) {
            MyToastView.MakeMyToast(context, Toast.LENGTH_SHORT, "已复制到粘贴板");
        }

    }

    public static void copyText(Context context, String text, boolean toast) {
        ClipboardManager copy = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData copyData = ClipData.newPlainText("Label", text);
        copy.setPrimaryClip(copyData);
        if (toast) {
            MyToastView.MakeMyToast(context, Toast.LENGTH_SHORT, "已复制到粘贴板");
        }
    }

}
