/*
 * Starts activities by class with optional extras, either plainly or for a result under a request
 * code.
 */
package com.tordero.grj.sosoliuda.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * description 页面跳转
 */
public class JumperUtils {

    public static void JumpTo(Context context, Class<?> target) {
        JumpTo(context, target, null);
    }

    public static void JumpTo(Context context, Class<?> target, Bundle bundle) {
        Intent intent = new Intent(context, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A context that is not an Activity, such as the application or a service, needs NEW_TASK;
        // without it Android throws when starting the activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void JumpToForResult(Activity activity, Class<?> target, int requestCode) {
        JumpToForResult(activity, target, requestCode, null);
    }

    /**
     * The result comes back to the activity's onActivityResult under requestCode.
     */
    public static void JumpToForResult(Activity activity, Class<?> target, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
