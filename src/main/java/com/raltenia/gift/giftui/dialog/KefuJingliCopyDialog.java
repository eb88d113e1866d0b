/*
 * Two-button dialog. The tv_cancle button only closes it, while tv_to_wx notifies an
 * OnToWXListener and then closes it. Views are looked up in onCreate, so they exist only once the
 * dialog is shown.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltenia.gift.R;

public class KefuJingliCopyDialog extends Dialog implements View.OnClickListener {

    private TextView tvCancle;
    private TextView tvToWX;
    private OnToWXListener onToWXListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_kefu_jingli_copy);
        initView();
    }

    private void initView() {
        tvCancle = (TextView) findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(this);
        tvToWX = (TextView) findViewById(R.id.tv_to_wx);
        tvToWX.setOnClickListener(this);
    }

    public KefuJingliCopyDialog(Context context, OnToWXListener onToWXListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.onToWXListener = onToWXListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_to_wx:
                // The callback runs before dismiss, so it fires while the dialog is still showing.
                onToWXListener.OnToWx();
                dismiss();
                break;
        }
    }

    /**
     * Callback invoked once per tap on the tv_to_wx button, just before the dialog closes.
     */
    public interface OnToWXListener{
        void OnToWx();
    };
}
