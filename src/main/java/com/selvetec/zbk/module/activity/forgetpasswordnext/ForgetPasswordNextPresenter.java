/*
 * Validates the recovery form, then asks the server for the account's recovery data. The checks
 * run in order: phone not empty, code not empty, code equal to the on-screen code. Each failure
 * shows a toast and returns before any loading indicator or request. The request runs on the io
 * scheduler and its result is handled on the main thread. There the body is split into fields
 * whose first element is a status.
 */
package com.selvetec.zbk.module.activity.forgetpasswordnext;

import android.text.TextUtils;

import com.selvetec.zbk.R;
import com.selvetec.zbk.api.MyApi;
import com.selvetec.zbk.api.MyRetrofitClient;
import com.selvetec.zbk.common.base.BaseActivity;
import com.selvetec.zbk.common.utils.StringUtil;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.activity.forgetpassword.ForgetPasswordActivity;
import com.selvetec.zbk.module.base.MyBasePresenter;
import com.selvetec.zbk.module.base.ServerException;
import com.selvetec.zbk.module.cache.UserCache;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPasswordNextPresenter extends MyBasePresenter<IForgetPasswordNextView> {

    public ForgetPasswordNextPresenter(BaseActivity context) {
        super(context);
    }

    public void getForgetPasswordInfo() {
        // Because of trim, input made only of spaces counts as empty.
        String userName = getView().getForgetPasswordNextEtPhone().getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            UIUtils.showToast(UIUtils.getString(R.string.userName_not_empty));
            return;
        }

        String code = getView().getForgetPasswordNextEtCode().getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            UIUtils.showToast(UIUtils.getString(R.string.forget_password_next_hint_code));
            return;
        }

        // The entered code must match the locally generated one shown on screen
        String randCode = getView().getForgetPasswordNextTvRandCode().getText().toString().trim();
        // Both sides are trimmed and case is ignored, so with "4821" on screen an entry of " 4821
        // " passes.
        if (!code.equalsIgnoreCase(randCode)) {
            UIUtils.showToast(UIUtils.getString(R.string.forget_password_code_error));
            return;
        }

        // Loading is shown only after all three local checks have passed.
        getView().showLoading();
        MyApi service = MyRetrofitClient.getInstance().api();
        service.getForgetPasswordInfo(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(forgetPasswordInfo -> {
                    getView().hideLoading();
                    String successStr = getStringFromResponseBody(forgetPasswordInfo);
                    // An empty body string skips every branch, so no message appears.
                    if (!TextUtils.isEmpty(successStr)) {
                        String[] strings = StringUtil.convertStrToArray(successStr);
                        if (strings.length > 0) {
                            // Status "1" shows the server's message from the second field when
                            // there is one, and otherwise the status itself.
                            if ("1".equalsIgnoreCase(strings[0])) {
                                getView().showError(strings.length > 1 ? strings[1] : strings[0]);
                            } else if ("0".equalsIgnoreCase(strings[0])) {
                                // Success expects at least four fields, and the three after the
                                // status go to UserCache. ForgetPasswordActivity is opened first,
                                // then removeCurrentActivity is called on this screen.
                                UserCache.saveForgetPasswordNext(strings[1], strings[2], strings[3]);
                                mContext.goToActivity(ForgetPasswordActivity.class);
                                mContext.removeCurrentActivity();
                            } else {
                                // Any status other than "0" or "1" is shown as the error text
                                // itself.
                                getView().showError(strings[0]);
                            }
                        } else {
                            getView().showError(new ServerException(UIUtils.getString(R.string.fetch_data_error)));
                        }
                    }
                }, throwable -> {
                    // Request and stream errors reach showError as a Throwable.
                    getView().showError(throwable);
                });
    }
}
