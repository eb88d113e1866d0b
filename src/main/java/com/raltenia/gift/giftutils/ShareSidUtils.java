/*
 * Builds the fixed share-tracking query string, with the given huaPid placed in utm_medium.
 */
package com.raltenia.gift.giftutils;

public class ShareSidUtils {

    public static String shareUrlAppend(String huaPid) {
        return "?sid=" + "HLW_Android_APP_productShare" + "&utm_source=" + "HLW_Android_APP" + "&utm_medium=+" + huaPid + "&utm_campaign=" + "productShare";
    }
}
