/*
 * Argument-less callback that signals an implementer without passing any data.
 */
package com.raltenia.gift.giftdata.interfaces;

/**
 * 刷新验证码监听器
 */
public interface onRefreshVerificationListener {

    void onRefreshResult();

}
