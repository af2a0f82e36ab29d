/*
 * A TextView that draws a circular progress ring behind its centred text. onDraw fills the inner
 * circle, strokes the outer ring, draws the progress arc starting from the top, and then lets
 * TextView draw the text on top. Each setter stores its value and calls invalidate so the next
 * draw uses it. setInnerTextSize goes through setTextSize, which redraws on its own.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * description 圆形进度条，中间显示文字：外圈底线、进度弧(0-100)、内圆填色。
 * COUNT顺时针增长，COUNT_BACK逆向减少。
 */
public class CircleTextProgressbar extends TextView {

    public enum ProgressType {
        COUNT, COUNT_BACK
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int inCircleColor = Color.TRANSPARENT;
    private int outLineColor = Color.LTGRAY;
    private int outLineWidth = 2;
    private int progressColor = Color.BLUE;
    private int progressLineWidth = 8;
    private int marginWidth;
    private int progress;
    private ProgressType progressType = ProgressType.COUNT;

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setInCircleColor(int color) {
        inCircleColor = color;
        invalidate();
    }

    public void setOutLineColor(int color) {
        outLineColor = color;
        invalidate();
    }

    public void setOutLineWidth(int width) {
        outLineWidth = width;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setProgressLineWidth(int width) {
        progressLineWidth = width;
        invalidate();
    }

    /** Space between the outer ring and the inner circle. */
    public void setMarginWidth(int width) {
        marginWidth = width;
        invalidate();
    }

    /** Text size in pixels. */
    public void setInnerTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setProgressType(ProgressType type) {
        progressType = type;
        invalidate();
    }

    /** 0 to 100. */
    public void setProgress(int progress) {
        // Clamped to 0–100: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setTexts(String text) {
        setText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is pulled in by half of the thicker stroke so that both rings stay inside the
        // view. Example: a 100-pixel view with widths 2 and 8 gives a radius of 50 − 4 = 46.
        float radius = size / 2f - Math.max(outLineWidth, progressLineWidth) / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(inCircleColor);
        // The inner fill is smaller than the ring by marginWidth, and its radius never goes below
        // 0.
        canvas.drawCircle(cx, cy, Math.max(0, radius - marginWidth), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outLineWidth);
        paint.setColor(outLineColor);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStrokeWidth(progressLineWidth);
        paint.setColor(progressColor);
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f * progress / 100;
        // The arc starts at −90°, which is the top. With progress 25, COUNT sweeps 90° clockwise,
        // while COUNT_BACK sweeps −270° counter-clockwise and so covers the remaining 75%.
        canvas.drawArc(arcRect, -90, progressType == ProgressType.COUNT ? sweep : -(360 - sweep), false, paint);
        // TextView draws last, so the text stays above the circles.
        super.onDraw(canvas);
    }
}
