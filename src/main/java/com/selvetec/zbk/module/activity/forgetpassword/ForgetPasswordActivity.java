/*
 * Shows the password-recovery verification screen. It displays a user name and mobile number read
 * from UserCache, and its two buttons hand work off to ForgetPasswordPresenter. The presenter
 * reads the phone and the entered code back through the IForgetPasswordView getters. After a
 * successful send, it calls startPasswordBtnSendCode to run a countdown on the send-code view, and
 * onDestroy cancels that countdown.
 */
package com.selvetec.zbk.module.activity.forgetpassword;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.selvetec.zbk.R;
import com.selvetec.zbk.app.AppConst;
import com.selvetec.zbk.common.utils.CountDownTimerUtil;
import com.selvetec.zbk.module.base.MyBaseActivity;
import com.selvetec.zbk.module.cache.UserCache;

public class ForgetPasswordActivity extends MyBaseActivity<IForgetPasswordView, ForgetPasswordPresenter> implements IForgetPasswordView {

    @BindView(R.id.forgetPasswordTvUserName)
    TextView mForgetPasswordTvUserName;
    @BindView(R.id.forgetPasswordTvPhone)
    TextView mForgetPasswordTvPhone;
    @BindView(R.id.forgetPasswordEtCode)
    EditText mForgetPasswordEtCode;
    @BindView(R.id.forgetPasswordBtnSendCode)
    TextView mForgetPasswordBtnSendCode;
    @BindView(R.id.forgetPasswordBtn)
    Button mForgetPasswordBtn;

    /**
     * Name and mobile come from UserCache rather than from intent extras. The mobile is also the
     * number the presenter sends, because the presenter reads it back from the phone text view.
     */
    private String fName;
    private String fMobile;

    private CountDownTimerUtil mCountDownTimerUtil;

    @Override
    protected void init() {
        super.init();
        fName = UserCache.getForgetPasswordNextFName();
        fMobile = UserCache.getForgetPasswordNextFMobile();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTitleBar.setTitle(R.string.forget_password_title);
        mForgetPasswordTvUserName.setText(fName);
        mForgetPasswordTvPhone.setText(fMobile);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mForgetPasswordBtnSendCode.setOnClickListener(v -> {
            mPresenter.findPasswordTypeSendCode();
        });

        mForgetPasswordBtn.setOnClickListener(v -> {
            mPresenter.findPasswordTypeNext();
        });
    }


    @Override
    public TextView getForgetPasswordTvPhone() {
        return mForgetPasswordTvPhone;
    }

    @Override
    public EditText getForgetPasswordEtCode() {
        return mForgetPasswordEtCode;
    }

    @Override
    public void startPasswordBtnSendCode() {
        // A new timer is built on every successful send, bound to the send-code view, running for
        // AppConst.MILLIS_IN_FUTURE and ticking every 1000 ms. Only the latest timer is kept in
        // the field for cancellation.
        mCountDownTimerUtil = new CountDownTimerUtil(mForgetPasswordBtnSendCode, AppConst.MILLIS_IN_FUTURE, 1000L);
        mCountDownTimerUtil.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a successful send, so the null check covers screens closed
        // before any code was sent. Cancelling keeps the countdown from running on after the
        // screen is gone.
        if(mCountDownTimerUtil != null) {
            mCountDownTimerUtil.cancel();
        }
    }


}
