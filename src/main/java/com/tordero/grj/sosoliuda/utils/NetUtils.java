/*
 * Classifies the device's active network into an int code from ConnectivityManager's active
 * NetworkInfo: 0 with no active network, 1 when one exists but is not connected, then 3 for Wi-Fi,
 * 2 for Ethernet, 4 for a listed cellular subtype and -1 for anything else. Reading the active
 * network needs the ACCESS_NETWORK_STATE permission.
 */
package com.tordero.grj.sosoliuda.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetUtils {

    /**
     * 获得网络连接类型
     *
     * @param context
     * @return 0 无网络；1 未连接；2 有线连接；3 wifi；4 蜂窝网络；-1 未定义
     */
    public static int getNetworkType(Context context) {
        // Stays 1 only when a network is active but isConnected is false; every connected path
        // overwrites it.
        int netType = 1;// 有网络信息但未连接
        ConnectivityManager connectMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectMgr.getActiveNetworkInfo();
        if (info == null) {// 无网络
            return 0;
        } else if (info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = 3;// wifi
            } else if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {
                netType = 2;// 有线连接
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Only the subtypes listed below count as cellular; a mobile connection reporting
                // any other subtype, such as NR, falls to -1.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        netType= 4;// 蜂窝网络
                        break;
                    default:
                        netType = -1;// 未定义
                        break;
                }
            } else {
                // Connected types other than Wi-Fi, Ethernet and mobile, such as Bluetooth or VPN,
                // also give -1.
                netType = -1;// 未定义
            }
        }

        return netType;
    }

}
