/*
 * Splash page showing its third layout; it loads no data, so lazyLoad does nothing.
 */
package com.raltenia.gift.giftui.fragment;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.base.BaseFragment;

public class SplashThreeFragment extends BaseFragment {

    @Override
    protected int setContentView() {
        return R.layout.fragment_splash_three;
    }

    @Override
    protected void lazyLoad() {

    }
}
