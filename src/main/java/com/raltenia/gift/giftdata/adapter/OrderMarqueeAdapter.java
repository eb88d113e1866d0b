/*
 * Marquee adapter that inflates item_order_marquee for each string and sets two fixed labels, each
 * with that string appended.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.widget.TextView;

import com.raltenia.gift.R;
import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.ViewHolder;

import java.util.List;

public class OrderMarqueeAdapter extends CommonAdapter<String> {

    public OrderMarqueeAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_order_marquee, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        TextView name = (TextView) holder.getView(R.id.tv_name);
        // The string is appended to both labels, so "A" gives "今日配送A" on the status line.
        name.setText("[鲜花]我只钟情你  等2件"+s);
        TextView deliverDate = (TextView) holder.getView(R.id.tv_status);
        deliverDate.setText("今日配送"+s);

    }
}
