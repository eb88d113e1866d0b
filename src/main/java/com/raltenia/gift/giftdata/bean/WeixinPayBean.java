/*
 * Parses a prefixed JSON message into public payment fields: getBean strips the prefix, calls
 * replaceLast to repair the closing quote, parses with org.json and copies seven keys.
 */
package com.raltenia.gift.giftdata.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class WeixinPayBean implements Serializable {
    /*微信支付返回的数据*/
    public String partnerid;
    public  String prepayid;
    public String packages;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String backurl;

    public static WeixinPayBean getBean(String result) {

        WeixinPayBean weixinPayBean = null;
        try {
            // strip the action prefix and repair a URL-encoded closing quote
            result = result.replace("action:payViaWeChat:", "");
            if(result.endsWith("%22}")){
                result = replaceLast(result, "%22}", "\"}");
            }
            weixinPayBean = new WeixinPayBean();
            JSONObject jsonObject = new JSONObject(result);
            weixinPayBean.partnerid = jsonObject.optString("partnerid");
            weixinPayBean.prepayid = jsonObject.optString("prepayid");
            // The JSON key package is a Java keyword, so its value is stored in the field
            // packages.
            weixinPayBean.packages = jsonObject.optString("package");
            weixinPayBean.noncestr = jsonObject.optString("noncestr");
            weixinPayBean.sign = jsonObject.optString("sign");
            weixinPayBean.backurl = jsonObject.optString("backurl");
            weixinPayBean.timestamp = jsonObject.optString("timestamp");
        } catch (Exception e) {
            e.printStackTrace();

        }
        // A null result throws before the bean exists and returns null; text that fails to parse
        // returns a bean with every field still null.
        return weixinPayBean;
    }
    /**
     * Matches regex literally with lastIndexOf, not as a pattern: "x%22}" with "%22}" finds index
     * 1 and becomes x plus the replacement; text with no match comes back unchanged.
     */
    public static String replaceLast(String text, String regex, String replacement) {
        int lastIndex = text.lastIndexOf(regex);
        return lastIndex > -1 ? text.substring(0, lastIndex)+ replacement + text.substring(lastIndex + regex.length(), text.length()) : text;
    }
}
