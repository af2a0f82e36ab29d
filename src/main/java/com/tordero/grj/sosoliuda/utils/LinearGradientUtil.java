/*
 * Blends two fixed colours channel by channel, alpha included, at a given fraction between them.
 */
package com.tordero.grj.sosoliuda.utils;

import android.graphics.Color;

/**
 * description 两种颜色之间的渐变色
 */
public class LinearGradientUtil {

    private final int startColor;
    private final int endColor;

    public LinearGradientUtil(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /** The colour at fraction (0 start colour, 1 end colour) of the way. */
    public int getColor(float fraction) {
        // The fraction is not clamped, so it must stay between 0 and 1 to keep every channel
        // between 0 and 255.
        return Color.argb(mix(Color.alpha(startColor), Color.alpha(endColor), fraction),
                mix(Color.red(startColor), Color.red(endColor), fraction),
                mix(Color.green(startColor), Color.green(endColor), fraction),
                mix(Color.blue(startColor), Color.blue(endColor), fraction));
    }

    private static int mix(int start, int end, float fraction) {
        // The cast truncates, so red going from 0 to 255 at fraction 0.5 gives 127, not 128.
        return (int) (start + (end - start) * fraction);
    }
}
