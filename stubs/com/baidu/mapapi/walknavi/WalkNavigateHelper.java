// Stand-in for the Baidu walk navigation's WalkNavigateHelper: the engine starts at once, and a
// plan succeeds when it has a start and an end (the walk is their straight line).
package com.baidu.mapapi.walknavi;

import android.app.Activity;

import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;

public class WalkNavigateHelper {

    private static final WalkNavigateHelper INSTANCE = new WalkNavigateHelper();

    public static WalkNavigateHelper getInstance() {
        return INSTANCE;
    }

    public void initNaviEngine(Activity activity, IWEngineInitListener listener) {
        listener.engineInitSuccess();
    }

    public void routePlanWithParams(WalkNaviLaunchParam param, IWRoutePlanListener listener) {
        listener.onRoutePlanStart();
        if (param != null && param.getStartPt() != null && param.getEndPt() != null) {
            listener.onRoutePlanSuccess();
        } else {
            listener.onRoutePlanFail(new WalkRoutePlanError());
        }
    }
}
