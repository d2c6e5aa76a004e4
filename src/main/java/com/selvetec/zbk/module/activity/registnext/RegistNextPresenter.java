/*
 * Checks an invitation code against the server and routes the user on the result. checkInviteCode
 * reads the trimmed text from the view and shows a toast if it is empty. Otherwise it shows
 * loading, calls the API on an IO thread and handles the reply on the main thread. The reply body
 * is turned into a string and then an array by shared helpers, and the array's first two elements
 * decide between opening registration and showing an error.
 */
package com.selvetec.zbk.module.activity.registnext;

import android.text.TextUtils;

import com.selvetec.zbk.R;
import com.selvetec.zbk.api.MyApi;
import com.selvetec.zbk.api.MyRetrofitClient;
import com.selvetec.zbk.common.base.BaseActivity;
import com.selvetec.zbk.common.utils.StringUtil;
import com.selvetec.zbk.common.utils.UIUtils;
import com.selvetec.zbk.module.activity.regist.RegistActivity;
import com.selvetec.zbk.module.base.MyBasePresenter;
import com.selvetec.zbk.module.base.ServerException;
import com.selvetec.zbk.module.cache.UserCache;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegistNextPresenter extends MyBasePresenter<IRegistNextView> {

    public RegistNextPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 验证邀请码
     */
    public void checkInviteCode() {
        // Trimming means a code made only of spaces counts as empty and is never sent.
        String inviteCode = getView().getCode().getText().toString().trim();

        // 邀请码为空判断
        if (TextUtils.isEmpty(inviteCode)) {
            UIUtils.showToast(UIUtils.getString(R.string.regist_next_invite_code));
        } else {
            getView().showLoading();

            MyApi api = MyRetrofitClient.getInstance().api();
            api.checkInviteCode(inviteCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((ResponseBody inviteCodeResponse) -> {
                                // Loading is hidden before parsing, so each branch below leaves
                                // the indicator off; an empty body string falls through without
                                // any message.
                                getView().hideLoading();

                                // 转化为字符串手动解析
                                String successStr = getStringFromResponseBody(inviteCodeResponse);
                                // 邀请码验证结果处理
                                if (!TextUtils.isEmpty(successStr)) {
                                    String[] strings = StringUtil.convertStrToArray(successStr);
                                    if (strings.length > 0) {
                                        // A first element of "1" marks a recognised reply, and the
                                        // second element then says whether the code is valid. For
                                        // example, ["1","true",x,y] stores x and y in UserCache,
                                        // opens RegistActivity and removes this screen, while
                                        // ["1","false",...] shows the wrong-code error.
                                        if ("1".equalsIgnoreCase(strings[0])) {
                                            if ("true".equalsIgnoreCase(strings[1])) {
                                                // 验证成功后保存数据
                                                UserCache.saveInviteCode(strings[2], strings[3]);
                                                // 跳转注册页面
                                                mContext.goToActivity(RegistActivity.class);
                                                mContext.removeCurrentActivity();
                                            } else {
                                                // 邀请码错误
                                                getView().showError(UIUtils.getString(R.string.regist_next_invite_code_error));
                                            }
                                        } else {
                                            getView().showError(UIUtils.getString(R.string.regist_next_invite_code_type_error));
                                        }
                                    } else {
                                        getView().showError(new ServerException(UIUtils.getString(R.string.fetch_data_error)));
                                    }
                                }
                            },
                            (Throwable throwable) -> getView().showError(throwable)
                    );
        }
    }

}
