/*
 * Draws a circular progress ring. A thin dashed full circle forms the track, and a gradient arc
 * runs clockwise from twelve o'clock for the progress. In label mode, a marker dot sits at the
 * arc's end, with a percentage and a caption just outside the ring at the same angle. setStepSum
 * stores the values and turns them into a sweep angle. onSizeChanged sizes the ring from the
 * view's height and clears the cached gradient, which onDraw rebuilds on its next pass. isquan
 * sets the ring size only in onSizeChanged, so changing it through setStepSum resizes the ring
 * only at the next size change.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.utils.LinearGradientUtil;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.zhy.autolayout.utils.AutoUtils;

public class StepringView extends View {

    private Paint mPaint, mPaint2, mPaint3, mPaint4;
    private TextPaint mPaintText1, mPaintText2;
    private LinearGradient linearGradient;
    private LinearGradientUtil linearGradientUtil;
    private int w, h;

    public final int bar = UiUtil.dip2px(getContext(), 4f);
    public final int bar2 = UiUtil.dip2px(getContext(), 1f);
    private String quan = "";

    /**
     * Label mode: when true, the ring leaves margin for the labels, and the end marker and text
     * are drawn.
     */
    private boolean isquan = true;

    /**
     * Sweep angle of the progress arc in degrees. initView sets it to 0, so the arc is empty until
     * setStepSum runs.
     */
    private int step = 1;
    private int cutStep, maxStep;

    public StepringView(Context context) {
        super(context);
        initView();
    }

    public StepringView(Context context, AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public StepringView(Context context, AttributeSet attrs) {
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
        mPaint2.setStrokeWidth(bar2);
        // Dashes bar2 long with bar-long gaps on a stroke bar2 wide, drawn round the whole circle
        // as the track.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{bar2, bar}, 0);
        mPaint2.setPathEffect(dashPathEffect);

        mPaint3 = new Paint();
        mPaint3.setAntiAlias(true);
        mPaint3.setStyle(Paint.Style.FILL);

        mPaint4 = new Paint();
        mPaint4.setAntiAlias(true);
        // mPaint3 fills the marker with the gradient colour at its position, and mPaint4 paints a
        // white centre inside it.
        mPaint4.setStyle(Paint.Style.FILL);
        mPaint4.setColor(Color.WHITE);

        mPaintText1 = new TextPaint();
        mPaintText1.setAntiAlias(true);
        mPaintText1.setTextSize(UiUtil.sp2px(getContext(), 12f));
        mPaintText1.setColor(ResourcesUtils.getColor(R.color.c33a6ff));

        mPaintText2 = new TextPaint();
        mPaintText2.setAntiAlias(true);
        mPaintText2.setTextSize(UiUtil.sp2px(getContext(), 10f));
        mPaintText2.setColor(ResourcesUtils.getColor(R.color.cfd621e));

        step = 0;

    }

    @Override
    protected void onSizeChanged(int w, int h_, int oldw, int oldh) {
        super.onSizeChanged(w, h_, oldw, oldh);

        // In label mode the ring is 140 percent-width units smaller than the height, leaving
        // margin for the text outside it. Otherwise it shrinks by one stroke width, so the stroke
        // stays inside the view.
        if (isquan) {
            this.w = h_ - AutoUtils.getPercentWidthSize(140);
            this.h = h_ - AutoUtils.getPercentWidthSize(140);
        } else {
            this.w = h_ - bar;
            this.h = h_ - bar;
        }
        linearGradient = null;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (w > 0 && h > 0) {

            int wp = (getWidth() - w) / 2;
            int hp = (getHeight() - h) / 2;

            if (linearGradient == null) {
                // Vertical gradient from ring top to bottom, extended by half a stroke plus a
                // pixel so the stroke edges are coloured too. It is built at the first draw after
                // each size change.
                linearGradient = new LinearGradient(getWidth() / 2, hp - (bar / 2 + 1), getWidth() / 2, getHeight() - hp + (bar / 2 + 1), new int[]{Color.parseColor("#fd621e"), Color.parseColor("#33a6ff")}, null, Shader.TileMode.REPEAT);
                mPaint.setShader(linearGradient);

            }

            // Returns a colour from the same two-colour range as the arc, used to tint the end
            // marker to match the arc beneath it.
            if (linearGradientUtil == null) {
                linearGradientUtil = new LinearGradientUtil(Color.parseColor("#fd621e"), Color.parseColor("#33a6ff"));
            }
            RectF rectF = new RectF(wp, hp, w + wp, h + hp);
            Path path = new Path();
            path.addArc(rectF, 0, 360);
            canvas.drawPath(path, mPaint2);

            path = new Path();
            // -90° is twelve o'clock, and the arc runs clockwise for step degrees; step 90 ends at
            // three o'clock.
            path.addArc(rectF, -90, step);
            canvas.drawPath(path, mPaint);

            if (isquan) {

                PathMeasure measure = new PathMeasure(path, false);
                float[] pos = new float[2]; //当前点的实际位置
                // PathMeasure gives the arc's end point, where the marker is drawn.
                measure.getPosTan(measure.getLength(), pos, null);
                int bfb = (int) (cutStep * 100f / maxStep);
                // The marker's height within the ring, as a fraction from 0 at the top to 1 at the
                // bottom, picks its colour to match the vertical gradient. An end point at the
                // ring's middle gives 0.5.
                int color = linearGradientUtil.getColor(((pos[1] - hp) * 100 / h) / 100);
                mPaint3.setColor(color);
                canvas.drawCircle(pos[0], pos[1], bar, mPaint3);
                // The white circle's radius is bar2 smaller, leaving a coloured outline bar2 wide.
                canvas.drawCircle(pos[0], pos[1], bar - bar2, mPaint4);
                // Labels are drawn only below 100 percent. For cutStep 30 of 10000, bfb truncates
                // to 0 and is then raised to 1.
                if (bfb < 100) {
                    bfb = cutStep <= 0 ? 0 : bfb <= 0 ? 1 : bfb;//避免出现0%的情况
                    String countStr = bfb + "%";//百分比

                    Rect rect1 = new Rect();
                    Rect rect2 = new Rect();
                    mPaintText1.getTextBounds(countStr, 0, countStr.length(), rect1);
                    mPaintText2.getTextBounds(quan, 0, quan.length(), rect2);

                    int max = 0;
                    if (rect1.width() > rect2.width()) {
                        max = rect1.width();
                    } else {
                        max = rect2.width();
                    }
                    int max_h = 0;
                    if (rect1.height() > rect2.height()) {
                        max_h = rect1.height();
                    } else {
                        max_h = rect2.height();
                    }
                    // This rectangle grows the ring sideways by half the wider label plus 3 bar,
                    // and vertically by the taller label plus 3 bar. An arc on it with the same
                    // sweep ends at the same angle outside the ring, giving the label anchor.
                    RectF recttext = new RectF(wp - max / 2 - bar * 3, hp - max_h - bar * 3, w + wp + max / 2 + bar * 3, h + hp + max_h + bar * 3);
                    path = new Path();
                    path.addArc(recttext, -90, step);
                    measure.setPath(path, false);
                    measure.getPosTan(measure.getLength(), pos, null);
                    // The percentage is centred horizontally on the anchor, with its baseline
                    // there; the caption sits one percentage-height lower.
                    canvas.drawText(countStr, pos[0] - rect1.width() / 2, pos[1], mPaintText1);
                    canvas.drawText(quan, pos[0] - rect2.width() / 2, pos[1] + rect1.height(), mPaintText2);
                }
            }
        }
    }

    public void setStepSum(int maxStep, int cutStep, String quan, boolean isquan) {
        this.cutStep = cutStep;
        this.maxStep = maxStep;
        // The caption is kept with three leading spaces, which are measured and drawn with it.
        this.quan = "   " + quan;
        this.isquan = isquan;
        // Integer sweep out of 360, clamped to 1..359. For example, 2500 of 10000 gives 90, zero
        // progress gives 1, and full or over-full progress gives 359. The arc is therefore never
        // empty, and its end never falls back on its start.
        step = cutStep * 360 / maxStep;
        step = step <= 0 ? 1 : step;
        step = step >= 360 ? 359 : step;
        postInvalidate();
    }
}
