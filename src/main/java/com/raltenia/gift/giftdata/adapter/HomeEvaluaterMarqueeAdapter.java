/*
 * Feeds product evaluations to the marquee library's CommonAdapter, which inflates
 * item_home_evaluate_marquee for each entry and calls convert to bind it. Binding sets the review
 * text and loads the avatar URL into the round image through Glide.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.widget.TextView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.HomeBean;
import com.raltenia.gift.giftui.views.RoundImageView;
import com.raltenia.gift.giftutils.GlideApp;
import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.ViewHolder;

import java.util.ArrayList;

public class HomeEvaluaterMarqueeAdapter extends CommonAdapter<HomeBean.HomeListBaseBean.ItemDetailsBean.EvaluationBean> {

    public HomeEvaluaterMarqueeAdapter(Context context, ArrayList<HomeBean.HomeListBaseBean.ItemDetailsBean.EvaluationBean> mList) {
        super(context, R.layout.item_home_evaluate_marquee, mList);
    }

    @Override
    protected void convert(ViewHolder mHolder, HomeBean.HomeListBaseBean.ItemDetailsBean.EvaluationBean data, int position) {
        // A null entry leaves the row untouched, so no text or image is set for it.
        if (data != null) {
            ((TextView) mHolder.getView(R.id.tv_content)).setText(data.getContent());
            RoundImageView img = (RoundImageView) mHolder.getView(R.id.iv_head);
            GlideApp.with(img).load(data.getAvator()).into(img);
        }
    }
}
