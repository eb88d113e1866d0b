package com.raltenia.gift.giftutils;

import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * Fade animation for a view's text on the guide pages.
 */
public class AnimationUtils {

    public enum AnimationState {
        STATE_SHOW
    }

    /**
     * STATE_SHOW makes the view visible and fades it in over duration milliseconds.
     */
    public static void showAndHiddenAnimation(View view, AnimationState state, long duration) {
        if (state == AnimationState.STATE_SHOW) {
            view.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(duration);
            view.clearAnimation();
            view.startAnimation(animation);
        }
    }
}
