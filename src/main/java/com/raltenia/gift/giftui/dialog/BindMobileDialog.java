/*
 * A dialog that asks the user to bind a phone number. Confirm starts BindMobileActivity and then
 * closes the dialog. Cancel only closes it.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.activity.BindMobileActivity;

/************************************************************************************
 * 描述：绑定手机号
 */

public class BindMobileDialog extends Dialog implements android.view.View.OnClickListener {
    private Context context;
    private TextView tvSure,tvCancel;
    private TextView tvContent;
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_phone);
        initView();
    }

    /**
     * The stored context is used later to launch the bind activity, so it must stay valid while
     * the dialog is showing.
     */
    public BindMobileDialog(Context context) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
    }
    /**
     * Both views are found after setContentView in onCreate and share this class as their click
     * handler.
     */
    private void initView() {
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
            // The activity is started before dismiss, so the new screen opens as the dialog
            // closes.
            case R.id.tv_sure:
                Intent intent = new Intent(context, BindMobileActivity.class);
                context.startActivity(intent);
                this.dismiss();
                break;
        }
    }

}
