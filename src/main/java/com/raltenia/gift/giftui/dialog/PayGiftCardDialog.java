/*
 * Dialog pinned to the top of the screen that summarises a gift card payment from a
 * PayGiftCardResultBean: the card code, expiry, balance, amount paid and remaining balance. The
 * pay button notifies an OnGiftPayListener without closing the dialog, and the close icon
 * dismisses it. The bean is read only in onCreate, so it and its datas and lpkEntity objects must
 * be present by the time show is called.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.PayGiftCardResultBean;
import com.raltenia.gift.giftutils.StringUtils;

public class PayGiftCardDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ImageView ivClose;
    private TextView tvCardId;
    private TextView tvTime;
    private TextView tvYue;
    private TextView tvPayNum;
    private TextView tvPayYue;
    private TextView tvPay;
    private PayGiftCardResultBean bean;
    private OnGiftPayListener onGiftPayListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_gift_card);
        initWindow();
        initView();
    }

    private void initWindow() {
        // Runs inside onCreate after setContentView, so the window exists when its gravity is set
        // to the top.
        getWindow().setGravity(Gravity.TOP);
    }

    private void initView() {
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        tvCardId = (TextView) findViewById(R.id.tv_card_id);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvYue = (TextView) findViewById(R.id.tv_yue);
        tvPayNum = (TextView) findViewById(R.id.tv_pay_num);
        tvPayYue = (TextView) findViewById(R.id.tv_pay_yue);
        tvPay = (TextView) findViewById(R.id.tv_pay);
        tvPay.setOnClickListener(this);
        initData();
    }

    private void initData() {
        // The code and expiry lines are written only when their values are non-blank; otherwise
        // the layout's own text remains.
        if (!StringUtils.isBlank(bean.getDatas().getLpkEntity().getCCode())) {
            tvCardId.setText("礼品卡：" + bean.getDatas().getLpkEntity().getCCode());
        }
        if (!StringUtils.isBlank(bean.getDatas().getLpkEntity().getCExpire())) {
            tvTime.setText("有效期：" + bean.getDatas().getLpkEntity().getCExpire());
        }
        // Amounts are written unconditionally as "¥" plus the raw value; for example, a card sum
        // of 50 displays as "¥50".
        tvYue.setText("¥" + bean.getDatas().getLpkEntity().getCSum());
        tvPayNum.setText("¥" + bean.getDatas().getPayedMoney());
        tvPayYue.setText("¥" + bean.getDatas().getRemainderMoney());
    }

    public PayGiftCardDialog(Context context, PayGiftCardResultBean bean, OnGiftPayListener onGiftPayListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.bean = bean;
        this.onGiftPayListener = onGiftPayListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_pay:
                // Only notifies the listener; the dialog stays open, so closing it after payment
                // is up to the caller.
                onGiftPayListener.OnGiftPayClick();
                break;
        }
    }

    public interface OnGiftPayListener{
        void OnGiftPayClick();
    }
}
