package com.braredex.flight.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

/**
 * 应用程序工具类
 */
public class AppUtils {

    private static long lastClickTime;

    /**
     * Throws so the class cannot be instantiated, even through reflection.
     */
    private AppUtils() {
        throw new AssertionError();
    }

    /**
     * 判断当前进程是否为指定名称的进程
     *
     * @param context     上下文
     * @param serviceList 需要检测的进程名
     * @return true 表示当前进程名与之相同，false 表示不同
     */
    public static boolean isNamedProcess(Context context, String serviceList) {
        // Stays false for a null context, or when no process entry has this pid and name.
        boolean isName = false;

        if (context != null) {
            // 当前进程的 pid
            int mPid = android.os.Process.myPid();

            // activity : Class for retrieving various kinds of information related to the application
            // processes that are currently running on the device
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
            if (!ListUtils.isEmpty(processInfoList)) {
                for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                    if (info != null && info.pid == mPid) {
                        if (ObjectUtils.isEquals(serviceList, info.processName)) {
                            isName = true;
                            break;
                        }
                    }
                }
            }
        }
        return isName;
    }

    /**
     * 是否在后台运行
     * @param context 所引用 Context
     * @return true 表示正在后台运行，false 表示没有在后台运行
     */
    public static boolean isApplicationInBackground(Context context) {
        // 获取系统级服务:ACTIVITY_SERVICE(表示要获取关于activity、services信息)
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the front task is checked. An empty list or a null top activity counts as
        // foreground.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
        if (taskList != null && !taskList.isEmpty()) {
            ComponentName topActivity = taskList.get(0).topActivity;
            if (topActivity != null && !topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是快速点击
     * @return true 表示是快速点击，false 表示不是快速点击
     */
    public static synchronized boolean isFastClick() {
        // Synchronized so two threads cannot both pass the check and both move the mark.
        long time = System.currentTimeMillis();
        // A click within 500 ms of the last accepted click is fast. Rejected clicks don't move the
        // mark, so clicks at 0, 400 and 800 ms give false, true, false.
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
