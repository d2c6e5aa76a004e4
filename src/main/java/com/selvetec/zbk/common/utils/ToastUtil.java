/*
 * Shows toasts at the top, in the center or at the bottom, from text or from a string resource.
 * Each call builds a new Toast and hands it to showMyToast. showMyToast shows it on a Timer thread
 * every 3000 ms and cancels it after the chosen time. A duration of 0 picks 1000 ms for text under
 * 10 characters and 1500 ms otherwise. Any other duration is used as given. Null or empty text
 * shows nothing.
 */
package com.selvetec.zbk.common.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.selvetec.zbk.common.base.BaseApp;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtil {
    private ToastUtil() {
        throw new UnsupportedOperationException("---------------不能实例化哟，该类是单例模式---------------");
    }

    /**
     * Throws when BaseApp has no context. This also covers the resource-id overloads, which look
     * up their string here.
     */
    public static Context getContext() {
        if (BaseApp.getContext() == null) {
            throw new RuntimeException("---------------配置方式不对，请在AndroidManifest.xml中配置Application---------------");
        }
        return BaseApp.getContext();
    }

    /**
     * 最终的显示方式设置
     *
     * @param text
     * @param duration
     */
    private static void showTp(CharSequence text, int duration) {
        if (!TextUtils.isEmpty(text)) {
            Toast mToast;
            // Example: "Saved" has 5 characters and gets 1000 ms by default. A 12-character text
            // gets 1500 ms. Both branches use LENGTH_LONG, and the actual time on screen comes
            // from the cancel in showMyToast.
            if (text.length() < 10) {
                mToast = Toast.makeText(getContext(), text, Toast.LENGTH_LONG);
                showMyToast(mToast, duration == 0 ? 1000 : duration);
            } else {
                mToast = Toast.makeText(getContext(), text, Toast.LENGTH_LONG);
                showMyToast(mToast, duration == 0 ? 1500 : duration);
            }

            // Y offset of 20 px down from the top edge.
            mToast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 20);

        }
    }

    private static void showCtn(CharSequence text, int duration) {
        if (!TextUtils.isEmpty(text)) {
            Toast mToast;
            if (text.length() < 10) {
                mToast = Toast.makeText(getContext(), text, Toast.LENGTH_LONG);
                showMyToast(mToast, duration == 0 ? 1000 : duration);
            } else {
                mToast = Toast.makeText(getContext(), text, Toast.LENGTH_LONG);
                showMyToast(mToast, duration == 0 ? 1500 : duration);
            }

            // Centered with no offset.
            mToast.setGravity(Gravity.CENTER, 0, 0);
        }
    }

    private static void showBtn(CharSequence text, int duration) {
        if (!TextUtils.isEmpty(text)) {
            Toast mToast;
            if (text.length() < 10) {
                mToast = Toast.makeText(getContext(), text, Toast.LENGTH_LONG);
                showMyToast(mToast, duration == 0 ? 1000 : duration);
            } else {
                mToast = Toast.makeText(getContext(), text, Toast.LENGTH_LONG);
                showMyToast(mToast, duration == 0 ? 1500 : duration);
            }
            // Y offset of 20 px up from the bottom edge.
            mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0,20);
        }
    }

    /**
     * 每3秒重复显示toast，cnt毫秒后取消toast和重复任务
     */
    private static void showMyToast(final Toast toast, final int cnt) {
        // The first Timer calls show() at once and then every 3000 ms. The second Timer cancels
        // the toast and the first Timer after cnt ms. Example: with cnt 7000 the toast is shown at
        // 0, 3000 and 6000 and hidden at 7000. With 1000 it is shown once and cut off after one
        // second. Both tasks run on Timer threads, not on the main thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 3000);
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
            }
        }, cnt);
    }

    /**
     * 在顶部显示
     *
     * @param text
     */
    public static void showTop(CharSequence text) {
        showTp(text, 0);
    }

    public static void showTop(@StringRes int resId) {
        // The resource string is looked up before the empty check. An unknown id throws
        // Resources.NotFoundException.
        showTp(getContext().getString(resId), 0);
    }

    public static void showTop(CharSequence text, int duration) {
        // A duration of 0 still picks the default time by text length.
        showTp(text, duration);
    }

    public static void showTop(@StringRes int resId, int duration) {
        showTp(getContext().getString(resId), duration);
    }

    /**
     * 居中
     *
     * @param text
     */
    public static void showCenter(CharSequence text) {
        showCtn(text, 0);
    }

    public static void showCenter(@StringRes int resId) {
        showCtn(getContext().getString(resId), 0);
    }

    public static void showCenter(CharSequence text, int duration) {
        showCtn(text, duration);
    }

    public static void showCenter(@StringRes int resId, int duration) {
        showCtn(getContext().getString(resId), duration);
    }


    /**
     * 底部
     *
     * @param text
     */
    public static void showBottom(CharSequence text) {
        showBtn(text, 0);
    }

    public static void showBottom(@StringRes int resId) {
        showBtn(getContext().getString(resId), 0);
    }

    public static void showBottom(CharSequence text, int duration) {
        showBtn(text, duration);
    }

    public static void showBottom(@StringRes int resId, int duration) {
        showBtn(getContext().getString(resId), duration);
    }

}
