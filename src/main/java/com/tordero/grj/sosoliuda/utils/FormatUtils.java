/*
 * Small UI helpers: two-decimal money text, a five-second lock against repeated taps, and a check
 * for whether WeChat or QQ is installed, looked up by package name.
 */
package com.tordero.grj.sosoliuda.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import java.text.DecimalFormat;

/**
 * description 金额格式、防止按钮连点、是否装了微信/QQ
 */
public class FormatUtils {

    /** A numeric amount as text with two decimals, e.g. "12.5" as "12.50". */
    public static String format2Money(String amount) {
        // A null or non-numeric amount throws from parseDouble; "3" becomes "3.00".
        return new DecimalFormat("0.00").format(Double.parseDouble(amount));
    }

    /** Disables the button for 5 seconds. */
    public static void btnClickAgain5(final View button) {
        button.setEnabled(false);
        // The view is enabled again on its UI thread after 5000 ms, and taps in between are
        // ignored because the view is disabled.
        button.postDelayed(new Runnable() {
            @Override
            public void run() {
                button.setEnabled(true);
            }
        }, 5000);
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when no package of that name exists,
            // which is the not-installed case.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
