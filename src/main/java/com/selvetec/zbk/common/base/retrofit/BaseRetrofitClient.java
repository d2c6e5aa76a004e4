/*
 * Builds a typed Retrofit API for a subclass. The constructor combines the subclass's base URL and
 * API interface with the OkHttpManager client, Gson conversion and RxJava call adapters, then
 * keeps the generated implementation in mApi. getRequestBody turns any object into a JSON request
 * body for those calls.
 */
package com.selvetec.zbk.common.base.retrofit;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @Description 创建Retrofit
 * @Description: 设置API serverUrl
 */
public abstract class BaseRetrofitClient<T> {
    public T mApi; // T就是API的自动实现类
    private static Retrofit retrofit;
    private static String mBaseUrl;


    /**
     * getBaseUrl and getAPIClass are called from this constructor, before subclass fields are
     * initialized, so they must not depend on instance state. Each instance builds its own
     * Retrofit and API implementation.
     */
    public BaseRetrofitClient() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(getBaseUrl());
        // An OkHttpManager is constructed first, before OkHttpManager.getClient() is read below.
        new OkHttpManager();
        // The cast is unchecked, so getAPIClass must name the interface that matches T; a mismatch
        // only fails later, where the result is used as T.
        mApi = (T) builder
                .client(OkHttpManager.getClient())
                .addConverterFactory(GsonConverterFactory.create())//Gson转化
                //使用Rxjava
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(getAPIClass());
    }

    public T api() {
        return mApi;
    }

    //抽象的BaseUrl
    protected abstract String getBaseUrl();

    //将对象转成JSON请求体
    public static RequestBody getRequestBody(Object requestObj) {
        // A new Gson serializes the object, and the body carries that JSON text with an
        // application/json UTF-8 content type.
        String reqString = new Gson().toJson(requestObj);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), reqString);
        return body;
    }

    //获取APIClass
    protected abstract Class getAPIClass();
}
