/*
 * Asks the server whether a saved login token is still valid and tells the splash view where to
 * go. The API call runs on an IO thread, and its result is handled on the main thread, where the
 * body is converted to a string and then an array. Only a first element of "0" calls
 * toToMain(true). Every other outcome, including an empty body, an empty array or a request error,
 * calls toToMain(false).
 */
package com.selvetec.zbk.module.activity.welcome;

import android.text.TextUtils;

import com.selvetec.zbk.R;
import com.selvetec.zbk.api.MyApi;
import com.selvetec.zbk.api.MyRetrofitClient;
import com.selvetec.zbk.common.base.BaseActivity;
import com.selvetec.zbk.common.utils.StringUtil;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.base.MyBasePresenter;
import com.selvetec.zbk.module.base.ServerException;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WelcomePresenter extends MyBasePresenter<IWelcomeView> {

    public WelcomePresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 启动画面，如果已经登录判断登录是否过期
     */
    public void accSSOTokenCheck(String token, String userid) {

        MyApi api = MyRetrofitClient.getInstance().api();
        api.accSSOTokenCheck(token, userid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResponseBody accSSOTokenCheckResponse) -> {
                            getView().hideLoading();

                            // 转化为字符串手动解析
                            String successStr = getStringFromResponseBody(accSSOTokenCheckResponse);
                            // 验证结果处理
                            if (!TextUtils.isEmpty(successStr)) {
                                String[] strings = StringUtil.convertStrToArray(successStr);
                                if (strings.length > 0) {
                                    // For example, a parsed array ["0", ...] accepts the token,
                                    // while ["1", ...] or any other first value sends the user to
                                    // login.
                                    if ("0".equalsIgnoreCase(strings[0])) {
                                        getView().toToMain(true);
                                    } else {
                                        getView().toToMain(false);
                                    }
                                } else {
                                    // Here, as with an empty response or a failed request, the
                                    // token is not accepted and login opens.
                                    getView().showError(new ServerException(UIUtils.getString(R.string.fetch_data_error)));
                                    getView().toToMain(false);
                                }

                            } else {
                                getView().toToMain(false);
                            }
                        },
                        (Throwable throwable) -> {
                            // The error is shown first, and toToMain still runs afterwards, so a
                            // failed request moves on to login after the usual delay.
                            getView().showError(throwable);
                            getView().toToMain(false);
                        }
                );

    }
}
