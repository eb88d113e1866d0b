/*
 * A non-cancelable dialog for resetting the pay password. It loads an image captcha over NoHttp
 * under the stored session cookie, checks that the captcha and SMS fields are filled, and reports
 * each button to OnResetPwListener as a type code: 0 to request an SMS, 1 to cancel, 2 to confirm.
 * The dialog sends no SMS or reset request itself, and it does not close itself on cancel. The
 * public startCountDown is not called inside the dialog. It runs a Timer whose ticks go through
 * MyHandler into countDown, which updates the send button. dismiss stops both the timer and the
 * request queue.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.OrderWriteBean;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;
import com.raltenia.gift.giftutils.UserConfig;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述:重置支付密码
 */
public class PayPwResetDialog extends Dialog implements View.OnClickListener {
    private TextView tvCancel;
    private TextView tvSure;
    private TextView tvContent;
    private TextView tvGetSms;
    private OrderWriteBean.DatasBean.UserInfoBean.HuaPayBean huaPayBean;
    private Activity context;
    private ImageView imgCode;
    private EditText etImgCode;
    private EditText etSmsCode;
    private OnResetPwListener onResetPwListener;
    /**
     * Only one Timer is kept; startCountDown cancels the previous one before replacing it, and
     * dismiss cancels the current one.
     */
    private Timer mCountDownTimer = null;
    /**
     * Seconds left in the SMS countdown. startCountDown resets it to 60, and each timer tick
     * lowers it by one.
     */
    private int time = 60;
    private MyHandler myHandler;
    /**
     * Created lazily by requestImgCode, then stopped and set to null in dismiss, so a later
     * requestImgCode would build a fresh queue.
     */
    private RequestQueue mQueue;

    public PayPwResetDialog(Activity context, OrderWriteBean.DatasBean.UserInfoBean.HuaPayBean huaPayBean, OnResetPwListener onResetPwListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        myHandler = new MyHandler(this.context);
        this.huaPayBean = huaPayBean;
        this.onResetPwListener = onResetPwListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_pw_reset);
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tvCancel = (TextView) findViewById(R.id.tv_cancle);
        tvCancel.setOnClickListener(this);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        tvContent = (TextView) findViewById(R.id.tv_content);
        // The phone-specific hint is written only when the bean exists and carries a non-blank
        // phone; otherwise the layout's own text stays.
        if (huaPayBean != null && !StringUtils.isBlank(huaPayBean.getCheckPhone())) {
            tvContent.setText("请输入绑定手机" + huaPayBean.getCheckPhone() + "收到的验证码");
        }
        imgCode = (ImageView) findViewById(R.id.iv_code);
        imgCode.setOnClickListener(this);
        etImgCode = (EditText) findViewById(R.id.er_img_code);
        etSmsCode = (EditText) findViewById(R.id.et_sms_code);
        tvGetSms = (TextView) findViewById(R.id.tv_get_sms);
        tvGetSms.setOnClickListener(this);
        // The first captcha is fetched as soon as the views are wired; tapping the image fetches a
        // new one.
        requestImgCode();
    }

    private void requestImgCode() {
        if (mQueue == null) {
            mQueue = NoHttp.newRequestQueue();
        }
        Request<Bitmap> request = NoHttp.createImageRequest(HttpUrls.URL_GET_VERIFICATION_IMG_BIND);
        // The stored session id is sent as the ASP.NET_SessionId cookie, so the captcha is issued
        // under that server session.
        request.addHeader("cookie", "ASP.NET_SessionId=" + UserConfig.getInstantce().getHuaSessionId());
        // 4 is the what value echoed back to the callbacks, and neither callback reads it. On
        // success the returned bitmap replaces the image; on failure a toast is shown.
        mQueue.add(4, request, new SimpleResponseListener<Bitmap>() {
            @Override
            public void onSucceed(int what, Response<Bitmap> response) {
                imgCode.setImageBitmap(response.get());
            }

            @Override
            public void onFailed(int what, Response<Bitmap> response) {
                super.onFailed(what, response);
                MyToastView.MakeMyToast(context, 2, "获取图片验证码失败，请稍后再试");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Type codes sent to the listener are 1 for cancel with both strings empty, 0 for send SMS
        // with only the captcha, and 2 for confirm with only the SMS code.
        switch (v.getId()) {
            case R.id.iv_code:
                requestImgCode();
                break;
            case R.id.tv_cancle:
                onResetPwListener.onResetPwClick(1, "", "");
                break;
            case R.id.tv_get_sms:
                // Requesting an SMS needs only a non-blank captcha. The SMS code argument is
                // always empty here.
                if (canSms())
                    onResetPwListener.onResetPwClick(0, etImgCode.getText().toString().trim(), "");
                break;
            case R.id.tv_sure:
                // canSure requires both fields to be non-blank, yet only the trimmed SMS code is
                // passed on.
                if (canSure())
                    onResetPwListener.onResetPwClick(2, "", etSmsCode.getText().toString().trim());
                break;
        }
    }

    private boolean canSms() {
        if (StringUtils.isBlank(etImgCode.getText().toString().trim())) {
            MyToastView.MakeMyToast(context, 1, "请输入图形验证码");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Cancelling any running timer first keeps two countdowns from ticking together on repeated
     * sends. The label shows 60 at once and the button is disabled, and the first tick comes one
     * second later.
     */
    public void startCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new Timer();
        time = 60;
        tvGetSms.setText(context.getResources().getString(R.string.activity_activate_send_intervel, time));
        tvGetSms.setEnabled(false);
        mCountDownTimer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        // Trace: the ticks post 59, 58, … and the sixtieth tick posts 0. Then
                        // cancel() stops this TimerTask, so no tick follows 0.
                        time--;
                        // The remaining count travels as the message's what value, and MyHandler
                        // hands that value to countDown.
                        myHandler.sendEmptyMessage(time);
                        if (time == 0) {
                            cancel();
                        }
                    }
                },
                1000,
                1000);
    }

    private class MyHandler extends BaseHandler {
        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message message, int classCode) {
            countDown(message.what);
        }
    }

    /**
     * what 0 restores the plain send label and re-enables the button. Any other value rewrites the
     * label with the seconds left, and the button stays disabled.
     */
    private void countDown(int what) {
        if (what == 0) {
            LogUtil.e("down", "down");
            tvGetSms.setText(context.getResources().getString(R.string.activity_activate_send));
            tvGetSms.setEnabled(true);
        } else {
            tvGetSms.setText(context.getResources().getString(R.string.activity_activate_send_intervel, what));
        }
    }

    @Override
    public void dismiss() {
        // Cancelling the timer stops further ticks from reaching the views once the dialog is
        // closed. Stopping and nulling the queue ends its requests.
        super.dismiss();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mQueue != null) {
            mQueue.stop();
            mQueue = null;
        }
    }

    /**
     * The captcha is checked before the SMS code, and only the first missing field gets a toast.
     */
    private boolean canSure() {
        if (StringUtils.isBlank(etImgCode.getText().toString().trim())) {
            MyToastView.MakeMyToast(context, 1, "请输入图形验证码");
            return false;
        } else if (StringUtils.isBlank(etSmsCode.getText().toString().trim())) {
            MyToastView.MakeMyToast(context, 1, "请输入短信验证码");
            return false;
        } else {
            return true;
        }
    }

    public interface OnResetPwListener {
        void onResetPwClick(int type, String imgCode, String smsCode);
    }
}
