package com.tordero.grj.sosoliuda.utils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.view.WindowManager;

/**
 * description 状态栏颜色
 */
public class StatusBarUtil {

    /**
     * Colours the status bar of a screen whose root is a DrawerLayout, so the drawer is drawn
     * under the status bar and the bar shows color.
     */
    public static void setColorForDrawerLayout(Activity activity, DrawerLayout drawerLayout, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        drawerLayout.setFitsSystemWindows(true);
        drawerLayout.setStatusBarBackgroundColor(color);
    }
}
