/*
 * A dialog that confirms deleting one address from a list and reports which row to delete. It
 * reuses the address delete layout. The row position is fixed at construction and handed back
 * unchanged when the confirm view is tapped. Cancel only dismisses.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltenia.gift.R;

/************************************************************************************
 * <p>Description:删除地址弹窗</p>
 */

public class AddressListDeleteDialog extends Dialog implements View.OnClickListener {
    private Activity context;
    private TextView tvSure,tvCancel;
    private TextView tvContent;
    private View view;
    private OnDeleteListAddressListener onDeleteListAddressListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_address_delete);
        initView();
    }
    private int position;
    /**
     * position is stored as given, without a range check. It is returned by OnDeleteListLister, so
     * it must still match the caller's list when the user confirms.
     */
    public AddressListDeleteDialog(Activity context, int position, OnDeleteListAddressListener onDeleteListAddressListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.onDeleteListAddressListener = onDeleteListAddressListener;
        this.position = position;
    }
    /**
     * This runs from onCreate after setContentView; before that, findViewById would return null
     * for both views.
     */
    private void initView() {
        tvCancel = findViewById(R.id.tv_cancle);
        tvCancel.setOnClickListener(this);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // On confirm, the callback runs before dismiss. The listener must be non-null, because
        // there is no check.
        switch (v.getId()) {
            case R.id.tv_cancle:
                this.dismiss();
                break;
            case R.id.tv_sure:
                onDeleteListAddressListener.OnDeleteListLister(position);
                this.dismiss();
                break;
        }
    }
    public interface OnDeleteListAddressListener {
        /**
         * This receives the position given to the constructor, for example 2 if the dialog was
         * built for the third row.
         */
        void OnDeleteListLister(int position);
    }

}
