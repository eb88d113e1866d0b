// Stand-in for the Tencent QQ SDK (not served here; QQ sign-in is not rebuilt): the error handed to
// IUiListener.onError (the stand-in's login never fails, so none is made).
package com.tencent.tauth;

public class UiError {

    public String errorDetail;
}
