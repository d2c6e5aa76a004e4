/*
 * Reports whether the active network is connected, using BaseApp's context, so BaseApp.onCreate
 * must have run first; a missing manager or no active network gives false.
 */
package com.selvetec.zbk.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selvetec.zbk.common.base.BaseApp;

/**
 * 网络状态工具类
 */
public class NetworkInfoUtil {

    /**
     * 当前是否有可用网络
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) BaseApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
