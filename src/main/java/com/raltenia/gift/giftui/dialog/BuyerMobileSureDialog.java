/*
 * A dialog where the user confirms the recipient's phone number. The back key and outside taps are
 * disabled, so one of the two views must be chosen. Confirm reports source code 2 to the listener
 * and dismisses. Cancel only dismisses.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltenia.gift.R;

/************************************************************************************
 * 描述：收货人手机号确认
 */

public class BuyerMobileSureDialog extends Dialog implements android.view.View.OnClickListener {
    private Activity context;
    private TextView tvSure,tvCancel;
    private OnMobileSureListener onMobileSureListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buyer_mobile_sure);
        initView();
    }
    /**
     * The listener must be non-null, because confirm calls it without a check.
     */
    public BuyerMobileSureDialog(Activity context, OnMobileSureListener onMobileSureListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.onMobileSureListener  =onMobileSureListener;
    }
    private void initView() {
        // With both cancel paths turned off, dismissal happens only through the handlers in
        // onClick.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tvCancel = findViewById(R.id.tv_cancle);
        tvCancel.setOnClickListener(this);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                this.dismiss();
                break;
            case R.id.tv_sure:// 确认
                // The argument is always the constant 2, which tells the listener that the call
                // came from this dialog.
                onMobileSureListener.onMobileSureClick(2);
                this.dismiss();
                break;
        }
    }
    public interface OnMobileSureListener {
        /**
         * from identifies the caller; this dialog passes 2.
         */
        void onMobileSureClick(int from);
    }
}
