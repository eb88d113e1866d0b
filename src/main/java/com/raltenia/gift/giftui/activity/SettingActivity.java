/*
 * Drives the settings screen: it shows the cache size and app version, switches the recommendation
 * setting kept in UserConfig, opens web pages and other screens, and logs the user out. The layout
 * comes from setLayoutId. initView fills in the fixed texts and long-press actions. onResume reads
 * UserConfig again each time the screen returns. Taps reach onViewClicked through the generated
 * binding. A logout tap sends a POST whose reply comes back in httpListener under request code 0.
 * On success that reply clears the stored login data and closes the screen.
 */
package com.raltenia.gift.giftui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.LoginOutBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.MyApplication;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.base.BaseWebActivity;
import com.raltenia.gift.giftui.dialog.CloseTuijianDialog;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.ACache;
import com.raltenia.gift.giftutils.AppVersionHelper;
import com.raltenia.gift.giftutils.DataCleanManager;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.PhoneUtils;
import com.raltenia.gift.giftutils.UserConfig;
import com.suke.widget.SwitchButton;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;
    @BindView(R.id.ll_ysxy)
    LinearLayout llYSXY;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.ll_cache_clean)
    LinearLayout llCacheClean;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedBack;
    @BindView(R.id.ll_user_bind)
    LinearLayout llUserBind;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_yszc)
    LinearLayout llYSZC;
    @BindView(R.id.sb_tuijian)
    SwitchButton sbTuijian;
    @BindView(R.id.view_tuijian)
    View viewTuiJian;
    @BindView(R.id.ll_zzxx)
    LinearLayout llZZXX;

    /**
     * Receives replies for requests queued with this listener. Only code 0, the code LoginOut
     * uses, is handled, and any other code is only logged. On failure the callback does nothing,
     * so the screen stays as it was.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(SettingActivity.this.getLocalClassName(), response.get());
            if (what == 0) {
                LoginOutBean loginOutBean = JSON.parseObject(response.get(), new TypeReference<LoginOutBean>() {
                });
                // The result is compared to the string "true", so any other value, null included,
                // takes the failure branch and leaves the login data as it is.
                if ("true".equals(loginOutBean.getResult())) {
                    MyToastView.MakeMyToast(SettingActivity.this, 0, "退出成功");
                    // The flag, username and grade are cleared before finish(), so the stored
                    // state already reads as logged out when this screen closes.
                    UserConfig.getInstantce().setIsLogin(false);
                    UserConfig.getInstantce().setUsername("");
                    UserConfig.getInstantce().setGrade("");
                    finish();
                } else {
                    MyToastView.MakeMyToast(SettingActivity.this, 2, "退出失败");
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onResume() {
        // UserConfig is read again on every resume, so a login or bind change made on another
        // screen shows up when the user comes back. The switch is checked when recommendations are
        // not closed, which is the inverse of the stored flag.
        super.onResume();
        tvLoginOut.setVisibility(UserConfig.getInstantce().getIsLogin() ? View.VISIBLE : View.GONE);
        llUserBind.setVisibility(UserConfig.getInstantce().getIsLogin() ? View.VISIBLE : View.GONE);
        sbTuijian.setChecked(!UserConfig.getInstantce().getIsCloseTuijian());
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("设置");
        // A long press on the title opens the backend base URL switch.
        tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startActivity(BaseUrlChangeActivity.class, false);
                return true;
            }
        });
        try {
            // The size lookup is wrapped in a try; if it throws, the label keeps its layout text
            // and the screen still opens.
            tvCacheSize.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvVersion.setText("当前版本：V" + AppVersionHelper.getVersionName(this));
        // Long press on the version copies the channel id
        tvVersion.setOnLongClickListener(view -> {
            PhoneUtils.copyText(SettingActivity.this, UserConfig.getInstantce().getChannelid(), false);
            // Returning false means the long press is not marked as consumed.
            return false;
        });
        // Uses the same login-based visibility rule as onResume.
        tvLoginOut.setVisibility(UserConfig.getInstantce().getIsLogin() ? View.VISIBLE : View.GONE);
        llUserBind.setVisibility(UserConfig.getInstantce().getIsLogin() ? View.VISIBLE : View.GONE);
    }

    /**
     * Every id listed here is routed to this method by the generated binding; an id with no case
     * below falls through the switch and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_title, R.id.rl_common_head, R.id.ll_share, R.id.ll_cache_clean, R.id.ll_ysxy, R.id.ll_yszc, R.id.ll_zzxx, R.id.ll_user_bind, R.id.tv_login_out, R.id.ll_feedback, R.id.view_tuijian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_tuijian:
                // Turning recommendations back on takes effect at once. Turning them off happens
                // only inside the dialog's callback, so the flag and the switch change only when
                // that callback runs.
                if (UserConfig.getInstantce().getIsCloseTuijian()) {
                    UserConfig.getInstantce().setIsCloseTuijian(false);
                    sbTuijian.setChecked(true);
                } else {
                    new CloseTuijianDialog(SettingActivity.this, new CloseTuijianDialog.CouponItemClickListener() {
                        @Override
                        public void OnCouponClick() {
                            UserConfig.getInstantce().setIsCloseTuijian(true);
                            sbTuijian.setChecked(false);
                        }
                    }).show();
                }

                break;
            case R.id.ll_feedback:
                startActivity(FeedBackActivity.class, false);
                break;
            case R.id.tv_login_out:
                LoginOut();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_cache_clean:
                // Overwrites the "cityjsonnet" entry in ACache with an empty string, then sets the
                // label to "0KB". The toast sits outside the try, so it is shown whether or not
                // the write threw.
                try {
                    ACache.get(MyApplication.getApp()).put("cityjsonnet", "");
                    tvCacheSize.setText("0KB");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MyToastView.MakeMyToast(SettingActivity.this, 0, "缓存清除成功");
                break;
            case R.id.ll_ysxy:
                // Each web entry passes the page address to BaseWebActivity under the key "url".
                // The two policy pages take their address from string resources, and the third
                // uses a fixed address.
                Bundle bundle = new Bundle();
                bundle.putString("url", getResources().getString(R.string.yhxy));
                startActivity(BaseWebActivity.class, bundle, false);
                break;
            case R.id.ll_yszc:
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", getResources().getString(R.string.yszc));
                startActivity(BaseWebActivity.class, bundle1, false);
                break;
            case R.id.ll_zzxx:
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", "https://img02.shop.example/_html/certificate.html");
                startActivity(BaseWebActivity.class, bundle2, false);
                break;
            case R.id.ll_user_bind:
                startActivity(ThirdLoginBindActivity.class, false);
                break;
        }
    }

    private void LoginOut() {
        // The POST goes to the logout endpoint with no parameters added here. It is queued with
        // request code 0, which is the code httpListener checks before it parses the reply.
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_SET_LOGINOUT, RequestMethod.POST);
        CallServer.getRequestInstantce().add(SettingActivity.this, 0, request, httpListener,
                false, false);
    }
}
