/*
 * Binds province rows; the status flag set by the picker drives the colour and check icon.
 */
package com.raltenia.gift.giftui.views.areapickerview;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltenia.gift.R;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public ProvinceAdapter(int layoutResId, List<AddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.textview, item.getText());
        helper.setTextColor(R.id.textview, Color.parseColor(item.isStatus() ? "#344C95" : "#232628"));
        helper.setVisible(R.id.iv_check, item.isStatus());

    }
}
