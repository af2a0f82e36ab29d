/*
 * Drawee view that draws its image scaled by scale and shifted by transX and transY. Pinch events
 * go to a ScaleGestureDetector, and every event also goes to the optional GestureDetector from
 * setTapListener. Both paths end in zoomTo or panBy, which clamp the state and invalidate, so
 * onDraw then applies it. scale stays within 1 to 4, and the translation keeps the scaled image
 * covering the view.
 */
package com.tordero.grj.sosoliuda.ui.view.zoomable;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * description 可缩放的图片：双指缩放（1到4倍），放大后可拖动；点击、双击、长按交给setTapListener的监听
 */
public class ZoomableDraweeView extends SimpleDraweeView {

    private static final float MAX_SCALE = 4f;

    /**
     * Current zoom factor, where 1 means unscaled; it never drops below 1, so zoomTo can divide by
     * it.
     */
    private float scale = 1f;
    /**
     * Offset in view pixels, applied before scaling; clampTranslation keeps it between width * (1
     * - scale) and 0.
     */
    private float transX;
    private float transY;
    private final ScaleGestureDetector scaleDetector;
    private GestureDetector tapDetector;

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous event, so it multiplies the
                // current scale rather than replacing it.
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setTapListener(GestureDetector.SimpleOnGestureListener listener) {
        tapDetector = new GestureDetector(getContext(), listener);
        // The same listener also receives double taps, which is how DoubleTapGestureListener gets
        // onDoubleTap.
        tapDetector.setOnDoubleTapListener(listener);
    }

    public float getScale() {
        return scale;
    }

    /** Scales to newScale (kept within 1 to 4) around the view point (px, py). */
    public void zoomTo(float newScale, float px, float py) {
        newScale = Math.max(1f, Math.min(MAX_SCALE, newScale));
        // Keep the image point under (px, py) in place.
        transX = px - (px - transX) * newScale / scale;
        transY = py - (py - transY) * newScale / scale;
        scale = newScale;
        clampTranslation();
        invalidate();
    }

    /** Moves the zoomed image by (dx, dy), never past its edges. */
    public void panBy(float dx, float dy) {
        transX += dx;
        transY += dy;
        clampTranslation();
        invalidate();
    }

    private void clampTranslation() {
        // With width 400 and scale 2, transX lies in -400..0, so neither the left nor the right
        // image edge moves inside the view; at scale 1 both bounds are 0.
        transX = Math.max(getWidth() * (1 - scale), Math.min(0, transX));
        transY = Math.max(getHeight() * (1 - scale), Math.min(0, transY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (tapDetector != null) {
            tapDetector.onTouchEvent(event);
        }
        // Always consuming the event keeps the later events of a gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Translating and then scaling maps an image point x to transX + scale * x, matching the
        // formula in zoomTo; restoring the saved count leaves the canvas as it was for later
        // drawing.
        int save = canvas.save();
        canvas.translate(transX, transY);
        canvas.scale(scale, scale);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
