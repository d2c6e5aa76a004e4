/*
 * Fetches the phone number for the user id held in UserCache and writes it into the view's
 * description. The request runs on the io scheduler and its result is delivered on the main
 * thread, which is why the callbacks may touch the TextView directly.
 */
package com.selvetec.zbk.module.account.personinfo.varify_phone;

import android.text.TextUtils;

import com.selvetec.zbk.R;
import com.selvetec.zbk.api.MyApi;
import com.selvetec.zbk.api.MyRetrofitClient;
import com.selvetec.zbk.common.base.BaseActivity;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.base.MyBasePresenter;
import com.selvetec.zbk.module.cache.UserCache;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VarifyPhonePresenter extends MyBasePresenter<IVarifyPhoneView> {

    public VarifyPhonePresenter(BaseActivity context) {
        super(context);
    }

    public void manageLoadUserPhone() {
        getView().showLoading();
        String uid = UserCache.getUserID();
        MyApi myApi = MyRetrofitClient.getInstance().api();
        myApi.manageLoadUserPhone(uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(manageLoadUserPhoneResponse -> {
                    getView().hideLoading();
                    String successStr = getStringFromResponseBody(manageLoadUserPhoneResponse);
                    // A null or empty string from getStringFromResponseBody leaves the text
                    // unchanged; the loading indicator is still hidden first.
                    if (!TextUtils.isEmpty(successStr)) {
                        getView().getVarifyPhoneTvDescription().setText(UIUtils.getString(R.string.varify_phone_description, successStr));
                    }
                }
                , throwable -> {
                    getView().showError(throwable);
                }
        );

    }
}
