/*
 * Shows an image loaded from vipImg and a text value vipWXH, with a copy button. The button copies
 * the shown text, notifies an OnCopyListener and closes the dialog. Both values are stored by the
 * constructor but only applied in onCreate through initView and initData, so changing them after
 * the dialog is shown has no effect.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftutils.GlideApp;
import com.raltenia.gift.giftutils.PhoneUtils;
import com.raltenia.gift.giftutils.StringUtils;

public class KefuJingliDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ImageView ivVip;
    private TextView tvCopy;
    private OnCopyListener onCopyListener;
    private LinearLayout llWXH;
    private TextView tvWXH;
    /**
     * The empty default is overwritten by the constructor argument; initData's blank check decides
     * whether anything is loaded.
     */
    private String vipImg = "";
    private String vipWXH = "";

    public KefuJingliDialog(Context context, OnCopyListener onCopyListener, String vipImg, String vipWXH) {
        super(context, R.style.MyCommonDialogStyle);
        this.onCopyListener = onCopyListener;
        this.context = context;
        this.vipImg = vipImg;
        this.vipWXH = vipWXH;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_kefu_jingli);
        initView();
    }

    private void initView() {
        tvCopy = (TextView) findViewById(R.id.tv_copy);
        tvCopy.setOnClickListener(this);
        ivVip = (ImageView) findViewById(R.id.iv_vip);
        llWXH = (LinearLayout) findViewById(R.id.ll_wxh);
        tvWXH = (TextView) findViewById(R.id.tv_wxh);
        initData();
    }

    private void initData() {
        // A blank address skips loading entirely, so the image view keeps whatever the layout
        // gives it.
        if (!StringUtils.isBlank(vipImg)) {
            GlideApp.with(context)
                    .load(vipImg)
                    .into(ivVip);
        }
        // With a blank value the row is hidden but the copy button still works, copying the text
        // view's current content, which stays at the layout's text.
        if (!StringUtils.isBlank(vipWXH)) {
            llWXH.setVisibility(View.VISIBLE);
            tvWXH.setText(vipWXH);
        } else {
            llWXH.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // The copy goes through the text view, so it copies what is displayed, and it
                // happens before the listener is told and the dialog closes.
                PhoneUtils.copyText(context, tvWXH, false);
                onCopyListener.OnCopy();
                dismiss();
                break;
        }
    }

    public interface OnCopyListener{
        void OnCopy();
    };
}
