/*
 * Parses a JSON text holding openid and access_token into a bean with two public fields.
 */
package com.raltenia.gift.giftdata.bean;

import com.raltenia.gift.giftutils.StringUtils;

import org.json.JSONObject;

public class AccessTokenQQBean {


    /**
     * openid : YOUR_OPENID
     * access_token : YOUR_ACCESS_TOKEN
     */


    public String openid;
    public String access_token;


    /**
     * Returns null when the helper reports the text as blank, when the JSON is malformed, or when
     * either key is missing, because getString throws and the catch discards the half-filled bean.
     */
    public static AccessTokenQQBean getBean(String str) {
        if (StringUtils.isBlank(str)) {
            return null;
        }
        AccessTokenQQBean bean = null;
        try {
            bean = new AccessTokenQQBean();
            JSONObject jsonObject = new JSONObject(str);
            bean.openid = jsonObject.getString("openid");
            bean.access_token = jsonObject.getString("access_token");
            return bean;
        } catch (Exception e) {
            return null;
        }
    }


}
