// Replaces XCL-Charts (org.xclcharts), which no registry serves: a doughnut chart. In the chart range less
// its padding, slices are drawn clockwise from 3 o'clock, each sweeping its percentage of the circle, as
// a ring whose inner radius is the given fraction of the outer one, outlined with the arc border paint.
// Labels of the slices are drawn unless their style is HIDE; the legend is drawn unless hidden.
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import org.xclcharts.renderer.XEnum;

import java.util.ArrayList;
import java.util.List;

public class DountChart {
    private float width;
    private float height;
    private float paddingLeft, paddingTop, paddingRight, paddingBottom;
    private float innerRadius = 0.8f;
    private List<PieData> dataSource = new ArrayList<>();
    private XEnum.SliceLabelStyle labelStyle = XEnum.SliceLabelStyle.INSIDE;
    private final PlotLegend plotLegend = new PlotLegend();
    private final Paint arcBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DountChart() {
        arcBorderPaint.setStyle(Paint.Style.STROKE);
        arcBorderPaint.setColor(Color.WHITE);
        slicePaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextSize(24);
    }

    /** Whether the legend is drawn. */
    public static class PlotLegend {
        private boolean visible = true;

        public void hide() {
            visible = false;
        }

        public void show() {
            visible = true;
        }

        public boolean isShow() {
            return visible;
        }
    }

    public void setChartRange(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setPadding(float left, float top, float right, float bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public PlotLegend getPlotLegend() {
        return plotLegend;
    }

    public void setDataSource(List<PieData> dataSource) {
        this.dataSource = dataSource;
    }

    public void setLabelStyle(XEnum.SliceLabelStyle labelStyle) {
        this.labelStyle = labelStyle;
    }

    public Paint getArcBorderPaint() {
        return arcBorderPaint;
    }

    public void setInnerRadius(float innerRadius) {
        this.innerRadius = innerRadius;
    }

    public boolean render(Canvas canvas) {
        float plotWidth = width - paddingLeft - paddingRight;
        float plotHeight = height - paddingTop - paddingBottom;
        float radius = Math.min(plotWidth, plotHeight) / 2;
        if (radius <= 0 || dataSource == null) {
            return false;
        }
        float cx = paddingLeft + plotWidth / 2;
        float cy = paddingTop + plotHeight / 2;
        float inner = radius * innerRadius;
        RectF outerBox = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        RectF innerBox = new RectF(cx - inner, cy - inner, cx + inner, cy + inner);
        float start = 0;
        for (PieData data : dataSource) {
            float sweep = (float) (data.getPercentage() * 3.6);
            Path ring = new Path();
            ring.arcTo(outerBox, start, sweep, true);
            ring.arcTo(innerBox, start + sweep, -sweep);
            ring.close();
            slicePaint.setColor(data.getSliceColor());
            canvas.drawPath(ring, slicePaint);
            canvas.drawPath(ring, arcBorderPaint);
            if (labelStyle != XEnum.SliceLabelStyle.HIDE && data.getLabel() != null) {
                double middle = Math.toRadians(start + sweep / 2);
                float at = labelStyle == XEnum.SliceLabelStyle.OUTSIDE ? radius + labelPaint.getTextSize()
                        : (radius + inner) / 2;
                canvas.drawText(data.getLabel(), cx + (float) Math.cos(middle) * at,
                        cy + (float) Math.sin(middle) * at, labelPaint);
            }
            start += sweep;
        }
        if (plotLegend.isShow()) {
            float y = labelPaint.getTextSize();
            for (PieData data : dataSource) {
                if (data.getKey() == null || data.getKey().isEmpty()) {
                    continue;
                }
                slicePaint.setColor(data.getSliceColor());
                canvas.drawRect(0, y - labelPaint.getTextSize(), labelPaint.getTextSize(), y, slicePaint);
                canvas.drawText(data.getKey(), labelPaint.getTextSize() * 1.5f, y, labelPaint);
                y += labelPaint.getTextSize() * 1.5f;
            }
        }
        return true;
    }
}
