/*
 * Exposes one permission name as a string constant in a nested holder class.
 */
package com.raltenia.gift;

public final class Manifest {
    public static final class permission {
        public static final String gift = "getui.permission.GetuiService.com.hua.gift";
    }
}
