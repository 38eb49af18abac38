package com.symevia.environmentmonitor.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * Activity state helpers.
 */
public class ActivityUtils {

    /**
     * True when this app's process is in the foreground, i.e. one of its activities is in front.
     * A null context (e.g. a detached fragment's activity) gives false.
     */
    public static boolean isForeground(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The list can be null, which is treated as not in the foreground.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        // Only this app's own process is looked at.
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                // Only IMPORTANCE_FOREGROUND counts. A process that is merely visible gives false.
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
