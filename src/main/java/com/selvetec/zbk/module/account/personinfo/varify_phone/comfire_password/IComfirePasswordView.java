/*
 * View contract exposing the password field the presenter reads and validates on submit.
 */
package com.selvetec.zbk.module.account.personinfo.varify_phone.comfire_password;

import android.widget.EditText;

import com.selvetec.zbk.module.base.IBaseView;

public interface IComfirePasswordView extends IBaseView {
    EditText getVarifyPhoneLoginPassword();
}
