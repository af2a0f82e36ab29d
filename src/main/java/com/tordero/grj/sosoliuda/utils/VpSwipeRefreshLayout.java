/*
 * Pull-to-refresh container that lets horizontal swipes through to its children. On each
 * touch-down it records the start point. The first move that passes the touch slop mostly sideways
 * marks the gesture as a drag, and from then on the gesture is not intercepted until the next
 * down.
 */
package com.tordero.grj.sosoliuda.utils;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * description 下拉刷新：横向滑动时不拦截，留给里面的ViewPager、轮播等
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Minimum movement in pixels, scaled for the device, before a move counts as a swipe.
     */
    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean dragging;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged horizontal, it stays with the children for the rest of
                // the gesture.
                if (dragging) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // For example, with a slop of 16, a move of dx 20 and dy 5 is horizontal, while dx
                // 20 and dy 30 falls through to the refresh logic.
                if (dx > touchSlop && dx > dy) {
                    dragging = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Anything not judged horizontal gets the default vertical refresh handling.
        return super.onInterceptTouchEvent(ev);
    }
}
