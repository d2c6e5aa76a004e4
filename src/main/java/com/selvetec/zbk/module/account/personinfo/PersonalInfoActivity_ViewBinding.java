/*
 * Binds a PersonalInfoActivity's two OptionItemView rows into its fields by layout id, and nulls
 * them on unbind, which may run only once.
 */
package com.selvetec.zbk.module.account.personinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvetec.zbk.R;
import com.selvetec.zbk.common.widget.OptionItemView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or is not an OptionItemView.
    target.mPersonVarifyPhone = Utils.findRequiredViewAsType(source, R.id.personVarifyPhone, "field 'mPersonVarifyPhone'", OptionItemView.class);
    target.mPersonModifyPassword = Utils.findRequiredViewAsType(source, R.id.personModifyPassword, "field 'mPersonModifyPassword'", OptionItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw IllegalStateException.
    this.target = null;

    target.mPersonVarifyPhone = null;
    target.mPersonModifyPassword = null;
  }
}
