/*
 * Screen where the user types a new phone number and a verification code. Both clicks go to
 * ChangePhonePresenter, which reads the fields back through the IChangePhoneView getters. Once the
 * send-code request succeeds, the presenter calls startSendCode, which runs a countdown on the
 * send-code label. The base activity's hooks supply the layout, presenter, title and listeners.
 */
package com.selvetec.zbk.module.account.personinfo.varify_phone.comfire_password.change_phone;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.selvetec.zbk.R;
import com.selvetec.zbk.app.AppConst;
import com.selvetec.zbk.common.utils.CountDownTimerUtil;
import com.selvetec.zbk.module.base.MyBaseActivity;

public class ChangePhoneActivity extends MyBaseActivity<IChangePhoneView, ChangePhonePresenter>
        implements IChangePhoneView {

    @BindView(R.id.changePhoneNewPhone) EditText mChangePhoneNewPhone;
    @BindView(R.id.changePhoneEtCode) EditText mChangePhoneEtCode;
    @BindView(R.id.changePhoneSendCode) TextView mChangePhoneSendCode;
    @BindView(R.id.changePhoneCommitBtn) Button mChangePhoneCommitBtn;

    private CountDownTimerUtil mCountDownTimerUtil;

    @Override protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override protected ChangePhonePresenter createPresenter() {
        return new ChangePhonePresenter(this);
    }

    @Override protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTitleBar.setTitle(R.string.change_phone_title);
    }

    @Override protected void initListener() {
        super.initListener();
        // Both clicks go straight to the presenter. Any empty-field or phone-format check happens
        // there, so these handlers stay one call each.
        mChangePhoneSendCode.setOnClickListener(v -> mPresenter.sendCode());
        mChangePhoneCommitBtn.setOnClickListener(v -> mPresenter.manageChangPhone());
    }

    @Override public EditText getChangePhoneNewPhone() {
        return mChangePhoneNewPhone;
    }

    @Override public EditText getChangePhoneEtCode() {
        return mChangePhoneEtCode;
    }

    @Override public void startSendCode() {
        // The presenter calls this only after the server answers "0". MILLIS_IN_FUTURE = 60000 ms
        // in 1000 ms steps gives 60 ticks on the send-code label.
        mCountDownTimerUtil = new CountDownTimerUtil(mChangePhoneSendCode, AppConst.MILLIS_IN_FUTURE, 1000);
        mCountDownTimerUtil.start();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // The timer only exists after a successful send-code response, so it is null if the screen
        // closes before that. Cancelling stops countdown callbacks from reaching the label after
        // destroy.
        if (mCountDownTimerUtil != null) {
            mCountDownTimerUtil.cancel();
        }
    }
}
