/*
 * Shows a personal info screen with two option rows: one opens the password change screen and the
 * other opens the phone verification screen. It has no presenter, so all its behaviour sits in the
 * title setup and in the two click listeners wired in initListener.
 */
package com.selvetec.zbk.module.account.personinfo;

import android.os.Bundle;

import butterknife.BindView;

import com.selvetec.zbk.R;
import com.selvetec.zbk.common.widget.OptionItemView;
import com.selvetec.zbk.module.account.personinfo.modify_password.ModifyPasswordActivity;
import com.selvetec.zbk.module.account.personinfo.varify_phone.VarifyPhoneActivity;
import com.selvetec.zbk.module.base.MyBaseActivity;
import com.selvetec.zbk.module.base.MyBasePresenter;

/**
 * Description: 个人信息页面
 */
public class PersonalInfoActivity extends MyBaseActivity {

    @BindView(R.id.personVarifyPhone)
    OptionItemView mPersonVarifyPhone;

    @BindView(R.id.personModifyPassword)
    OptionItemView mPersonModifyPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected MyBasePresenter createPresenter() {
        // Returns null because this screen only navigates and never reads mPresenter.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTitleBar.setTitle(R.string.personal_title);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Each row only starts another screen; goToActivity receives just the target class, so no
        // data is handed over.
        mPersonModifyPassword.setOnClickListener(v -> {
            goToActivity(ModifyPasswordActivity.class);
        });

        mPersonVarifyPhone.setOnClickListener(v -> {
            goToActivity(VarifyPhoneActivity.class);
        });
    }
}
