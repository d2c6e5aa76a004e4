/*
 * Declares the view contract from which the invite-code presenter reads the typed code.
 */
package com.selvetec.zbk.module.activity.registnext;

import android.widget.EditText;

import com.selvetec.zbk.module.base.IBaseView;

public interface IRegistNextView extends IBaseView {

    EditText getCode();

}
