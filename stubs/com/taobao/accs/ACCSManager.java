// Stand-in for Taobao ACCS (com.taobao.accs), the channel layer under Alibaba push: it holds the
// application context, set when the push SDK starts (PushServiceFactory.init).
package com.taobao.accs;

import android.content.Context;

public class ACCSManager {
    public static Context mContext;
}
