/*
 * Binds the password EditText and the submit button of ComfirePasswordActivity by id and releases
 * them on unbind. The button shares the id varifyPhoneBtn with the previous screen, which works
 * because each binding searches only its own activity's view tree.
 */
package com.selvetec.zbk.module.account.personinfo.varify_phone.comfire_password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvetec.zbk.R;

public class ComfirePasswordActivity_ViewBinding implements Unbinder {
  private ComfirePasswordActivity target;

  @UiThread
  public ComfirePasswordActivity_ViewBinding(ComfirePasswordActivity target) {
    // Uses the decor view as the search root, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComfirePasswordActivity_ViewBinding(ComfirePasswordActivity target, View source) {
    this.target = target;

    target.mVarifyPhoneLoginPassword = Utils.findRequiredViewAsType(source, R.id.varifyPhoneLoginPassword, "field 'mVarifyPhoneLoginPassword'", EditText.class);
    target.mVarifyPhoneBtn = Utils.findRequiredViewAsType(source, R.id.varifyPhoneBtn, "field 'mVarifyPhoneBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComfirePasswordActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVarifyPhoneLoginPassword = null;
    target.mVarifyPhoneBtn = null;
  }
}
