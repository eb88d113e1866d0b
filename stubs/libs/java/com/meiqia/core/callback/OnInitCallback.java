// Stand-in for the Meiqia chat SDK (not served here; the chat service is not rebuilt): the answer
// to the SDK's set-up.
package com.meiqia.core.callback;

public interface OnInitCallback {

    void onSuccess(String clientId);

    void onFailure(int code, String message);
}
