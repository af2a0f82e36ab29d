/*
 * Handles push-notification callbacks from the Rong push library. Arrival is only logged. A click
 * always starts LoginActivity as a launcher-style entry point in a new task, whatever the message
 * contains.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.content.Context;
import android.content.Intent;

import com.tordero.grj.sosoliuda.ui.user.LoginActivity;
import com.tordero.grj.sosoliuda.utils.LogUtils;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class SealNotificationReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        // Only the target user name is logged. The message itself is not otherwise used.
        LogUtils.e( "onNotificationMessageArrived4", pushNotificationMessage.getTargetUserName());
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
        LogUtils.e( "onNotificationMessageClicked", "onNotificationMessageClicked");
        Intent intent = new Intent(context, LoginActivity.class);

        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);
        // FLAG_ACTIVITY_NEW_TASK is required because the context here is not an Activity.
        // RESET_TASK_IF_NEEDED together with the MAIN/LAUNCHER pair makes the launch behave like
        // opening the app from its icon.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
        return false;
    }
}
