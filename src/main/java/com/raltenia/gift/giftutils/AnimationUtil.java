package com.raltenia.gift.giftutils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for panels and pages, each moving the view by its own width or height.
 */
public class AnimationUtil {

    private static final long DURATION = 300;

    /**
     * Slides in from above.
     */
    public static Animation upInAnnimo() {
        return slide(0f, 0f, -1f, 0f);
    }

    /**
     * Slides out upwards.
     */
    public static Animation upOutAnimo() {
        return slide(0f, 0f, 0f, -1f);
    }

    /**
     * Slides in from below.
     */
    public static Animation bottomInAnnimo() {
        return slide(0f, 0f, 1f, 0f);
    }

    /**
     * Slides out downwards.
     */
    public static Animation bottomOutAnimo() {
        return slide(0f, 0f, 0f, 1f);
    }

    public static Animation leftInAnimo() {
        return slide(-1f, 0f, 0f, 0f);
    }

    public static Animation leftOutAnimo() {
        return slide(0f, -1f, 0f, 0f);
    }

    public static Animation rightInAnimo() {
        return slide(1f, 0f, 0f, 0f);
    }

    public static Animation rightOutAnimo() {
        return slide(0f, 1f, 0f, 0f);
    }

    private static Animation slide(float fromX, float toX, float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }
}
