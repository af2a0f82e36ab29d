// Stand-in for the Alibaba push SDK (com.alibaba.sdk.android.push.noonesdk): the entry point. init()
// keeps the application context where the Taobao channel layer (ACCSManager.mContext) holds it.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.taobao.accs.ACCSManager;

public class PushServiceFactory {
    private static final CloudPushService SERVICE = new CloudPushService();

    public static void init(Context context) {
        ACCSManager.mContext = context.getApplicationContext();
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
