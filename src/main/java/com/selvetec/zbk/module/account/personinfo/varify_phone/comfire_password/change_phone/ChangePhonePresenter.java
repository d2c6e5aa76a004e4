/*
 * Checks the input from the view and drives two requests: one sends a verification code to the new
 * number, and one submits the user id, phone and code. Both run on the io scheduler and deliver
 * results on the main thread. There the body is read as a string, and "0" means success. When the
 * submit succeeds, the current activity is removed and MainActivity is opened with a cleared task
 * and a flag bundle.
 */
package com.selvetec.zbk.module.account.personinfo.varify_phone.comfire_password.change_phone;

import android.os.Bundle;
import android.text.TextUtils;

import com.selvetec.zbk.R;
import com.selvetec.zbk.api.MyApi;
import com.selvetec.zbk.api.MyRetrofitClient;
import com.selvetec.zbk.app.AppConst;
import com.selvetec.zbk.common.base.BaseActivity;
import com.selvetec.zbk.common.utils.StringUtil;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.activity.MainActivity;
import com.selvetec.zbk.module.base.MyBasePresenter;
import com.selvetec.zbk.module.cache.UserCache;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePhonePresenter extends MyBasePresenter<IChangePhoneView> {
    public ChangePhonePresenter(BaseActivity context) {
        super(context);
    }

    /**
     * The empty check comes before the format check, so blank input gets its own toast. Neither
     * failure sends a request.
     */
    public void sendCode() {
        // Trimming means leading or trailing spaces do not fail the phone-number check.
        String phoneNum = getView().getChangePhoneNewPhone().getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            UIUtils.showToast(UIUtils.getString(R.string.change_phone_empty));
        }
        else if (!StringUtil.isPhoneNumber(phoneNum)) {
            UIUtils.showToast(UIUtils.getString(R.string.change_phone_error));
        }
        else {
            // The loading indicator is shown only after the input passes.
            getView().showLoading();
            MyApi api = MyRetrofitClient.getInstance().api();
            api.sendCode(phoneNum)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe((ResponseBody sendCodeResponse) -> {
                              getView().hideLoading();
                              String successStr = getStringFromResponseBody(sendCodeResponse);
                              // An empty body string shows nothing and starts no countdown.
                              if (!TextUtils.isEmpty(successStr)) {
                                  // Only "0" counts as success. Any other non-empty text, for
                                  // example a server message, is shown to the user as the error.
                                  if ("0".equalsIgnoreCase(successStr)) {//成功
                                      getView().startSendCode();
                                  } else {
                                      getView().showError(successStr);
                                  }
                              }
                          },
                          throwable -> getView().showError(throwable));
        }
    }

    /**
     * Repeats the same phone checks as sendCode, then requires a non-empty code. The code's format
     * is not checked here.
     */
    public void manageChangPhone() {
        String phoneNum = getView().getChangePhoneNewPhone().getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            UIUtils.showToast(UIUtils.getString(R.string.change_phone_empty));
        }
        else if (!StringUtil.isPhoneNumber(phoneNum)) {
            UIUtils.showToast(UIUtils.getString(R.string.change_phone_error));
        }
        else {
            String sendCode = getView().getChangePhoneEtCode().getText().toString().trim();
            if (TextUtils.isEmpty(sendCode)) {
                UIUtils.showToast(UIUtils.getString(R.string.change_phone_code_empty));
            }
            else {
                getView().showLoading();
                // The cached user id tells the server which account's phone is changing.
                String uid = UserCache.getUserID();
                MyApi api = MyRetrofitClient.getInstance().api();
                api.manageChangPhone(uid, phoneNum, sendCode)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe((ResponseBody manageChangPhoneResponse) -> {
                                  getView().hideLoading();
                                  String successStr = getStringFromResponseBody(manageChangPhoneResponse);
                                  if (!TextUtils.isEmpty(successStr)) {
                                      if ("0".equalsIgnoreCase(successStr)) {//修改成功
                                          // The current screen is removed before navigating.
                                          // goToActivityAndClearTask then starts MainActivity with
                                          // the back stack cleared.
                                          mContext.removeCurrentActivity();
                                          Bundle mBundle = new Bundle();
                                          // CHANGE_PHONE_KEY mapped to CHANGE_PHONE_VALUE travels
                                          // to MainActivity in the bundle.
                                          mBundle.putString(AppConst.CHANGE_PHONE_KEY,
                                                  AppConst.CHANGE_PHONE_VALUE);
                                          mContext.goToActivityAndClearTask(MainActivity.class,
                                                  mBundle);
                                      } else {
                                          getView().showError(successStr);
                                      }
                                  }
                              },
                              throwable -> getView().showError(throwable));
            }
        }
    }
}
