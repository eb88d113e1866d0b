// Stand-in for FlowLayout (not served here): a FlowLayout filled from a TagAdapter. Once an
// OnTagClickListener is set, a tap on a tag toggles its selected state (at most maxSelectCount at
// once, no limit when -1) and then tells the listener; without one the tags are plain labels and
// taps reach the views around them.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new HashSet<>();
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    /**
     * The attrs only reach FlowLayout here, so a max_select value set in XML has no effect, and
     * maxSelectCount stays -1 until setMaxSelectCount is called. The library's TagFlowLayout reads
     * that attribute in its constructor.
     */
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
        wire();
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.owner = null;
        }
        this.adapter = adapter;
        removeAllViews();
        selected.clear();
        if (adapter == null) {
            return;
        }
        adapter.owner = this;
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
        wire();
        select(adapter.preset);
    }

    private void wire() {
        if (onTagClickListener == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(v -> onTagTapped(v, position));
        }
    }

    private void onTagTapped(View tag, int position) {
        if (selected.contains(position)) {
            selected.remove(position);
        } else if (maxSelectCount == 1) {
            selected.clear();
            selected.add(position);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            selected.add(position);
        }
        mark();
        onTagClickListener.onTagClick(tag, position, this);
    }

    void select(Set<Integer> positions) {
        selected.clear();
        for (Integer pos : positions) {
            if (pos >= 0 && pos < getChildCount()) {
                selected.add(pos);
            }
        }
        mark();
    }

    private void mark() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(selected.contains(i));
        }
    }
}
