/*
 * Keeps a stack of open activities so that any code can finish a given activity, the most recent
 * one, or all of them. add pushes onto the top, removeCurrent finishes the top entry through
 * remove, and removeAll and exit walk the stack from top to bottom. One instance, created when the
 * class loads, is shared by every caller through getInstance.
 */
package com.selvetec.zbk.common.manager;

import android.app.Activity;

import java.util.Stack;

public class ActivityManager {
    private static ActivityManager mActivityManager = new ActivityManager();

    private Stack<Activity> mActivityStack;

    private ActivityManager() {
        mActivityStack = new Stack<>();
    }

    public static ActivityManager getInstance() {

        if (mActivityManager == null) {

            synchronized (ActivityManager.class) {
                if (mActivityManager == null) {
                    mActivityManager = new ActivityManager();
                }
            }
        }
        return mActivityManager;
    }

    /**
     * 添加Activity
     *
     * @param activity
     */
    public void add(Activity activity) {
        // A null activity is ignored. Duplicates are not checked, so the same activity can be
        // pushed twice.
        if (activity != null && mActivityStack != null) {
            mActivityStack.add(activity);
        }
    }

    /**
     * 脱出activity
     *
     * @param activity
     */
    public void remove(Activity activity) {
        // Only an activity found in the stack is removed and finished; one that was never added
        // keeps running.
        if (activity != null && mActivityStack != null && mActivityStack.size() > 0 && mActivityStack.contains(activity)) {
            mActivityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 移除当前activity
     */
    public void removeCurrent() {
        if (mActivityStack != null && mActivityStack.size() > 0) {
            // lastElement is the most recently added activity.
            Activity currentActivity = mActivityStack.lastElement();
            remove(currentActivity);
        }
    }

    /**
     * 退出当前Activity
     */
    public void pop() {
        removeCurrent();
    }

    /**
     * 退出所有Activity
     */
    public void removeAll() {
        int size;
        if (mActivityStack != null && (size = mActivityStack.size()) > 0) {
            // 从后往前移除Activity。
            for (int i = size - 1; i >= 0; i--) {
                Activity activity = mActivityStack.get(i);
                mActivityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * 退出app
     */
    public void exit() {
        removeAll();
    }

    /**
     * activity栈的大小
     *
     * @return
     */
    public int size() {
        // An empty stack gives 0.
        return mActivityStack != null && mActivityStack.size() > 0 ? mActivityStack.size() : 0;
    }
}
