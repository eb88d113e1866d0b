/*
 * Single-method callback that passes one result string to its implementer.
 */
package com.raltenia.gift.giftdata.interfaces;

public interface CheckVerificationListener {

    public void checkResult(String smsResult);

}
