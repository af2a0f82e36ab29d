/*
 * An ImageView that can be dragged within its parent. A gesture that never passes the touch slop
 * stays a normal press, so click listeners still fire.
 */
package com.tordero.grj.sosoliuda.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * description 可以拖动的悬浮按钮：拖动时跟着手指走（不出父布局），没拖动就是点击
 */
public class MoveView extends ImageView {

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean moved;

    public MoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once moved is set it stays set for the rest of the gesture, so the view keeps
                // following the finger even when later steps are smaller than the slop.
                if (moved || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    moved = true;
                    View parent = (View) getParent();
                    // The position is clamped to the parent. With a parent 1080 wide and a view
                    // 100 wide, x stays between 0 and 980.
                    setX(Math.max(0, Math.min(getX() + dx, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(getY() + dy, parent.getHeight() - getHeight())));
                    // Resetting the anchor makes each dx the step since the last move, not the
                    // distance since the press.
                    downX = event.getRawX();
                    downY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    // Consuming the release after a drag keeps super from treating it as a click.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
