/*
 * Binds city rows, showing each name and marking the selected one.
 */
package com.raltenia.gift.giftui.views.areapickerview;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltenia.gift.R;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<AddressBean.CityBean, BaseViewHolder> {

    public CityAdapter(int layoutResId, List<AddressBean.CityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.CityBean item) {
        helper.setText(R.id.textview, item.getText());
        // The status flag picks the text colour and whether the check icon shows.
        helper.setTextColor(R.id.textview, Color.parseColor(item.isStatus() ? "#344C95" : "#232628"));
        helper.setVisible(R.id.iv_check, item.isStatus());
    }
}
