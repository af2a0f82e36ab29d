/*
 * Draws a circular step-progress ring as a square sized from the view height and centered in the
 * view. A caller sets the progress with setStepSum, which stores the step count, lap text and arc
 * sweep and requests a redraw. onDraw then paints the full background ring, the progress arc
 * starting at the top and either a start dot or a white dot with the lap number. isFirstCir and
 * isFirstFullCir decide which background drawable, stroke colors and gradient every draw method
 * picks. The two LinearGradients are cached between draws and dropped in onSizeChanged.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.zhy.autolayout.utils.AutoUtils;

public class StepRingNewView extends View {
    private int ringWidth, ringHeight;
    private int offsetX, offsetY;
    private int cutStep;
    private Paint mPaint, mPaint1, mPaint3, mPaint4;
    private TextPaint mPaintText1, mPaintText2;
    private boolean isquan = true, isFirstCir = true, isFirstFullCir;
    private String quanText = "";
    private int degree = 1, quan;

    /**
     * These initializers run after View's constructor has stored the context, so getContext() is
     * valid here; bar is the ring's stroke width and bar2 and bar3 are insets for the inner white
     * dots.
     */
    public final int bar = UiUtil.dip2px(getContext(), 22f), bar2 = UiUtil.dip2px(getContext(), 7f), bar3 = UiUtil.dip2px(getContext(), 12f);
    private LinearGradient initGradient, stepGradient;

    public StepRingNewView(Context context) {
        super(context);
        initView();
    }

    public StepRingNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StepRingNewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        mPaint1 = new Paint();
        mPaint1.setAntiAlias(true);
        mPaint1.setStyle(Paint.Style.STROKE);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(bar);
        mPaint3 = new Paint();
        mPaint3.setAntiAlias(true);
        mPaint3.setStyle(Paint.Style.FILL);
        mPaint4 = new Paint();
        mPaint4.setAntiAlias(true);
        mPaint4.setStyle(Paint.Style.FILL);
        mPaint4.setColor(Color.WHITE);
        mPaintText1 = new TextPaint();
        mPaintText1.setAntiAlias(true);
        mPaintText1.setTextSize(UiUtil.sp2px(getContext(), 12f));
        mPaintText1.setColor(ResourcesUtils.getColor(R.color.c33a6ff));
        mPaintText2 = new TextPaint();
        mPaintText2.setAntiAlias(true);
        mPaintText2.setTextSize(UiUtil.sp2px(getContext(), 10f));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both sides use the height less a scaled margin of 118 design units, so the ring stays
        // square; on a height at or below that margin onDraw draws nothing.
        ringWidth = h - AutoUtils.getPercentWidthSize(118);
        ringHeight = h - AutoUtils.getPercentWidthSize(118);
        // The cached gradients depend on offsetY and the height, so they are cleared to be rebuilt
        // at the new size.
        stepGradient = initGradient = null;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ringWidth > 0 && ringHeight > 0) {
            // Half of the free space on each axis centers the ring's bounding square in the view.
            offsetX = (this.getWidth() - ringWidth) / 2;
            offsetY = (this.getHeight() - ringHeight) / 2;
            RectF rectF = new RectF(offsetX, offsetY, ringWidth + offsetX, ringHeight + offsetY);
            setAndDrawBgCir(canvas, rectF);
            drawStepCir(canvas, rectF);
            // The start dot is drawn only during the first lap before it is full; at an exact full
            // lap or beyond, the top dot carries the lap text.
            if (isFirstCir && !isFirstFullCir) {
                drawInitTopCir(canvas);
            } else {
                drawTopSmallCir(canvas, offsetX + ringWidth / 2, offsetY);
            }
        }
    }

    /*绘制初始小圆点*/
    private void drawInitTopCir(Canvas canvas) {
        // Called here so that initGradient exists before mPaint3 uses it; in this branch
        // isFirstCir is true, so setGradient fills initGradient and not stepGradient.
        setGradient();
        mPaint3.setShader(initGradient);
        // An outer gradient disc of diameter bar with a white disc of diameter bar minus bar3 on
        // top leaves a colored ring-shaped dot at the arc's start.
        canvas.drawCircle(this.getWidth() / 2, offsetY, bar / 2, mPaint3);
        canvas.drawCircle(this.getWidth() / 2, offsetY, (bar - bar3) / 2, mPaint4);
    }

    private void setGradient() {
        String startColor = "#008ae6", endColor = "#00dce0";
        // Each gradient is built once and cached, using offsetY and height from its first use
        // after a size change.
        if (!isFirstCir) {
            startColor = "#ff6e02";
            endColor = "#ffc301";
            if (stepGradient == null) {
                int[] colors = {Color.parseColor(startColor), Color.parseColor(endColor)};
                // The gradient runs vertically from just above the stroke's top edge to just below
                // its bottom edge, so one pass of colors spans the whole ring.
                stepGradient = new LinearGradient(this.getWidth() / 2, offsetY - (bar / 2 + 1), this.getWidth() / 2, this.getHeight() - offsetY + (bar / 2 + 1), colors, null, Shader.TileMode.REPEAT);
            }
            mPaint.setShader(stepGradient);
        } else {
            if (initGradient == null) {
                int[] colors = {Color.parseColor(startColor), Color.parseColor(endColor)};
                initGradient = new LinearGradient(this.getWidth() / 2, offsetY - (bar / 2 + 1), this.getWidth() / 2, this.getHeight() - offsetY + (bar / 2 + 1), colors, null, Shader.TileMode.REPEAT);
            }
            mPaint.setShader(initGradient);
        }
    }

    /*绘制顶部点和Text*/
    private void drawTopSmallCir(Canvas canvas, int startCx, int startCy) {
        if (isFirstCir) {
            mPaintText2.setColor(Color.parseColor("#008ae6"));
        } else {
            mPaintText2.setColor(Color.parseColor("#ff6e02"));
        }
        // The white disc is narrower than the stroke by bar2, so a thin band of the ring stays
        // visible around the lap text.
        canvas.drawCircle(startCx, startCy, (bar - bar2) / 2, mPaint4);

        Rect rect = new Rect();
        mPaintText2.getTextBounds(quanText, 0, quanText.length(), rect);
        mPaintText2.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fontMetrics = mPaintText2.getFontMetricsInt();
        // This baseline puts the vertical middle of the font's top-to-bottom box on startCy, so
        // the text is centered on the dot.
        int baseline = startCy + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        canvas.drawText(quanText, startCx, baseline, mPaintText2);
    }

    /*沿进度描绘阴影*/
    private void drawStepCir(Canvas canvas, RectF rectF) {
        mPaint.setStrokeCap(Paint.Cap.ROUND);//    ROUND、BUTT、SQUARE
        setGradient();
        Path path = new Path();
        // Angle -90 is the top of the oval, and a positive sweep runs clockwise from there by
        // degree.
        path.addArc(rectF, -90, degree);
        // The shadow at the arc's end is drawn only after the first lap or at an exact full lap,
        // when the arc overlaps a colored background ring.
        if (!isFirstCir || isFirstFullCir) {
            setShadow(canvas, path);
        }
        canvas.drawPath(path, mPaint);
    }

    private void setShadow2(Canvas canvas, Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float[] curPos = new float[2];
        float[] curTan = new float[2];
        pathMeasure.getPosTan(pathMeasure.getLength(), null, curTan);
        pathMeasure.getPosTan(0, curPos, null);
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.jibu_cir_shadow_bg);
        BitmapShader shader = new BitmapShader(icon, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float degrees = (float) (Math.atan2(curTan[1], curTan[0]) * 180.0 / Math.PI);

        canvas.save();
        canvas.rotate(degrees, this.getWidth() / 2, this.getHeight() / 2);
        mPaint1.setShader(shader);
        mPaint1.setStrokeWidth(bar);
        canvas.drawLine(curPos[0], curPos[1], curPos[0] + bar, curPos[1], mPaint1);
        canvas.restore();
    }

    private void setShadow(Canvas canvas, Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float[] curPos = new float[2];
        float[] curTan = new float[2];
        pathMeasure.getPosTan(pathMeasure.getLength(), null, curTan);
        pathMeasure.getPosTan(0, curPos, null);
        // The radial gradient sits at the ring's top point and fades from translucent gray to
        // transparent within a quarter of the stroke width.
        RadialGradient rg = new RadialGradient(this.getWidth() / 2, offsetY, bar / 4, Color.parseColor("#66999999"), Color.parseColor("#00000000"), Shader.TileMode.REPEAT);
        // The tangent at the arc's end, in degrees, equals the arc's sweep, so rotating the top
        // point about the center moves the shadow onto the arc's end. For example, a sweep of 180
        // ends with tangent (-1, 0), atan2 gives 180 and the top point rotates to the bottom.
        float degrees = (float) (Math.atan2(curTan[1], curTan[0]) * 180.0 / Math.PI);
        canvas.save();
        canvas.rotate(degrees, this.getWidth() / 2, this.getHeight() / 2);
        mPaint1.setColor(Color.GRAY);
        mPaint1.setShader(rg);
        mPaint1.setStrokeWidth(bar);
        mPaint1.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(curPos[0], curPos[1], curPos[0] + bar / 4, curPos[1], mPaint1);
        canvas.restore();
    }

    /*画背景圆 根据全幅割幅绘制*/
    private void setAndDrawBgCir(Canvas canvas, RectF rectF) {
        // The shader is cleared first because a shader on mPaint overrides its color, and the
        // middle branch below needs a flat color.
        mPaint.setShader(null);
        // With no steps the first background and initGradient are used; during the first lap with
        // steps the ring is a flat light stroke under the gradient arc; past the first lap the
        // ring is fully painted in the step gradient.
        if (cutStep < 1) {
            setBackgroundResource(R.drawable.jibu_cir_bg);
            setGradient();
        } else if (isFirstCir) {
            setBackgroundResource(R.drawable.jibu_cir_bg);
            mPaint.setColor(Color.parseColor("#f6f6f6"));
        } else {
            setBackgroundResource(R.drawable.jibu_cir_bg2);
            setGradient();
        }
        Path path = new Path();
        path.addArc(rectF, 0, 360);
        mPaint.setStrokeCap(Paint.Cap.ROUND);//    ROUND、BUTT、SQUARE
        canvas.drawPath(path, mPaint);
    }

    /*设置步数，圈数，累计数*/
    public void setStepSum(int allStep, int cutStep, String bigOne, boolean quan) {
        this.cutStep = cutStep;
        this.quanText = bigOne;
        this.isquan = quan;
        // Sweep is cutStep as a share of 360 for allStep, clamped to 1..359; for example 5000 of
        // 10000 gives 180. This variant leaves isFirstCir and isFirstFullCir unchanged, and
        // allStep 0 throws ArithmeticException.
        degree = cutStep * 360 / allStep;
        if (degree <= 0) {
            degree = 1;
        }
        if (degree >= 360) {
            degree = 359;
        }
        postInvalidate();
    }

    public void setStepSum(int allStep, int cutStep) {
        this.cutStep = cutStep;
        quan = cutStep / allStep;
        quanText = String.valueOf(quan);
        // Only exactly one full lap counts as a full first circle, so it still draws as a first
        // lap but with a 359 sweep. For example, with allStep 10000, cutStep 10000 gives quan 1
        // and remainder 0, so isFirstFullCir is true.
        isFirstFullCir = quan == 1 && cutStep % allStep == 0;
        isFirstCir = quan < 1 || isFirstFullCir;
        // The sweep uses only the steps of the current lap; for example cutStep 25000 of 10000
        // gives quan 2, remainder 5000 and a sweep of 180.
        degree = cutStep % allStep * 360 / allStep;
        // The 1-degree floor applies only after the first lap, so zero steps leave a zero sweep
        // and onDraw shows just the start dot.
        if (degree <= 0 && !isFirstCir) {
            degree = 1;
        }
        if (isFirstFullCir) {
            degree = 359;
        }
        postInvalidate();
    }

}
