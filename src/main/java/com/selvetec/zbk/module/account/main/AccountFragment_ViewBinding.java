/*
 * Butter Knife binding for AccountFragment. The constructor looks up each annotated view in the
 * inflated layout and assigns it to the fragment's field. unbind later sets those fields to null
 * so the fragment stops referencing its views.
 */
package com.selvetec.zbk.module.account.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvetec.zbk.R;
import com.selvetec.zbk.common.widget.OptionItemView;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  @UiThread
  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class, so a
    // mismatched layout shows up here at bind time.
    target.mSettingPersonalInfo = Utils.findRequiredViewAsType(source, R.id.settingPersonalInfo, "field 'mSettingPersonalInfo'", OptionItemView.class);
    target.mSettingInvitationCode = Utils.findRequiredViewAsType(source, R.id.settingInvitationCode, "field 'mSettingInvitationCode'", OptionItemView.class);
    target.mSettingMyCollection = Utils.findRequiredViewAsType(source, R.id.settingMyCollection, "field 'mSettingMyCollection'", OptionItemView.class);
    target.mSettingMyShare = Utils.findRequiredViewAsType(source, R.id.settingMyShare, "field 'mSettingMyShare'", OptionItemView.class);
    target.mSettingClearCache = Utils.findRequiredViewAsType(source, R.id.settingClearCache, "field 'mSettingClearCache'", TextView.class);
    target.mSettingExit = Utils.findRequiredViewAsType(source, R.id.settingExit, "field 'mSettingExit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingPersonalInfo = null;
    target.mSettingInvitationCode = null;
    target.mSettingMyCollection = null;
    target.mSettingMyShare = null;
    target.mSettingClearCache = null;
    target.mSettingExit = null;
  }
}
