// Stand-in for the Tencent QQ SDK (not served here; QQ sign-in is not rebuilt): how Tencent reports
// the end of a sign-in or share.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
