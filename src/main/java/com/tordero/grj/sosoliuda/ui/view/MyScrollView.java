/*
 * Watches vertical scroll changes and tells one listener when the view reaches the top, or the
 * bottom of its first child.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * description 滚到顶或滚到底时回调的ScrollView（到底时加载下一页）
 */
public class MyScrollView extends ScrollView {

    public interface OnScrollTopBottomListener {
        void onScrollToTop();

        void onScrollToBottom();
    }

    private OnScrollTopBottomListener listener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollTopBottomListener(OnScrollTopBottomListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Changes that leave the vertical offset unchanged, such as horizontal-only ones, are
        // ignored.
        if (listener == null || t == oldt) {
            return;
        }
        View content = getChildAt(0);
        // Top is checked first, so it wins when both would hold, as when the content is shorter
        // than the view.
        if (t <= 0) {
            listener.onScrollToTop();
        } else if (content != null && t + getHeight() >= content.getMeasuredHeight()) {
            listener.onScrollToBottom();
        }
    }
}
