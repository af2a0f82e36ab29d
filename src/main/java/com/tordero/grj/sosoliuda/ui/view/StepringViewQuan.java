/*
 * Draws a blue circular progress ring. A thin grey full circle forms the track, a blue arc runs
 * clockwise from twelve o'clock, and a filled dot marks the arc's end. Below 100 percent, a blue
 * percentage and a red caption are placed just outside the ring at the dot's angle. setStepSum
 * stores the values, derives the sweep angle and requests a redraw. onSizeChanged sizes the ring
 * from the view's height, and onDraw measures and places everything on each pass.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.zhy.autolayout.utils.AutoUtils;

public class StepringViewQuan extends View {

    private Paint mPaint, mPaint2, mPaint3;
    private TextPaint mPaintText1, mPaintText2;
    private int w, h;

    /**
     * Stroke and dot sizes scale with screen width through AutoUtils percent units rather than dp.
     */
    public final int bar = AutoUtils.getPercentWidthSize(4);
    public final int bar2 = AutoUtils.getPercentWidthSize(2);
    public final int textsize = UiUtil.sp2px(getContext(), 10f);
    private String quan = "";

    private int step = 1;
    /**
     * max is the total the percentage is measured against; inside the label block, onDraw declares
     * a local max of its own.
     */
    private int cutStep, max;

    public int red = ResourcesUtils.getColor(R.color.cfd621e);
    public int blue = ResourcesUtils.getColor(R.color.c33a6ff);

    public StepringViewQuan(Context context) {
        super(context);
        initView();
    }

    public StepringViewQuan(Context context, AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public StepringViewQuan(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(bar2);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mPaint2 = new Paint();
        mPaint2.setAntiAlias(true);
        mPaint2.setStyle(Paint.Style.STROKE);
        mPaint2.setStrokeWidth(bar2);
        mPaint2.setColor(ResourcesUtils.getColor(R.color.ceeeeee));

        mPaint3 = new Paint();
        mPaint3.setAntiAlias(true);
        mPaint3.setStyle(Paint.Style.FILL);

        mPaintText1 = new TextPaint();
        mPaintText1.setAntiAlias(true);
        mPaintText1.setTextSize(textsize);
        mPaintText2 = new TextPaint();
        mPaintText2.setAntiAlias(true);
        mPaintText2.setTextSize(textsize);

        step = 0;

    }

    @Override
    protected void onSizeChanged(int w, int h_, int oldw, int oldh) {
        super.onSizeChanged(w, h_, oldw, oldh);

        // Both sides come from the height less 140 percent-width units, leaving margin around the
        // ring for the labels.
        this.w = h_ - AutoUtils.getPercentWidthSize(140);
        this.h = h_ - AutoUtils.getPercentWidthSize(140);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (w > 0 && h > 0) {

            int wp = (getWidth() - w) / 2;
            int hp = (getHeight() - h) / 2;

            RectF rectF = new RectF(wp, hp, w + wp, h + hp);
            Path path = new Path();
            path.addArc(rectF, 0, 360);
            canvas.drawPath(path, mPaint2);

            path = new Path();
            // With no progress, step is still 1. Starting one degree earlier makes that 1° arc end
            // exactly at twelve o'clock, putting the dot at the top.
            if (cutStep > 0) {
                path.addArc(rectF, -90, step);
            } else {
                path.addArc(rectF, -91, step);
            }
            canvas.drawPath(path, mPaint);

            PathMeasure measure = new PathMeasure(path, false);
            float[] pos = new float[2]; //当前点的实际位置
            measure.getPosTan(measure.getLength(), pos, null);

            // Whole percentage, truncated, so 2599 of 10000 gives 25.
            int bfb = (int) (cutStep * 100f / max);

            // Arc, dot and percentage are blue and the caption red; these colours are assigned
            // again on each draw.
            mPaint.setColor(blue);
            mPaint3.setColor(blue);
            mPaintText1.setColor(blue);
            mPaintText2.setColor(red);
            canvas.drawCircle(pos[0], pos[1], bar, mPaint3);
            if (bfb < 100) {
                // Zero progress shows 0%, and any positive progress shows at least 1%.
                bfb = cutStep <= 0 ? 0 : bfb <= 0 ? 1 : bfb;//避免出现0%的情况
                String countStr = bfb + "%";//百分比

                Rect rect1 = new Rect();
                Rect rect2 = new Rect();
                mPaintText1.getTextBounds(countStr, 0, countStr.length(), rect1);
                mPaintText2.getTextBounds(quan, 0, quan.length(), rect2);

                // This local max holds the wider label width and hides the field max, which bfb
                // has already used above.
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
                // The left side grows by half the wider label plus 5 bar, the right by half the
                // label plus 1 bar, and top and bottom by the taller label plus 5 bar. The end of
                // a same-sweep arc on it is the label anchor.
                RectF recttext = new RectF(wp - max / 2 - bar * 5, hp - max_h - bar * 5, w + wp + max / 2 + bar, h + hp + max_h + bar * 5);
                path = new Path();
                path.addArc(recttext, -90, step);
                measure.setPath(path, false);
                measure.getPosTan(measure.getLength(), pos, null);
                canvas.drawText(countStr, pos[0] - rect1.width() / 2, pos[1], mPaintText1);
                // The caption is centred under the percentage, one percentage-height lower.
                canvas.drawText(quan, pos[0] - rect2.width() / 2, pos[1] + rect1.height(), mPaintText2);
            }
        }
    }

    public void setStepSum(int max, int cutStep, String quan) {
        this.cutStep = cutStep;
        this.max = max;
        this.quan = "   " + quan;
        // Sweep clamped to 1..359 degrees: 2500 of 10000 gives 90, zero gives 1, and full progress
        // gives 359.
        step = cutStep * 360 / max;
        step = step <= 0 ? 1 : step;
        step = step >= 360 ? 359 : step;
        postInvalidate();
    }
}
