/*
 * Checks the password form and then sends the change request with the cached user id and both
 * passwords passed through MD5To32. The checks run in a fixed order: old, new, length, confirm,
 * match. The first one that fails shows its toast and stops. The request is subscribed on the io
 * scheduler and its answer is handled on the main thread. There the loading state is dismissed,
 * and the server's text decides whether the form is cleared or shown as an error.
 */
package com.selvetec.zbk.module.account.personinfo.modify_password;

import android.text.TextUtils;

import com.selvetec.zbk.R;
import com.selvetec.zbk.api.MyRetrofitClient;
import com.selvetec.zbk.common.base.BaseActivity;
import com.selvetec.zbk.common.utils.MD5Util;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.base.MyBasePresenter;
import com.selvetec.zbk.module.cache.UserCache;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: 修改密码Presenter
 */
public class ModifyPasswordPresenter extends MyBasePresenter<IModifyPasswordView> {

    public ModifyPasswordPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Every field is trimmed before it is checked, so a field of only spaces counts as empty.
     */
    public void manageChangPSW() {

        String oldPassword = getView().getModifyPasswordEtOldPassword().getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            UIUtils.showToast(UIUtils.getString(R.string.modify_password_hint_old_password));
            return;
        }

        String newPassword = getView().getModifyPasswordEtNewPassword().getText().toString().trim();
        if (TextUtils.isEmpty(newPassword)) {
            UIUtils.showToast(UIUtils.getString(R.string.modify_password_hint_new_password));
            return;
        }

        // The length is counted after trimming: "12345" (5) is rejected and " 123456 " (6 after
        // trimming) passes.
        if (newPassword.length() < 6) {
            UIUtils.showToast(UIUtils.getString(R.string.modify_password_less_error));
            return;
        }

        String comfirePassword = getView().getModifyPasswordEtComfirePassword().getText().toString().trim();
        if (TextUtils.isEmpty(comfirePassword)) {
            UIUtils.showToast(UIUtils.getString(R.string.modify_password_hint_comfire_password));
            return;
        }

        // The comparison is exact and case sensitive, on the trimmed values.
        if (!newPassword.equals(comfirePassword)) {
            UIUtils.showToast(UIUtils.getString(R.string.modify_password_error));
            return;
        }

        // Loading is shown only once every check has passed, so a failed check leaves no loading
        // state to dismiss.
        getView().showLoading();
        String uid = UserCache.getUserID();
        // Hashing happens only after the checks, so the length and match checks see the typed
        // text.
        oldPassword = MD5Util.MD5To32(oldPassword);
        newPassword = MD5Util.MD5To32(newPassword);
        MyRetrofitClient.getInstance().api().manageChangPSW(uid, oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(manageChangPSWResponse -> {
                    getView().hideLoading();
                    String successStr = getStringFromResponseBody(manageChangPSWResponse);
                    // An empty answer leaves the form as it is and shows nothing beyond dismissing
                    // the loading state.
                    if (!TextUtils.isEmpty(successStr)) {
                        // The server answers with this message when the change succeeded
                        if ("\u5bc6\u7801\u4fee\u6539\u6210\u529f\uff01".equalsIgnoreCase(successStr)) {
                            // Only the three password fields are emptied; the user name row keeps
                            // its text.
                            getView().getModifyPasswordEtOldPassword().setText("");
                            getView().getModifyPasswordEtNewPassword().setText("");
                            getView().getModifyPasswordEtComfirePassword().setText("");
                        } else {
                            getView().showError(successStr);
                        }
                    }
                }, throwable -> getView().showError(throwable));
    }
}
