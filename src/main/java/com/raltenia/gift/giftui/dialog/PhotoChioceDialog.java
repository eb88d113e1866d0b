/*
 * A bottom-sheet dialog offering take photo, choose from album, or cancel. The two choices report
 * PHOTO_TYPE_TAKE or PHOTO_TYPE_PHOTO to OnPhotoChoiceListener and then dismiss; cancel only
 * dismisses, with no callback. In onCreate the window is pinned to the bottom and stretched to
 * full width.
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

public class PhotoChioceDialog extends Dialog implements View.OnClickListener{
/*
* 选择相册，相机页面
* */

// 相册，相机
    public static final String PHOTO_TYPE_PHOTO = "phone";
    /**
     * The callback receives exactly one of these two strings, so the receiver should match against
     * these constants.
     */
    public static final String PHOTO_TYPE_TAKE = "take";

    private TextView btnTakephoto;
    private TextView btnChooseImages;
    private TextView btnCancel ;
    private OnPhotoChoiceListener onPhotoChoiceListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_choose_dialog);
        initView();
    }

    private void initView() {
        Window window = getWindow();
        // Zero decor padding lets the MATCH_PARENT width set below reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);    //此处可以设置dialog显示的位置

        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The layout params are edited on a copy from getAttributes, so they have to be written
        // back for the width and height to take effect.
        window.setAttributes(lp);

        btnTakephoto = findViewById(R.id.btn_takephoto);
        btnTakephoto.setOnClickListener(this);
        btnChooseImages = findViewById(R.id.btn_choose_images);
        btnChooseImages.setOnClickListener(this);
        btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);

    }

    public PhotoChioceDialog(Context context , OnPhotoChoiceListener onPhotoChoiceListener) {
        super(context, R.style.Theme_dialog_bottom_in_out);
        this.onPhotoChoiceListener = onPhotoChoiceListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_takephoto:
                // The listener is called before the dialog closes.
                onPhotoChoiceListener.onChioceListener(PHOTO_TYPE_TAKE);
                dismiss();
                break;
            case R.id.btn_choose_images:
                onPhotoChoiceListener.onChioceListener(PHOTO_TYPE_PHOTO);
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }
    public interface OnPhotoChoiceListener {
        void onChioceListener(String type);
    }
}
