/*
 * Asks the user to confirm unbinding a third-party login. type "wx", "qq" or "ali" picks a title
 * and message naming WeChat, QQ or Alipay; any other value leaves the layout text. Confirm passes
 * the same type string back to the listener and then dismisses. Unlike dialogs that inflate in the
 * constructor, this one looks up its views in onCreate. So initView must run after setContentView.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltenia.gift.R;

public class UserDSFUnbindDialog extends Dialog implements View.OnClickListener {
    private Activity context;
    private TextView tvCancel,tvSure,tvContent,tvTitle;
    private OnUnBindListener onDeleteAddressListener;
    private int position;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_dsf_unbind);
        // findViewById only finds views once the content is set, so this call must stay after
        // setContentView.
        initView();
    }

    public UserDSFUnbindDialog(Activity context,String type,OnUnBindListener onDeleteAddressListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.onDeleteAddressListener = onDeleteAddressListener;
        this.type=type;
    }


    public interface OnUnBindListener{
        void OnUnBindLister(String type);
    }

    private void initView() {
        tvCancel=findViewById(R.id.tv_cancle);
        tvCancel.setOnClickListener(this);
        tvSure=findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        tvContent=findViewById(R.id.tv_content);
        tvTitle=findViewById(R.id.tv_title);
        // type must not be null, because switching on a null String throws.
        switch (type){
            case "wx":
                tvTitle.setText("确定要解除微信绑定？");
                tvContent.setText("解绑微信后将无法继续使用它登录示例商城");
                break;
            case "qq":
                tvTitle.setText("确定要解除QQ绑定？");
                tvContent.setText("解绑QQ后将无法继续使用它登录示例商城");
                break;
            case "ali":
                tvTitle.setText("确定要解除支付宝绑定？");
                tvContent.setText("解绑支付宝后将无法继续使用它登录示例商城");
                break;
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                //点击取消
                dismiss();
                break;
            // The listener receives the type the dialog was built with, so one callback can handle
            // every account kind.
            case R.id.tv_sure:
                //点击确定
                onDeleteAddressListener.OnUnBindLister(type);
                dismiss();
                break;
        }
    }
}
