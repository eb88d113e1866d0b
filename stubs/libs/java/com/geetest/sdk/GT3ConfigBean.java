// Stand-in for the older Geetest GT3 captcha SDK (the served one has another API; the captcha
// service is not rebuilt): the settings of one captcha round. Only the api1 JSON and the listener
// steer the stand-in; the display settings are kept as given.
package com.geetest.sdk;

import org.json.JSONObject;

public class GT3ConfigBean {

    JSONObject api1Json;
    GT3Listener listener;
    int pattern;
    boolean canceledOnTouchOutside;
    String lang;
    int timeout;
    int webviewTimeout;

    public void setApi1Json(JSONObject api1Json) {
        this.api1Json = api1Json;
    }

    public void setListener(GT3Listener listener) {
        this.listener = listener;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setWebviewTimeout(int webviewTimeout) {
        this.webviewTimeout = webviewTimeout;
    }
}
