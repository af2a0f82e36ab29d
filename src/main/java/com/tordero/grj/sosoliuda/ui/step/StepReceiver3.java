/*
 * On every broadcast it receives, logs the action and starts StepService unless a running service
 * with that class name is found.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tordero.grj.sosoliuda.utils.LogUtils;

import java.util.List;

public class StepReceiver3 extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.e("onReceive3", intent.getAction());
        if (!isServiceRunning(context)) {
            Intent i = new Intent(context, StepService.class);
            context.startService(i);
        }
    }


    /**
     * Matches by the fully qualified name as a string, so the string must change if StepService is
     * moved or renamed.
     */
    public static boolean isServiceRunning(Context context) {

        return isServiceRunning(context, "com.tordero.grj.sosoliuda.ui.step.StepService");
    }

    /**
     * Scans the running-service list for an exact class-name match and stops at the first one; an
     * empty list returns false at once.
     */
    public static boolean isServiceRunning(Context context, String className) {

        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(Integer.MAX_VALUE);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {

            if (className.equals(serviceList.get(i).service.getClassName())) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }
}
