/*
 * Runs the login screen: it hides the title bar and sends login taps to LoginPresenter. Its links
 * open the registration and password-recovery screens. The user-name and password fields are
 * exposed through ILoginView, so the presenter reads the text itself.
 */
package com.selvetec.zbk.module.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.selvetec.zbk.R;
import com.selvetec.zbk.module.activity.forgetpasswordnext.ForgetPasswordNextActivity;
import com.selvetec.zbk.module.activity.registnext.RegistNextActivity;
import com.selvetec.zbk.module.base.MyBaseActivity;

public class LoginActivity extends MyBaseActivity<ILoginView, LoginPresenter> implements ILoginView {

    @BindView(R.id.loginEtUserName)
    EditText mLoginEtUserName;
    @BindView(R.id.loginEtUserPassword)
    EditText mLoginEtUserPassword;
    @BindView(R.id.loginButton)
    Button mLoginButton;
    @BindView(R.id.btnRegist)
    TextView mBtnRegist;
    @BindView(R.id.btnForgetPassword)
    TextView mBtnForgetPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // GONE, not INVISIBLE, so the title bar takes no layout space.
        mTitleBar.setVisibility(View.GONE);
    }

    /**
     * The empty override never calls super, so the base app bar and toolbar setup does not run for
     * this screen.
     */
    @Override
    protected void setupAppBarAndToolbar() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        // Each tap re-runs validation in LoginPresenter.login.
        mLoginButton.setOnClickListener(view -> {
            mPresenter.login();
        });

        mBtnRegist.setOnClickListener(v -> {
            // Unlike the successful-login path, neither link calls removeCurrentActivity.
            goToActivity(RegistNextActivity.class);
        });

        mBtnForgetPassword.setOnClickListener(view -> {
            goToActivity(ForgetPasswordNextActivity.class);
        });
    }

    @Override
    public EditText getEtUserName() {
        return mLoginEtUserName;
    }

    @Override
    public EditText getEtPwd() {
        return mLoginEtUserPassword;
    }
}
