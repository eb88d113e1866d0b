/*
 * Asks the user to accept the user agreement and privacy policy. The two bracketed titles in the
 * text become clickable spans built from string resources. Agree calls the listener, dismisses and
 * logs an analytics event. Disagree ends the whole process through System.exit. Touching outside
 * cannot close it, so the user must choose.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.base.BaseWebActivity;
import com.raltenia.gift.giftutils.ShuoMClickableSpan;
import com.umeng.analytics.MobclickAgent;

public class YinSiTiaoKuanDialog extends Dialog implements View.OnClickListener {
    private TextView tvContent, tvSure, tvCancel;
    private Context context;
    private OnYSTKlistener onYSTKlistener;

    public YinSiTiaoKuanDialog(Context context, OnYSTKlistener onYSTKlistener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.onYSTKlistener = onYSTKlistener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yinsitiaokuan);
        initView();
    }

    public interface OnYSTKlistener {
        void onYSTKClick();
    }

    private void initView() {
        tvContent = findViewById(R.id.tv_content);
        SpannableString spannableString = new SpannableString("感谢您对示例商城礼品一直以来的信任,为了加强对您个人信息的保护，根据最新的法律法规要求，我们更新了用户协议与隐私政策，请您仔细阅读并确认《用户协议》和《隐私政策》。请您充分了解在使用本软件过程中我们可能收集、使用或共享您个人信息的情形,希望您着重关注:\n1.基于您的明示授权，我们可能会获取您的位置（为您提供附近优质商品）、设备号信息（以保障您账号及交易安全）等信息，您有权拒绝或取消授权;\n2.为了完成您订单的支付、配送或售后,我们可能会收集您订单中的信息；\n3.您可以查询、更正、删除您的个人信息，我们也提供账户注销的渠道。");
        // Each span's range comes from indexOf on the literal. Each bracketed title appears once
        // in the text, and the unbracketed "用户协议与隐私政策" earlier does not match. If the text is
        // edited so a title is missing, indexOf gives -1 and setSpan throws. The end is start plus
        // length; "《用户协议》" is 6 characters, so a title found at index i spans i to i+6.
        spannableString.setSpan(new ShuoMClickableSpan(
                context, "《用户协议》", "#FF734C", context.getResources().getString(R.string.yhxy), true),
                spannableString.toString().indexOf("《用户协议》"),
                spannableString.toString().indexOf("《用户协议》") + "《用户协议》".length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ShuoMClickableSpan(
                context, "《隐私政策》", "#FF734C", context.getResources().getString(R.string.yszc), true),
                spannableString.toString().indexOf("《隐私政策》"),
                spannableString.toString().indexOf("《隐私政策》") + "《隐私政策》".length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Pressing a link uses the translucent color resource as its highlight.
        tvContent.setHighlightColor(context.getResources().getColor(R.color.translucent));
        // Without LinkMovementMethod, taps would not reach the clickable spans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannableString);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                  // The listener runs before dismiss and before the analytics event is logged.
                  onYSTKlistener.onYSTKClick();
                dismiss();
                MobclickAgent.onEvent(context, "umeng_click_yinsi_agree");

                break;
            case R.id.tv_cancel:
                // Declining ends the process instead of just closing the dialog.
                System.exit(0);
                MobclickAgent.onEvent(context, "umeng_click_yinsi_disagree");
                break;
            case R.id.tv_content:
                //打开隐私政策页面
                Intent intent = new Intent(context, BaseWebActivity.class);
                intent.putExtra("url", "https://shop.example/help/private.htm");
                context.startActivity(intent);
                break;
        }
    }
}
