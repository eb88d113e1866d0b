/*
 * Confirmation dialog that carries a content string it does not display. Confirming passes that
 * string back through OnReWriteListener with type 2 and closes the dialog, and cancelling just
 * closes it. Back presses and outside taps are both disabled in initView, so one of the two
 * buttons must be used.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltenia.gift.R;

public class MessageCardReWriteDialog extends Dialog implements View.OnClickListener {
    private Activity context;
    private OnReWriteListener onReWriteListener;
    private TextView tvSure;
    private TextView tvCancel;
    /**
     * Kept unchanged from the constructor until the confirm callback returns it to the caller.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message_card_rewrite);
        initView();
    }

    public MessageCardReWriteDialog(Activity context, String content, OnReWriteListener onReWriteListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.onReWriteListener = onReWriteListener;
        this.content = content;
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        // Together with the line above, this blocks both outside taps and the back key from
        // closing the dialog.
        setCancelable(false);
        tvCancel = (TextView) findViewById(R.id.tv_cancle);
        tvCancel.setOnClickListener(this);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
    }

    public interface OnReWriteListener{
        void onReWriteClick(int type, String content);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_sure:
                // This dialog only ever sends type 2; the listener is called before the dialog is
                // dismissed.
                onReWriteListener.onReWriteClick(2, content);
                dismiss();
                break;
        }
    }
}
