/*
 * Binds a ChangePasswordActivity's two EditTexts and its Button into its fields by layout id.
 * unbind nulls them so the views can be released, and it throws IllegalStateException if it has
 * already run.
 */
package com.selvetec.zbk.module.activity.changepassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvetec.zbk.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The decor view is the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, and the error message names the field
    // being bound.
    target.mUpdatePasswordNewPwd = Utils.findRequiredViewAsType(source, R.id.updatePasswordNewPwd, "field 'mUpdatePasswordNewPwd'", EditText.class);
    target.mUpdatePasswordComfire = Utils.findRequiredViewAsType(source, R.id.updatePasswordComfire, "field 'mUpdatePasswordComfire'", EditText.class);
    target.mUpdatePasswordBtn = Utils.findRequiredViewAsType(source, R.id.updatePasswordBtn, "field 'mUpdatePasswordBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields means any later unbind finds null and throws.
    this.target = null;

    target.mUpdatePasswordNewPwd = null;
    target.mUpdatePasswordComfire = null;
    target.mUpdatePasswordBtn = null;
  }
}
