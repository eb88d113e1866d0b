/*
 * Countdown for a verification-code button. It ticks once a second, keeping the button disabled
 * and showing the seconds left. When time runs out it restores the button's colour, label and
 * clickability. The caller starts it with start().
 */
package com.raltenia.gift.giftutils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.raltenia.gift.R;

/**
 * <p>
 * Describe:  倒计时
 */
public class TimeCount extends CountDownTimer {
    private static final int TIME_TASCK = 1000;//计数间隔时间
    private TextView     button;
    private Context      context;

    public TimeCount(Context context, long millisInFuture, TextView button) {
        super(millisInFuture, TIME_TASCK);
        this.button = button;
        this.context = context;
    }

    @Override
    public void onFinish() {
        button.setTextColor(context.getResources().getColor(R.color.base_orange));
        button.setText("获取验证码");
        button.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setTextColor(context.getResources().getColor(R.color.color_71797f));
        button.setClickable(false);
        // Integer division drops the fraction, e.g. 59,400 ms left shows 59 seconds.
        button.setText("重新发送(" + millisUntilFinished / 1000 + "秒)");
    }
}
