/*
 * Single-method callback that passes its implementer one int value, p.
 */
package com.raltenia.gift.giftdata.interfaces;

/**
 * 选择配送时间段监听器
 */
public interface TimeRangeOnItemClick {
    void onTimeRangeListener(int p);
}
