/*
 * A bottom-anchored dialog with two linked wheels for picking a delivery time. The left wheel
 * lists each entry's hour part. The right wheel lists the minute parts of whichever left entry is
 * selected. The constructor only stores the list and callback; onCreate inflates the layout, then
 * initView and initData fill the wheels. Confirming hands the listener the two selected labels
 * joined by a colon and closes the dialog; cancelling just closes it.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.DeliVeryRangeBean;
import com.raltenia.gift.giftutils.LogUtil;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

public class SendTimeDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private OnTimeSelctedListener onTimeSelctedListener;
    /**
     * Source entries; index i of listLeft matches entry i here, which is how the left wheel's
     * index finds the minute parts to show on the right.
     */
    private List<DeliVeryRangeBean.DatasBean.HourMinute> list;
    private LoopView wheelLeft;
    private LoopView wheelRight;
    private TextView tvSure;
    private TextView tvCancel;
    /**
     * Rebuilt each time the left selection changes; onClick reads it by the right wheel's index,
     * so it must hold the same labels as that wheel.
     */
    private List<String> listRight;
    private List<String> listLeft;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_time_selector);
        initView();
        LogUtil.e("timedialog","oncreat");
    }

    public SendTimeDialog(Context context, List<DeliVeryRangeBean.DatasBean.HourMinute> list, OnTimeSelctedListener onTimeSelctedListener) {
        super(context, R.style.Theme_dialog_bottom_in_out);
        this.context = context;
        this.list = list;
        this.onTimeSelctedListener = onTimeSelctedListener;
        LogUtil.e("timedialog","gouzao");
    }

    private void initView() {
        Window window = getWindow();
        // Clearing the decor view's padding removes the theme's inset, so the full-width window
        // reaches the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);//底部并在背景下方对齐
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;//指定宽度，宽度为屏幕宽度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//根据布局文件的高度而定
        window.setAttributes(layoutParams);

        wheelLeft = (LoopView) findViewById(R.id.wheel_left);
        wheelRight = (LoopView) findViewById(R.id.wheel_right);
        tvSure = (TextView) findViewById(R.id.sure);
        tvSure.setOnClickListener(this);
        tvCancel = (TextView) findViewById(R.id.cancle);
        tvCancel.setOnClickListener(this);

        initData();
    }

    private void initData() {
        listLeft = new ArrayList<>();
        // Each hour becomes a string label, e.g. a part hour of 9 becomes "9".
        for (int i = 0; i < list.size(); i++) {
            listLeft.add(list.get(i).getPartHour() + "");
        }
        wheelLeft.setNotLoop();
        wheelLeft.setItems(listLeft);
        // When the left selection changes, the right wheel's labels are rebuilt from the chosen
        // entry's minute parts, so the two wheels stay paired.
        wheelLeft.setListener(index -> {
            LogUtil.e("wheelindex", "left->" + index);

            listRight = new ArrayList<>();
            wheelRight.setItems(listRight);
            for (int j = 0; j < list.get(index).getPartMinute().size(); j++) {
                listRight.add(list.get(index).getPartMinute().get(j) + "");
            }
            wheelRight.setItems(listRight);
        });

        // The right wheel starts with the first entry's minutes; this reads list.get(0), so the
        // list needs at least one entry.
        listRight = new ArrayList<>();
        for (int i = 0; i < list.get(0).getPartMinute().size(); i++) {
            listRight.add(list.get(0).getPartMinute().get(i) + "");
        }
        wheelRight.setNotLoop();
        wheelRight.setItems(listRight);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                // The result is built from the label at each wheel's selected index, e.g. left
                // "14" and right "30" give "14:30".
                LogUtil.e("timeFix", listLeft.get(wheelLeft.getSelectedItem()) + ":" + listRight.get(wheelRight.getSelectedItem()));
                // The listener is called before the dialog is dismissed.
                onTimeSelctedListener.onTimeSelcted(listLeft.get(wheelLeft.getSelectedItem()) + ":" + listRight.get(wheelRight.getSelectedItem()));
                dismiss();
                break;
            case R.id.cancle:
                dismiss();
                break;
        }

    }

    public interface OnTimeSelctedListener {
        void onTimeSelcted(String time);
    }
}
