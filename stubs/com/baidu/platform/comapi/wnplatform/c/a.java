// Stand-in for the Baidu walk navigation's logger (wnplatform.c.a): writes to the Android log.
package com.baidu.platform.comapi.wnplatform.c;

import android.util.Log;

public class a {

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
