/*
 * Bridges the customer-chat SDK and the app's own screens. toChat opens a chat tied to the user's
 * session id, and MQIntent routes a link tapped in chat to the product detail screen or to the
 * in-app web page. For product links, the query parameters are read through UrlAppendUtil and
 * copied into detail extras. Any exception during routing is caught and printed, so a bad link
 * opens nothing.
 */
package com.raltenia.gift.giftutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.raltenia.gift.giftui.activity.ProductDetailActivity;
import com.raltenia.gift.giftui.base.BaseWebActivity;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.Map;

public class MQUtils {

    public static void toChat(Context context) {
        LogUtil.e("huasessionidsss", UserConfig.getInstantce().getHuaSessionId());
        // The session id from UserConfig is passed to the builder as the chat's customized id.
        Intent intent = new MQIntentBuilder(context).setCustomizedId(UserConfig.getInstantce().getHuaSessionId()).build();
        context.startActivity(intent);
    }

    //美洽聊天的时候拦截url
    public static void MQIntent(Activity context, String intentUrl) {
        try {
            Intent intent = new Intent();
            // Set before the branch so that all three targets start with the new-task flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Matched case-insensitively, so a URL containing "/Product/" also goes to the detail
            // screen.
            if (intentUrl.toLowerCase().contains("/product/")) {
                intent.setClass(context, ProductDetailActivity.class);
                Map<String, String> maps = UrlAppendUtil.getDetailMap(intentUrl);
                for (Map.Entry<String, String> entry : maps.entrySet()) {
                    LogUtil.e("Key = ", entry.getKey() + "    Value = " + entry.getValue());
                    LogUtil.e("MQIntent", "1");
                    if (entry.getKey().equals("itemCode")) {
                        intent.putExtra("itemCode", entry.getValue());
                    }
                    if (entry.getKey().equals("type")) {
                        intent.putExtra("type", entry.getValue());
                    }
                    // The URL key "huaPid" is stored under the lower-case extra "huapid", the same
                    // name IntentUtils uses.
                    if (entry.getKey().equals("huaPid")) {
                        intent.putExtra("huapid", entry.getValue());
                    }
                }
                context.startActivity(intent);
            } else if (intentUrl.toLowerCase().contains("/Member/Payment/BalanceFill".toLowerCase())) {
                LogUtil.e("MQIntent", intentUrl);
                if (intentUrl.toLowerCase().contains("www.shop.example".toLowerCase())) {
                    intentUrl = intentUrl.replace("www.shop.example", "app.shop.example");
                }
                if (intentUrl.toLowerCase().contains("m.shop.example".toLowerCase())) {
                    intentUrl = intentUrl.replace("m.shop.example", "app.shop.example");
                }
                intent.setClass(context, BaseWebActivity.class);
                LogUtil.e("MQIntent", intentUrl);
                intent.putExtra("url", intentUrl);
                context.startActivity(intent);
            } else {
                intent.setClass(context, BaseWebActivity.class);
                LogUtil.e("MQIntent", intentUrl);
                intent.putExtra("url", intentUrl);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
