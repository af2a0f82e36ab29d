// Replaces autolayout (com.zhy.autolayout): what the Auto*Layout containers share. A child's size,
// margins, padding and text size written in px in the layout file are design px; they are read
// from the child's attributes and scaled to the screen (AutoUtils) before the child is measured.
package com.zhy.autolayout.utils;

import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class AutoLayoutHelper {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final Set<View> SCALED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    /** The child's padding and text size in design px (-1: not given in px). */
    public static class AutoInfo {
        int paddingLeft = -1, paddingTop = -1, paddingRight = -1, paddingBottom = -1;
        int textSize = -1;
    }

    private static int px(AttributeSet attrs, String name) {
        String value = attrs.getAttributeValue(ANDROID, name);
        if (value == null || !value.endsWith("px")) {
            return -1;
        }
        try {
            return (int) Float.parseFloat(value.substring(0, value.length() - 2));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Scales the px values of the layout params just read from attrs; returns what applies to the child. */
    public static AutoInfo scale(ViewGroup.LayoutParams params, AttributeSet attrs) {
        int width = px(attrs, "layout_width");
        if (width >= 0) params.width = AutoUtils.getPercentWidthSize(width);
        int height = px(attrs, "layout_height");
        if (height >= 0) params.height = AutoUtils.getPercentHeightSize(height);
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) params;
            int all = px(attrs, "layout_margin");
            int left = all >= 0 ? all : px(attrs, "layout_marginLeft");
            int top = all >= 0 ? all : px(attrs, "layout_marginTop");
            int right = all >= 0 ? all : px(attrs, "layout_marginRight");
            int bottom = all >= 0 ? all : px(attrs, "layout_marginBottom");
            if (left >= 0) m.leftMargin = AutoUtils.getPercentWidthSize(left);
            if (top >= 0) m.topMargin = AutoUtils.getPercentHeightSize(top);
            if (right >= 0) m.rightMargin = AutoUtils.getPercentWidthSize(right);
            if (bottom >= 0) m.bottomMargin = AutoUtils.getPercentHeightSize(bottom);
        }
        AutoInfo info = new AutoInfo();
        int padding = px(attrs, "padding");
        info.paddingLeft = padding >= 0 ? padding : px(attrs, "paddingLeft");
        info.paddingTop = padding >= 0 ? padding : px(attrs, "paddingTop");
        info.paddingRight = padding >= 0 ? padding : px(attrs, "paddingRight");
        info.paddingBottom = padding >= 0 ? padding : px(attrs, "paddingBottom");
        info.textSize = px(attrs, "textSize");
        return info;
    }

    /** Applies each child's scaled padding and text size once, before the children are measured. */
    public static void adjustChildren(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Object params = child.getLayoutParams();
            AutoInfo info = params instanceof AutoLayoutParams ? ((AutoLayoutParams) params).getAutoInfo() : null;
            if (info == null || !SCALED.add(child)) {
                continue;
            }
            child.setPadding(
                    info.paddingLeft >= 0 ? AutoUtils.getPercentWidthSize(info.paddingLeft) : child.getPaddingLeft(),
                    info.paddingTop >= 0 ? AutoUtils.getPercentHeightSize(info.paddingTop) : child.getPaddingTop(),
                    info.paddingRight >= 0 ? AutoUtils.getPercentWidthSize(info.paddingRight) : child.getPaddingRight(),
                    info.paddingBottom >= 0 ? AutoUtils.getPercentHeightSize(info.paddingBottom) : child.getPaddingBottom());
            if (info.textSize >= 0 && child instanceof TextView) {
                ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(info.textSize));
            }
        }
    }

    public interface AutoLayoutParams {
        AutoInfo getAutoInfo();
    }
}
