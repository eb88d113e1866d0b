/*
 * Shows a loading dialog in the LoadingDialogStyle theme with a Lottie animation that starts when
 * the dialog is constructed and is cancelled when the dialog stops.
 */
package com.raltenia.gift.giftinternet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.raltenia.gift.R;

public class WaitDialog extends Dialog {


    View view;
    LottieAnimationView animationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the view inflated in the constructor. onCreate runs only after construction, when
        // show is first called.
        setContentView(view);
    }

    public WaitDialog(Context context) {
        super(context, R.style.LoadingDialogStyle);//加载进度框样式

        view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        animationView = view.findViewById(R.id.animation_view);
        animationView.setSpeed(2f);
        animationView.enableMergePathsForKitKatAndAbove(true);
        // Playback starts at construction, before the dialog is shown.
        animationView.playAnimation();
    }




    /**
     * 销毁dialog
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing here closes the dialog as soon as it stops. A still-running animation is then
        // cancelled.
        dismiss();
        if(animationView.isAnimating() && animationView!=null){
            animationView.cancelAnimation();
        }

    }


}
