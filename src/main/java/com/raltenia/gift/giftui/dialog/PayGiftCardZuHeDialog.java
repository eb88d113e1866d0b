/*
 * Top-anchored dialog for a gift card that covers only part of an order. It shows the card code,
 * expiry, balance and amount paid, plus the amount still owed. Two rows report the chosen way to
 * pay the rest to an OnGiftPayZuHeListener as "ali" or "wx", and the close icon dismisses the
 * dialog. The bean is read only in onCreate, so its nested datas and lpkEntity objects must be set
 * before the dialog is shown.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.PayGiftCardResultBean;
import com.raltenia.gift.giftutils.StringUtils;

public class PayGiftCardZuHeDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ImageView ivClose;
    private TextView tvCardId;
    private TextView tvTime;
    private TextView tvYue;
    private TextView tvPayNum;
    private TextView tvCha;
    private RelativeLayout rlPayAli;
    private RelativeLayout rlPayWx;
    private PayGiftCardResultBean bean;
    private OnGiftPayZuHeListener onGiftPayZuHeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_gift_card_zuhe);
        initWindow();
        initView();
    }

    private void initWindow() {
        // Called after setContentView in onCreate, so the window exists when its gravity is set to
        // the top.
        getWindow().setGravity(Gravity.TOP);
    }

    public PayGiftCardZuHeDialog(Context context, PayGiftCardResultBean bean, OnGiftPayZuHeListener onGiftPayZuHeListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.bean = bean;
        this.onGiftPayZuHeListener = onGiftPayZuHeListener;
    }

    private void initView() {
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        tvCardId = (TextView) findViewById(R.id.tv_card_id);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvYue = (TextView) findViewById(R.id.tv_yue);
        tvPayNum = (TextView) findViewById(R.id.tv_pay_num);
        tvCha = (TextView) findViewById(R.id.tv_cha);
        rlPayAli = (RelativeLayout) findViewById(R.id.rl_pay_ali);
        rlPayAli.setOnClickListener(this);
        rlPayWx = (RelativeLayout) findViewById(R.id.rl_pay_wx);
        rlPayWx.setOnClickListener(this);
        initData();
    }

    private void initData() {
        // Card code and expiry are filled only when non-blank; a blank value leaves the layout's
        // text in place.
        if (!StringUtils.isBlank(bean.getDatas().getLpkEntity().getCCode())) {
            tvCardId.setText("礼品卡：" + bean.getDatas().getLpkEntity().getCCode());
        }
        if (!StringUtils.isBlank(bean.getDatas().getLpkEntity().getCExpire())) {
            tvTime.setText("有效期：" + bean.getDatas().getLpkEntity().getCExpire());
        }
        tvYue.setText("¥" + bean.getDatas().getLpkEntity().getCSum());
        tvPayNum.setText("¥" + bean.getDatas().getPayedMoney());
        // Puts the owed amount into a sentence telling the user how much is still due; for
        // example, a repay value of 30 produces a message that begins "您还差30元".
        tvCha.setText("您还差" + bean.getDatas().getRepayMoney() + "元，请选择下方组合支付完成付款");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rl_pay_ali:
                // These two literal strings are the only way callers can tell which payment row
                // was tapped. The dialog stays open after either one.
                onGiftPayZuHeListener.OnGiftPayZuHeClick("ali");
                break;
            case R.id.rl_pay_wx:
                onGiftPayZuHeListener.OnGiftPayZuHeClick("wx");
                break;
        }
    }

    public interface OnGiftPayZuHeListener{
        void OnGiftPayZuHeClick(String payType);
    }
}
