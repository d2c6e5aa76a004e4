/*
 * The login form's two input widgets, exposed so LoginPresenter can read them directly.
 */
package com.selvetec.zbk.module.activity.login;

import android.widget.EditText;

import com.selvetec.zbk.module.base.IBaseView;

public interface ILoginView extends IBaseView {
    EditText getEtUserName();

    EditText getEtPwd();
}
