/*
 * Shows the invite-code entry screen: it inflates its layout, sets the title bar text, and on a
 * button press hands control to RegistNextPresenter. The presenter reads the typed code back
 * through getCode. It is built with this activity as both its context and, through
 * IRegistNextView, the view it updates.
 */
package com.selvetec.zbk.module.activity.registnext;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.selvetec.zbk.R;
import com.selvetec.zbk.module.base.MyBaseActivity;

/**
 * 注册页提示界面
 */
public class RegistNextActivity extends MyBaseActivity<IRegistNextView, RegistNextPresenter> implements IRegistNextView {

    @BindView(R.id.registEtCode)
    EditText mRegistEtCode;
    @BindView(R.id.registNextBtn)
    Button mRegistNextBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_next;
    }

    @Override
    protected RegistNextPresenter createPresenter() {
        return new RegistNextPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTitleBar.setTitle(R.string.regist_next_title);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // 验证邀请码
        mRegistNextBtn.setOnClickListener(v -> mPresenter.checkInviteCode());
    }

    @Override
    public EditText getCode() {
        return mRegistEtCode;
    }

}
