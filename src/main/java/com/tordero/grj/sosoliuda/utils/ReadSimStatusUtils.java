/*
 * Reports whether the device has a SIM card in the ready state by asking the telephony system
 * service, and a missing service counts as no card.
 */
package com.tordero.grj.sosoliuda.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * description 是否插着可用的SIM卡
 */
public class ReadSimStatusUtils {

    public static boolean readSIMCard(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
