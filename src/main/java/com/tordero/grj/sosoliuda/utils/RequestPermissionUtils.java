/*
 * Asks for READ_SMS and RECEIVE_SMS together when either one is not yet granted, and does nothing
 * when both are.
 */
package com.tordero.grj.sosoliuda.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class RequestPermissionUtils {

    public static void requestSMSpermissions(Activity activity){
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_SMS)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity,
                Manifest.permission.RECEIVE_SMS)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 comes back in the activity's onRequestPermissionsResult, where the
            // outcome must be read; this call only starts the prompt.
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_SMS,Manifest.permission.RECEIVE_SMS},
                    1);
        }
    }
}
