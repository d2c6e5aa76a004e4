/*
 * Builds an OkHttpClient with 15-second connect, read and write timeouts into a static field.
 * getClient returns null until an instance has been constructed, and each new instance replaces
 * the shared client.
 */
package com.selvetec.zbk.common.base.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 创建OkHttpClient
 */
public class OkHttpManager {

    private static OkHttpClient mClient;

    public OkHttpManager() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpClient getClient() {
        return mClient;
    }
}
