/*
 * View half of the password-change screen. The button hands off to ChangePasswordPresenter, which
 * reads both inputs through the IChangePasswordView getters. No checks are done here; validation,
 * hashing, the request and the success flow all run in the presenter.
 */
package com.selvetec.zbk.module.activity.changepassword;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.selvetec.zbk.R;
import com.selvetec.zbk.module.base.MyBaseActivity;

public class ChangePasswordActivity extends MyBaseActivity<IChangePasswordView, ChangePasswordPresenter> implements
        IChangePasswordView {

    @BindView(R.id.updatePasswordNewPwd)
    EditText mUpdatePasswordNewPwd;

    @BindView(R.id.updatePasswordComfire)
    EditText mUpdatePasswordComfire;

    @BindView(R.id.updatePasswordBtn)
    Button mUpdatePasswordBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected ChangePasswordPresenter createPresenter() {
        // The presenter gets this activity as its context and uses it for the dialog and for
        // navigation.
        return new ChangePasswordPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTitleBar.setTitle(R.string.update_password_title);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mUpdatePasswordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read only at click time, so whatever is in both fields then is what
                // gets checked.
                mPresenter.changePassword();
            }
        });
    }

    @Override
    public EditText getUpdatePasswordNewPwd() {
        return mUpdatePasswordNewPwd;
    }

    @Override
    public EditText getUpdatePasswordComfire() {
        return mUpdatePasswordComfire;
    }

}
