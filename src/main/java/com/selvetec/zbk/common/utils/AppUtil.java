/*
 * Static helpers that act on the whole app: a short vibration, and two ways to restart from the
 * launcher activity. One restart simply starts the launcher activity again; the other kills the
 * process after scheduling an alarm that starts it again.
 */
package com.selvetec.zbk.common.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

public class AppUtil {

    private AppUtil() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("---------------不能实例化哟，该类是单例模式---------------");
    }

    //震动
    public static void getVibrate(Context mContext) {
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for a fixed 200 ms.
        vibrator.vibrate(200);
    }


    /**
     * 重启app
     */
    public static void restartApp(Context mContext) {
        // Starts the package's launch intent; FLAG_ACTIVITY_CLEAR_TOP clears any activities above
        // an existing instance of it.
        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }


    public static void restartApp(Context mContext, int duration) {
        AlarmManager mAlarmManager;
        Intent mainIntent;

        mainIntent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code is the current time cast to int, and FLAG_CANCEL_CURRENT cancels any
        // matching earlier PendingIntent, so each call schedules a fresh one.
        PendingIntent restartIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), mainIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // Only 0 is replaced, by 500 ms; any other value is used as given, in milliseconds of
        // wall-clock time.
        duration = duration == 0 ? 500 : duration;
        // duration毫秒以后重启应用（为0时默认500毫秒）
        mAlarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + duration, restartIntent);

        // Ends the process right after scheduling; the alarm then starts the launch activity in a
        // new process.
        System.exit(0);
    }


}
