/*
 * Returns a new one-entry HashMap that uses the given key as both key and value.
 */
package com.raltenia.gift.giftutils;

import java.util.HashMap;

public class UMengEvenUtils {
    public static HashMap<String, String> onEventMap(String key) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(key, key);
        return map;
    }
}
