/*
 * Gesture listener for a ZoomableDraweeView: a double tap zooms to 2x around the tap point, or
 * back to 1x when already zoomed, and a scroll pans the image only while it is zoomed.
 */
package com.tordero.grj.sosoliuda.ui.view.zoomable;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * description 可缩放图片的手势：双击在放大两倍和原大之间切换，放大时拖动平移
 */
public class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final ZoomableDraweeView view;

    public DoubleTapGestureListener(ZoomableDraweeView view) {
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Any scale above 1, such as 1.5 after a pinch, counts as zoomed and returns to 1.
        view.zoomTo(view.getScale() > 1f ? 1f : 2f, e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (view.getScale() > 1f) {
            // GestureDetector reports distances as previous minus current position, so they are
            // negated to move the image with the finger.
            view.panBy(-distanceX, -distanceY);
            return true;
        }
        // Returning false at 1x leaves the scroll unconsumed.
        return false;
    }
}
