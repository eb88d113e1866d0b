/*
 * Shows an image captcha in a dialog and hands each completed code entry to a
 * CheckVerificationListener. The constructor that takes a type downloads the image itself through
 * a NoHttp queue shared by every instance, picking the endpoint from the type. The constructor
 * that takes an image address loads that address with Glide instead, and sends refresh taps to an
 * onRefreshVerificationListener; the caller can then pass the next address to refresh. The layout
 * is inflated and wired during construction and only attached as the content view in onCreate, so
 * the widgets exist before the dialog is shown.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.interfaces.CheckVerificationListener;
import com.raltenia.gift.giftdata.interfaces.onRefreshVerificationListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftui.views.VerificationCodeView;
import com.raltenia.gift.giftutils.GlideApp;
import com.raltenia.gift.giftutils.LogUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;

/**
 * Description: 图像验证码弹框
 */
public class ImageVerificationDialog extends Dialog {
    /**
     * Inflated by initView inside the constructor; onCreate later sets it as the content view, so
     * it must be assigned before show is called.
     */
    private View view;
    private Context context;
    private VerificationCodeView verificationcodeview;
    private ImageView imgCode;
    private ImageView imgClose;
    private CheckVerificationListener checkVerificationListener;
    private onRefreshVerificationListener onRefreshVerificationListener;
    private String strImg;
    /**
     * Read only by requestImg: values 0 to 4 each select one HttpUrls image endpoint. The
     * address-based constructor never sets it, so it keeps the default 0.
     */
    private int type;
    private ImageView imgRefresh;
    /**
     * Static, so one queue is shared by every dialog instance; it is created lazily on the first
     * image request.
     */
    private static RequestQueue requestQueue;

    /**
     * @param context
     * @param type 验证码图片的类型
     * @param checkVerificationListener
     */
    public ImageVerificationDialog(Context context, int type, CheckVerificationListener checkVerificationListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.checkVerificationListener = checkVerificationListener;
        this.type = type;
        // Runs before the dialog is shown, so the widgets and listeners already exist when initImg
        // or refresh use them.
        initView();
    }

    /**
     * @param context
     * @param strImg 图片地址
     * @param checkVerificationListener 检查验证码是否正确的监听器
     * @param onRefreshVerificationListener 刷新验证码的监听器
     */
    public ImageVerificationDialog(Context context, String strImg, CheckVerificationListener checkVerificationListener, onRefreshVerificationListener onRefreshVerificationListener) {
        // strImg is set before initView, so initView does not call requestImg. initImg then
        // loads strImg into the view and replaces the refresh listener.
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.checkVerificationListener = checkVerificationListener;
        this.strImg = strImg;
        this.onRefreshVerificationListener = onRefreshVerificationListener;
        LogUtil.e("strImg2", strImg);
        initView();
        // Must follow initView, because it uses imgCode and imgRefresh and overwrites the refresh
        // click listener that initView set.
        initImg();
    }

    private void initImg() {

        GlideApp.with(context)
                .load(strImg)
                .into(imgCode);
        // Replaces the initView listener, so a refresh in this mode asks the caller for a new
        // image instead of fetching one through requestImg.
        imgRefresh.setOnClickListener(view -> {
            imgRefresh.startAnimation(getRotateAnimation(0, 360, 500));
            onRefreshVerificationListener.onRefreshResult();
            // Resets the code input view along with the new image, so digits typed for the old
            // image do not stay in it.
            verificationcodeview.initView();
        });
    }

    private void initView() {
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);//禁用掉Glide的缓存功能
        options.skipMemoryCache(true);//跳过内存缓存
        view = LayoutInflater.from(context).inflate(R.layout.dialog_image_verification, null);

        imgCode = (ImageView) view.findViewById(R.id.img_code);

        verificationcodeview = (VerificationCodeView) view.findViewById(R.id.verificationcodeview);
        // Gives the code view focus, so the keyboard requested below types into it.
        verificationcodeview.requestFocus();

        imgRefresh = (ImageView) view.findViewById(R.id.img_refresh);
        imgRefresh.setOnClickListener(view -> {
            imgRefresh.startAnimation(getRotateAnimation(0, 360, 500));
            requestImg();
            verificationcodeview.initView();
        });

        // Each finished code goes straight to the checker. The dialog does not dismiss itself
        // here; closing it is left to the listener or the close icon.
        verificationcodeview.setOnCodeFinishListener(s -> checkVerificationListener.checkResult(s));

        imgClose = (ImageView) view.findViewById(R.id.img_close);
        imgClose.setOnClickListener(view -> dismiss());

        // Taps outside the dialog are ignored. The back key is not disabled here, so it can still
        // cancel the dialog.
        setCanceledOnTouchOutside(false);

        if (strImg == null) {
            requestImg();
        }
        // Posted so it runs once the view is queued on the UI thread. The window asks for the
        // keyboard to be shown whether or not it is already visible.
        view.post(() -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        });
    }

    private void requestImg() {
        String url = null;
        // For example, type 1 fetches from URL_GET_VERIFICATION_IMG_LOGIN and type 3 fetches from
        // URL_GET_VERIFICATION_IMG_BIND.
        switch (type) {
            case 0:
                url = HttpUrls.URL_GET_VERIFICATION_IMG;
                break;
            case 1:
                url = HttpUrls.URL_GET_VERIFICATION_IMG_LOGIN;
                break;
            case 2:
                url = HttpUrls.URL_GET_VERIFICATION_IMG_REBACK;
                break;
            case 3:
                url = HttpUrls.URL_GET_VERIFICATION_IMG_BIND;
                break;
            case 4:
                url = HttpUrls.URL_POST_EMIAIL_BIND_YZM;
                break;
        }
        // One request queue is shared by all dialogs. The failure path leaves the previous image
        // in place.
        if (requestQueue == null) {
            requestQueue = NoHttp.newRequestQueue();
        }
        // The value 4 is the request's "what" id, which NoHttp passes back to both callbacks;
        // neither callback reads it.
        requestQueue.add(4, NoHttp.createImageRequest(url), new SimpleResponseListener<Bitmap>() {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the view built in the constructor rather than inflating it again, so the
        // references initView stored stay valid.
        setContentView(view);
    }

    /**
     * 旋转动画
     * @param startAngle 开始角度
     * @param endAngle 结束角度
     * @param animationTime 动画时间
     * @return
     */
    public static Animation getRotateAnimation(float startAngle, float endAngle, int animationTime) {
        // The pivot at 0.5 of the view's own width and height rotates the view around its centre.
        // With fillAfter it keeps the end angle, so the refresh call of 0 to 360 over 500 ms makes
        // one full turn in half a second.
        RotateAnimation rotateAnimation = new RotateAnimation(
                startAngle,endAngle, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(animationTime);
        rotateAnimation.setFillAfter(true);
        return rotateAnimation;
    }

    /**
     * Loads a new address into the captcha image and leaves the typed code and the listeners
     * unchanged; this is how the caller of the address-based constructor supplies a refreshed
     * image.
     */
    public void refresh(String strImg) {
        GlideApp.with(context)
                .load(strImg)
                .into(imgCode);
    }
}
