// Stand-in for the skeleton library (not served by any registry here): show() puts the placeholder
// layout in the bound view's place in its parent: the placeholder is added right after the view
// with the same layout params, and the view is hidden (GONE in a LinearLayout, so the placeholder
// takes its slot; INVISIBLE in other parents, where the placeholder covers the same bounds).
// hide() removes the placeholder and shows the view again.
// No shimmer is drawn: color() tints the placeholder's background when the layout has none, and
// duration() is accepted but unused.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ViewSkeletonScreen implements SkeletonScreen {

    private final View view;
    private final int layoutId;
    private final int colorRes;
    private View skeleton;
    private int viewVisibility;

    private ViewSkeletonScreen(Builder builder) {
        view = builder.view;
        layoutId = builder.layoutId;
        colorRes = builder.colorRes;
    }

    @Override
    public void show() {
        if (skeleton != null || !(view.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        skeleton = LayoutInflater.from(view.getContext()).inflate(layoutId, parent, false);
        if (skeleton.getBackground() == null && colorRes != 0) {
            skeleton.setBackgroundColor(view.getContext().getResources().getColor(colorRes));
        }
        viewVisibility = view.getVisibility();
        parent.addView(skeleton, parent.indexOfChild(view) + 1, view.getLayoutParams());
        view.setVisibility(parent instanceof LinearLayout ? View.GONE : View.INVISIBLE);
    }

    @Override
    public void hide() {
        if (skeleton == null) {
            return;
        }
        if (skeleton.getParent() instanceof ViewGroup) {
            ((ViewGroup) skeleton.getParent()).removeView(skeleton);
        }
        skeleton = null;
        view.setVisibility(viewVisibility);
    }

    public static class Builder {

        private final View view;
        private int layoutId;
        private int colorRes;

        public Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Builder duration(int duration) {
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
