/*
 * Drives the two network steps of password recovery: requesting a verification code for the
 * displayed phone, then checking the entered code with the server. Both calls run on the io
 * scheduler, deliver to the main thread, hide the loading indicator on a response, and interpret
 * the body text returned by getStringFromResponseBody. Success on the first step starts the view's
 * countdown, and success on the second opens ChangePasswordActivity and removes this screen.
 */
package com.selvetec.zbk.module.activity.forgetpassword;

import android.text.TextUtils;

import com.selvetec.zbk.R;
import com.selvetec.zbk.api.MyRetrofitClient;
import com.selvetec.zbk.common.base.BaseActivity;
import com.selvetec.zbk.common.utils.StringUtil;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.activity.changepassword.ChangePasswordActivity;
import com.selvetec.zbk.module.base.MyBasePresenter;
import com.selvetec.zbk.module.base.ServerException;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPasswordPresenter extends MyBasePresenter<IForgetPasswordView> {

    public ForgetPasswordPresenter(BaseActivity context) {
        super(context);
    }

    public void findPasswordTypeSendCode() {
        // The phone is read from the label, not from user input, so it is whatever the activity
        // loaded from UserCache.
        String phoneNum = getView().getForgetPasswordTvPhone().getText().toString().trim();
        getView().showLoading();

        Observable<ResponseBody> observable = MyRetrofitClient.getInstance().api()
                .accFindPswSendVCode(phoneNum);

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        findPswSendVCodeResponse -> {
                            getView().hideLoading();
                            String successStr = getStringFromResponseBody(findPswSendVCodeResponse);
                            // Only "0" means the code was sent. Any other non-empty text is shown
                            // as the error message, and an empty body just clears the loading
                            // indicator with no further feedback.
                            if(!TextUtils.isEmpty(successStr)) {
                                if ("0".equalsIgnoreCase(successStr)) {
                                    getView().startPasswordBtnSendCode();
                                } else {
                                    getView().showError(successStr);
                                }
                            }
                        },
                        throwable -> getView().showError(throwable)
                );
    }

    public void findPasswordTypeNext() {
        String phoneNum = getView().getForgetPasswordTvPhone().getText().toString().trim();
        String code = getView().getForgetPasswordEtCode().getText().toString().trim();

        // An empty code is rejected locally with a toast, and no request or loading indicator
        // follows.
        if(TextUtils.isEmpty(code)) {
            UIUtils.showToast(UIUtils.getString(R.string.forget_password_hint_code));
        } else {
            getView().showLoading();
            Observable<ResponseBody> observable = MyRetrofitClient.getInstance().api()
                    .accCodeIsEqual(phoneNum, code);

            observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            accCodeIsEqualResponse -> {
                                getView().hideLoading();
                                String successStr = getStringFromResponseBody(accCodeIsEqualResponse);
                                if(!TextUtils.isEmpty(successStr)) {
                                    // StringUtil splits the body into fields, and the first field
                                    // is a status code. For example, fields ["1", message] show
                                    // the message, a lone ["1"] shows "1", ["0"] moves on, and any
                                    // other first field is shown as is.
                                    String[] strings = StringUtil.convertStrToArray(successStr);
                                    if(strings.length > 0) {
                                        if ("1".equalsIgnoreCase(strings[0])) {
                                            getView().showError(strings.length > 1 ? strings[1] : strings[0]);
                                        } else if ("0".equalsIgnoreCase(strings[0])) {
                                            mContext.goToActivity(ChangePasswordActivity.class);
                                            mContext.removeCurrentActivity();
                                        } else {
                                            getView().showError(strings[0]);
                                        }
                                    } else {
                                        // An empty split result is treated as a server failure and
                                        // reported with the generic fetch-data-error string.
                                        getView().showError(new ServerException(UIUtils.getString(R.string.fetch_data_error)));
                                    }

                                }
                            },
                            throwable -> getView().showError(throwable)
                    );
        }
    }
}
