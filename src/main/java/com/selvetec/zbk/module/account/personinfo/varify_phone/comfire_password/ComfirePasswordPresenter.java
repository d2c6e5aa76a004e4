/*
 * Checks the entered login password against the server for the user in UserCache and moves on to
 * ChangePhoneActivity when the answer is "0". Input is validated locally first, then hashed and
 * sent off the main thread, and the reply is handled back on the main thread.
 */
package com.selvetec.zbk.module.account.personinfo.varify_phone.comfire_password;

import android.text.TextUtils;

import com.selvetec.zbk.R;
import com.selvetec.zbk.api.MyApi;
import com.selvetec.zbk.api.MyRetrofitClient;
import com.selvetec.zbk.common.base.BaseActivity;
import com.selvetec.zbk.common.utils.MD5Util;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.account.personinfo.varify_phone.comfire_password.change_phone.ChangePhoneActivity;
import com.selvetec.zbk.module.base.MyBasePresenter;
import com.selvetec.zbk.module.cache.UserCache;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComfirePasswordPresenter extends MyBasePresenter<IComfirePasswordView> {

    public ComfirePasswordPresenter(BaseActivity context) {
        super(context);
    }

    public void manageConfirmPSW() {
        // Trimming happens before both checks, so surrounding spaces count towards neither
        // emptiness nor length.
        String loginPassword = getView().getVarifyPhoneLoginPassword().getText().toString().trim();
        if (TextUtils.isEmpty(loginPassword)) {
            UIUtils.showToast(UIUtils.getString(R.string.comfire_password_empty));
            return;
        }
        // Example: "  abc12 " trims to five characters and is rejected here with a toast, before
        // any loading indicator or request.
        if (loginPassword.length()<6){
            UIUtils.showToast(UIUtils.getString(R.string.change_password_size));
            return;
        }

        getView().showLoading();
        String uid = UserCache.getUserID();
        // The variable is overwritten with the MD5Util.MD5To32 result, so only that value, not the
        // typed text, reaches manageConfirmPSW.
        loginPassword = MD5Util.MD5To32(loginPassword);
        MyApi myApi = MyRetrofitClient.getInstance().api();
        myApi.manageConfirmPSW(uid, loginPassword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(manageConfirmPSWResponse -> {
                    getView().hideLoading();
                    String successStr = getStringFromResponseBody(manageConfirmPSWResponse);
                    // A null or empty body string ends the call silently once the loading
                    // indicator is hidden.
                    if (!TextUtils.isEmpty(successStr)) {
                        //如果结果为0，跳转到更换手机页，否则展示错误信息
                        if ("0".equalsIgnoreCase(successStr)) {
                            mContext.goToActivity(ChangePhoneActivity.class);
                        } else {
                            getView().showError(successStr);
                        }
                    }
                }
                , throwable -> {
                    getView().showError(throwable);
                }
        );
    }
}
