/*
 * Gives the presenter access to the password form's widgets, so it can read, validate and clear
 * them.
 */
package com.selvetec.zbk.module.account.personinfo.modify_password;

import android.widget.EditText;
import android.widget.TextView;

import com.selvetec.zbk.module.base.IBaseView;

/**
 * Description: 修改密码View接口
 */
public interface IModifyPasswordView extends IBaseView {

    TextView getModifyPasswordEtUserName();

    EditText getModifyPasswordEtOldPassword();

    EditText getModifyPasswordEtNewPassword();

    EditText getModifyPasswordEtComfirePassword();
}
