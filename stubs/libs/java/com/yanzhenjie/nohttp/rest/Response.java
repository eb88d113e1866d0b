// Stand-in for NoHttp (not served by any registry here): the outcome of one request. get() is the
// parsed body (the text, or the decoded Bitmap of an image request); null when nothing came back.
package com.yanzhenjie.nohttp.rest;

public class Response<T> {

    private final T result;
    final boolean succeed;

    Response(T result, boolean succeed) {
        this.result = result;
        this.succeed = succeed;
    }

    public T get() {
        return result;
    }
}
