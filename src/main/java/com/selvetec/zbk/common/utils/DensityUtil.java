/*
 * Converts between dp, sp and pixels and reports the screen size, using display metrics from the
 * application context held by BaseApp. Every public method reaches that context through
 * getContext, which throws when it is missing, then reads density or scaledDensity from the
 * current resources.
 */
package com.selvetec.zbk.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.selvetec.zbk.common.base.BaseApp;

public class DensityUtil {


    private DensityUtil() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("---------------不能实例化哟，该类是单例模式---------------");
    }

    /**
     * 获取上下文，从BaseApp中获取，如果为空则抛出异常
     *
     * @return
     */
    public static Context getContext() {
        // A null application context throws a RuntimeException rather than being returned, so
        // callers fail here instead of at a later dereference.
        if (BaseApp.getContext() != null) {
            return BaseApp.getContext();
        } else {
            throw new RuntimeException("---------------配置方式不对，请在AndroidManifest.xml中配置Application---------------");
        }
    }


    /**
     * 获取设备的分辨率，返回DisplayMetrics的对象
     *
     * @param context
     * @return
     */
    private static DisplayMetrics getDisplayMetrics(Context context) {

        Resources res = context.getResources();

        DisplayMetrics dm = res.getDisplayMetrics();

        return dm;
    }


    // ----------------------------上-----------工-----------具-----------方-----------法-----------------------------------


    /**
     * 获取设备的分辨率，返回DisplayMetrics对象下的density属性
     *
     * @param context
     * @return
     */
    public static float getDensity(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        return dm.density;
    }

    /**
     * Returns {width, height} in pixels from the default display; the two values swap when the
     * device rotates.
     */
    public static int[] getScreenWH() {
        int[] res = new int[2];
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        res[0] = screenWidth;
        res[1] = screenHeight;
        return res;
    }

    /**
     * 根据手机的分辨率从dp的单位转换成px(像素)
     *
     * @param dpValue
     * @return
     */
    public static int dp2px(float dpValue) {
        float density = DensityUtil.getDensity(getContext());
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 10 dp
        // at density 2.75 is 27.5, plus 0.5 is 28.0, giving 28.
        return (int) ((dpValue * density) + 0.5);
    }


    /**
     * 根据手机的分辨率从px(像素)的单位转换成dp
     *
     * @param pxValue
     * @return
     */
    public static int px2dp(int pxValue) {
        float density = DensityUtil.getDensity(getContext());
        // The same rounding in reverse: 28 px / 2.75 = 10.18, plus 0.5 is 10.68, cast to 10.
        return (int) ((pxValue / density) + 0.5);
    }

    /**
     * 根据手机的分辨率从sp的单位转换成px(像素)
     */
    public static int sp2px(float spVal) {
        // applyDimension multiplies by scaledDensity, which includes the user's font size setting.
        // The int cast truncates, so 14 sp at 2.625 gives 36.75 and returns 36.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, getDisplayMetrics(getContext()));
    }

    /**
     * 根据手机的分辨率从px(像素)的单位转换成sp
     *
     * @return
     */
    public static float px2sp(float pxVal) {
        // Returns an unrounded float, dividing by the same scaledDensity that sp2px multiplies by.
        return (pxVal / getDisplayMetrics(getContext()).scaledDensity);
    }


}
