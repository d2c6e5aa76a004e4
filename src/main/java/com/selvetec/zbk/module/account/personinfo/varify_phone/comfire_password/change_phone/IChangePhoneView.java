/*
 * Contract the presenter uses to read the new-phone and code fields and to start the send-code
 * countdown.
 */
package com.selvetec.zbk.module.account.personinfo.varify_phone.comfire_password.change_phone;

import android.widget.EditText;

import com.selvetec.zbk.module.base.IBaseView;

public interface IChangePhoneView extends IBaseView{
    EditText getChangePhoneNewPhone();
    EditText getChangePhoneEtCode();
    void startSendCode();
}
