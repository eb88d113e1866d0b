// Stand-in for the older Geetest GT3 captcha SDK (the served one has another API; the captcha
// service is not rebuilt): the callbacks of one captcha round.
package com.geetest.sdk;

public abstract class GT3Listener {

    /** The custom flow started: the app now fetches api1 and calls setApi1Json + getGeetest. */
    public abstract void onButtonClick();

    public void onApi1Result(String result) {
    }

    public abstract void onDialogReady(String duration);

    /** The puzzle was solved: JSON with geetest_challenge, geetest_validate, geetest_seccode. */
    public abstract void onDialogResult(String result);

    public void onApi2Result(String result) {
    }

    public abstract void onStatistics(String result);

    public abstract void onClosed(int num);

    public abstract void onSuccess(String result);

    public abstract void onFailed(GT3ErrorBean errorBean);
}
