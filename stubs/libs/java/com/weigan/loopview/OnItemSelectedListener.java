// Stand-in for LoopView (not served here): the callback LoopView gives when the user picks a row.
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
