/*
 * Screen that hosts a MyWebview inside ll_web, loads the URL passed in the intent, and turns some
 * page navigation into native screens. initView attaches the WebView before initIntent loads,
 * because OnLoadUrl uses myWebview. A link whose URL contains "/product/" opens
 * ProductDetailActivity with itemCode and type read from that URL. Any other link is loaded in the
 * same view after UrlAppendUtil adds its parameters. Page script can also reach the JSHook bridge
 * under the name "android", and both the header back icon and the hardware back key step back
 * through history before finishing.
 */
package com.raltenia.gift.giftui.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.activity.PayChoiceNewActivity;
import com.raltenia.gift.giftui.activity.ProductDetailActivity;
import com.raltenia.gift.giftui.views.MyWebview;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;
import com.raltenia.gift.giftutils.UrlAppendUtil;

import java.util.Map;

public class BaseWebActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;
    @BindView(R.id.ll_web)
    LinearLayout llWeb;
    private MyWebview myWebview;
    /**
     * Extra key holding the page address; a blank value means nothing is loaded.
     */
    public static final String WEB_URL = "url";
    /**
     * Extra key whose mere presence, with any non-null value, makes the URL load exactly as given
     * without appended parameters.
     */
    public static final String WEB_URL_DISSAPPEND = "url_dissaapend";
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initView() {
        super.initView();
        initWebview();
        initIntent();
    }

    /**
     * Reads WEB_URL from the extras and, unless WEB_URL_DISSAPPEND is present, passes it through
     * UrlAppendUtil.urlAppend before loading.
     */
    private void initIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (StringUtils.isBlank(getIntent().getExtras().getString(WEB_URL))) {
                return;
            }
            if (getIntent().getExtras().getString(WEB_URL_DISSAPPEND) == null) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(getIntent().getExtras().getString(WEB_URL));
                OnLoadUrl(UrlAppendUtil.urlAppend(stringBuffer, this).toString());
                LogUtil.e("url", UrlAppendUtil.urlAppend(stringBuffer, this).toString());
            } else {
                OnLoadUrl(getIntent().getExtras().getString(WEB_URL));
            }
        }

    }

    /**
     * Creates the WebView only once and adds it to ll_web, so it must run before any load.
     */
    private void initWebview() {
        if (myWebview == null) {
            myWebview = new MyWebview(this);
        }
        llWeb.addView(myWebview);
    }

    /**
     * Loads the page, then registers the bridge and both clients on the same WebView.
     */
    private void OnLoadUrl(String url) {
        myWebview.loadUrl(url);//载入网页
        // Page script calls these methods as window.android.toPayChoice(...) and
        // window.android.toProductDetail(...).
        myWebview.addJavascriptInterface(new JSHook(), "android");
        // 让 WebView 按照原来的样子，加载并显示页面，不调用系统浏览器。
        myWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e("loadMain", url);
                if (url.contains("/product/")) {
                    Bundle bundle = null;
                    try {
                        bundle = new Bundle();

                        // Only the itemCode and type keys are copied into the bundle; others are
                        // only logged, and a missing key leaves that extra absent.
                        Map<String, String> map = UrlAppendUtil.getDetailMap(url);
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            LogUtil.e("Key = ", entry.getKey() + "    Value = " + entry.getValue());
                            if (entry.getKey().equals("itemCode")) {
                                bundle.putString("itemCode", entry.getValue());
                            }
                            if (entry.getKey().equals("type")) {
                                bundle.putString("type", entry.getValue());
                            }

                        }
                        startActivity(ProductDetailActivity.class, bundle, false);
                    } catch (Exception e) {

                    }
                } else {
                    view.loadUrl(initMainUrl(url));
                }
                return true;
            }
        });

        // 辅助Web实现打开的效果。例如：弹出Javascript对话框、网页打开进度、获取网页的图标和Html的Title等等
        myWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                try {
                    tvTitle.setText(title);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same parameter appending as the first load, applied to links followed inside the page.
     */
    private String initMainUrl(String url) {
        LogUtil.e("rrrrrrrrrrrrrr", url);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(url);
        stringBuffer = UrlAppendUtil.urlAppend(stringBuffer, this);
        LogUtil.e("rrrrrrrrrrrrrr", stringBuffer + "");
        return stringBuffer + "";
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                gobackOrfinish();
                break;
        }
    }

    /**
     * The back key is always consumed here; other keys return false without calling the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            gobackOrfinish();
            return true;
        }

        return false;
    }

    /**
     * Steps back through WebView history; with none left it removes the three named interfaces and
     * finishes.
     */
    private void gobackOrfinish() {
        if (myWebview.canGoBack()) {
            myWebview.goBack();
        } else {
            myWebview.removeJavascriptInterface("searchBoxJavaBridge_");
            myWebview.removeJavascriptInterface("accessibility");
            myWebview.removeJavascriptInterface("accessibilityTraversal");
            finish();
        }
    }

    /**
     * Its methods run on a WebView thread, not the main thread.
     */
    public class JSHook {

        /**
         * 去结算页面
         *
         * @param orderId
         * @param orderAmount
         */
        @JavascriptInterface
        public void toPayChoice(String orderId, String orderAmount) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            bundle.putString("orderAmount", orderAmount);
            startActivity(PayChoiceNewActivity.class, bundle, true);
        }

        /**
         * 根据id跳转到商品详情 parms = itemCode;
         */
        @JavascriptInterface
        public void toProductDetail(String itemCode, String type, String guid) {
            Bundle bundle = new Bundle();
            bundle.putString("itemCode", itemCode);
            bundle.putString("type", type);
            startActivity(ProductDetailActivity.class, bundle, false);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web;
    }
}
