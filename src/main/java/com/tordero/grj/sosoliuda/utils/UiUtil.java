/*
 * Converts between dp, sp and pixels using the context's display metrics, reads the screen size in
 * pixels, and rounds floats to whole numbers.
 */
package com.tordero.grj.sosoliuda.utils;

import android.content.Context;

import java.math.BigDecimal;

/**
 * description 尺寸换算和屏幕宽高
 */
public class UiUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; for example,
        // 10 dp at density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Rounds to the nearest whole number, halves up. */
    public static int setBigDecimal(float value) {
        // Goes through the float's decimal text, and HALF_UP rounds halves away from zero: 2.5f
        // gives 3 and -2.5f gives -3.
        return new BigDecimal(Float.toString(value)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }
}
