/*
 * Keeps process-wide references that are captured once in onCreate, so every static getter returns
 * null or 0 until the application object has been created.
 */
package com.selvetec.zbk.common.base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

/**
 * 基类Application，保存全局context、主线程Handler和主线程id
 */
public class BaseApp extends Application {

    private static Context mContext;
    private static Handler mHandler;
    private static int mMainThreadId;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        // Created on the thread running onCreate, which is the main thread, so runnables posted to
        // it run on the main looper.
        mHandler = new Handler();
        // Read here because onCreate runs on the main thread; comparing it with a later myTid
        // shows whether a caller is on that thread.
        mMainThreadId = android.os.Process.myTid();
    }

    public static Context getContext() {
        return mContext;
    }

    public static Handler getHandler() {
        return mHandler;
    }

    public static int getMainThreadId() {
        return mMainThreadId;
    }
}
