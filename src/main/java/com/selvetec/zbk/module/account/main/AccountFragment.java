/*
 * Account tab of the main screen. Once the layout views are bound, initListener wires each option
 * row to open its screen, the clear-cache row to wipe UserCache, and the exit row to a confirm
 * dialog. The dialog is kept in a field so that its own buttons and onStop can dismiss it.
 * Confirming clears the stored user and restarts at the login screen.
 */
package com.selvetec.zbk.module.account.main;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selvetec.zbk.R;
import com.selvetec.zbk.common.base.BasePresenter;
import com.selvetec.zbk.common.utils.DialogUtil;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.common.widget.OptionItemView;
import com.selvetec.zbk.module.account.invitation_code.InvitationCodeActivity;
import com.selvetec.zbk.module.account.my_collection.MyCollectionActivity;
import com.selvetec.zbk.module.account.my_share.MyShareActivity;
import com.selvetec.zbk.module.account.personinfo.PersonalInfoActivity;
import com.selvetec.zbk.module.activity.login.LoginActivity;
import com.selvetec.zbk.module.base.MyBaseFragment;
import com.selvetec.zbk.module.cache.UserCache;

/**
 * 主界面-账户
 */

public class AccountFragment extends MyBaseFragment {

    @BindView(R.id.settingPersonalInfo)
    OptionItemView mSettingPersonalInfo;
    @BindView(R.id.settingInvitationCode)
    OptionItemView mSettingInvitationCode;
    @BindView(R.id.settingMyCollection)
    OptionItemView mSettingMyCollection;
    @BindView(R.id.settingMyShare)
    OptionItemView mSettingMyShare;
    @BindView(R.id.settingClearCache)
    TextView mSettingClearCache;
    @BindView(R.id.settingExit)
    TextView mSettingExit;
    /**
     * Holds the most recent logout dialog; each tap on exit replaces it with a new one, and the
     * field stays non-null after the dialog is dismissed.
     */
    private Dialog mLoginOutDialog;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }


    @Override
    protected void initListener() {
        super.initListener();
        // Each of these four rows only starts its activity through the host context and passes
        // nothing along.
        mSettingPersonalInfo.setOnClickListener(v -> getMyContext().goToActivity(PersonalInfoActivity.class));
        mSettingInvitationCode.setOnClickListener(v -> getMyContext().goToActivity(InvitationCodeActivity.class));
        mSettingMyCollection.setOnClickListener(v -> getMyContext().goToActivity(MyCollectionActivity.class));
        mSettingMyShare.setOnClickListener(v -> getMyContext().goToActivity(MyShareActivity.class));
        // Clears everything in UserCache, not just the user, then confirms with a toast.
        mSettingClearCache.setOnClickListener(v -> {
            UserCache.clearAll();
            UIUtils.showToast(UIUtils.getString(R.string.clearAllCache));
        });
        mSettingExit.setOnClickListener(v -> {
            // The arguments are the title, the message, the confirm and cancel labels, and then
            // the confirm and cancel listeners, in that order.
            mLoginOutDialog = DialogUtil.showMessageDialog(getMyContext(),
                    UIUtils.getString(R.string.change_password_success_title),
                    UIUtils.getString(R.string.logout_description),
                    UIUtils.getString(R.string.logout_sure),
                    UIUtils.getString(R.string.logout_cancel),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mLoginOutDialog != null) {
                                mLoginOutDialog.dismiss();
                            }
                            // The user is cleared first so the login screen starts with no stored
                            // user; the login activity is then started with the task cleared, and
                            // removeAll is called on the host.
                            UserCache.clearUser();
                            getMyContext().goToActivityAndClearTask(LoginActivity.class);
                            getMyContext().removeAll();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mLoginOutDialog != null) {
                                mLoginOutDialog.dismiss();
                            }
                        }
                    });
            mLoginOutDialog.show();
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses any logout dialog when the fragment stops, so it is not left showing over a
        // screen the user has left.
        if (mLoginOutDialog != null) {
            mLoginOutDialog.dismiss();
        }
    }
}
