/*
 * View contract letting the presenter write the original phone number's description text.
 */
package com.selvetec.zbk.module.account.personinfo.varify_phone;

import android.widget.TextView;

import com.selvetec.zbk.module.base.IBaseView;

/**
 * desc: 验证原手机号
 */
public interface IVarifyPhoneView extends IBaseView {
    TextView getVarifyPhoneTvDescription();

}
