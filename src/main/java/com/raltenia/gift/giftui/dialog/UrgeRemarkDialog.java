/*
 * Asks for a free-text remark. Confirm hands the trimmed text to the caller's listener and then
 * dismisses, while cancel only dismisses. The view is inflated in the constructor and attached in
 * onCreate.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.raltenia.gift.R;

public class UrgeRemarkDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View view;
    private TextView tvCancel, tvSure;
    /**
     * Called only from the confirm button, with the remark text.
     */
    private OnSureClickListener onShareClickListener;
    private TextView tvRemark;
    private EditText edRemark;
    private Button btncancel;

    public UrgeRemarkDialog(Context context, OnSureClickListener onShareClickListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.onShareClickListener = onShareClickListener;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
    }

    public interface OnSureClickListener {
        void onSureClick(String content);
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_urge_remark, null);
        tvRemark = view.findViewById(R.id.tv_remark);
        edRemark = view.findViewById(R.id.ed_remark);
        tvCancel = view.findViewById(R.id.tv_cancle);
        tvCancel.setOnClickListener(this);
        tvSure = view.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                //点击取消
                dismiss();
                break;
            // Trimming means input of only spaces arrives as an empty string. The listener runs
            // before dismiss, so the dialog is still showing while it runs.
            case R.id.tv_sure:
                //点击确定
                onShareClickListener.onSureClick(edRemark.getText().toString().trim());
                dismiss();
                break;
        }
    }
}
