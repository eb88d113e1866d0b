/*
 * Shows a screen that only supplies its layout resource to BaseActivity.
 */
package com.raltenia.gift.giftui.activity;

import com.raltenia.gift.R;
import com.raltenia.gift.giftui.base.BaseActivity;

public class PJAllActivity extends BaseActivity {


    @Override
    protected int setLayoutId() {
        return R.layout.activity_pj_all;
    }



}
