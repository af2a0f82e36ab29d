/*
 * Draws a thin ring chart of up to six values, each taken as a share of a total the caller
 * supplies, and writes each positive value's percentage just outside the ring at the middle of its
 * slice. setView stores the total and the values, refills the slice list the chart already holds
 * as its data source, and asks for a redraw. render then lets the chart paint the ring and draws
 * the labels on top. With no values the ring is one full grey slice. onSizeChanged must run before
 * labels are placed, because it sets the square that positions them.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.UiUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.DountChart;
import org.xclcharts.chart.PieData;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.view.ChartView;

public class DountChartView extends ChartView {

    private String TAG = "DountChartView";
    /**
     * chartRender hands lPieData to this chart by reference, so chartDataSet refills that same
     * list instead of replacing it.
     */
    private DountChart chart = new DountChart();
    LinkedList<PieData> lPieData = new LinkedList<>();
    private TextPaint mPaintText;
    /**
     * Label text size in pixels, also the unit for the chart's padding and for the label circle in
     * onSizeChanged and render.
     */
    private int textSize = UiUtil.sp2px(getContext(), 11);
    private int chartWidth;
    private int chartHeight;
    /**
     * Denominator for every slice and label, so values are shares of this total rather than of
     * their own sum.
     */
    private int max;
    /**
     * Values to show: only the first six become slices, but render labels every positive entry.
     */
    private List<Integer> list = new ArrayList<>();

    public DountChartView(Context context) {
        super(context);
        initView();
    }

    public DountChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DountChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Data is built before chartRender so the chart starts with a filled source; the list is still
     * empty here, so that source is the full grey slice.
     */
    private void initView() {
        mPaintText = new TextPaint();
        mPaintText.setAntiAlias(true); //设置抗锯齿
        mPaintText.setTextSize(textSize);//设置大小
        mPaintText.setColor(ResourcesUtils.getColor(R.color.c8198a9));//设置字体颜色
        chartDataSet();
        chartRender();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: h = 300 and textSize = 30 give a 240 label square, while the 60 padding at each
        // end leaves the ring 180.
        chartWidth = h - textSize * 2;
        chartHeight = chartWidth;
        chart.setChartRange(w, h);
    }

    private void chartRender() {
        try {
            // Two text sizes of padding at top and bottom keep room above and below the ring for
            // the labels.
            chart.setPadding(0, textSize * 2, 0, textSize * 2);

            chart.getPlotLegend().hide();

            chart.setDataSource(lPieData);

            // The chart's own slice labels are turned off because render draws percentage labels
            // itself.
            chart.setLabelStyle(XEnum.SliceLabelStyle.HIDE);

            Paint arcBorderPaint = chart.getArcBorderPaint();
            arcBorderPaint.setStrokeWidth(AutoUtils.getPercentWidthSize(5));
            // White border strokes mark the gaps between neighbouring slices.
            arcBorderPaint.setColor(Color.WHITE);
            chart.setInnerRadius(0.9f);

        } catch (Exception e) {
            // A failure is only logged, so the chart stays configured up to the step that threw.
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Each of the first six values becomes a float slice of value*100/max with its own fixed
     * colour; for example max 200 with values 50 and 30 gives slices 25 and 15. Values past the
     * sixth get no slice, and an empty list gives a single grey slice of 100.
     */
    private void chartDataSet() {
        lPieData.clear();
        lPieData.clone();
        if (list.size() > 0) {
            lPieData.add(new PieData("", "", list.get(0) * 100.0f / max, ResourcesUtils.getColor(R.color.cb2c1ff)));
        } else {
            lPieData.add(new PieData("", "", 100, ResourcesUtils.getColor(R.color.cdfdfdf)));
        }
        if (list.size() > 1) {
            lPieData.add(new PieData("", "", list.get(1) * 100.0f / max, ResourcesUtils.getColor(R.color.cf8c68c)));
        }
        if (list.size() > 2) {
            lPieData.add(new PieData("", "", list.get(2) * 100.0f / max, ResourcesUtils.getColor(R.color.ccddf81)));
        }
        if (list.size() > 3) {
            lPieData.add(new PieData("", "", list.get(3) * 100.0f / max, ResourcesUtils.getColor(R.color.ca0e8f6)));
        }
        if (list.size() > 4) {
            lPieData.add(new PieData("", "", list.get(4) * 100.0f / max, ResourcesUtils.getColor(R.color.cfea9c8)));
        }
        if (list.size() > 5) {
            lPieData.add(new PieData("", "", list.get(5) * 100.0f / max, ResourcesUtils.getColor(R.color.c7fb3fa)));
        }
    }

    @Override
    public void render(Canvas canvas) {
        try {
            chart.render(canvas);
            // Running angle that covers all labelled slices up to and including the current one.
            float sweepAngle = 0;
            for (int i = 0; i < list.size(); i++) {
                // Only positive values get a label and move the running angle forward.
                if (list.get(i) > 0) {
                    // Integer arithmetic truncates: value 3 with max 7 gives 300/7 = 42, so "42%".
                    String day = (list.get(i) * 100 / max) + "%";
                    // A positive value under one percent truncates to 0 and is shown as 1%; for
                    // example value 1 with max 200 gives 100/200 = 0.
                    if (day.equals("0%")) {
                        day = "1%";
                    }
                    Rect rect = new Rect();
                    mPaintText.getTextBounds(day, 0, day.length(), rect);
                    int w = rect.width();
                    int h = rect.height();
                    // Label circle: the chartWidth square, which is the ring's box widened by
                    // textSize on each side, so text sits just outside the ring. It is centred on
                    // the display width, so it assumes the view spans the screen.
                    RectF recttext = new RectF((UiUtil.getDisplayWidth(getContext()) - chartWidth) / 2, textSize,
                            (UiUtil.getDisplayWidth(getContext()) - chartWidth) / 2 + chartWidth,
                            textSize + chartHeight);
                    Path pathtext = new Path();
                    // Slice angle in degrees as a float: value 50 with max 200 gives 90.
                    float nextAngle = list.get(i) * 360.0f / max;
                    sweepAngle += nextAngle;
                    // 标签放在当前扇区的中间角度处
                    pathtext.addArc(recttext, 0, sweepAngle - nextAngle / 2);
                    PathMeasure measureText = new PathMeasure(pathtext, false);
                    float[] pos = new float[2];
                    // The arc's end point lies on the label circle at that mid-angle.
                    measureText.getPosTan(measureText.getLength(), pos, null);
                    // Shifting by half the text bounds centres the text on the point, with the
                    // baseline moved down half the text height.
                    canvas.drawText(day, pos[0] - w / 2, pos[1] + h / 2, mPaintText);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * The list is stored by reference, not copied, so later changes by the caller show up in later
     * label draws.
     */
    public void setView(int max, List<Integer> list) {
        this.max = max;
        this.list = list;
        chartDataSet();
        // postInvalidate queues the redraw through the view's message queue, so setView can also
        // be called from a background thread.
        postInvalidate();
    }
}
