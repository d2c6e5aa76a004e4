/*
 * Binds the AutoLinearLayout of a WelcomeActivity into its field by layout id, and nulls it on
 * unbind; unbind may run only once.
 */
package com.selvetec.zbk.module.activity.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvetec.zbk.R;
import com.zhy.autolayout.AutoLinearLayout;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Searches the window's decor view, which requires the content to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an AutoLinearLayout.
    target.mLlWelcome = Utils.findRequiredViewAsType(source, R.id.ll_welcome, "field 'mLlWelcome'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlWelcome = null;
  }
}
