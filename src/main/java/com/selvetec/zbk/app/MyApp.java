/*
 * Application entry point that builds the Retrofit client singleton and registers the app with the
 * WeChat SDK at process start, then exposes the SDK handle statically.
 */
package com.selvetec.zbk.app;

import android.content.Context;

import com.selvetec.zbk.api.MyRetrofitClient;
import com.selvetec.zbk.common.base.BaseApp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MyApp extends BaseApp {

    @Override
    public void onCreate() {
        super.onCreate();
        MyRetrofitClient.initClient();

        registerWeChat(this);
    }

    /**
     * Null until onCreate has run, so getIWXAPI returns null before that.
     */
    private static IWXAPI mIWXAPI;

    private void registerWeChat(Context context) {
        mIWXAPI = WXAPIFactory.createWXAPI(context, AppConst.WEIXIN_APP_ID, true);
        mIWXAPI.registerApp(AppConst.WEIXIN_APP_ID);
    }

    public static IWXAPI getIWXAPI() {
        return mIWXAPI;
    }
}
