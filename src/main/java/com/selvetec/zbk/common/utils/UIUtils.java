/*
 * Static access to the app Context and its resources, and to the main-thread Handler and thread id
 * held by BaseApp. It also caches the screen size and forwards dp, px and sp conversions to
 * DensityUtil. Runnables can be run or posted on the main thread. The showToast methods share one
 * lazily made Toast, so a new message replaces the text of the last one rather than queueing
 * behind it. getFileDir chooses app-specific external or internal storage by mount state.
 */
package com.selvetec.zbk.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.selvetec.zbk.common.base.BaseApp;

import java.io.File;

/**
 * UI的统一管理类,可以直接获取全局context,屏幕宽高,mainThread,Handler,以便post(Runnable runnable);延时执行等事件
 * Toast的封装,放在主线程执行
 */
public class UIUtils {

    /**
     * Keeps the first non-zero value from DensityUtil. 0 means not read yet, so a 0 result is read
     * again on the next call.
     */
    private static int screenWidth;
    private static int screenHeight;


    /**
     * One Toast shared by every showToast call. Its duration is set by whichever call creates it,
     * so the isLong or length choice of later calls does not change it.
     */
    private static Toast mToast;

    private UIUtils() {
        throw new UnsupportedOperationException("---------------不能实例化哟，该类是单例模式---------------");
    }

    /**
     * Throws when BaseApp has no context. Every resource helper below goes through here.
     */
    public static Context getContext() {
        if (BaseApp.getContext() == null) {
            throw new RuntimeException("---------------配置方式不对，请在AndroidManifest.xml中配置Application---------------");
        }
        return BaseApp.getContext();
    }


    /**
     * 获取屏幕的宽度
     *
     * @return
     */
    public static int getDisplayWidth() {
        if (screenWidth == 0) {
            screenWidth = DensityUtil.getScreenWH()[0];
        }
        return screenWidth;
    }

    /**
     * 获取屏幕的高度
     *
     * @return
     */
    public static int getDisplayHeight() {
        if (screenHeight == 0) {
            screenHeight = DensityUtil.getScreenWH()[1];
        }
        return screenHeight;
    }

    /**
     * 获取主线程的handler
     *
     * @return
     */
    public static Handler getMainThreadHandler() {
        return BaseApp.getHandler();
    }

    /**
     * 获取主线程id
     *
     * @return
     */
    public static int getMainThreadId() {
        return BaseApp.getMainThreadId();
    }

    /**
     * 获取到resources对象
     *
     * @return
     */
    public static Resources getResource() {
        return getContext().getResources();
    }

    /**
     * 获取颜色
     *
     * @param colorId
     * @return
     */
    public static int getColor(int colorId) {
        // Resources.getColor(int) resolves without a theme.
        return getResource().getColor(colorId);
    }

    /**
     * 获取字符串
     *
     * @param resId
     * @return
     */
    public static String getString(int resId) {
        return getResource().getString(resId);
    }

    /**
     * 获取字符串
     *
     * @param id
     * @param formatArgs
     * @return
     */
    public static String getString(int id, Object... formatArgs) {
        // formatArgs fill the resource's format placeholders as in String.format.
        return getResource().getString(id, formatArgs);
    }

    /**
     * 获取字符串数组
     *
     * @param strArrId
     * @return
     */
    public static String[] getStringArr(int strArrId) {
        return getResource().getStringArray(strArrId);
    }

    /**
     * 获取包名
     *
     * @return
     */
    public static String getPackageName() {
        return getContext().getPackageName();
    }

    /**
     * 获取View
     *
     * @param viewId
     * @return
     */
    public static View getView(int viewId) {
        // Inflated with a null parent, so the layout params of the root element are not applied.
        return View.inflate(getContext(), viewId, null);
    }

    /**
     * dp换算px
     *
     * @param dp
     * @return
     */
    public static int dp2px(int dp) {
        return DensityUtil.dp2px(dp);
    }

    /**
     * px换算dp
     *
     * @param px
     * @return
     */
    public static int px2dp(int px) {
        return DensityUtil.px2dp(px);
    }

    /**
     * sp换算px
     *
     * @param sp
     * @return
     */
    public static int sp2px(int sp) {
        return DensityUtil.sp2px(sp);
    }
    /**
     * 安全的执行一个任务
     *
     * @param task
     */
    public static void postTaskSafely(Runnable task) {
        // On the main thread the task runs at once and synchronously, before this returns. From
        // any other thread it is queued on the main Handler.
        if (isInMainThread()) {
            task.run();
        } else {
            getMainThreadHandler().post(task);
        }
    }

    /**
     * 延时执行任务
     *
     * @param task
     * @param delayMillis
     */
    public static void postTaskDelay(Runnable task, int delayMillis) {
        // Always queued, even when called on the main thread. The delay is in milliseconds.
        getMainThreadHandler().postDelayed(task, delayMillis);
    }

    /**
     * 从消息队列中移除任务
     *
     * @param task
     */
    public static void removeTask(Runnable task) {
        // Removes only pending posts of this same Runnable instance. A run already in progress is
        // not stopped.
        getMainThreadHandler().removeCallbacks(task);
    }

    /**
     * 是否在主线程中运行
     *
     * @return
     */
    private static boolean isInMainThread() {
        // Compares the Linux thread id of the caller with the id that BaseApp recorded for the
        // main thread.
        int currentThreadId = android.os.Process.myTid();
        return getMainThreadId() == currentThreadId;
    }


    /**
     * 显示toast
     *
     * @param restId
     */
    public static void showToast(int restId) {
        showToast(getString(restId));
    }

    public static void showToast(String msg) {

        if (!TextUtils.isEmpty(msg)) {
            // Under 10 characters asks for a short toast, otherwise a long one. This choice
            // matters only if the shared toast does not exist yet.
            if (msg.length() < 10) {
                showToast(msg, false);
            } else {
                showToast(msg, true);
            }
        }

    }

    public static void showToast(Throwable throwable) {

        if (throwable != null) {
            // Shows the localized message. A null or empty message shows nothing.
            String msg = throwable.getLocalizedMessage();
            if (!TextUtils.isEmpty(msg)) {
                if (msg.length() < 10) {
                    showToast(msg, false);
                } else {
                    showToast(msg, true);
                }
            }

        }

    }

    /**
     * Creating a Toast needs a thread with a Looper. Calls from other threads should go through
     * showToastSafely, which posts to the main Handler.
     */
    public static void showToast(String message, boolean isLong) {
        if (mToast == null) {
            mToast = Toast.makeText(getContext(), "", isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        }
        mToast.setText(message);
        mToast.show();
    }

    /**
     * 显示toast，安全版
     *
     * @param msg
     */
    public static void showToastSafely(final String msg) {

        // Always posted to the main Handler, so the toast appears only after the current
        // main-thread work ends, even when called from the main thread.
        getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {

                if (mToast == null) {
                    if (msg.length() < 10) {
                        mToast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
                    } else {
                        mToast = Toast.makeText(getContext(), "", Toast.LENGTH_LONG);
                    }
                }
                mToast.setText(msg);
                mToast.show();

            }
        });

    }

    /**
     * 获取导航栏高度
     *
     * @return
     */
    public static int getNavBarHeight() {
        int result = 0;
        Resources resources = getResource();
        // Looks up the framework dimension named "navigation_bar_height". It gives 0 when the
        // resource is absent. It does not tell whether a bar is actually shown.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");        //获取NavigationBar的高度
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * 获取App内置文件存储路径
     *
     * @param mContext
     * @return
     */
    public static File getFileDir(Context mContext) {
        File filesDir = null;
        if (isSDCardAvailable()) {
            // getExternalFilesDir("") returns the root of the app's own external files directory.
            filesDir = mContext.getExternalFilesDir("");
        } else {
            filesDir = mContext.getFilesDir().getAbsoluteFile();
        }
        return filesDir;
    }


    public static boolean isSDCardAvailable() {
        // Same check as in SPUtil. Only a writable mount counts.
        return Environment.MEDIA_MOUNTED.
                equals(Environment.getExternalStorageState());
    }

}
