/*
 * Shows a centred toast with an icon and a message, using static state shared by every caller. The
 * two icon-taking MakeMyToast variants build one Toast on first use, or reuse it, and set the icon
 * through setImage. They then call show(int), which starts a CountDownTimer whose onFinish calls
 * hide to cancel the toast. The text-only variant does not touch the shared toast and shows a
 * plain short system toast. show() and show(int) use mToast directly, so an icon-taking variant
 * must have run first.
 */
package com.raltenia.gift.giftui.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.raltenia.gift.R;
import com.raltenia.gift.giftutils.LogUtil;

/**
 * 自定义的toast 请不要传递长字
 */

public class MyToastView {
    private static Toast mToast = null;
    private static TextView mTextView;

    private static ImageView img;

    /**
     * Only one timer is kept. show(int) cancels the previous one, so an earlier timer cannot hide
     * a toast shown later.
     */
    private static TimeCount timeCount;

    /**
     * Codes accepted by setImage. Any other value leaves the previous icon and its visibility
     * unchanged.
     */
    public static final int MY_TOAST_GOU = 0;
    public static final int MY_TOAST_GANTAN = 1;
    public static final int MY_TOAST_CUO = 2;
    private boolean canceled = true;


    private Handler mHandler = new Handler();

    /**
     * One shared Toast and view are built on the first call and reused after that. Later calls
     * only swap the icon and text, and the application Context from the first call is the one kept.
     */
    public static void MakeMyToast(final Context context, int whats, String s) {
        if (mToast == null) {
            mToast = new Toast(context.getApplicationContext());
            View toastView = View.inflate(context.getApplicationContext(), R.layout.layout_my_toast, null);
            mTextView = toastView.findViewById(R.id.toast_msg);
            img = toastView.findViewById(R.id.img);
            mTextView.setText(s);
            setImage(whats);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setView(toastView);
        } else {
            // On reuse the child views are found again in the toast's own view, which was inflated
            // by the first call.
            mTextView = mToast.getView().findViewById(R.id.toast_msg);
            img = mToast.getView().findViewById(R.id.img);
            setImage(whats);
            mTextView.setText(s);
        }
        show(2000);
    }


    /**
     * Unlike the three-argument variant, this one never sets a duration. The shared toast keeps
     * whatever duration the call that created it gave it.
     */
    public static void MakeMyToast(final Context context, int whats, String s, int duration) {
        if (mToast == null) {
            mToast = new Toast(context.getApplicationContext());
            View toastView = View.inflate(context.getApplicationContext(), R.layout.layout_my_toast, null);
            mTextView = toastView.findViewById(R.id.toast_msg);
            img = toastView.findViewById(R.id.img);
            mTextView.setText(s);
            setImage(whats);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setView(toastView);
        } else {
            mTextView = mToast.getView().findViewById(R.id.toast_msg);
            img = mToast.getView().findViewById(R.id.img);
            setImage(whats);
            mTextView.setText(s);
        }
        show(duration);
    }

    public static void MakeMyToast(final Context context, String s) {
        // A new system toast on each call, shown for LENGTH_SHORT and unaffected by the timer.
        Toast toast = Toast.makeText(context, s, Toast.LENGTH_SHORT);
        toast.setText(s);
        toast.show();
    }

    private static void setImage(int whats) {
        switch (whats) {
            case MY_TOAST_GOU:
                img.setImageResource(R.drawable.my_toast_gou);
                img.setVisibility(View.VISIBLE);
                break;
            case MY_TOAST_GANTAN:
                img.setImageResource(R.drawable.my_toast_gantan);
                img.setVisibility(View.VISIBLE);
                break;
            case MY_TOAST_CUO:
                img.setImageResource(R.drawable.my_toast_cuo);
                img.setVisibility(View.VISIBLE);
                break;
        }
    }

    public static void show() {
        mToast.show();
        LogUtil.e("ToastUtil", "Toast show...");
    }

    public static void show(int duration) {
        mToast.show();
        if (timeCount != null) {
            timeCount.cancel();
        }
        // The 1000 ms tick does nothing. Only onFinish matters. Example: duration 2000 cancels the
        // toast about 2000 ms after show, even though the three-argument variant set LENGTH_LONG.
        timeCount = new TimeCount(duration, 1000);
        timeCount.start();
    }

    public static void hide() {
        // Safe to call before any toast exists. Only the log line runs then.
        if (null != mToast) {
            mToast.cancel();
        }
        LogUtil.e("ToastUtil", "Toast that customed duration hide...");
    }



    private static class TimeCount extends CountDownTimer {

        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Runs on the thread that started the timer and cancels the shared toast.
            hide();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }


}
