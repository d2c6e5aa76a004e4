/*
 * Connects RegistNextActivity's two annotated fields to views in its layout and later clears them.
 * The one-argument constructor looks the views up in the window's decor view, and each lookup
 * requires the id to exist and the view to have the named type. unbind nulls the fields and clears
 * target, so a second call throws IllegalStateException.
 */
package com.selvetec.zbk.module.activity.registnext;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvetec.zbk.R;

public class RegistNextActivity_ViewBinding implements Unbinder {
  private RegistNextActivity target;

  @UiThread
  public RegistNextActivity_ViewBinding(RegistNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistNextActivity_ViewBinding(RegistNextActivity target, View source) {
    this.target = target;

    target.mRegistEtCode = Utils.findRequiredViewAsType(source, R.id.registEtCode, "field 'mRegistEtCode'", EditText.class);
    target.mRegistNextBtn = Utils.findRequiredViewAsType(source, R.id.registNextBtn, "field 'mRegistNextBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegistEtCode = null;
    target.mRegistNextBtn = null;
  }
}
