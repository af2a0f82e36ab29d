/*
 * Draws a step-progress gauge shaped as a 270° open ring. It has a grey solid track with a
 * gradient progress arc over it, an outer dashed ring with the same progress overlay, and centred
 * text. setView stores the current value, the maximum and the text, then requests a redraw.
 * onSizeChanged records the ring size and clears the cached gradient. onDraw rebuilds the gradient
 * and both arc rectangles on the first draw after that, then draws from the stored values.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;

public class StepringStatisticsView extends View {

    /**
     * mPaint and mPaint21 take the sweep gradient as their shader and draw the progress arcs;
     * mPaint2 and mPaint3 draw the grey background rings.
     */
    private Paint mPaint, mPaint2, mPaint21, mPaint3;
    private TextPaint mPaintText1;
    private SweepGradient sweepGradient;
    private RectF rectxx, rectbg;

    private int w, h;

    /**
     * Pixel stroke unit. The ring insets are multiples of bar, and bar2 is the dash length used
     * with gaps of bar.
     */
    public final int bar = UiUtil.dip2px(getContext(), 4f);
    public final int bar2 = UiUtil.dip2px(getContext(), 1f);

    int cutStep, maxStep;

    String content;

    public StepringStatisticsView(Context context) {
        super(context);
        initView();
    }

    public StepringStatisticsView(Context context, AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public StepringStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(bar);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mPaint2 = new Paint();
        mPaint2.setAntiAlias(true);
        mPaint2.setStyle(Paint.Style.STROKE);
        mPaint2.setStrokeWidth(bar * 1.5f);
        mPaint2.setColor(ResourcesUtils.getColor(R.color.ceeeeee));
        // Dashes bar2 long with bar-long gaps, drawn with a stroke 1.5 bar wide, so the ring shows
        // as short ticks.
        DashPathEffect dashPathEffect2 = new DashPathEffect(new float[]{bar2, bar}, 0);
        mPaint2.setPathEffect(dashPathEffect2);


        mPaint21 = new Paint();
        mPaint21.setAntiAlias(true);
        mPaint21.setStyle(Paint.Style.STROKE);
        mPaint21.setStrokeWidth(bar * 1.5f);
        mPaint21.setColor(ResourcesUtils.getColor(R.color.cfd621e));
        DashPathEffect dashPathEffect21 = new DashPathEffect(new float[]{bar2, bar}, 0);
        mPaint21.setPathEffect(dashPathEffect21);


        mPaint3 = new Paint();
        mPaint3.setAntiAlias(true);
        mPaint3.setStyle(Paint.Style.STROKE);
        mPaint3.setStrokeWidth(bar);
        mPaint3.setStrokeCap(Paint.Cap.ROUND);
        mPaint3.setColor(ResourcesUtils.getColor(R.color.ceeeeee));

        mPaintText1 = new TextPaint();
        mPaintText1.setAntiAlias(true);
        mPaintText1.setTextSize(UiUtil.sp2px(getContext(), 14f));
        mPaintText1.setColor(ResourcesUtils.getColor(R.color.c33a7ff));

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both sides of the ring square come from the view's height, and onDraw centres that
        // square with wp and hp.
        this.w = h;
        this.h = h;
        sweepGradient = null;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (w > 0 && h > 0) {

            // These offsets centre the ring square in the view; for a 300×200 view with a 200 px
            // square they give wp = 50 and hp = 0.
            int wp = (getWidth() - w) / 2;
            int hp = (getHeight() - h) / 2;

            // The gradient and both rects are built from the size at the first draw after each
            // size change and reused afterwards.
            if (sweepGradient == null) {
                Matrix rotateMatrix = new Matrix();
                // SweepGradient starts its colour sweep at 0° (three o'clock). The rotation set
                // below moves that start to 130°, just ahead of the arcs' 135° start, so progress
                // begins at the first colour.
                sweepGradient = new SweepGradient(getWidth() / 2, getHeight() / 2, Color.parseColor("#fd621e"), Color.parseColor("#33a6ff"));
                rotateMatrix.setRotate(130, getWidth() / 2, getHeight() / 2);//让渐变色旋转130度
                sweepGradient.setLocalMatrix(rotateMatrix);
                mPaint.setShader(sweepGradient);
                mPaint21.setShader(sweepGradient);
                // The solid ring sits 3 bar inside the square, within the dashed ring; with bar =
                // 8 px its rectangle is inset by 24 px on each side.
                rectbg = new RectF(wp + bar * 3, hp + bar * 3, w + wp - bar * 3, h + hp - bar * 3);
                // The dashed ring is inset by half its 1.5 bar stroke, so the stroke's outer edge
                // meets the square; with bar = 8 px that inset is 6 px.
                rectxx = new RectF(wp + bar * 1.5f / 2, hp + bar * 1.5f / 2, w + wp - bar * 1.5f / 2, h + hp - bar * 1.5f / 2);
            }
            // Canvas angles run clockwise from three o'clock, so starting at 135° and sweeping
            // 270° leaves a 90° gap centred at the bottom.
            canvas.drawArc(rectxx, 135, 270, false, mPaint2);//小圆线
            canvas.drawArc(rectbg, 135, 270, false, mPaint3);//大圆线

            // The progress sweep is the share cutStep/maxStep of 270°; cutStep 5000 of 10000 gives
            // 135°, which ends at twelve o'clock.
            canvas.drawArc(rectbg, 135, cutStep * 270 * 1.0f / maxStep, false, mPaint);//大圆线
            canvas.drawArc(rectxx, 135, cutStep * 270 * 1.0f / maxStep, false, mPaint21);//小圆线

            if (content != null) {
                Rect rect1 = new Rect();
                mPaintText1.getTextBounds(content, 0, content.length(), rect1);
                // Half the measured text width is subtracted from the view centre. The baseline is
                // moved down by half the bounds height, so the glyphs sit roughly centred.
                canvas.drawText(content, getWidth() / 2 - rect1.width() / 2, getHeight() / 2 + rect1.height() / 2, mPaintText1);
            }

        }
    }

    /**
     * Stores the arguments and calls postInvalidate, which may be called off the UI thread; the
     * arcs pick up the new values on the next onDraw.
     */
    public void setView(int maxStep, int cutStep, String content) {
        this.cutStep = cutStep;
        this.maxStep = maxStep;
        this.content = content;
        postInvalidate();
    }
}
