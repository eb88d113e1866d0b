/*
 * A dialog confirming removal of unsellable items from the shopping cart. A position can be fixed
 * at construction; it defaults to 0 if none is given. Confirm passes that position to the listener
 * and dismisses. Cancel only dismisses, and the back key and outside taps close the dialog with no
 * callback.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltenia.gift.R;

/************************************************************************************
 * 描述：删除购物车中滞销品
 */

public class DeleteShopCarDialog extends Dialog implements android.view.View.OnClickListener {
    private Context context;
    private TextView tvSure,tvCancle;

    private View view;
    private OrderDeleteOnItemClickListener orderDeleteOnItemClickListener;

    /**
     * No position is given here, so the field keeps its int default of 0. Confirm then reports 0.
     */
    public DeleteShopCarDialog(Context mContext, OrderDeleteOnItemClickListener orderDeleteOnItemClickListener) {
        super(mContext, R.style.MyCommonDialogStyle);
        this.context = mContext;
        this.orderDeleteOnItemClickListener = orderDeleteOnItemClickListener;
    }

    /**
     * The given position is stored unchecked and returned unchanged on confirm. For example,
     * building with 3 leads to OnDeleteClick(3).
     */
    public DeleteShopCarDialog(Context mContext, int position, OrderDeleteOnItemClickListener orderDeleteOnItemClickListener) {
        super(mContext, R.style.MyCommonDialogStyle);
        this.context = mContext;
        this.position = position;
        this.orderDeleteOnItemClickListener = orderDeleteOnItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after setContentView, so they are looked up after it.
        setContentView(R.layout.dialog_delete_shopcar);
        tvCancle = findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(this);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);

    }

    private int position;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                this.dismiss();
                break;
            // The listener is notified before dismiss. It must be non-null, because there is no
            // check.
            case R.id.tv_sure:
                orderDeleteOnItemClickListener.OnDeleteClick(position);
                this.dismiss();
                break;
        }
    }

    // 接口
    public interface OrderDeleteOnItemClickListener {
        /**
         * position is whatever the constructor stored, or 0 from the two-argument constructor.
         */
        public void OnDeleteClick(int position);
    }

}
