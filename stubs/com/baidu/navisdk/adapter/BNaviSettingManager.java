// Stand-in for the Baidu navigation SDK's BNaviSettingManager: keeps the navigation settings.
package com.baidu.navisdk.adapter;

import android.os.Bundle;

/**
 * Each setter only stores its value in a static field; the real SDK applies the setting to
 * navigation.
 */
public class BNaviSettingManager {

    static int dayNightMode;
    static int showTotalRoadConditionBar;
    static int voiceMode;
    static int powerSaveMode;
    static int realRoadCondition;
    static Bundle naviSdkParam;

    public static void setDayNightMode(int mode) {
        dayNightMode = mode;
    }

    public static void setShowTotalRoadConditionBar(int mode) {
        showTotalRoadConditionBar = mode;
    }

    public static void setVoiceMode(int mode) {
        voiceMode = mode;
    }

    public static void setPowerSaveMode(int mode) {
        powerSaveMode = mode;
    }

    public static void setRealRoadCondition(int mode) {
        realRoadCondition = mode;
    }

    public static void setNaviSdkParam(Bundle param) {
        naviSdkParam = param;
    }
}
