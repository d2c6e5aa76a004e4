/*
 * Binds the four form widgets of ModifyPasswordActivity by id and clears them again on unbind.
 * Each lookup goes through findRequiredViewAsType, which fails when the id is missing or the view
 * has another type, and names the field in its message.
 */
package com.selvetec.zbk.module.account.personinfo.modify_password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvetec.zbk.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // The one-argument form searches the activity's whole decor view, so the content layout must
    // already be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    // Keeping target lets unbind reach the fields later, and a non-null target marks the binding
    // as still active.
    this.target = target;

    target.mModifyPasswordEtUserName = Utils.findRequiredViewAsType(source, R.id.modifyPasswordEtUserName, "field 'mModifyPasswordEtUserName'", TextView.class);
    target.mModifyPasswordEtOldPassword = Utils.findRequiredViewAsType(source, R.id.modifyPasswordEtOldPassword, "field 'mModifyPasswordEtOldPassword'", EditText.class);
    target.mModifyPasswordEtNewPassword = Utils.findRequiredViewAsType(source, R.id.modifyPasswordEtNewPassword, "field 'mModifyPasswordEtNewPassword'", EditText.class);
    target.mModifyPasswordEtComfirePassword = Utils.findRequiredViewAsType(source, R.id.modifyPasswordEtComfirePassword, "field 'mModifyPasswordEtComfirePassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to the views, and its getters
    // return null.
    target.mModifyPasswordEtUserName = null;
    target.mModifyPasswordEtOldPassword = null;
    target.mModifyPasswordEtNewPassword = null;
    target.mModifyPasswordEtComfirePassword = null;
  }
}
