/*
 * A ScrollView that passes its new vertical scroll offset to one listener each time it scrolls.
 * The listener is optional, and setting another one replaces the old one.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * description 把纵向滚动距离告诉监听者的ScrollView（圈子主页标题栏渐变用）
 */
public class CircleScrollView extends ScrollView {

    public interface OnScrollViewChangeListener {
        /** disT: how far the content is scrolled from the top, in pixels. */
        void onScrollViewChanged(int disT);
    }

    private OnScrollViewChangeListener listener;

    public CircleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollViewChangeListener(OnScrollViewChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            // t is the new vertical offset. The horizontal values are not passed on.
            listener.onScrollViewChanged(t);
        }
    }
}
