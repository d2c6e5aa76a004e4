/*
 * Password confirmation screen: the user enters the login password and the button asks
 * ComfirePasswordPresenter to check it with the server. The presenter reads the entry through
 * getVarifyPhoneLoginPassword and opens the phone change screen itself on success, so this
 * activity does no navigation of its own.
 */
package com.selvetec.zbk.module.account.personinfo.varify_phone.comfire_password;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.selvetec.zbk.R;
import com.selvetec.zbk.module.base.MyBaseActivity;

public class ComfirePasswordActivity extends MyBaseActivity<IComfirePasswordView, ComfirePasswordPresenter> implements IComfirePasswordView {
    @BindView(R.id.varifyPhoneLoginPassword)
    EditText mVarifyPhoneLoginPassword;
    @BindView(R.id.varifyPhoneBtn)
    Button mVarifyPhoneBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comfire_password;
    }

    @Override
    protected ComfirePasswordPresenter createPresenter() {
        return new ComfirePasswordPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTitleBar.setTitle(R.string.comfire_password_title);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Validation and submission both live in manageConfirmPSW, so each click rereads the
        // current field text.
        mVarifyPhoneBtn.setOnClickListener(view -> mPresenter.manageConfirmPSW());
    }

    @Override
    public EditText getVarifyPhoneLoginPassword() {
        return mVarifyPhoneLoginPassword;
    }
}
