/*
 * Shows a splash screen while a launch ad is requested, then opens MainActivity. initView sends
 * the ad request and starts a three-step, one-second countdown on mHandler. A successful response
 * goes to parseContent, which either opens the main page or posts message 1 so the handler calls
 * displayOpeningAd. Showing an ad stops the countdown and hands the exit to a 100 ms Timer, whose
 * limit RUN_TIME decides how long the ad stays. The skip button, countdown, timer, failed request
 * and expired or absent ad all end in startMainActivity or onClickstartMainActivity, and
 * startMainActivity does nothing once the activity is finishing.
 */
package com.raltenia.gift.giftui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.AdBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.ScreenSizeHelper;
import com.raltenia.gift.giftutils.StringUtils;
import com.raltenia.gift.giftutils.TimeUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivity implements View.OnClickListener {
    ImageView ivAd_2;
    ImageView ivBg_2;
    private TextView tv_ad_skip_s;
    /**
     * Number of 100 ms timer ticks allowed before scheduleStartMainActivity opens the main page.
     * It is set to one of the two constants below before scheduling, or to 1 by onAdClick.
     */
    private int RUN_TIME = 10;
    private static final int RUN_TIME_NO_AD = 20;
    private static final int RUN_TIME_WITH_AD = 40;
    private static final int WHAT_START = 5;
    /**
     * Ad link handed to MainActivity. The skip button clears it, so a skip forwards an empty link.
     */
    private String adurl;

    protected boolean isEnableDelayFinish = true;
    private Timer timer;
    /**
     * Timer ticks counted so far. No code here resets it, so scheduling the timer again would
     * resume from the old count.
     */
    private int runTime = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_welcome_new;
    }

    @Override
    protected void initView() {
        super.initView();
        getOpeningAdFromServer();
        ivAd_2 = ((ImageView) findViewById(R.id.iv_ad_2));
        tv_ad_skip_s = ((TextView) findViewById(R.id.tv_ad_skip_s));
        tv_ad_skip_s.setOnClickListener(v -> {
            // 到主页
            adurl = "";
            // The timer exists only after an ad has been displayed, hence the null check.
            if (null != timer)
                timer.cancel();
            startMainActivity();
        });
        // Splash countdown: the first tick at 1 s shows "2s跳过", the next at 2 s shows "1s跳过", and
        // the third at 3 s opens the main page. displayOpeningAd cancels it when an ad is shown.
        mHandler.sendEmptyMessageDelayed(WHAT_START, 1000);
        ivBg_2 = ((ImageView) findViewById(R.id.iv_bg_2));
    }

    private void getOpeningAdFromServer() {
        Request<String> request = NoHttp.createStringRequest("https://api.example/api/launch_ad", RequestMethod.GET);
        int[] size = ScreenSizeHelper.getSize(WelcomeActivity.this);
        // Sends the screen size as width x height, for example "1080x1920". Index 0 is used as the
        // width here and in initBg.
        request.add("screen_size", size[0] + "x" + size[1]);
        // Request id 0; httpListener ignores the id because this activity sends a single request.
        CallServer.getRequestInstantce().add(this, 0, request, httpListener, false, false);
    }

    HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("succeed", response.get());
            parseContent(response.get());

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed request skips the ad and the rest of the countdown.
            startMainActivity();
        }
    };

    AdBean openingAd = null;

    Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                tv_ad_skip_s.setVisibility(View.VISIBLE);
                displayOpeningAd(true);
            }
            // Message 1 is posted by parseContent when the ad has not expired.
            if (msg.what == 1) {
                tv_ad_skip_s.setVisibility(View.VISIBLE);
                displayOpeningAd(false);
            } else if (msg.what == WHAT_START && !isFinishing()) {
                // 每秒倒计时一次，3秒后进主页
                handlerCount++;
                tv_ad_skip_s.setText(3 - handlerCount + "s跳过");
                if (handlerCount == 3) {
                    startMainActivity();
                } else {
                    mHandler.sendEmptyMessageDelayed(WHAT_START, 1000);
                }
            }
            return true;
        }
    };

    /**
     * Created during activity construction on the main thread, so the callback runs on the main
     * thread's looper.
     */
    Handler mHandler = new Handler(callback);

    int handlerCount = 0;

    private void parseContent(String response) {

        // A null or empty body does nothing, so the countdown started in initView still decides
        // when to leave.
        if (response != null && response.length() > 0) {
            openingAd = AdBean.getBean(response);
            if (openingAd != null) {

                if (openingAd.show) {//show字段为true，有广告
                    if (openingAd.expire_date != null) {
                        // Converts the expiry text with the given pattern into milliseconds, so it
                        // can be compared with System.currentTimeMillis.
                        String time = TimeUtil.getTime(openingAd.expire_date,"yyyy-MM-dd hh:mm:ss");//时间转时间戳

                        String time1 = Long.parseLong(time)+"";

                        if(  Long.parseLong(time1)  <  System.currentTimeMillis()){   //如果过期了，直接进主页面

                            startMainActivity();

                        }else{   //如果没过期，则显示广告
                            // Goes through mHandler rather than calling displayOpeningAd directly,
                            // so the view changes run from the handler's message loop.
                            mHandler.sendEmptyMessage(1);
                        }


                    }else{//过期时间为空，直接进主页面

                        startMainActivity();

                    }

                } else {   //show字段为false，无广告
                    startMainActivity();
                }
            } else {
                startMainActivity();
            }


        }


    }

    /**
     * 广告和背景按比例适配
     */
    private void initBg(int heights) {
        try {
            RelativeLayout.LayoutParams ivBg_2_LayoutParams = (RelativeLayout.LayoutParams) ivBg_2.getLayoutParams();
            int[] sizes = ScreenSizeHelper.getSize(this);
            ivBg_2_LayoutParams.width = sizes[0];
            // Height keeps a 220:720 ratio to the screen width. A 1080 px wide screen gives 1080 *
            // 220 / 720 = 330 px.
            ivBg_2_LayoutParams.height = (int) (sizes[0] * 220f / 720f);
            ivBg_2.setLayoutParams(ivBg_2_LayoutParams);
        } catch (Exception | OutOfMemoryError e) {
        }
    }

    private void displayOpeningAd(boolean showAd) {
        if (null != openingAd && openingAd.show) {
            tv_ad_skip_s.setVisibility(View.VISIBLE);
            isEnableDelayFinish = false;
            // Removing WHAT_START stops the three-second countdown, so only the timer below ends
            // the ad.
            mHandler.removeMessages(WHAT_START);
            // Gives the ad about 4 s on screen, as traced in scheduleStartMainActivity.
            RUN_TIME = RUN_TIME_WITH_AD;
            scheduleStartMainActivity();
            try {
                // Load errors thrown here are printed; the ad view stays empty while the timer
                // keeps running.
                Glide.with(this).load(openingAd.image).into(ivAd_2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ivBg_2.setVisibility(View.VISIBLE);
            ivAd_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on an ad with no link do nothing. With a link, onAdClick stores it and
                    // onClickstartMainActivity leaves at once.
                    if (!StringUtils.isBlank(openingAd.href)) {
                        adurl = openingAd.href;
                        onAdClick(openingAd.href);
                        onClickstartMainActivity();
                    }

                }
            });

        } else {
            // About 2 s when no ad is shown.
            RUN_TIME = RUN_TIME_NO_AD;
            scheduleStartMainActivity();
        }
    }

    /**
     * Opens MainActivity with toDetail set and the ad link under the "url" key, unlike
     * startMainActivity, which uses "adurl". It cancels the timer first so the timer stops
     * counting.
     */
    private void onClickstartMainActivity() {
        timer.cancel();
        overridePendingTransition(0, 0);
        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
        intent.putExtra("toDetail", true);
        intent.putExtra("url", adurl);
        startActivity(intent);
        finish();
    }

    protected void onAdClick(String url) {
        adurl = url;
        // A limit of 1 makes the timer leave on the first tick where runTime exceeds 1.
        RUN_TIME = 1;
    }

    protected void startMainActivity() {
        // Several paths can reach this: countdown, timer, skip and failed request. After the first
        // call finishes the activity, later calls return here.
        if (isFinishing()) {
            return;
        }
        overridePendingTransition(0, 0);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("adurl", adurl);
        startActivity(intent);
        finish();
    }

    protected void scheduleStartMainActivity() {
        timer = new Timer();
        // Ticks every 100 ms, starting immediately. Tick k sets runTime to k, so with RUN_TIME 40
        // the 41st tick, at 4000 ms, cancels the timer and opens the main page.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runTime++;
                if (runTime > RUN_TIME) {
                    // Cancels both this task and the timer, so no further ticks run.
                    this.cancel();
                    timer.cancel();
                    startMainActivity();
                }
            }
        }, 0, 100);
    }

    @Override
    protected void onDestroy() {
        if (null != timer)
            timer.cancel();
        // Drops pending countdown messages, so no tick arrives after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
