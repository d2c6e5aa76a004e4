/*
 * Gives the presenter the two password inputs so it can read their text at submit time.
 */
package com.selvetec.zbk.module.activity.changepassword;

import android.widget.EditText;

import com.selvetec.zbk.module.base.IBaseView;

public interface IChangePasswordView extends IBaseView {

    EditText getUpdatePasswordNewPwd();

    EditText getUpdatePasswordComfire();

}
