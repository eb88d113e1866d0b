/*
 * A two-button dialog that confirms deleting an address. It inflates the delete layout in onCreate
 * and wires both text views to this class. Tapping the confirm view calls the listener and then
 * dismisses. Tapping cancel only dismisses.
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

public class AddressDeleteDialog extends Dialog implements View.OnClickListener {
    private Activity context;
    private TextView tvSure,tvCancel;
    private TextView tvContent;
    private View view;
    private OnDeleteAddressListener onDeleteAddressListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_address_delete);
        initView();
    }
    private int position;
    /**
     * The listener must be non-null, because onClick calls it without a check. The dialog uses the
     * MyCommonDialogStyle theme, as the other confirmation dialogs here do.
     */
    public AddressDeleteDialog(Activity context,OnDeleteAddressListener onDeleteAddressListener) {
        super(context, R.style.MyCommonDialogStyle);
        this.context = context;
        this.onDeleteAddressListener = onDeleteAddressListener;
    }
    /**
     * This must run after setContentView, because findViewById only finds the two views once the
     * layout is inflated.
     */
    private void initView() {
        tvCancel = findViewById(R.id.tv_cancle);
        tvCancel.setOnClickListener(this);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // On confirm, the listener runs before dismiss, so the callback fires while the dialog is
        // still showing. Clicks on any other view fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.tv_cancle:
                this.dismiss();
                break;
            case R.id.tv_sure:
                onDeleteAddressListener.OnDeleteLister();
                this.dismiss();
                break;
        }
    }
    /**
     * The callback takes no arguments, so the caller must already know which address is being
     * deleted.
     */
    public interface OnDeleteAddressListener {
        void OnDeleteLister();
    }

}
