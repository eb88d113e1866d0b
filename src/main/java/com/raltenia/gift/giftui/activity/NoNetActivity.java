package com.raltenia.gift.giftui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.base.BaseActivity;

/**
 * 无网络: shown in place of a screen that needs the network (the product detail) when there is
 * none. Back closes it; "去首页" returns to the home tab.
 */
public class NoNetActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;
    @BindView(R.id.tv_to_home)
    TextView tvToHome;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_no_net;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.core_no_net_title);
        tvRight.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.tv_to_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_to_home:
                startActivity(MainActivity.class, true);
                MainActivity.toBottomView(0);
                break;
        }
    }
}
