/*
 * Exposes the phone label and code field the presenter reads, plus the hook that starts the resend
 * countdown.
 */
package com.selvetec.zbk.module.activity.forgetpassword;

import android.widget.EditText;
import android.widget.TextView;

import com.selvetec.zbk.module.base.IBaseView;

public interface IForgetPasswordView extends IBaseView {
    EditText getForgetPasswordEtCode();

    TextView getForgetPasswordTvPhone();

    void startPasswordBtnSendCode();
}
