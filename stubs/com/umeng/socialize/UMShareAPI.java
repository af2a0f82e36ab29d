// Stand-in for the Umeng share SDK (com.umeng.socialize.UMShareAPI). It answers as a device on which
// none of the platforms' apps (WeChat, Weibo, QQ) is installed: isInstall is false and a sign-in or
// its removal reports an error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_DELETE = 1;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, ACTION_AUTHORIZE, new IllegalStateException(platform + " is not installed"));
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, ACTION_DELETE, new IllegalStateException(platform + " is not installed"));
    }

    /** No platform app was opened, so no result comes back to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
