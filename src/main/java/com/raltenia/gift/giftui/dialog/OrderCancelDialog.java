/*
 * Two-button dialog tied to an Activity. The tv_cancle button finishes the host Activity and
 * closes the dialog, while tv_sure only closes the dialog and leaves the Activity open.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltenia.gift.R;

public class OrderCancelDialog extends Dialog implements View.OnClickListener {

    private Activity context;
    private View view;
    private TextView tvSure;
    private TextView tvCancel;
    private TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_cancel);
        initView();
    }

    /**
     * An Activity is required rather than a plain Context, because the cancel path calls finish on
     * it.
     */
    public OrderCancelDialog(Activity context) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
    }

    private void initView() {
        tvCancel = (TextView) findViewById(R.id.tv_cancle);
        tvCancel.setOnClickListener(this);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                // Finishes the host screen first and then dismisses the dialog explicitly, so the
                // dialog's window goes away with the Activity.
                context.finish();
                dismiss();
                break;
            case R.id.tv_sure:
                dismiss();
                break;
        }
    }
}
