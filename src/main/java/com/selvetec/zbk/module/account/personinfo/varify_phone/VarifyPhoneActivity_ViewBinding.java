/*
 * Connects VarifyPhoneActivity's two annotated fields to the views with matching ids and clears
 * them again on unbind. The single-argument constructor searches the window's decor view, so the
 * content view must already be set when it runs.
 */
package com.selvetec.zbk.module.account.personinfo.varify_phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvetec.zbk.R;

public class VarifyPhoneActivity_ViewBinding implements Unbinder {
  private VarifyPhoneActivity target;

  @UiThread
  public VarifyPhoneActivity_ViewBinding(VarifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VarifyPhoneActivity_ViewBinding(VarifyPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails instead of returning null when the id is absent or of another
    // type, so the field is non-null after binding.
    target.mVarifyPhoneTvDescription = Utils.findRequiredViewAsType(source, R.id.varifyPhoneTvDescription, "field 'mVarifyPhoneTvDescription'", TextView.class);
    target.mVarifyPhoneBtn = Utils.findRequiredViewAsType(source, R.id.varifyPhoneBtn, "field 'mVarifyPhoneBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VarifyPhoneActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVarifyPhoneTvDescription = null;
    target.mVarifyPhoneBtn = null;
  }
}
