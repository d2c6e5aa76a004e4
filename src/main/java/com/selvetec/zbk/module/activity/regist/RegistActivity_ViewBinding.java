/*
 * Binds RegistActivity's six annotated view fields to the views with matching ids, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one accepts any root view. Each lookup is required and typed, so a missing id or a
 * view of another class makes construction fail.
 */
package com.selvetec.zbk.module.activity.regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvetec.zbk.R;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as spent.
   */
  private RegistActivity target;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target, View source) {
    this.target = target;

    target.mRegistEtUserName = Utils.findRequiredViewAsType(source, R.id.registEtUserName, "field 'mRegistEtUserName'", EditText.class);
    target.mRegistEtTelphone = Utils.findRequiredViewAsType(source, R.id.registEtTelphone, "field 'mRegistEtTelphone'", EditText.class);
    target.mRegistEtPassword = Utils.findRequiredViewAsType(source, R.id.registEtPassword, "field 'mRegistEtPassword'", EditText.class);
    target.mRegistEtCode = Utils.findRequiredViewAsType(source, R.id.registEtCode, "field 'mRegistEtCode'", EditText.class);
    target.mRegistBtnSendCode = Utils.findRequiredViewAsType(source, R.id.registBtnSendCode, "field 'mRegistBtnSendCode'", TextView.class);
    target.mRegistBtn = Utils.findRequiredViewAsType(source, R.id.registBtn, "field 'mRegistBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // A second unbind throws instead of clearing the fields again. The target is nulled before the
    // fields so that the guard holds from this point on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegistEtUserName = null;
    target.mRegistEtTelphone = null;
    target.mRegistEtPassword = null;
    target.mRegistEtCode = null;
    target.mRegistBtnSendCode = null;
    target.mRegistBtn = null;
  }
}
