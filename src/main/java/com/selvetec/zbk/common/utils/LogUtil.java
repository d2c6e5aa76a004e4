/*
 * Logs messages at error level under one fixed tag; a null message is logged as the text null.
 */
package com.selvetec.zbk.common.utils;

import android.util.Log;

/**
 * Log工具类
 */
public class LogUtil {

    private static final String TAG = "SEATAG";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
