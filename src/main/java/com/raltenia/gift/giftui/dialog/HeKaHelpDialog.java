/*
 * A dialog that shows the combined-card policy text supplied by the caller. The text is set in
 * onCreate, and the only wired view closes the dialog.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltenia.gift.R;

/************************************************************************************
 * 描述：合卡政策介绍弹窗
 */

public class HeKaHelpDialog extends Dialog implements android.view.View.OnClickListener {
    private Context context;
    private TextView tvSure,tvCancel;
    private TextView tvContent;
    private String content;
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_heka_help);
        initView();
    }

    /**
     * content is shown as given. Changing the field after onCreate has no effect, because the text
     * is set only once.
     */
    public HeKaHelpDialog(Context context,String content) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.content =content;
    }

    /**
     * Only the cancel-id view gets a click listener. The back key and outside taps keep their
     * default cancel behaviour.
     */
    private void initView() {
        tvContent  =findViewById(R.id.tv_content);
        tvContent.setText(content);
        tvCancel = findViewById(R.id.tv_cancle);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view falls through the switch without effect.
        switch (v.getId()) {
            case R.id.tv_cancle:
                this.dismiss();
                break;
        }
    }

}
