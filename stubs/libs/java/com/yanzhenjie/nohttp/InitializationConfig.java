// Stand-in for NoHttp (not served by any registry here): holds the one cookie store that every
// request reads and writes.
package com.yanzhenjie.nohttp;

import java.net.CookieManager;

public class InitializationConfig {

    private final CookieManager cookieManager = new CookieManager();

    public CookieManager getCookieManager() {
        return cookieManager;
    }
}
