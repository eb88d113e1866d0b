/*
 * Shows a one-button confirmation over FeedBackActivity; its button dismisses the dialog and then
 * finishes the activity that opened it.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.activity.FeedBackActivity;

/**
 * 描述：意见反馈提交成功的提示，确定后关闭反馈页
 */
public class FeedBackDialog extends Dialog implements View.OnClickListener {
    private FeedBackActivity activity;
    private TextView tvSure;

    public FeedBackDialog(FeedBackActivity activity) {
        super(activity, R.style.MyCommonDialogStyle);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_feed_back);
        // Taps outside the dialog do not close it; this call does not block the back key.
        setCanceledOnTouchOutside(false);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            dismiss();
            // The dialog is dismissed before the activity finishes, because the dialog is attached
            // to that activity's window.
            activity.finish();
        }
    }
}
