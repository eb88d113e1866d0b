// Stand-in for the older Geetest GT3 captcha SDK (the served one has another API; the captcha
// service is not rebuilt). No puzzle is shown: getGeetest "solves" the challenge that api1 gave,
// answering on the main thread with geetest_challenge = api1's "challenge", geetest_validate =
// the MD5 (lower-case hex) of that challenge and geetest_seccode = geetest_validate + "|seccode".
package com.geetest.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GT3GeetestUtils {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private GT3ConfigBean config;
    private String lastResult;

    public GT3GeetestUtils(Context context) {
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
    }

    public void startCustomFlow() {
        final GT3Listener listener = config.listener;
        handler.post(listener::onButtonClick);
    }

    public void getGeetest() {
        final GT3Listener listener = config.listener;
        final JSONObject api1 = config.api1Json;
        handler.post(() -> {
            String challenge = api1 == null ? "" : api1.optString("challenge");
            if (challenge.isEmpty()) {
                listener.onFailed(new GT3ErrorBean("api1", "api1 json has no challenge"));
                return;
            }
            listener.onApi1Result(api1.toString());
            listener.onDialogReady("{\"duration\":0}");
            String validate = md5(challenge);
            JSONObject answer = new JSONObject();
            try {
                answer.put("geetest_challenge", challenge);
                answer.put("geetest_validate", validate);
                answer.put("geetest_seccode", validate + "|seccode");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            lastResult = answer.toString();
            listener.onDialogResult(lastResult);
        });
    }

    /** The app's server accepted the answer. */
    public void showSuccessDialog() {
        final GT3Listener listener = config.listener;
        final String result = lastResult;
        handler.post(() -> listener.onSuccess(result));
    }

    /** The app's server refused the answer. */
    public void showFailedDialog() {
        final GT3Listener listener = config.listener;
        handler.post(() -> listener.onFailed(new GT3ErrorBean("api2", "second verification failed")));
    }

    /** The screen is gone: answers still queued are dropped. */
    public void destory() {
        handler.removeCallbacksAndMessages(null);
    }

    private static String md5(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
