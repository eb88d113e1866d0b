/*
 * Prompts the user to update the app. type 0 shows the updata button and type 1 shows updataWifi;
 * any other value leaves both as the layout has them. Clicks on either button go to the caller's
 * listener. Cancel dismisses and is hidden when isEnforce is true. Both buttons are kept in static
 * fields, so the static Updataing and UpdataFailed can relabel the most recently built dialog from
 * anywhere. If no dialog has been built yet, the resulting exception is caught and printed.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftutils.LogUtil;

public class UpDataAppDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * Each new instance overwrites these, so the static methods always act on the latest dialog
     * built.
     */
    public static TextView updata,updataWifi;
    private ImageView cancle;
    private TextView content;
    private View view;
    private String tvContent;
    private Boolean openAutoClose, isEnforce;
    private UpDataAppDialogListener upDataAppDialogListener;
    int type;

    public UpDataAppDialog(Context context, int type, String tvContent, Boolean openAutoClose, Boolean isEnforce, UpDataAppDialogListener upDataAppDialogListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.isEnforce = isEnforce;
        this.tvContent = tvContent;
        this.openAutoClose = openAutoClose;
        this.upDataAppDialogListener = upDataAppDialogListener;
        this.type = type;
        initView();
    }

    public interface UpDataAppDialogListener {
        void onClick(View v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.activity_updata_show, null);
        updata = view.findViewById(R.id.updata);
        updataWifi = view.findViewById(R.id.updata_wifi);
        updataWifi.setOnClickListener(this);

        if (type==0){
            updata.setVisibility(View.VISIBLE);
            updataWifi.setVisibility(View.GONE);
        }else if (type==1){
            updata.setVisibility(View.GONE);
            updataWifi.setVisibility(View.VISIBLE);
        }
    
        cancle = view.findViewById(R.id.cancle);
        content = view.findViewById(R.id.content);
        // Scrolling movement lets long release notes scroll inside the text view.
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        // A null text leaves the layout's default content.
        if (tvContent != null) {
            content.setText(tvContent);
        }
        LogUtil.e("openAutoClose", openAutoClose + "");
        LogUtil.e("isEnforce", isEnforce + "");
        if (isEnforce) {
            cancle.setVisibility(View.GONE);
        }
        updata.setOnClickListener(this);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Touching outside does not close the prompt; only cancel or the listener's own handling
        // does.
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View view) {
         // Both update buttons reach this method; the listener tells them apart by view id.
         upDataAppDialogListener.onClick(view);
    }

    //升级中
    public static void Updataing() {
        try {
            updata.setText("升级中");
            updataWifi.setText("升级中");
            // Made unclickable so repeated taps cannot restart the upgrade. UpdataFailed turns them
            // back on as a retry.
            updata.setClickable(false);
            updataWifi.setClickable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //升级失败
    public static void UpdataFailed() {
        // Restores the retry label and clickability, undoing what Updataing disabled.
        try {
            updata.setText("重试");
            updata.setClickable(true);
            updataWifi.setText("重试");
            updataWifi.setClickable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
