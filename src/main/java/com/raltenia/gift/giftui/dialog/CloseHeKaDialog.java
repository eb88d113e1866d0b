/*
 * A dialog asking whether to turn off the combined-card option. The back key and outside taps are
 * disabled, so one of the two views must be chosen. Both views report to the listener and then
 * dismiss.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltenia.gift.R;

/************************************************************************************
 * 描述：关闭合卡弹窗
 */

public class CloseHeKaDialog extends Dialog implements android.view.View.OnClickListener {
    private Context context;
    private TextView tvSure,tvCancle;

    private View view;
    private onCloseHeKaListener onCloseHeKaListener;

    /**
     * The listener is required, because both buttons call it without a check.
     */
    public CloseHeKaDialog(Context context, CloseHeKaDialog.onCloseHeKaListener onCloseHeKaListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.onCloseHeKaListener = onCloseHeKaListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_close_heka);
        tvCancle = findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(this);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        // Disabling both cancel paths guarantees the listener is called exactly once whenever the
        // user closes the dialog this way.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private int position;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The cancel-id view reports true, and the sure-id view reports false.
            case R.id.tv_cancle:
                onCloseHeKaListener.OnCloseHeKaClick(true);
                this.dismiss();
                break;
            case R.id.tv_sure:
                onCloseHeKaListener.OnCloseHeKaClick(false);
                this.dismiss();
                break;
        }
    }

    // 接口
    public interface onCloseHeKaListener {
        /**
         * isClose is true for the cancel-id view and false for the sure-id view.
         */
        void OnCloseHeKaClick(boolean isClose);
    }

}
