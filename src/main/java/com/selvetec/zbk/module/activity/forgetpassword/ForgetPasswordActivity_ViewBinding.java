/*
 * Binds a ForgetPasswordActivity's three TextViews, its EditText and its Button into its fields by
 * layout id. unbind nulls all five and may run only once; a second call throws
 * IllegalStateException.
 */
package com.selvetec.zbk.module.activity.forgetpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvetec.zbk.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Views are looked up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view does not match the stated type; the
    // lookups stop at the first failure, leaving the remaining fields unset.
    target.mForgetPasswordTvUserName = Utils.findRequiredViewAsType(source, R.id.forgetPasswordTvUserName, "field 'mForgetPasswordTvUserName'", TextView.class);
    target.mForgetPasswordTvPhone = Utils.findRequiredViewAsType(source, R.id.forgetPasswordTvPhone, "field 'mForgetPasswordTvPhone'", TextView.class);
    target.mForgetPasswordEtCode = Utils.findRequiredViewAsType(source, R.id.forgetPasswordEtCode, "field 'mForgetPasswordEtCode'", EditText.class);
    // Bound as a TextView rather than a Button, so the layout view only needs to be a TextView.
    target.mForgetPasswordBtnSendCode = Utils.findRequiredViewAsType(source, R.id.forgetPasswordBtnSendCode, "field 'mForgetPasswordBtnSendCode'", TextView.class);
    target.mForgetPasswordBtn = Utils.findRequiredViewAsType(source, R.id.forgetPasswordBtn, "field 'mForgetPasswordBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeat call fails the null check instead of clearing
    // again.
    this.target = null;

    target.mForgetPasswordTvUserName = null;
    target.mForgetPasswordTvPhone = null;
    target.mForgetPasswordEtCode = null;
    target.mForgetPasswordBtnSendCode = null;
    target.mForgetPasswordBtn = null;
  }
}
