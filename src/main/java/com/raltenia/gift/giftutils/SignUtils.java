/*
 * Builds MD5 signatures for requests. str32Md5 gives the full 32-character lowercase hex digest.
 * OtherLogin adds the third-party login parameters to a NoHttp request and signs them with the MD5
 * of the openid followed by SIGN_KEY. Before reading the channel id, OtherLogin fills an empty one
 * in UserConfig with the device IMEI.
 */
package com.raltenia.gift.giftutils;

import android.app.Activity;
import android.os.Build;

import com.yanzhenjie.nohttp.rest.Request;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class SignUtils {
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";//登录时使用固定的sign秘钥。

    public static String str32Md5(String plainText) {
        String re_md5 = new String();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input is hashed in whatever
            // encoding that charset gives.
            md.update(plainText.getBytes());
            byte b[] = md.digest();

            int i;

            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Bytes are signed, so 256 is added to negative values and a leading zero pads
                // values under 16, e.g. byte -1 gives "ff" and byte 10 gives "0a".
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }

            re_md5 = buf.toString();
            re_md5 = re_md5.toLowerCase();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception leaves the result as an empty string.
        return re_md5;
    }

    /**
     * 第三方登录请求参数.
     *
     * @param request
     * @return
     */
    public static Request<String> OtherLogin(Activity act, Request<String> request, String json_data, String type, String openid) {

        int screen_size[] = ScreenSizeHelper.getSize(act);

        Map<String, String> mapTemp = new HashMap<String, String>();
        mapTemp.put("sid", "app_az");
        if (UserConfig.getInstantce().getChannelid() == null || UserConfig.getInstantce().getChannelid().equals("")) {
            UserConfig.getInstantce().setChannelid(UserConfig.getInstantce().getIMEI());
        }

        mapTemp.put("channel_id", UserConfig.getInstantce().getChannelid());
        mapTemp.put("user_id", UserConfig.getInstantce().getUserID());

        mapTemp.put("system_version", String.valueOf(Build.VERSION.SDK_INT));
        mapTemp.put("screen_size", screen_size[0] + "x" + screen_size[1]);
        mapTemp.put("openid", openid);

        // Only the openid is signed; String.valueOf turns a null openid into the text "null".
        String sign = String.valueOf(mapTemp.get("openid"));

        request.add("act", "other_login");
        request.add("sign", SignUtils.str32Md5(sign + SIGN_KEY));
        request.add("screen_size", screen_size[0] + "x" + screen_size[1]);
        request.add("openid", openid);
        request.add("json_data", json_data);
        request.add("type", type);
        return request;
    }
}
