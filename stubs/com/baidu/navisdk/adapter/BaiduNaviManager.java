// Stand-in for the Baidu navigation SDK's BaiduNaviManager: the engine starts and passes its key
// check at once; a route to navigate is planned when it has a start and an end, and the app is then
// told to open its guide screen.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;

import java.util.List;

public class BaiduNaviManager {

    public interface NaviInitListener {
        void onAuthResult(int status, String message);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    public interface TTSPlayStateListener {
        void playEnd();

        void playStart();
    }

    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String sdcardRootPath, String appFolderName, NaviInitListener listener,
                     Object ttsCallback, Handler ttsHandler, TTSPlayStateListener ttsStateListener) {
        listener.initStart();
        listener.onAuthResult(0, "");
        listener.initSuccess();
    }

    public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference, boolean realGps,
                                   RoutePlanListener listener) {
        if (nodes == null || nodes.size() < 2) {
            listener.onRoutePlanFailed();
            return false;
        }
        listener.onJumpToNavigator();
        return true;
    }
}
