/*
 * Two-button dialog tied to an Activity. The tv_cancle button closes the dialog and then finishes
 * the host Activity, while tv_sure only closes the dialog.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltenia.gift.R;

public class PayChoiceCancelDialog extends Dialog implements View.OnClickListener {

    private Activity context;
    private View view;
    private TextView tvSure;
    private TextView tvCancel;
    private TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_paychoice_cancel);
        initView();
    }

    /**
     * Takes an Activity because the cancel path must be able to finish the screen that showed the
     * dialog.
     */
    public PayChoiceCancelDialog(Activity context) {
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
                // The dialog is dismissed before finish, so its window is removed before the host
                // Activity begins closing.
                dismiss();
                context.finish();
                break;
            case R.id.tv_sure:
                dismiss();
                break;
        }
    }
}
