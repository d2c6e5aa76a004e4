/*
 * Binds a ChangePhoneActivity's two EditTexts, the TextView and the Button into its fields by
 * layout id. unbind releases all four and may be called only once; after that the activity must
 * not touch those fields.
 */
package com.selvetec.zbk.module.account.personinfo.varify_phone.comfire_password.change_phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvetec.zbk.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Uses the window's decor view as the search root, which exists only after the activity's
    // content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or its view has a different type, naming the field in
    // the message, so a layout change fails here rather than later.
    target.mChangePhoneNewPhone = Utils.findRequiredViewAsType(source, R.id.changePhoneNewPhone, "field 'mChangePhoneNewPhone'", EditText.class);
    target.mChangePhoneEtCode = Utils.findRequiredViewAsType(source, R.id.changePhoneEtCode, "field 'mChangePhoneEtCode'", EditText.class);
    target.mChangePhoneSendCode = Utils.findRequiredViewAsType(source, R.id.changePhoneSendCode, "field 'mChangePhoneSendCode'", TextView.class);
    target.mChangePhoneCommitBtn = Utils.findRequiredViewAsType(source, R.id.changePhoneCommitBtn, "field 'mChangePhoneCommitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so a repeat call hits the null check
    // above and throws.
    this.target = null;

    target.mChangePhoneNewPhone = null;
    target.mChangePhoneEtCode = null;
    target.mChangePhoneSendCode = null;
    target.mChangePhoneCommitBtn = null;
  }
}
