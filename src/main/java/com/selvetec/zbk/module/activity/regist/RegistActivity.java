/*
 * Registration screen: it inflates the registration layout, binds four input fields and two
 * buttons, and hands all logic to a RegistPresenter created with this activity as its view. The
 * send-code and register buttons call the matching presenter methods, which read the fields back
 * through the IRegistView getters. After a successful code request the presenter calls
 * startRegistBtnSendCode, and the timer that call creates is cancelled when the activity is
 * destroyed.
 */
package com.selvetec.zbk.module.activity.regist;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.selvetec.zbk.R;
import com.selvetec.zbk.app.AppConst;
import com.selvetec.zbk.common.utils.CountDownTimerUtil;
import com.selvetec.zbk.module.base.MyBaseActivity;

/**
 * Description :注册
 */
public class RegistActivity extends MyBaseActivity<IRegistView, RegistPresenter> implements IRegistView {
    @BindView(R.id.registEtUserName)
    EditText mRegistEtUserName;
    @BindView(R.id.registEtTelphone)
    EditText mRegistEtTelphone;
    @BindView(R.id.registEtPassword)
    EditText mRegistEtPassword;
    @BindView(R.id.registEtCode)
    EditText mRegistEtCode;
    @BindView(R.id.registBtnSendCode)
    TextView mRegistBtnSendCode;
    @BindView(R.id.registBtn)
    Button mRegistBtn;
    /**
     * Holds only the most recent countdown and stays null until a code has been sent successfully.
     */
    private CountDownTimerUtil mCountDownTimerUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected RegistPresenter createPresenter() {
        return new RegistPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTitleBar.setTitle(R.string.regist_title);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Validation and network work live in the presenter, so these listeners only forward
        // clicks.
        mRegistBtnSendCode.setOnClickListener(v -> {
            mPresenter.sendCode();
        });

        mRegistBtn.setOnClickListener(v -> {
            mPresenter.regist();
        });
    }

    @Override
    public EditText getRegistEtUserName() {
        return mRegistEtUserName;
    }

    @Override
    public EditText getRegistEtTelphone() {
        return mRegistEtTelphone;
    }

    @Override
    public EditText getRegistEtPassword() {
        return mRegistEtPassword;
    }

    @Override
    public EditText getRegistEtCode() {
        return mRegistEtCode;
    }

    @Override
    public void startRegistBtnSendCode() {
        // A new timer is built on every successful code request and replaces any earlier one. It
        // receives the send-code TextView, AppConst.MILLIS_IN_FUTURE and a 1000 ms value.
        mCountDownTimerUtil = new CountDownTimerUtil(mRegistBtnSendCode, AppConst.MILLIS_IN_FUTURE, 1000L);
        mCountDownTimerUtil.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is still null when no code was ever sent.
        if (mCountDownTimerUtil != null) {
            mCountDownTimerUtil.cancel();
        }
    }

}
