/*
 * A dialog confirming whether to turn off the recommendation text. Only the cancel-id view reports
 * back to the listener; the sure-id view just dismisses. The dialog stays cancelable by the back
 * key and outside taps, which close it without any callback.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltenia.gift.R;

/************************************************************************************
 * 描述：关闭推荐语
 */

public class CloseTuijianDialog extends Dialog implements android.view.View.OnClickListener {
    private Context context;
    private TextView tvSure,tvCancle;
    private TextView tvTitle, tvContent;
    private View view;
    private CouponItemClickListener couponItemClickListener;
    private String position;
    /**
     * A plain confirmation with no position. The listener must be non-null if the cancel-id view
     * can be tapped.
     */
    public CloseTuijianDialog(Context mContext, CouponItemClickListener couponItemClickListener) {
        super(mContext, R.style.MyCommonDialogStyle);
        this.context = mContext;
        this.couponItemClickListener = couponItemClickListener;
    }

    /**
     * This stores an extra position string alongside the listener. onClick does not pass it back.
     */
    public CloseTuijianDialog(Context mContext, String position, CouponItemClickListener couponItemClickListener) {
        super(mContext, R.style.MyCommonDialogStyle);
        this.context = mContext;
        this.position = position;
        this.couponItemClickListener = couponItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before the views are looked up. Both views share this class as
        // their click handler.
        setContentView(R.layout.dialog_close_tuijian);
        tvCancle = findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(this);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The dialog is dismissed first and then the listener is called, so the callback runs
            // after the dismiss request.
            case R.id.tv_cancle:
                this.dismiss();
                couponItemClickListener.OnCouponClick();
                break;
            // Tapping this view closes the dialog without telling the listener.
            case R.id.tv_sure:
                this.dismiss();
                break;
        }
    }

    // 接口
    public interface CouponItemClickListener {
        /**
         * This takes no arguments; it signals only that the cancel-id view was chosen.
         */
        void OnCouponClick();
    }

}
