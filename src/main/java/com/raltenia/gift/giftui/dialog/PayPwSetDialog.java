/*
 * A non-cancelable dialog that collects a pay password. Cancel reports type 1 with an empty string
 * and then dismisses itself. Confirm reports type 2 with the trimmed text and leaves the dialog
 * open for the caller to close.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.StringUtils;

/**
 * 描述:设置支付密码
 */
public class PayPwSetDialog extends Dialog implements View.OnClickListener {
    private TextView tvCancel;
    private TextView tvSure;
    private EditText etPw;
    private Activity context;
    private OnSetPwListener onSetPwListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_pw_set);
        initView();
    }

    /**
     * @param context         context
     * @param onSetPwListener 1取消 2确认设置支付密码
     */
    public PayPwSetDialog(Activity context, OnSetPwListener onSetPwListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.onSetPwListener = onSetPwListener;
    }

    private void initView() {
        // Neither the back key nor an outside tap closes the dialog; only the two buttons act.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tvCancel = (TextView) findViewById(R.id.tv_cancle);
        tvCancel.setOnClickListener(this);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        etPw = (EditText) findViewById(R.id.et_pw);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                // The listener is told of the cancel before the dialog dismisses itself.
                onSetPwListener.onSetPwClick(1, "");
                dismiss();
                break;
            case R.id.tv_sure:
                // Only blank input is rejected with a toast. Any other trimmed text is passed to
                // the listener as entered.
                if (StringUtils.isBlank(etPw.getText().toString().trim())) {
                    MyToastView.MakeMyToast(context, 1, "请输入6位数字支付密码");
                } else {
                    onSetPwListener.onSetPwClick(2, etPw.getText().toString().trim());
                }
                break;
        }
    }

    public interface OnSetPwListener {
        void onSetPwClick(int type, String pw);
    }
}
