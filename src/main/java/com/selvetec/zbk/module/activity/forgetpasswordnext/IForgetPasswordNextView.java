/*
 * The contract ForgetPasswordNextPresenter uses to read the form's widgets. Loading and error
 * display come from IBaseView.
 */
package com.selvetec.zbk.module.activity.forgetpasswordnext;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selvetec.zbk.module.base.IBaseView;

public interface IForgetPasswordNextView extends IBaseView {
    EditText getForgetPasswordNextEtPhone();

    EditText getForgetPasswordNextEtCode();

    TextView getForgetPasswordNextTvRandCode();

    Button getForgetPasswordNextBtn();
}
