/*
 * Keeps a list of live activities: each one is added when created and removed when destroyed,
 * through the lifecycle callbacks. exit() finishes every listed activity and empties the list. The
 * single shared instance is created eagerly.
 */
package com.tordero.grj.sosoliuda.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * description 记录打开着的页面：size()是页面数，exit()关闭全部。
 * SosoliudaApp把它注册为页面生命周期回调。
 */
public class SignoutUtils implements Application.ActivityLifecycleCallbacks {

    private static final SignoutUtils instance = new SignoutUtils();
    /**
     * Holds activities in creation order. Only the create and destroy callbacks change it.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static SignoutUtils getInstance() {
        return instance;
    }

    public int size() {
        return activities.size();
    }

    /** Finishes every open page. */
    public void exit() {
        // Iterates over a copy so that removals through onActivityDestroyed cannot disturb the
        // loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Clears at once, so size() reads 0 right away. Later destroy callbacks then find nothing
        // to remove.
        activities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
