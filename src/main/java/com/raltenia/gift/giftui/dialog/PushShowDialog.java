/*
 * Shows a push message's title and content with cancel and view buttons. View builds an Intent
 * with IntentUtils.pushIntent for the url and starts it, but only when url is non-null. Every
 * button press ends by dismissing the dialog. The layout is inflated and filled in the
 * constructor, and onCreate only attaches it.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltenia.gift.R;
import com.raltenia.gift.giftutils.IntentUtils;

public class PushShowDialog extends Dialog implements View.OnClickListener {

    private TextView tvcancle, tvsearch, tvcontent, tvtitle;
    private View view;
    /**
     * A null url turns the view button into a plain close.
     */
    private String url = null;
    private String content, title;
    private Context context;

    public PushShowDialog(@NonNull Context context, String title, String content, String url) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.title = title;
        this.content = content;
        this.url = url;
        // Inflating here means title and content are already set before the dialog is shown.
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.activity_getui_show, null);
        tvcancle = (TextView) view.findViewById(R.id.cancle);
        tvcancle.setOnClickListener(this);
        tvsearch = (TextView) view.findViewById(R.id.search);
        tvsearch.setOnClickListener(this);
        tvtitle = (TextView) view.findViewById(R.id.title);
        tvtitle.setText(title);
        tvcontent = (TextView) view.findViewById(R.id.content);
        tvcontent.setText(content);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                dismiss();
                break;

            case R.id.search:
                // Only null is filtered; an empty url still goes to pushIntent.
                if (url != null) {
                    Intent intent = IntentUtils.pushIntent(context, null, url);
                    context.startActivity(intent);
                    dismiss();
                } else {
                    dismiss();
                }
                break;
        }
    }
}
