/*
 * Turns a TextView into a resend-code countdown. While ticking it shows the remaining whole
 * seconds in grey and cannot be clicked; on finish it shows a retry label in orange and is
 * clickable again.
 */
package com.raltenia.gift.giftutils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * @ClassName: CountDownTimerUtils
 * @Description: CountDownTimerUtils
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    /**
     * millisInFuture:倒计时总时长(ms)；countDownInterval:回调间隔(ms)
     *
     * @param textView
     * @param millisInFuture
     * @param countDownInterval
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates, so 59999 ms shows "59 s".
        mTextView.setText(millisUntilFinished / 1000 + " s");
        mTextView.setTextColor(Color.parseColor("#71797f"));
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setTextColor(Color.parseColor("#FF734C"));
        mTextView.setClickable(true);
    }
}
