/*
 * Hosts the password change form, shows the cached user name and puts a save action in the title
 * bar. Pressing save hands control to ModifyPasswordPresenter. The presenter reads the three
 * password fields back through the IModifyPasswordView getters, checks them and sends the request.
 * The fields are bound by id from activity_modify_password, so the getters return usable widgets
 * only after binding.
 */
package com.selvetec.zbk.module.account.personinfo.modify_password;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.selvetec.zbk.R;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.common.widget.TitleBar;
import com.selvetec.zbk.module.base.MyBaseActivity;
import com.selvetec.zbk.module.cache.UserCache;

/**
 * Description: 修改密码页面
 */
public class ModifyPasswordActivity extends MyBaseActivity<IModifyPasswordView, ModifyPasswordPresenter> implements IModifyPasswordView {

    @BindView(R.id.modifyPasswordEtUserName)
    TextView mModifyPasswordEtUserName;

    @BindView(R.id.modifyPasswordEtOldPassword)
    EditText mModifyPasswordEtOldPassword;

    @BindView(R.id.modifyPasswordEtNewPassword)
    EditText mModifyPasswordEtNewPassword;

    @BindView(R.id.modifyPasswordEtComfirePassword)
    EditText mModifyPasswordEtComfirePassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected ModifyPasswordPresenter createPresenter() {
        // The activity is passed as the presenter's context, and it also implements
        // IModifyPasswordView, the view type the presenter works through.
        return new ModifyPasswordPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mTitleBar.setTitle(R.string.modify_password_title);
        mTitleBar.setActionTextColor(Color.WHITE);
        // Each tap on the save text runs the presenter's full set of checks and, when they pass,
        // starts a new request.
        TitleBar.TextAction saveAction = new TitleBar.TextAction(UIUtils.getString(R.string.modify_password_save_btn)) {
            @Override
            public void performAction(View view) {
                mPresenter.manageChangPSW();
            }
        };
        mTitleBar.addAction(saveAction);
    }

    @Override
    protected void initData() {
        super.initData();

        // Only the user name is prefilled. The password fields start empty, and the presenter
        // empties them again after a successful change.
        mModifyPasswordEtUserName.setText(UserCache.getUserName());
    }

    @Override
    public TextView getModifyPasswordEtUserName() {
        return mModifyPasswordEtUserName;
    }

    @Override
    public EditText getModifyPasswordEtOldPassword() {
        return mModifyPasswordEtOldPassword;
    }

    @Override
    public EditText getModifyPasswordEtNewPassword() {
        return mModifyPasswordEtNewPassword;
    }

    @Override
    public EditText getModifyPasswordEtComfirePassword() {
        return mModifyPasswordEtComfirePassword;
    }
}
