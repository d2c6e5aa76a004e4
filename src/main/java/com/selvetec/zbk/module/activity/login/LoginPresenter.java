/*
 * Validates the login form and sends the user name with an MD5 hash of the password. An empty
 * field stops with a toast before any request. The call runs on the io scheduler and is observed
 * on the main thread, where the reply is split into fields with a status first. Status "0" saves
 * the user and opens MainActivity, and status "1" shows the server's message.
 */
package com.selvetec.zbk.module.activity.login;

import android.text.TextUtils;

import com.selvetec.zbk.R;
import com.selvetec.zbk.api.MyApi;
import com.selvetec.zbk.api.MyRetrofitClient;
import com.selvetec.zbk.common.base.BaseActivity;
import com.selvetec.zbk.common.utils.MD5Util;
import com.selvetec.zbk.common.utils.StringUtil;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.activity.MainActivity;
import com.selvetec.zbk.module.base.MyBasePresenter;
import com.selvetec.zbk.module.base.ServerException;
import com.selvetec.zbk.module.cache.UserCache;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends MyBasePresenter<ILoginView> {

    public LoginPresenter(BaseActivity context) {
        super(context);
    }

    public void login() {
        String userName = getView().getEtUserName().getText().toString().trim();
        // The password is trimmed as well, so leading or trailing spaces are never part of what
        // gets hashed.
        String pwd = getView().getEtPwd().getText().toString().trim();

        if (TextUtils.isEmpty(userName)) {
            UIUtils.showToast(UIUtils.getString(R.string.userName_not_empty));
            return;
        }

        // After trim, a password made only of spaces counts as empty.
        if (StringUtil.isEmpty(pwd)) {
            UIUtils.showToast(UIUtils.getString(R.string.password_not_empty));
            return;
        }

        getView().showLoading();
        // The hash replaces the text, so only MD5To32's output reaches accLogin.
        pwd = MD5Util.MD5To32(pwd);
        MyApi service = MyRetrofitClient.getInstance().api();
        service.accLogin(userName, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginResponse -> {
                    getView().hideLoading();
                    String successStr = getStringFromResponseBody(loginResponse);
                    if (!TextUtils.isEmpty(successStr)) {
                        String[] strings = StringUtil.convertStrToArray(successStr);
                        if (strings.length > 0) {
                            // Status "1" shows the second field when present, otherwise the
                            // status. Any status other than "0" or "1" matches no branch and shows
                            // nothing, with loading already hidden.
                            if ("1".equalsIgnoreCase(strings[0])) {
                                getView().showError(strings.length > 1 ? strings[1] : strings[0]);
                            } else if ("0".equalsIgnoreCase(strings[0])) {
                                getView().show(UIUtils.getString(R.string.login_success));
                                // Success expects at least seven fields. The six after the status
                                // are passed to UserCache in order.
                                UserCache.saveUser(strings[1], strings[2], strings[3], strings[4], strings[5], strings[6]);
                                // MainActivity is opened through the clear-task variant before
                                // this screen is removed.
                                mContext.goToActivityAndClearTask(MainActivity.class);
                                mContext.removeCurrentActivity();
                            }
                        } else {
                            getView().showError(new ServerException(UIUtils.getString(R.string.fetch_data_error)));
                        }
                    }
                }, throwable -> {
                    // Network and stream errors reach showError as a Throwable.
                    getView().showError(throwable);
                });
    }
}
