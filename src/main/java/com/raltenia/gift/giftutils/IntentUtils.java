/*
 * Turns clicks and push payloads into navigation, choosing between the in-app web page, the
 * product detail screen and MainActivity's bottom view 1 from which string arguments are set.
 * Detail screens always get the item code as the extra "itemCode". pushIntent only builds and
 * returns an Intent for its caller, while the other methods start activities or switch views
 * themselves.
 */
package com.raltenia.gift.giftutils;

import android.content.Context;
import android.content.Intent;

import com.raltenia.gift.giftdata.bean.XGTypeEvent;
import com.raltenia.gift.giftui.activity.MainActivity;
import com.raltenia.gift.giftui.activity.ProductDetailActivity;
import com.raltenia.gift.giftui.base.BaseWebActivity;

import org.greenrobot.eventbus.EventBus;

public class IntentUtils {

    public static final String PUSHFROM = "pushfrom";
    public static final String TYPE_CODE = "TypeCode";
    public static final String TYPE_CODE_CLASS = "class";
    public static final String TYPE_CODE_HOME = "homepager";
    public static final String ORDER_BY = "orderby";

    public static void toWebOrDetailOrList(Context context, String name, String url, String huapid, String act, String click, String type) {

        // A blank url means the target is a web page whose address is in act; otherwise click
        // picks the detail screen or bottom view 1, and any other click value does nothing.
        if (StringUtils.isBlank(url)) {
            Intent webintent = new Intent(context, BaseWebActivity.class);
            webintent.putExtra("url", act);
            context.startActivity(webintent);
        } else {
            switch (click) {
                case "detail":
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("itemCode", url);
                    intent.putExtra("huapid", huapid);
                    intent.putExtra("type", type);
                    context.startActivity(intent);
                    break;
                case "list":
                    MainActivity.toBottomView(1);
                    break;
            }
        }
    }

    public static void DetailIntent(Context context, String url, String huapid, String type) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("itemCode", url);
        intent.putExtra("huapid", huapid);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Checks run in order, so a payload containing "http" opens as a web page even if it also
     * contains an action keyword.
     */
    public static Intent pushIntent(Context context, Intent intent, String intentUrl) {
        try {
            LogUtil.e("intentUrl", intentUrl);
            if (intentUrl.contains("http")) {//推的一个很长的网页
                intent = new Intent(context, BaseWebActivity.class);
                intent.putExtra("url", intentUrl);
            } else if (intentUrl.contains("action:showlist")) {
                intentUrl.split(":");
                MainActivity.toBottomView(1);
                intent = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } else if (intentUrl.contains("action:showdetail")) {
                //action:showdetail:itemCode:sourceType
                String[] intentStrings = intentUrl.split(":");
                // For "action:showdetail:A1:push" the split gives index 2 "A1" as itemCode and
                // index 3 "push" as pushfrom; fewer fields throw and land in the catch.
                intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("itemCode", intentStrings[2]);
                intent.putExtra(PUSHFROM, intentStrings[3]);
            } else {
                intent = new Intent(context, MainActivity.class);
            }
        } catch (Exception e) {
            // On failure the intent built so far is returned, or the caller's own intent if none
            // was built yet.
            e.printStackTrace();
        }
        // Added on every path so the intent can be started from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void toWebOrDetailOrList2(Context context, String name, String url, String Acttype, String huapid, String act, String itemCode, String type) {

        // Priority is act (web page), then Acttype (bottom view 1 plus a category event), then the
        // product detail screen.
        if (!StringUtils.isBlank(act)) {
            Intent webintent = new Intent(context, BaseWebActivity.class);
            webintent.putExtra("url", act);
            context.startActivity(webintent);
        } else if (!StringUtils.isBlank(Acttype)) {
            MainActivity.toBottomView(1);
            // Posted sticky so a subscriber that registers after the view switch still receives
            // the latest event.
            EventBus.getDefault().postSticky(new XGTypeEvent(url, Acttype));
        } else {
            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra("itemCode", itemCode);
            intent.putExtra("huapid", huapid);
            intent.putExtra("type", type);
            context.startActivity(intent);
        }
    }
}
