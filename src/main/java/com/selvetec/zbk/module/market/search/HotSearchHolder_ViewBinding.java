/*
 * Binds and releases HotSearchHolder's itemName text view: the constructor looks the view up in
 * the given source view and assigns it to the holder, and unbind clears that field again.
 */
package com.selvetec.zbk.module.market.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvetec.zbk.R;

public class HotSearchHolder_ViewBinding implements Unbinder {
  private HotSearchHolder target;

  @UiThread
  public HotSearchHolder_ViewBinding(HotSearchHolder target, View source) {
    this.target = target;

    target.mItemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'mItemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSearchHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemName = null;
  }
}
