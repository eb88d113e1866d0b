/*
 * Rotates through a list of evaluation items, showing one item's text and avatar at a time.
 * setData keeps a non-empty list and starts a Handler loop. Each message moves index on, wrapping
 * to 0, and plays the out animation. A runnable 500 ms later plays the in animation and binds the
 * item. The message then sends itself again after 5000 ms. Attaching to a window restarts the loop
 * at once, and detaching removes every pending message and runnable, while index and mList carry
 * over.
 */
package com.raltenia.gift.giftui.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.HomeBean;
import com.raltenia.gift.giftutils.GlideApp;

import java.util.ArrayList;

/**
 * 评论的轮播
 */

public class MyMarqueeView extends LinearLayout {
    Animation animation;
    Animation animation2;
    private Context context;
    private View view;
    private LinearLayout ll;
    private ImageView ivHead;
    private TextView tvContent;
    private ArrayList<HomeBean.HomeListBaseBean.ItemDetailsBean.EvaluationBean> mList;
    private int index = 0;
    private Handler handler;

    public MyMarqueeView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public MyMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public MyMarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // With this view as root, the layout is attached as children here, so the lookups below
        // search this view's own subtree.
        view = inflate(context, R.layout.item_home_evaluate_marquee, this);
        ll = view.findViewById(R.id.ll_marquee);
        tvContent = view.findViewById(R.id.tv_content);
        ivHead = view.findViewById(R.id.iv_head);
        animation = AnimationUtils.loadAnimation(context, R.anim.anim_center_out);
        animation2 = AnimationUtils.loadAnimation(context, R.anim.anim_center_in);
    }

    public void setData(ArrayList<HomeBean.HomeListBaseBean.ItemDetailsBean.EvaluationBean> mList) {
        // A null or empty list is ignored, so any earlier list and running loop stay as they were.
        if (mList != null && !mList.isEmpty()) {
            this.mList = mList;
            startHandler();
        }
    }

    /**
     * Every call builds a new Handler with its own repeating message and drops the previous one's
     * messages; index and mList are shared. A Handler made with no Looper uses the calling thread's
     * Looper, so this must run on a thread that has one, normally the UI thread.
     */
    private void startHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    // Wraps after the last item, and the index moves before anything is shown, so
                    // the first tick shows item 1. Example with 3 items: index goes 0→1→2→0. With
                    // 1 item it stays 0.
                    if (index >= mList.size() - 1) {
                        index = 0;
                    } else {
                        index++;
                    }
                    ll.startAnimation(animation);
                    // The text and image are swapped only 500 ms after the out animation starts,
                    // then the in animation plays on the new content.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ll.startAnimation(animation2);
                            tvContent.setText(mList.get(index).getContent());
                            GlideApp.with(context).load(mList.get(index).getAvator()).into(ivHead);
                        }
                    }, 500);
                    // Re-posting from inside the handler keeps the loop going every 5000 ms until
                    // removeCallbacksAndMessages clears it.
                    sendEmptyMessageDelayed(0, 5000);
                }
            }
        };
        // A zero delay runs the first tick on the next Looper pass, not inside setData.
        handler.sendEmptyMessageDelayed(0, 0);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // Clearing first keeps a single loop running. The immediate tick also advances index,
            // so reattaching skips to the next item.
            handler.sendEmptyMessageDelayed(0, 0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
