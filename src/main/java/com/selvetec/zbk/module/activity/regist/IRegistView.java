/*
 * Contract through which the registration presenter reads the four form fields and starts the
 * send-code countdown.
 */
package com.selvetec.zbk.module.activity.regist;

import android.widget.EditText;

import com.selvetec.zbk.module.base.IBaseView;

public interface IRegistView extends IBaseView{
    EditText getRegistEtUserName();

    EditText getRegistEtTelphone();

    EditText getRegistEtPassword();

    EditText getRegistEtCode();

    void startRegistBtnSendCode();
}
