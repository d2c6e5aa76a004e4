/*
 * Runs the first step of password recovery. It shows a four-digit code generated on the device,
 * and the user types a phone number and that code. A button press is passed to
 * ForgetPasswordNextPresenter, which reads the inputs back through the IForgetPasswordNextView
 * getters. Those getters must therefore return the ButterKnife-bound fields.
 */
package com.selvetec.zbk.module.activity.forgetpasswordnext;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.selvetec.zbk.R;
import com.selvetec.zbk.common.utils.StringUtil;
import com.selvetec.zbk.module.base.MyBaseActivity;

public class ForgetPasswordNextActivity extends MyBaseActivity<IForgetPasswordNextView, ForgetPasswordNextPresenter> implements IForgetPasswordNextView {

    @BindView(R.id.forgetPasswordNextEtPhone)
    EditText mForgetPasswordNextEtPhone;
    @BindView(R.id.forgetPasswordNextEtCode)
    EditText mForgetPasswordNextEtCode;
    @BindView(R.id.forgetPasswordNextTvRandCode)
    TextView mForgetPasswordNextTvRandCode;
    @BindView(R.id.forgetPasswordNextBtn)
    Button mForgetPasswordNextBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password_next;
    }

    @Override
    protected ForgetPasswordNextPresenter createPresenter() {
        return new ForgetPasswordNextPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTitleBar.setTitle(R.string.forget_password_next_title);
        // The code is drawn once, during view setup, so it stays the same for the life of the
        // screen. The presenter compares the typed code against this TextView's text, not against
        // a separately stored value.
        mForgetPasswordNextTvRandCode.setText(StringUtil.getRandomNumStr(4));
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Each tap re-runs the whole validation in the presenter, and a request is made only when
        // every local check passes.
        mForgetPasswordNextBtn.setOnClickListener(view -> mPresenter.getForgetPasswordInfo());
    }

    @Override
    public EditText getForgetPasswordNextEtPhone() {
        return mForgetPasswordNextEtPhone;
    }

    @Override
    public EditText getForgetPasswordNextEtCode() {
        return mForgetPasswordNextEtCode;
    }

    @Override
    public TextView getForgetPasswordNextTvRandCode() {
        return mForgetPasswordNextTvRandCode;
    }

    @Override
    public Button getForgetPasswordNextBtn() {
        return mForgetPasswordNextBtn;
    }
}
