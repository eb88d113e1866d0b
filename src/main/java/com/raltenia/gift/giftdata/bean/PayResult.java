package com.raltenia.gift.giftdata.bean;

import android.text.TextUtils;

/**
 * Alipay's pay result string, "resultStatus={9000};result={...};memo={...}", split into its
 * parts. A part that is missing stays null.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // Split only where the next known key starts, so a ';' inside a value stays in it.
        for (String part : rawResult.split(";(?=(resultStatus|result|memo)=\\{)")) {
            if (part.startsWith("resultStatus=")) {
                resultStatus = getValue(part, "resultStatus=");
            } else if (part.startsWith("result=")) {
                result = getValue(part, "result=");
            }
        }
    }

    private static String getValue(String part, String key) {
        String value = part.substring(key.length());
        if (value.startsWith("{") && value.endsWith("}")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
