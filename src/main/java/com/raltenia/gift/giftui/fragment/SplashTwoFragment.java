/*
 * Splash page showing its second layout; it loads no data, so lazyLoad does nothing.
 */
package com.raltenia.gift.giftui.fragment;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.base.BaseFragment;

public class SplashTwoFragment extends BaseFragment {

    @Override
    protected int setContentView() {
        return R.layout.fragment_splash_two;
    }

    @Override
    protected void lazyLoad() {

    }
}
