package com.raltenia.gift.giftui.base;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Base of every screen: the layout from setLayoutId(), then the checked-in *_ViewBinding (found
 * by ButterKnife through the class name; a screen without one is left as it is), then initView()
 * and initData().
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Set by BaseActivity.initData(), which every override calls through super. Screens such as
     * ImageWatchActivity run initData() themselves from initView() once their extras are read;
     * onCreate then does not run it a second time.
     */
    private boolean isDataInit = false;

    protected abstract int setLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        ButterKnife.bind(this);
        initView();
        if (!isDataInit) {
            initData();
        }
    }

    protected void initView() {
    }

    protected void initData() {
        isDataInit = true;
    }

    public void startActivity(Class<?> cls, Boolean finish) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    /**
     * 传递数据跳转
     * @param cls
     * @param bundle
     * @param finish
     */
    public void startActivity(Class<?> cls, Bundle bundle, Boolean finish) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    /**
     * 网络是否可用
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }
}
