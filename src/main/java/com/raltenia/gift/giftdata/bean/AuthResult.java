package com.raltenia.gift.giftdata.bean;

import java.util.Map;

/**
 * Alipay's auth result map (keys resultStatus, result, memo); result is the auth info string
 * handed on to the bind call. With removeBrackets, surrounding "{" and "}" are dropped.
 */
public class AuthResult {
    private String result;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        result = rawResult.get("result");
        if (removeBrackets && result != null && result.startsWith("{") && result.endsWith("}")) {
            result = result.substring(1, result.length() - 1);
        }
    }

    public String getResult() {
        return result;
    }
}
