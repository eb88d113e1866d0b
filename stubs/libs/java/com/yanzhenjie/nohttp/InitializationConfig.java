// Stand-in for NoHttp (not served by any registry here): holds the one cookie store that every
// request reads and writes.
package com.yanzhenjie.nohttp;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class InitializationConfig {

    private final CookieManager cookieManager = new CookieManager(new Store(), CookiePolicy.ACCEPT_ORIGINAL_SERVER);

    public CookieManager getCookieManager() {
        return cookieManager;
    }

    /**
     * The cookies, each kept under its domain (the host it came from when it names none). A URI with
     * a host gets the cookies of that domain; a URI with no host (a page URL encoded whole) is
     * answered by path alone. A cookie on "/" or on no path matches every path.
     */
    private static class Store implements CookieStore {

        private final List<HttpCookie> cookies = new ArrayList<>();

        @Override
        public synchronized void add(URI uri, HttpCookie cookie) {
            if (cookie.getDomain() == null) {
                cookie.setDomain(uri.getHost());
            }
            cookies.remove(cookie);
            if (!cookie.hasExpired()) {
                cookies.add(cookie);
            }
        }

        @Override
        public synchronized List<HttpCookie> get(URI uri) {
            List<HttpCookie> found = new ArrayList<>();
            for (HttpCookie cookie : getCookies()) {
                String path = cookie.getPath();
                if ((uri.getHost() == null || uri.getHost().equalsIgnoreCase(cookie.getDomain())
                        || HttpCookie.domainMatches(cookie.getDomain(), uri.getHost()))
                        && (path == null || "/".equals(path) || (uri.getPath() != null && uri.getPath().startsWith(path)))) {
                    found.add(cookie);
                }
            }
            return found;
        }

        @Override
        public synchronized List<HttpCookie> getCookies() {
            cookies.removeIf(HttpCookie::hasExpired);
            return new ArrayList<>(cookies);
        }

        @Override
        public synchronized List<URI> getURIs() {
            List<URI> uris = new ArrayList<>();
            for (HttpCookie cookie : getCookies()) {
                uris.add(URI.create("https://" + cookie.getDomain() + "/"));
            }
            return uris;
        }

        @Override
        public synchronized boolean remove(URI uri, HttpCookie cookie) {
            return cookies.remove(cookie);
        }

        @Override
        public synchronized boolean removeAll() {
            boolean had = !cookies.isEmpty();
            cookies.clear();
            return had;
        }
    }
}
