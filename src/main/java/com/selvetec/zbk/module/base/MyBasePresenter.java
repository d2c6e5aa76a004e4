/*
 * Presenter base that keeps its BaseActivity and turns an OkHttp response body into a string,
 * reporting a failed fetch to that activity.
 */
package com.selvetec.zbk.module.base;

import android.text.TextUtils;

import com.selvetec.zbk.R;
import com.selvetec.zbk.common.base.BaseActivity;
import com.selvetec.zbk.common.base.BasePresenter;
import com.selvetec.zbk.common.utils.UIUtils;

import okhttp3.ResponseBody;

public class MyBasePresenter<V> extends BasePresenter<V> {

    public BaseActivity mContext;

    public MyBasePresenter(BaseActivity context) {
        super(context);
        mContext = context;
    }

    /**
     * Returns the body text. If the body is empty or reading it throws, it first reports a
     * ServerException with the fetch_data_error string and then returns "", so callers can stop on
     * "". string() consumes the body, so call this once per response.
     */
    public String getStringFromResponseBody(ResponseBody responseBody) {
        String remoteJson = "";
        try {
            remoteJson = responseBody.string();
            if (TextUtils.isEmpty(remoteJson)) {
                mContext.show(new ServerException(UIUtils.getString(R.string.fetch_data_error)));
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            mContext.show(new ServerException(UIUtils.getString(R.string.fetch_data_error)));
            return "";
        }
        return remoteJson;
    }

}
