/*
 * Draws the data as one stroked polyline inside the padding. Points are spaced evenly across the
 * width, and heights are scaled so the largest value touches the top and zero sits at the bottom.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * description 折线图：数据点等距排开，最大值画到顶
 */
public class LineChartView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Double> data = new ArrayList<>();

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4);
        linePaint.setColor(Color.parseColor("#33a6ff"));
    }

    /**
     * Keeps the list itself, so later changes to it show on the next redraw. Null is accepted and
     * draws nothing.
     */
    public void chartDataSet(List<Double> data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With fewer than two points the x step below would divide by zero.
        if (data == null || data.size() < 2) {
            return;
        }
        // max starts at 0, so when every value is 0 or less the whole line lies along the bottom.
        double max = 0;
        for (Double value : data) {
            max = Math.max(max, value);
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        Path path = new Path();
        for (int i = 0; i < data.size(); i++) {
            // Example: width 300 with 4 points gives x steps of 100 from the left padding.
            float x = left + width * i / (data.size() - 1);
            // Example: value 5 with max 10 and height 200 lands at top + 100.
            float y = top + height - (max > 0 ? (float) (data.get(i) / max) * height : 0);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, linePaint);
    }
}
