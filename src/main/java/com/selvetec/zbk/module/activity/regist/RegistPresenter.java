/*
 * Validates the registration form, read through IRegistView, and drives two server flows with
 * RxJava. sendCode checks the phone number and requests a code, starting the view's countdown when
 * the reply is "0". regist validates name, phone, password and code, then checks the username.
 * Only when the server answers "0" does it chain the registration request through flatMap. A
 * successful registration saves the returned user fields in UserCache and moves to MainActivity.
 * Server replies are read as strings via getStringFromResponseBody, and failures reach the view's
 * showError.
 */
package com.selvetec.zbk.module.activity.regist;

import android.text.TextUtils;

import com.selvetec.zbk.R;
import com.selvetec.zbk.api.MyRetrofitClient;
import com.selvetec.zbk.common.base.BaseActivity;
import com.selvetec.zbk.common.utils.MD5Util;
import com.selvetec.zbk.common.utils.StringUtil;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.activity.MainActivity;
import com.selvetec.zbk.module.base.MyBasePresenter;
import com.selvetec.zbk.module.base.ServerException;
import com.selvetec.zbk.module.cache.UserCache;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RegistPresenter extends MyBasePresenter<IRegistView> {
    public RegistPresenter(BaseActivity context) {
        super(context);
    }

    public void sendCode() {
        // The input is trimmed, so a number made only of spaces counts as empty.
        String phoneNum = getView().getRegistEtTelphone().getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            UIUtils.showToast(UIUtils.getString(R.string.regist_empty_telphone));
        } else if (!StringUtil.isPhoneNumber(phoneNum)) {
            UIUtils.showToast(UIUtils.getString(R.string.regist_error_telphone));
        } else {
            getView().showLoading();
            // The request runs on the io scheduler and its result is delivered on the main thread,
            // where the view can be touched.
            MyRetrofitClient.getInstance().api()
                    .sendCode(phoneNum)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((ResponseBody sendCodeResponse) -> {
                        getView().hideLoading();
                        String successStr = getStringFromResponseBody(sendCodeResponse);
                        if (!TextUtils.isEmpty(successStr)) {
                            // A reply of "0" means the code went out, and any other non-empty
                            // reply is shown as the error text. An empty reply only hides the
                            // loading indicator.
                            if ("0".equalsIgnoreCase(successStr)) {
                                getView().startRegistBtnSendCode();
                            } else {
                                getView().showError(successStr);
                            }
                        }
                    }, (Throwable throwable) -> getView().showError(throwable));
        }
    }

    /**
     * Checks the fields in a fixed order (username, phone, password, then code) and stops at the
     * first problem, so each attempt shows at most one toast.
     */
    public void regist() {
        String userName = getView().getRegistEtUserName().getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            UIUtils.showToast(UIUtils.getString(R.string.regist_empty_userName));
        } else if (userName.length() < 6) {
            UIUtils.showToast(UIUtils.getString(R.string.regist_error_userName));
        } else {
            String phoneNum = getView().getRegistEtTelphone().getText().toString().trim();
            if (TextUtils.isEmpty(phoneNum)) {
                UIUtils.showToast(UIUtils.getString(R.string.regist_empty_telphone));
            } else if (!StringUtil.isPhoneNumber(phoneNum)) {
                UIUtils.showToast(UIUtils.getString(R.string.regist_error_telphone));
            } else {
                String password = getView().getRegistEtPassword().getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    UIUtils.showToast(UIUtils.getString(R.string.regist_empty_password));
                } else if (password.length() <= 6) {
                    UIUtils.showToast(UIUtils.getString(R.string.regist_error_password));
                } else {
                    String sendCode = getView().getRegistEtCode().getText().toString().trim();
                    if (TextUtils.isEmpty(sendCode)) {
                        UIUtils.showToast(UIUtils.getString(R.string.regist_empty_code));
                    } else {
                        getView().showLoading();
                        // Only this hashed value is passed to the API; the raw password stays in
                        // the presenter.
                        String psw = MD5Util.MD5To32(password);
                        // Invite ids are read from UserCache at submit time and sent unchanged
                        // with the registration.
                        String inviteUserID = UserCache.getInviteCodeUserId();
                        String inviteCodeID = UserCache.getInviteCode();
                        // The username check runs first. Because subscribeOn comes after the
                        // flatMap, both this check and the chained regist call run on the io
                        // scheduler.
                        MyRetrofitClient.getInstance().api()
                                .checkUserName(userName)
                                .flatMap(new Func1<ResponseBody, Observable<ResponseBody>>() {
                                    @Override
                                    public Observable<ResponseBody> call(ResponseBody checkUserNameResponse) {
                                        String successStr = getStringFromResponseBody(checkUserNameResponse);
                                        if (!TextUtils.isEmpty(successStr)) {
                                            // "1" means the name is taken. Turning it into
                                            // Observable.error skips the regist request and lands
                                            // in the error handler below.
                                            if ("1".equalsIgnoreCase(successStr)) {
                                                return Observable.error(new ServerException(UIUtils.getString(R.string.regist_username_exit)));
                                            } else if ("0".equalsIgnoreCase(successStr)) {
                                                return MyRetrofitClient.getInstance().api()
                                                        .regist(phoneNum, userName, psw, inviteUserID, inviteCodeID, sendCode);
                                            } else {
                                                // Any other non-empty reply becomes the error
                                                // message itself, and an empty reply becomes a
                                                // generic fetch error.
                                                return Observable.error(new ServerException(successStr));
                                            }
                                        } else {
                                            return Observable.error(new ServerException(UIUtils.getString(R.string.fetch_data_error)));
                                        }
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe((ResponseBody responseBody) -> {
                                            getView().hideLoading();
                                            String successStr = getStringFromResponseBody(responseBody);
                                            if (!TextUtils.isEmpty(successStr)) {
                                                // The registration reply is split into fields, with
                                                // element 0 holding the status.
                                                String[] strings = StringUtil.convertStrToArray(successStr);
                                                if (strings.length > 0) {
                                                    // A first field other than "1" or "0" is dropped
                                                    // without any message.
                                                    if ("1".equalsIgnoreCase(strings[0])) {
                                                        // On failure the second field is the message when it
                                                        // is present: ["1", "msg"] shows "msg", while ["1"]
                                                        // shows "1".
                                                        getView().showError(strings.length > 1 ? strings[1] : strings[0]);
                                                    } else if ("0".equalsIgnoreCase(strings[0])) {//success
                                                        // The success notice is passed to showError as a
                                                        // plain string.
                                                        getView().showError(UIUtils.getString(R.string.regist_success));
                                                        // Fields 1 to 6 of the reply are stored as the user,
                                                        // in that order.
                                                        UserCache.saveUser(strings[1], strings[2], strings[3], strings[4], strings[5], strings[6]);
                                                        // Navigates to MainActivity through
                                                        // goToActivityAndClearTask and then removes this
                                                        // screen.
                                                        mContext.goToActivityAndClearTask(MainActivity.class);
                                                        mContext.removeCurrentActivity();
                                                    }
                                                } else {
                                                    getView().showError(new ServerException(UIUtils.getString(R.string.fetch_data_error)));
                                                }
                                            }
                                        },
                                        (Throwable throwable) -> getView().showError(throwable));
                    }
                }
            }
        }
    }
}
