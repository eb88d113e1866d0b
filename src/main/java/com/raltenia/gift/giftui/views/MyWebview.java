/*
 * A WebView that sets itself up at construction: scrollbars hidden, single-column layout, cache
 * and database off, DOM storage and JavaScript on. Its WebViewClient sends http and https
 * navigation back through this class's loadUrl. Any other scheme goes to an ACTION_VIEW intent.
 * loadUrl copies the cookies that NoHttp's cookie store holds for the URL into the WebView's
 * CookieManager, then loads the page. URLs containing "javascript:", ".alipay.com" or
 * ".paypal.com" skip the cookie copy.
 */
package com.raltenia.gift.giftui.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raltenia.gift.giftutils.LogUtil;
import com.yanzhenjie.nohttp.NoHttp;

import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

public class MyWebview extends WebView {
    /**
     * Used to start activities for non-web schemes. FLAG_ACTIVITY_NEW_TASK is added so this also
     * works when the context is not an Activity.
     */
    private Context context;

    public MyWebview(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MyWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();

    }

    private void init() {
        setScrollbarFadingEnabled(true);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        // Replaces any layout params from XML with match_parent in both directions.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT));
        final WebSettings webSettings = getSettings();
        //设置排版引擎, 重新布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置webView渲染优先级
        webSettings.setRenderPriority(WebSettings
                .RenderPriority.HIGH);
        /**设置web缓存与数据库*/
        webSettings.setAppCacheEnabled(false);
        webSettings.setDatabaseEnabled(false);
        // Every load goes to the network, with no cached copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        /** 开启本地dom存储 */
        webSettings.setDomStorageEnabled(true);
        /** 开启js支持 */
        webSettings.setJavaScriptEnabled(true);
        // 是否自动加载图片，设置这个属性可以控制图片的显示与不显示
        webSettings.setLoadsImagesAutomatically(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // Exceptions from the superclass callback are printed and swallowed, so a
                    // page-finish failure cannot crash the app.
                    super.onPageFinished(view, url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e("baseUrlLog", url);
                // Calling the overridden loadUrl copies cookies again on each in-page web
                // navigation. Returning true stops the WebView's own load, so the page is not
                // requested twice.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    loadUrl(url);
                    return true;
                }
                try {
                    // Handles schemes such as tel: or mailto:. If nothing can handle the URL, the
                    // exception is caught, the navigation is dropped, and true is still returned.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Only logs. The WebView keeps whatever error page it shows.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtil.i("打印日志", "网页加载失败");
            }
        });

        //设置webChromeClient
        setWebChromeClient(new
                                   WebChromeClient() {
                                       @Override
                                       public void onProgressChanged(WebView view, int newProgress) {
                                           // 网页进度变化时回调
                                           if (newProgress == 100) {
                                               LogUtil.i("打印日志", "加载完成");
                                           }
                                       }
                                   });
    }

    /**
     * The exclusion checks substrings anywhere in the URL. Example: a query string containing
     * ".paypal.com" also skips the cookie copy.
     */
    @Override
    public void loadUrl(String url) {
        //pay url
        if (url!=null&&!(url.contains("javascript:") || url.contains(".alipay.com") || url.contains(".paypal.com"))) {
            URI uri = null;
            try {
                uri = new URI(url);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            // If parsing fails, uri stays null and the cookie copy is skipped.
            LogUtil.e("uriX5", uri + "");
            //通过 NoHttp.getInitializeConfig().getCookieManager()获取NoHttp默认的CookieStore对象 然后对CookieStore对象进行处理
            // 将NoHTTP的 CookieStore 转化为 Webview使用的cookie
            if (uri != null) {
                // Cookies come from NoHttp's store by URI, so requests made through NoHttp share
                // their session with the page.
                List<HttpCookie> cookies = NoHttp.getInitializeConfig().getCookieManager().getCookieStore().get(uri);
                CookieManager cookieManager = android.webkit.CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                // Each cookie is set under the page URL. Only name, value,
                // path and domain are copied, so no expiry reaches the WebView.
                for (HttpCookie httpCookie : cookies) {
                    //设置WebView的Cookie
                    String cookieValue = httpCookie.getName() + "=" + httpCookie.getValue() + ";path=" + httpCookie
                            .getPath();
                    // With no domain in the stored cookie, the WebView scopes it to the host of
                    // the given URL.
                    if (httpCookie.getDomain() != null) {
                        cookieValue += ";domain=" + httpCookie.getDomain();
                    }
                    cookieManager.setCookie(url, cookieValue);
                }
                // Flushes the cookies set above through the legacy sync manager, using NoHttp's
                // context.
                CookieSyncManager.createInstance(NoHttp.getContext()).sync();
            }
        }
        // Runs in every case, whether or not cookies were copied.
        super.loadUrl(url);
    }
}
