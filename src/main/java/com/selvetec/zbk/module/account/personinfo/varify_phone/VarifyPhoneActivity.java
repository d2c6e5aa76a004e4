/*
 * Screen that loads the signed-in user's phone number into a description line and, on button
 * press, opens ComfirePasswordActivity. The presenter it creates does the loading from initData
 * and writes the result back through getVarifyPhoneTvDescription.
 */
package com.selvetec.zbk.module.account.personinfo.varify_phone;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.selvetec.zbk.R;
import com.selvetec.zbk.module.account.personinfo.varify_phone.comfire_password.ComfirePasswordActivity;
import com.selvetec.zbk.module.base.MyBaseActivity;

public class VarifyPhoneActivity extends MyBaseActivity<IVarifyPhoneView, VarifyPhonePresenter> implements IVarifyPhoneView {
    @BindView(R.id.varifyPhoneTvDescription)
    TextView mVarifyPhoneTvDescription;
    @BindView(R.id.varifyPhoneBtn)
    Button mVarifyPhoneBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_varify_phone;
    }

    @Override
    protected VarifyPhonePresenter createPresenter() {
        return new VarifyPhonePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTitleBar.setTitle(R.string.varify_phone_title);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The button only navigates; the password check happens on the next screen.
        mVarifyPhoneBtn.setOnClickListener(view -> goToActivity(ComfirePasswordActivity.class));
    }


    @Override
    protected void initData() {
        super.initData();
        // Starts the request each time initData runs; the description keeps its layout text until
        // a non-empty answer arrives.
        mPresenter.manageLoadUserPhone();
    }

    @Override
    public TextView getVarifyPhoneTvDescription() {
        return mVarifyPhoneTvDescription;
    }
}
