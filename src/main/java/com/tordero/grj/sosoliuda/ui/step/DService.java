/*
 * Treats each notification posted or removed as a chance to restart step counting. If StepService
 * is not running and the device supports a step-count sensor, the service is started. Both
 * callbacks run the same check, and neither reads the notification itself.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.annotation.TargetApi;
import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.tordero.grj.sosoliuda.utils.LogUtils;

/**
 * API 18 is the level that introduced NotificationListenerService.
 */
@TargetApi(18)
public class DService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        LogUtils.e("onNotificationPosted", "onNotificationPosted");
        if (!StepReceiver3.isServiceRunning(getApplicationContext())
                && StepCountModeDispatcher.isSupportStepCountSensor(getApplicationContext())) {
            Intent intent = new Intent(getApplicationContext(), StepService.class);
            getApplicationContext().startService(intent);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
        LogUtils.e("onNotificationRemoved", "onNotificationRemoved");
        if (!StepReceiver3.isServiceRunning(getApplicationContext())
                && StepCountModeDispatcher.isSupportStepCountSensor(getApplicationContext())) {
            Intent intent = new Intent(getApplicationContext(), StepService.class);
            getApplicationContext().startService(intent);
        }
    }
}
