/*
 * Binds FragmentCar's three annotated view fields from the given root view and clears them again
 * on unbind. findRequiredViewAsType fails with the quoted field name when a view is missing or has
 * another type.
 */
package com.raltenia.gift.giftui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.raltenia.gift.R;

public class FragmentCar_ViewBinding implements Unbinder {
  private FragmentCar target;

  public FragmentCar_ViewBinding(FragmentCar target, View source) {
    this.target = target;

    target.tvNullContent = Utils.findRequiredViewAsType(source, R.id.tv_null_content, "field 'tvNullContent'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    FragmentCar target = this.target;
    // The target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNullContent = null;
    target.llHead = null;
    target.tabLayout = null;
  }
}
