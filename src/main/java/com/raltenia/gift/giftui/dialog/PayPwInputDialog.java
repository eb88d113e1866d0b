/*
 * Password prompt shown before a virtual-asset deduction is used. It reports the outcome through
 * OnForgetListener using a type code: 0 for forgot password, 1 for cancel, and 2 for confirm with
 * the trimmed password. The cancel and forgot buttons also dismiss the dialog. Confirm leaves it
 * open and, when the field is blank, only shows a toast. Back presses and outside taps cannot
 * close the dialog.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.OrderWriteBean;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.StringUtils;

public class PayPwInputDialog extends Dialog implements View.OnClickListener {

    private Activity context;
    private TextView tvSure;
    private TextView tvCancel;
    private TextView tvContent;
    private TextView tvForget;
    private EditText etPw;
    private OnForgetListener onForgetListener;
    private OrderWriteBean.DatasBean.UserInfoBean.HuaPayBean huaPayBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_pw_input);
        initView();
    }

    public PayPwInputDialog(Activity context, OrderWriteBean.DatasBean.UserInfoBean.HuaPayBean huaPayBean, OnForgetListener onForgetListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.onForgetListener = onForgetListener;
        this.huaPayBean = huaPayBean;
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        // With outside taps also blocked, the dialog can only be closed through its buttons or by
        // the caller.
        setCancelable(false);
        tvCancel = (TextView) findViewById(R.id.tv_cancle);
        tvCancel.setOnClickListener(this);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvContent.setText("使用虚拟资产抵扣，需密码验证");
        tvForget = (TextView) findViewById(R.id.tv_forget);
        tvForget.setOnClickListener(this);
        etPw = (EditText) findViewById(R.id.et_pw);
        // Plain text input combined with a password transformation, so any characters can be typed
        // while each one is shown masked.
        etPw.setInputType(InputType.TYPE_CLASS_TEXT);
        etPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                // Cancel reports type 1 with an empty password before dismissing, so the caller
                // can tell it apart from a forgot-password tap, which reports type 0.
                onForgetListener.onForgetClick(1, "");
                dismiss();
                break;
            case R.id.tv_forget:
                onForgetListener.onForgetClick(0, "");
                dismiss();
                break;
            case R.id.tv_sure:
                // Only blankness after trimming is checked here; for example, "  " shows the
                // toast, while "12" is passed on as type 2 with "12".
                if (StringUtils.isBlank(etPw.getText().toString().trim())) {
                    MyToastView.MakeMyToast(context, 1, "请输入6位数字支付密码");
                } else {
                    // The dialog stays open after a confirm, so dismissing it or keeping it for
                    // another attempt is left to the listener.
                    onForgetListener.onForgetClick(2, etPw.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * Single callback for all three buttons; type is 0 for forgot, 1 for cancel and 2 for confirm,
     * and password is empty except for type 2.
     */
    public interface OnForgetListener {
        void onForgetClick(int type, String password);
    }
}
