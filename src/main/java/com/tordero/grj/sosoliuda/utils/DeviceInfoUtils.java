/*
 * Reads this app's version name and channel from its own package info through
 * SosoliudaApp.context, and the phone's brand and model from Build. The two package lookups return
 * "" or null instead of throwing.
 */
package com.tordero.grj.sosoliuda.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.tordero.grj.sosoliuda.SosoliudaApp;

/**
 * description 版本号、渠道、手机品牌和型号
 */
public class DeviceInfoUtils {

    public static String getAppVersionName() {
        try {
            return SosoliudaApp.context.getPackageManager()
                    .getPackageInfo(SosoliudaApp.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The channel named by the manifest's UMENG_CHANNEL meta-data, null when none. */
    public static String getChannel() {
        try {
            ApplicationInfo info = SosoliudaApp.context.getPackageManager()
                    .getApplicationInfo(SosoliudaApp.context.getPackageName(), PackageManager.GET_META_DATA);
            // GET_META_DATA is what fills metaData. A manifest with no meta-data at all leaves it
            // null, so it is checked before the key is read.
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModle() {
        return Build.MODEL;
    }
}
