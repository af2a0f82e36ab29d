package com.tordero.grj.sosoliuda.utils;

import android.widget.Toast;

import com.tordero.grj.sosoliuda.SosoliudaApp;

/**
 * description 不需要Context的Toast，以及防止连续点击的判断
 */
public class ToastUtils {

    /** Taps closer together than this are taken as one. */
    private static final long FAST_CLICK_INTERVAL = 1000;
    private static long lastClickTime;
    private static Toast singleToast;

    public static void toastShort(String message) {
        Toast.makeText(SosoliudaApp.context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toastShort(int resId) {
        toastShort(SosoliudaApp.context.getString(resId));
    }

    public static void toastLong(String message) {
        Toast.makeText(SosoliudaApp.context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the message in one shared toast, so a new message replaces the one on screen.
     */
    public static void toastSingle(String message) {
        if (singleToast != null) {
            singleToast.cancel();
        }
        singleToast = Toast.makeText(SosoliudaApp.context, message, Toast.LENGTH_SHORT);
        singleToast.show();
    }

    public static void toastSingle(int resId) {
        toastSingle(SosoliudaApp.context.getString(resId));
    }

    /**
     * True when the previous tap was less than FAST_CLICK_INTERVAL ago; the time of a tap that
     * counts is remembered.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** Forgets the last tap, so the next isFastClick answers false. */
    public static void resetTime() {
        lastClickTime = 0;
    }
}
