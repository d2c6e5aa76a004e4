/*
 * Binds MainActivity's RadioGroup and three RadioButtons into its fields by layout id, and nulls
 * them on unbind; a second unbind throws IllegalStateException.
 */
package com.selvetec.zbk.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvetec.zbk.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, views are looked up under the window's decor view, so the content view
    // must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if any id is missing or its view is not the stated type; the four lookups run in
    // order and stop at the first failure.
    target.mRgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'mRgMain'", RadioGroup.class);
    target.mRbMarket = Utils.findRequiredViewAsType(source, R.id.rb_market, "field 'mRbMarket'", RadioButton.class);
    target.mRbService = Utils.findRequiredViewAsType(source, R.id.rb_service, "field 'mRbService'", RadioButton.class);
    target.mRbAccount = Utils.findRequiredViewAsType(source, R.id.rb_account, "field 'mRbAccount'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind fail with IllegalStateException.
    this.target = null;

    target.mRgMain = null;
    target.mRbMarket = null;
    target.mRbService = null;
    target.mRbAccount = null;
  }
}
