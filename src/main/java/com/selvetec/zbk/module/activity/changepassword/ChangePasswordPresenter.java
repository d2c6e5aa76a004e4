/*
 * Checks the new and confirm password fields, hashes the password and sends it together with the
 * user id kept by UserCache for the forget-password flow. The text reply is parsed into a status
 * code. On success a dialog is shown, and confirming it clears that cached id and reopens the
 * login screen on a cleared task. Failures are shown through the view's showError.
 */
package com.selvetec.zbk.module.activity.changepassword;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.selvetec.zbk.R;
import com.selvetec.zbk.api.MyRetrofitClient;
import com.selvetec.zbk.common.base.BaseActivity;
import com.selvetec.zbk.common.utils.MD5Util;
import com.selvetec.zbk.common.utils.StringUtil;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.activity.login.LoginActivity;
import com.selvetec.zbk.module.base.MyBasePresenter;
import com.selvetec.zbk.module.base.ServerException;
import com.selvetec.zbk.module.cache.UserCache;
import com.sea.alertview.CustomDialog;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ChangePasswordPresenter extends MyBasePresenter<IChangePasswordView> {

    public ChangePasswordPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Checks run in order and stop at the first failure with a toast: empty new password, empty
     * confirmation, mismatch, then length under 6. Input is trimmed first, so surrounding spaces
     * do not count; for example "abc12" typed twice passes the match check but fails the length
     * check.
     */
    public void changePassword() {
        String newPsw = getView().getUpdatePasswordNewPwd().getText().toString().trim();
        String comfirePsw = getView().getUpdatePasswordComfire().getText().toString().trim();
        if (TextUtils.isEmpty(newPsw)) {
            UIUtils.showToast(UIUtils.getString(R.string.update_password_hint_password));
        } else {
            if (TextUtils.isEmpty(comfirePsw)) {
                UIUtils.showToast(UIUtils.getString(R.string.update_password_hint_comfire));
            } else {
                if (!newPsw.equals(comfirePsw)) {
                    UIUtils.showToast(UIUtils.getString(R.string.change_password_input_error));
                } else {
                    if (newPsw.length() < 6) {
                        UIUtils.showToast(UIUtils.getString(R.string.change_password_size));
                    } else {
                        getView().showLoading();
                        // The id comes from the forget-password cache that is cleared after a
                        // successful change.
                        String uId = UserCache.getForgetPasswordNextFID();
                        // Only the hash from MD5Util.MD5To32 is sent, never the typed text.
                        newPsw = MD5Util.MD5To32(newPsw);
                        Observable<ResponseBody> respons = MyRetrofitClient.getInstance().api()
                                .accChangPSW(uId, newPsw);
                        // The request runs on the io scheduler, and results come back on the main
                        // thread so the callbacks can touch views and show a dialog.
                        respons.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<ResponseBody>() {
                                               @Override
                                               public void call(ResponseBody accChangPSWResponse) {
                                                   getView().hideLoading();
                                                   String successStr = getStringFromResponseBody(accChangPSWResponse);
                                                   if (!TextUtils.isEmpty(successStr)) {
                                                       // The first part is the status. "1" shows the second
                                                       // part as the message when there is one, else "1"
                                                       // itself; "0" means success; any other status is
                                                       // shown as it stands. An empty reply string shows
                                                       // nothing.
                                                       String[] strings = StringUtil.convertStrToArray(successStr);
                                                       if (strings.length > 0) {
                                                           if ("1".equalsIgnoreCase(strings[0])) {
                                                               getView().showError(strings.length > 1 ? strings[1] : strings[0]);
                                                           } else if ("0".equalsIgnoreCase(strings[0])) {
                                                               // The dialog has only a confirm button, and leaving
                                                               // the screen happens only from its click handler.
                                                               CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                                                               builder.setTitle(R.string.change_password_success_title);
                                                               builder.setMessage(R.string.change_password_success_description);
                                                               builder.setPositiveButton(R.string.confirm,
                                                                       new DialogInterface.OnClickListener() {
                                                                           @Override
                                                                           public void onClick(DialogInterface dialog,
                                                                                               int which) {
                                                                               // 清除信息
                                                                               UserCache.clearForgetPasswordNext();
                                                                               // Opens login on a cleared task, then removes this
                                                                               // activity as well.
                                                                               mContext.goToActivityAndClearTask(LoginActivity.class);
                                                                               mContext.removeCurrentActivity();
                                                                           }
                                                                       });
                                                               builder.create().show();
                                                           } else {
                                                               getView().showError(strings[0]);
                                                           }
                                                       } else {
                                                           // A reply that splits into no parts is reported as a
                                                           // generic fetch error wrapped in ServerException.
                                                           getView().showError(new ServerException(UIUtils.getString(R.string.fetch_data_error)));
                                                       }
                                                   }
                                               }
                                           },
                                        new Action1<Throwable>() {
                                            @Override
                                            public void call(Throwable throwable) {
                                                // Network or conversion errors from the Observable
                                                // arrive here and go straight to the view.
                                                getView().showError(throwable);
                                            }
                                        });
                    }
                }
            }
        }
    }
}
