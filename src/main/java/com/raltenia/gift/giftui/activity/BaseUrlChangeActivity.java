/*
 * Lets the user replace the base server address stored in UserConfig. It shows the current
 * address, and four buttons copy preset entries 0–3 of urlList into the text field. The confirm
 * button stores the trimmed field text and shows a toast asking for an app restart.
 */
package com.raltenia.gift.giftui.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.UserConfig;

import java.util.ArrayList;

public class BaseUrlChangeActivity extends BaseActivity {
    private Button btnXS, btnBD;
    private EditText etUrl;


    /**
     * Filled in initView. The four preset buttons read fixed indexes 0–3, so the list must hold at
     * least four entries in that order.
     */
    private ArrayList<String> urlList = new ArrayList<>();


    @Override
    protected void initView() {
        super.initView();
        etUrl = findViewById(R.id.et_url);
        urlList.add("https://app.example");
        urlList.add("http://test.example:1683");
        urlList.add("http://test.example:2003");
        urlList.add("http://test.example:2041");

        TextView tvNow = findViewById(R.id.tv_now);
        tvNow.setText("当前地址："+UserConfig.getInstantce().getBaseUrl());
        findViewById(R.id.bt_xs).setOnClickListener(v -> {
            etUrl.setText(urlList.get(0));
        });
        findViewById(R.id.btn_sun).setOnClickListener(v -> {
            etUrl.setText(urlList.get(1));
        });
        findViewById(R.id.bt_deng).setOnClickListener(v -> {
            etUrl.setText(urlList.get(2));
        });
        findViewById(R.id.bt_meng).setOnClickListener(v -> {
            etUrl.setText(urlList.get(3));
        });

        findViewById(R.id.btn_sure).setOnClickListener(v -> {
         // Whatever is in the field is stored after trimming, with no check of its form. Editing
         // the field by hand overrides any preset that was picked.
         UserConfig.getInstantce().setBaseUrl(etUrl.getText().toString().trim());
            MyToastView.MakeMyToast(BaseUrlChangeActivity.this, 0, "设置成功，请重启app");
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_base_url_change;
    }
}
