/*
 * Splash page showing its first layout; it loads no data, so lazyLoad does nothing.
 */
package com.raltenia.gift.giftui.fragment;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.base.BaseFragment;

public class SplashOneFragment extends BaseFragment {

    @Override
    protected int setContentView() {
        return R.layout.fragment_splash_one;
    }

    @Override
    protected void lazyLoad() {

    }
}
