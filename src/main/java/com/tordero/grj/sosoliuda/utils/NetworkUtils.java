package com.tordero.grj.sosoliuda.utils;

import android.content.Context;

/**
 * description 网络是否可用
 */
public class NetworkUtils {

    /** True when a network is connected (see NetUtils.getNetworkType). */
    public static boolean isNetworkAvailable(Context context) {
        int type = NetUtils.getNetworkType(context);
        return type != 0 && type != 1;
    }
}
