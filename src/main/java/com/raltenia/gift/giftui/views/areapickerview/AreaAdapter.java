/*
 * Binds area rows for the recycler, showing each area's name.
 */
package com.raltenia.gift.giftui.views.areapickerview;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltenia.gift.R;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<AddressBean.CityBean.AreaBean, BaseViewHolder> {

    public AreaAdapter(int layoutResId, List<AddressBean.CityBean.AreaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.CityBean.AreaBean item) {
        helper.setText(R.id.textview, item.getText());
        // Selected rows get the accent colour and a visible check icon; every other row gets the
        // default colour and no icon.
        helper.setTextColor(R.id.textview, Color.parseColor(item.isStatus() ? "#344C95" : "#232628"));
        helper.setVisible(R.id.iv_check,item.isStatus());
    }
}
