/*
 * Butter Knife binding for FragmentFL. The constructor looks up rv_brand in the inflated view and
 * assigns it to rvBrand, failing if the view is missing or has the wrong type. unbind clears that
 * field, and a second unbind call throws.
 */
package com.raltenia.gift.giftui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltenia.gift.R;

public class FragmentFL_ViewBinding implements Unbinder {
  private FragmentFL target;

  public FragmentFL_ViewBinding(FragmentFL target, View source) {
    this.target = target;

    target.rvBrand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'rvBrand'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentFL target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBrand = null;
  }
}
