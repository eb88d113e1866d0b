package com.raltenia.gift.giftinternet;

import com.yanzhenjie.nohttp.rest.Response;

/**
 * 请求结果回调.
 */
public interface HttpListener<T> {

    /**
     * 回调成功.
     *
     * @param what     标志
     * @param response 响应对象
     */
    void onSucceed(int what, Response<T> response);

    /**
     * 回调失败.
     *
     * @param what     标志
     * @param response 响应对象
     */
    void onFailed(int what, Response<T> response);
}
