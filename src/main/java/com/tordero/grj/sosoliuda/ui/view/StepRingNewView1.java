/*
 * Draws a circular step-count ring: a background ring, a gradient arc whose sweep shows progress
 * within the current lap, a marker at the ring's top, an icon at the arc's end, and an animated
 * mouse bitmap that cycles through frames and creeps around the ring. Callers supply counts
 * through setStepSum, which derives the lap number, the sweep angle and the first-lap flags that
 * onDraw and its helpers read. The lap number picks the background drawable, the gradient colours
 * and the top marker's text colour. The first onDraw starts two ValueAnimators: one loops frame
 * indices, and the other moves the mouse's angle, re-armed through mHandler whenever the step
 * count has changed since the mouse last moved.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.zhy.autolayout.utils.AutoUtils;

public class StepRingNewView1 extends View {
    private Paint mPaint, mPaint1, mPaint3, mPaint4;
    private TextPaint mPaintText1, mPaintText2;
    /**
     * Gradient cache, one per lap band (r1 for laps 0 and 1, up to r7 for lap 7 and above), built
     * lazily in setGradient from the ring's position at creation time.
     */
    private LinearGradient r1, r2, r3, r4, r5, r6, r7;
    /**
     * w and h are the side of the ring's square bounding box, both taken from the view height; wp
     * and hp are its top-left corner, set in onDraw; quan is the number of completed laps.
     */
    private int w, h, wp, hp, quan;
    /**
     * Text drawn inside the top marker; the two-argument setStepSum sets it to quan.
     */
    private String quanText = "";
    private boolean isquan = true;
    /**
     * Mouse animation frames indexed by picNum; startAnimator walks every index from 0 to
     * pics.length - 1.
     */
    private int[] pics = {
            R.drawable.mouse01,
            R.drawable.mouse03,
            R.drawable.mouse05,
            R.drawable.mouse07,
            R.drawable.mouse09,
            R.drawable.mouse11,
            R.drawable.mouse13,
            R.drawable.mouse15,
            R.drawable.mouse17,
            R.drawable.mouse19,
            R.drawable.mouse20,
            R.drawable.mouse21,
            R.drawable.mouse22,
            R.drawable.mouse23,
            R.drawable.mouse24,
            R.drawable.mouse25,
            R.drawable.mouse26,
            R.drawable.mouse27,
            R.drawable.mouse28,
            R.drawable.mouse29,
            R.drawable.mouse30,
            R.drawable.mouse31,
            R.drawable.mouse32,
            R.drawable.mouse33,
            R.drawable.mouse34,
            R.drawable.mouse35,
            R.drawable.mouse36,
            R.drawable.mouse37,
            R.drawable.mouse38,
            R.drawable.mouse39,
            R.drawable.mouse40,
            R.drawable.mouse41,
            R.drawable.mouse42,
            R.drawable.mouse43,
            R.drawable.mouse44,
            R.drawable.mouse45,
            R.drawable.mouse46,
            R.drawable.mouse47,
            R.drawable.mouse48,
            R.drawable.mouse49,
            R.drawable.mouse50,
            R.drawable.mouse51,
            R.drawable.mouse52,
            R.drawable.mouse53,
            R.drawable.mouse54,
            R.drawable.mouse55,
            R.drawable.mouse56,
            R.drawable.mouse57,
            R.drawable.mouse58,
            R.drawable.mouse59,
            R.drawable.mouse60,
            R.drawable.mouse61,
            R.drawable.mouse62,
            R.drawable.mouse63,
            R.drawable.mouse64,
            R.drawable.mouse65,
            R.drawable.mouse66,
            R.drawable.mouse67,
            R.drawable.mouse68,
            R.drawable.mouse69,
            R.drawable.mouse70,
            R.drawable.mouse71,
            R.drawable.mouse73,
            R.drawable.mouse75,
            R.drawable.mouse77,
            R.drawable.mouse79,
            R.drawable.mouse81,
            R.drawable.mouse83,
            R.drawable.mouse85,
            R.drawable.mouse87

    };
    private int picNum = 0;
    private boolean isFirstCir = true;
    /**
     * Both setStepSum overloads keep it between 0 and 359; it also sets the angle of the
     * progress-end icon.
     */
    private int degree = 1; //扫过度数
    private int maxStep, cutStep;//最大/当前步数
    /**
     * Ring stroke width; bar2 and bar3 are subtracted from it to size the white discs in the top
     * markers.
     */
    public final int bar = UiUtil.dip2px(getContext(), 19);
    public final int bar2 = UiUtil.dip2px(getContext(), 7);
    public final int bar3 = UiUtil.dip2px(getContext(), 10);
    /**
     * True only when the count is exactly one lap; the ring then shows as full (degree 359) and
     * the top marker switches to the lap-number dot.
     */
    private boolean isFirstFullCir;
    ValueAnimator animator;
    /**
     * Mouse angle in degrees clockwise from 12 o'clock, driven by animator1 and wrapped to 0 once
     * it reaches 360.
     */
    private int degreeMouse;
    /**
     * Step count seen at the mouse's last move; mHandler moves the mouse only when cutStep differs
     * from it.
     */
    private int curStepMouse;
    ValueAnimator animator1;

    public StepRingNewView1(Context context) {
        super(context);
        initView();
    }

    public StepRingNewView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StepRingNewView1(Context context, AttributeSet attrs, int defStyle) {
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
        mPaintText1.setTextSize(UiUtil.sp2px(getContext(), 12));
        mPaintText1.setColor(ResourcesUtils.getColor(R.color.c33a6ff));

        mPaintText2 = new TextPaint();
        mPaintText2.setAntiAlias(true);
        mPaintText2.setTextSize(UiUtil.sp2px(getContext(), 10));

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Uses the height for both sides, minus a scaled margin, so the ring stays circular and
        // fits vertically whatever the width.
        this.w = h - AutoUtils.getPercentWidthSize(118);
        this.h = h - AutoUtils.getPercentWidthSize(118);
        // Cached gradients hold coordinates from the old size, so they are dropped and rebuilt by
        // setGradient on the next draw.
        r1 = r2 = r3 = r4 = r5 = r6 = r7 = null;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing until the size gives the ring a positive side, e.g. not when the height is
        // at most the margin.
        if (w > 0 && h > 0) {
            //外接矩形左上坐标
            wp = (getWidth() - w) / 2;
            // Centers the ring, so its center is the view center and the icon and mouse placements
            // below can measure from getWidth()/2 and getHeight()/2.
            hp = (getHeight() - h) / 2;
            RectF rectF = new RectF(wp, hp, wp + w, hp + h);

            setAndDrawBgCir(canvas, rectF);//绘制背景环

            drawStepCir(canvas, rectF);//绘制步数扫过环

            // While no lap is complete (quan 0) a gradient start dot is shown; after that, a white
            // dot with the lap number.
            if (isFirstCir && !isFirstFullCir) {
                drawInitTopCir(canvas);
            } else {
                //绘制顶部小圆点
                drawTopSmallCir(canvas, wp + w / 2, hp);
            }

            //画笔 在步长环的移动端
            setShadow2(canvas);
            //老鼠
            Bitmap bits = BitmapFactory.decodeResource(getResources(), pics[picNum]);
            // Polar offset: the radius is the ring's centerline (w/2 - bar/2) pushed out by half
            // the bitmap height plus 2 px so the mouse sits outside the ring; sin gives x and cos
            // gives y, so 0° is 12 o'clock and angles run clockwise. E.g. 90° gives x = radius, y
            // = 0, the 3 o'clock point.
            float x = (float) (Math.sin(degreeMouse * (Math.PI / 180)) * (w / 2 - bar / 2 + bits.getHeight() / 2 +2));
            float y = (float) (Math.cos(degreeMouse * (Math.PI / 180)) * (w / 2 - bar / 2 + bits.getHeight() / 2 +2));
            // Order matters: the bitmap is centered on the origin first so the rotation spins it
            // in place, then moved to its point; y is subtracted because screen y grows downward.
            Matrix matrix = new Matrix();
            //老鼠旋转
            matrix.postTranslate(-bits.getWidth() / 2, -bits.getHeight() / 2);
            matrix.postRotate(degreeMouse);
            matrix.postTranslate(getWidth() / 2 + x, getHeight() / 2 -y);
            canvas.drawBitmap(bits, matrix, null);
            matrix.reset();

            // On the first draw with a size, the frame loop starts, and a zero-length animator1
            // from 0 to 0 makes animator1 non-null so the check below can run.
            if (!isGoing) {
                startAnimator(2000);
                startAnimator1(0,0,0);
                isGoing = true;
            }
            // Each draw while the mouse is idle posts a check to mHandler, which starts the next
            // move if the step count has changed.
            if(animator1!=null && !animator1.isRunning()){
                mHandler.sendEmptyMessage(1);
            }
        }
    }

    private boolean isGoing;
    private boolean mouseRunningBeforeDetach;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the frame loop only if it was running at detach, so a pause set through
        // setMouseState survives reattachment.
        if (animator != null && mouseRunningBeforeDetach && !animator.isRunning()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Recorded before cancel, since cancel makes isRunning false.
        mouseRunningBeforeDetach = animator != null && animator.isRunning();
        if (mouseRunningBeforeDetach) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private void startAnimator(long animTime) {
        // Frame loop over all mouse images, restarting forever until setMouseState cancels it or
        // the view is detached.
        animator = ValueAnimator.ofInt(0, pics.length - 1).setDuration(animTime);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame index change requests a redraw, and onDraw decodes pics[picNum]
                // again.
                picNum = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private void startAnimator1(int start, int end, long animTime) {
        // Replaces the previous animator1; with the handler's arguments it moves the mouse 10°
        // over 800 ms.
        animator1 = ValueAnimator.ofInt(start, end).setDuration(animTime);
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                degreeMouse = (int) animation.getAnimatedValue();
                invalidate();
                // The redraw runs after this listener returns, so a move ending at 360 is drawn at
                // 0, the same 12 o'clock point, and the next move starts from 0 instead of
                // climbing past 360.
                if (degreeMouse >= 360) {
                    degreeMouse = 0;
                }
            }
        });
        animator1.start();
    }

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * creates the view.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Lets only the last queued what-1 message act, so several draws in a row
                    // start a single move.
                    if (!hasMessages(1)) {
                        int nowDegree = degreeMouse;
                        // E.g. mouse at 40° and cutStep changed from 500 to 520: curStepMouse
                        // becomes 520 and the mouse animates from 40 to 50. The move is 10°
                        // however many steps were added.
                        if(curStepMouse!=cutStep){
                            curStepMouse = cutStep;
                            degreeMouse+=10;
                            startAnimator1(nowDegree,degreeMouse,800);
                        }
                    }
                    break;

            }

        }
    };

    private void drawInitTopCir(Canvas canvas) {
        // Called only while quan is below 1, so setGradient takes its first branch and r1 is
        // non-null here.
        setGradient();
        mPaint3.setShader(r1);
        // Gradient disc as wide as the stroke at 12 o'clock, then a white disc of diameter bar -
        // bar3 (about 9 dp) on top, leaving a coloured ring.
        canvas.drawCircle(getWidth() / 2, hp, bar / 2, mPaint3);
        canvas.drawCircle(getWidth() / 2, hp, (bar - bar3) / 2, mPaint4);
    }

    private void setGradient() {
        int[] colors;
        String s0 = "#0378d1";
        String s1 = "#61b9fc";
        // quan is an int, so each band is a single lap value, except that laps 0 and 1 share the
        // first colour pair and every lap from 7 up uses the last.
        if (quan < 2) {//top圆点/进入度数进度
            if (r1 == null) {
                colors = new int[]{Color.parseColor(s0), Color.parseColor(s1)};
                // Vertical gradient from just above the ring's top edge to just below its bottom
                // edge, covering the full stroke width. Each gradient is built once and cached,
                // keeping the hp and width from its first use after a size change.
                r1 = new LinearGradient(getWidth() / 2, hp - (bar / 2 + 1), getWidth() / 2, getHeight() - hp + (bar / 2 + 1), colors,
                        null, Shader.TileMode.REPEAT);
            }
            mPaint.setShader(r1);
        } else if (quan >= 2 && quan < 3) {//top圆点/进入度数进度
            s0 = "#00c9c9";
            s1 = "#07f0f0";
            if (r2 == null) {
                colors = new int[]{Color.parseColor(s0), Color.parseColor(s1)};
                r2 = new LinearGradient(getWidth() / 2, hp - (bar / 2 + 1), getWidth() / 2, getHeight() - hp + (bar / 2 + 1), colors,
                        null, Shader.TileMode.REPEAT);
            }
            mPaint.setShader(r2);
        } else if (quan >= 3 && quan < 4) {//top圆点/进入度数进度
            s0 = "#02813a";
            s1 = "#26b517";
            if (r3 == null) {
                colors = new int[]{Color.parseColor(s0), Color.parseColor(s1)};
                r3 = new LinearGradient(getWidth() / 2, hp - (bar / 2 + 1), getWidth() / 2, getHeight() - hp + (bar / 2 + 1), colors,
                        null, Shader.TileMode.REPEAT);
            }
            mPaint.setShader(r3);
        } else if (quan >= 4 && quan < 5) {//top圆点/进入度数进度
            s0 = "#ff9e00";
            s1 = "#ffd900";
            if (r4 == null) {
                colors = new int[]{Color.parseColor(s0), Color.parseColor(s1)};
                r4 = new LinearGradient(getWidth() / 2, hp - (bar / 2 + 1), getWidth() / 2, getHeight() - hp + (bar / 2 + 1), colors,
                        null, Shader.TileMode.REPEAT);
            }
            mPaint.setShader(r4);
        } else if (quan >= 5 && quan < 6) {//top圆点/进入度数进度
            s0 = "#e76a00";
            s1 = "#fca12e";
            if (r5 == null) {
                colors = new int[]{Color.parseColor(s0), Color.parseColor(s1)};
                r5 = new LinearGradient(getWidth() / 2, hp - (bar / 2 + 1), getWidth() / 2, getHeight() - hp + (bar / 2 + 1), colors,
                        null, Shader.TileMode.REPEAT);
            }
            mPaint.setShader(r5);
        } else if (quan >= 6 && quan < 7) {//top圆点/进入度数进度
            s0 = "#be1505";
            s1 = "#f65243";
            if (r6 == null) {
                colors = new int[]{Color.parseColor(s0), Color.parseColor(s1)};
                r6 = new LinearGradient(getWidth() / 2, hp - (bar / 2 + 1), getWidth() / 2, getHeight() - hp + (bar / 2 + 1), colors,
                        null, Shader.TileMode.REPEAT);
            }
            mPaint.setShader(r6);
        } else if (quan >= 7) {//top圆点/进入度数进度
            s0 = "#9a00bb";
            s1 = "#d31bfb";
            if (r7 == null) {
                colors = new int[]{Color.parseColor(s0), Color.parseColor(s1)};
                r7 = new LinearGradient(getWidth() / 2, hp - (bar / 2 + 1), getWidth() / 2, getHeight() - hp + (bar / 2 + 1), colors,
                        null, Shader.TileMode.REPEAT);
            }
            mPaint.setShader(r7);
        }
    }


    //绘制顶部小圆点
    private void drawTopSmallCir(Canvas canvas, int x, int y) {

        // Text colour is the first colour of the same lap's gradient in setGradient.
        if (quan < 2) {//top圆点/进入度数进度
            mPaintText2.setColor(Color.parseColor("#0378d1"));
        } else if (quan >= 2 && quan < 3) {//top圆点/进入度数进度
            mPaintText2.setColor(Color.parseColor("#00c9c9"));
        } else if (quan >= 3 && quan < 4) {//top圆点/进入度数进度
            mPaintText2.setColor(Color.parseColor("#02813a"));
        } else if (quan >= 4 && quan < 5) {//top圆点/进入度数进度
            mPaintText2.setColor(Color.parseColor("#ff9e00"));
        } else if (quan >= 5 && quan < 6) {//top圆点/进入度数进度
            mPaintText2.setColor(Color.parseColor("#e76a00"));
        } else if (quan >= 6 && quan < 7) {//top圆点/进入度数进度
            mPaintText2.setColor(Color.parseColor("#be1505"));
        } else if (quan >= 7) {//top圆点/进入度数进度
            mPaintText2.setColor(Color.parseColor("#9a00bb"));
        }

        // Two-digit lap numbers get a wider white disc: with bar at 19 dp the radius is 7.5 dp
        // instead of 6 dp.
        if (quan > 9) {
            canvas.drawCircle(x, y, (bar - UiUtil.dip2px(getContext(), 4)) / 2, mPaint4);
        } else {
            canvas.drawCircle(x, y, (bar - bar2) / 2, mPaint4);
        }

        Rect rect = new Rect();
        mPaintText2.getTextBounds(quanText, 0, quanText.length(), rect);
        mPaintText2.setTextAlign(Paint.Align.CENTER);

        Paint.FontMetricsInt fm = mPaintText2.getFontMetricsInt();
        // Centers the font box on y: baseline = y + half the font height - bottom. E.g. top -20
        // and bottom 5 give by = y + 7.
        int by = y + (fm.bottom - fm.top) / 2 - fm.bottom;

        canvas.drawText(quanText, x, by, mPaintText2);


    }

    //绘制步数扫过环
    private void drawStepCir(Canvas canvas, RectF rectF) {
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // The gradient shader set here overrides the grey colour setAndDrawBgCir may have put on
        // mPaint.
        setGradient();
        Path path2 = new Path();
        // -90° is 12 o'clock in Canvas angles; the arc sweeps clockwise by degree, so 90 ends at 3
        // o'clock, where setShadow2 places its icon.
        path2.addArc(rectF, -90, degree);

        canvas.drawPath(path2, mPaint);
    }

    private void setShadow2(Canvas canvas) {
        Bitmap bits = BitmapFactory.decodeResource(getResources(), R.drawable.stepcirclepro);
        // Same placement as the mouse but at the arc's end angle and with 3 px taken off the
        // radius instead of 2 px added, so the icon sits nearer the ring than the mouse.
        float x = (float) (Math.sin(degree * (Math.PI / 180)) * (w / 2 - bar / 2 + bits.getHeight() / 2 - 3));
        float y = (float) (Math.cos(degree * (Math.PI / 180)) * (w / 2 - bar / 2 + bits.getHeight() / 2 - 3));

        Matrix matrix = new Matrix();
        //进度端图标旋转
        matrix.postTranslate(-bits.getWidth() / 2, -bits.getHeight() / 2);
        matrix.postRotate(degree);
        matrix.postTranslate(getWidth() / 2 + x, getHeight() / 2 - y);
        canvas.drawBitmap(bits, matrix, null);
        matrix.reset();
    }

    private void setShadow(Canvas canvas, Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float[] pos = new float[2];
        float[] tan = new float[2];
        pathMeasure.getPosTan(pathMeasure.getLength(), null, tan);
        pathMeasure.getPosTan(0, pos, null);
        RadialGradient rg = new RadialGradient(getWidth() / 2, hp, bar / 4, Color.parseColor("#ffffff"), Color.parseColor("#ffffff"),
                Shader.TileMode.REPEAT);
        float degree = (float) (Math.atan2(tan[1], tan[0]) * (180.0 / Math.PI));

        canvas.save();
        canvas.rotate(degree, getWidth() / 2, getHeight() / 2);
        mPaint1.setColor(Color.GRAY);
        mPaint1.setShader(rg);
        mPaint1.setStrokeWidth(bar);
        mPaint1.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(pos[0], pos[1], pos[0] + bar / 4, pos[1], mPaint1);
        canvas.restore();
    }

    //绘制第一段及背景进度
    private void setAndDrawBgCir(Canvas canvas, RectF rectF) {
        // A shader overrides the paint colour, so the previous draw's gradient is removed before
        // the grey track colour can take effect.
        mPaint.setShader(null);
        // Sets the lap's background drawable on every draw.
        if (quan < 2) {
            setBackgroundResource(R.drawable.stepcircle01);
        } else if (quan >= 2 && quan < 3) {
            setBackgroundResource(R.drawable.stepcircle02);
        } else if (quan >= 3 && quan < 4) {
            setBackgroundResource(R.drawable.stepcircle03);
        } else if (quan >= 4 && quan < 5) {
            setBackgroundResource(R.drawable.stepcircle04);
        } else if (quan >= 5 && quan < 6) {
            setBackgroundResource(R.drawable.stepcircle05);
        } else if (quan >= 6 && quan < 7) {
            setBackgroundResource(R.drawable.stepcircle06);
        } else if (quan >= 7) {
            setBackgroundResource(R.drawable.stepcircle07);
        }

        // Whole 360° ring: a flat grey track during the first lap, after it the current lap's
        // gradient; drawStepCir then draws the sweep arc on top.
        if (isFirstCir) {
            mPaint.setColor(Color.parseColor("#f6f6f6"));
        } else {
            setGradient();
        }
        Path path = new Path();
        path.addArc(rectF, 0, 360);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawPath(path, mPaint);
    }

    /**
     * Sets the sweep from the share of maxStep without touching quan or the first-lap flags;
     * maxStep must be non-zero, since integer division by zero throws ArithmeticException.
     */
    public void setStepSum(int maxStep, int curtStep, String quan1, boolean isquan) {
        this.maxStep = maxStep;
        this.cutStep = curtStep;
        this.quanText = quan1;
        this.isquan = isquan;
        // E.g. maxStep 8000 with 2000 steps gives 90°; 9000 steps give 405, clamped to 359; 0
        // steps give 0, raised to 1.
        degree = cutStep * 360 / maxStep;

        if (degree <= 0) {
            degree = 1;
        }
        if (degree >= 360) {
            degree = 359;
        }

        postInvalidate();
    }

    /**
     * Treats maxStep as one lap; maxStep must be non-zero, since integer division and remainder by
     * zero throw ArithmeticException.
     */
    public void setStepSum(int maxStep, int curtStep) {
        this.maxStep = maxStep;
        this.cutStep = curtStep;
        // Completed laps by integer division, e.g. maxStep 10000 with 25000 steps gives quan 2 and
        // text "2".
        quan = curtStep / maxStep;
        this.quanText = String.valueOf(quan);

        // Exactly one full lap, e.g. 10000 of 10000: quan 1 with no remainder.
        isFirstFullCir = (quan == 1 && curtStep % maxStep == 0);
        isFirstCir = quan < 1 || isFirstFullCir;//是否扫过第一个圈

        // Sweep of the unfinished lap: 25000 of 10000 leaves 5000, and 5000 * 360 / 10000 = 180°.
        // In the first lap 0 steps stays 0 and no arc shows; later exact lap ends such as 20000
        // get 1° from the next check.
        degree = cutStep % maxStep * 360 / maxStep;

        if (degree <= 0 && !isFirstCir) {
            degree = 1;
        }

        // The remainder is 0 at exactly one lap, so this forces a nearly closed ring instead of an
        // empty one.
        if (isFirstFullCir) {//第一圈满了
            degree = 359;
        }
        postInvalidate();
    }

    /**
     * Pauses or resumes only the frame loop; the mouse's moves around the ring through animator1
     * continue. Has no effect before the first draw, while animator is still null.
     */
    public void setMouseState(boolean going) {
        if (animator != null) {
            if (going && !animator.isRunning()) {
                animator.start();
            } else if (!going && animator.isRunning()) {
                animator.cancel();
            }
        }
    }
}
