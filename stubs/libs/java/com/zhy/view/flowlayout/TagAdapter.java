// Stand-in for FlowLayout (not served here): supplies the tag views of a TagFlowLayout and the
// tags that start (or are set) selected.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    private final List<T> datas;
    final Set<Integer> preset = new HashSet<>();
    TagFlowLayout owner;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Makes exactly these positions the selected tags. */
    public void setSelectedList(int... poses) {
        preset.clear();
        for (int pos : poses) {
            preset.add(pos);
        }
        if (owner != null) {
            owner.select(preset);
        }
    }
}
