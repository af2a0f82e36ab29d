// Replaces autolayout (com.zhy.autolayout), which no registry serves: a FrameLayout whose children's
// sizes, margins, padding and text sizes written in px are design px, scaled to the screen.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zhy.autolayout.utils.AutoLayoutHelper;
import com.zhy.autolayout.utils.AutoUtils;

public class AutoFrameLayout extends FrameLayout {

    public AutoFrameLayout(Context context) {
        this(context, null);
    }

    public AutoFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // autolayout expects the app to initialise its configuration once before any of its
        // layouts is built, but this stub calls AutoUtils.init itself on every construction.
        AutoUtils.init(context);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!isInEditMode()) {
            AutoLayoutHelper.adjustChildren(this);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams implements AutoLayoutHelper.AutoLayoutParams {
        private AutoLayoutHelper.AutoInfo autoInfo;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            AutoUtils.init(context);
            autoInfo = AutoLayoutHelper.scale(this, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        @Override
        public AutoLayoutHelper.AutoInfo getAutoInfo() {
            return autoInfo;
        }
    }
}
