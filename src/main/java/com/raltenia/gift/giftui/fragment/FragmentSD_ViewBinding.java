/*
 * Binds the fragment's back-to-top button and header layout from the inflated view, failing if
 * either id is missing or has the wrong type, and clears both fields on unbind.
 */
package com.raltenia.gift.giftui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltenia.gift.R;

public class FragmentSD_ViewBinding implements Unbinder {
  private FragmentSD target;

  public FragmentSD_ViewBinding(FragmentSD target, View source) {
    this.target = target;

    target.rlBackTop = Utils.findRequiredViewAsType(source, R.id.rl_back_top, "field 'rlBackTop'", RelativeLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentSD target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBackTop = null;
    target.llHead = null;
  }
}
