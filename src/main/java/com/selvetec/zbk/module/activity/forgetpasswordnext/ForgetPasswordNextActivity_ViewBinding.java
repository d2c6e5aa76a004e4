/*
 * Binds and clears the four view fields of ForgetPasswordNextActivity by resource id. The
 * one-argument constructor searches the activity's decor view, and the two-argument one searches
 * any given root. unbind nulls the fields so the activity stops referencing its views, and it may
 * run only once.
 */
package com.selvetec.zbk.module.activity.forgetpasswordnext;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvetec.zbk.R;

public class ForgetPasswordNextActivity_ViewBinding implements Unbinder {
  private ForgetPasswordNextActivity target;

  @UiThread
  public ForgetPasswordNextActivity_ViewBinding(ForgetPasswordNextActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordNextActivity_ViewBinding(ForgetPasswordNextActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view
    // has another class. A layout change that breaks a binding therefore fails here, at bind time.
    target.mForgetPasswordNextEtPhone = Utils.findRequiredViewAsType(source, R.id.forgetPasswordNextEtPhone, "field 'mForgetPasswordNextEtPhone'", EditText.class);
    target.mForgetPasswordNextEtCode = Utils.findRequiredViewAsType(source, R.id.forgetPasswordNextEtCode, "field 'mForgetPasswordNextEtCode'", EditText.class);
    target.mForgetPasswordNextTvRandCode = Utils.findRequiredViewAsType(source, R.id.forgetPasswordNextTvRandCode, "field 'mForgetPasswordNextTvRandCode'", TextView.class);
    target.mForgetPasswordNextBtn = Utils.findRequiredViewAsType(source, R.id.forgetPasswordNextBtn, "field 'mForgetPasswordNextBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordNextActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForgetPasswordNextEtPhone = null;
    target.mForgetPasswordNextEtCode = null;
    target.mForgetPasswordNextTvRandCode = null;
    target.mForgetPasswordNextBtn = null;
  }
}
