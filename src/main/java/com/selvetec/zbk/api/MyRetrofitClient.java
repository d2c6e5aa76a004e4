/*
 * Lazily creates the single client that hands BaseRetrofitClient the MyApi base URL and interface
 * class. MyApp.onCreate calls initClient at startup.
 */
package com.selvetec.zbk.api;

import com.selvetec.zbk.common.base.retrofit.BaseRetrofitClient;

public class MyRetrofitClient extends BaseRetrofitClient<MyApi> {

    public static MyRetrofitClient mInstance;

    @Override
    protected String getBaseUrl() {
        return MyApi.BASE_URL;
    }

    @Override
    protected Class getAPIClass() {
        return MyApi.class;
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls build one instance.
     */
    public static MyRetrofitClient initClient() {
        if (mInstance == null) {
            //保证异步处理安全操作
            synchronized (MyRetrofitClient.class) {
                if (mInstance == null) {
                    mInstance = new MyRetrofitClient();
                }
            }
        }
        return mInstance;
    }

    /**
     * Creates the instance on first use if initClient has not run yet.
     */
    public static MyRetrofitClient getInstance() {
        if (mInstance == null) {
            initClient();
        }
        return mInstance;
    }
}
