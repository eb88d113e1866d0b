/*
 * Single-method callback that reports only whether text is present, as a boolean.
 */
package com.raltenia.gift.giftdata.interfaces;

public interface IEditTextChangeListener {

    void textChange(boolean hasText);

}
