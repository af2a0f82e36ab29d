/*
 * Draws up to 31 daily money values in cents as orange bars, using the same layout as the step
 * chart: updateThisData stores the array and schedules a redraw, and onDraw paints the midline
 * labelled 1元, the bottom axis, the x labels and one bar per value. Bar i is centred on the slot
 * of label i, and no custom typeface is set, so all text uses the default one.
 */
package com.tordero.grj.sosoliuda.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class BarMoneyView extends View {


    private String[] xTitles = new String[]{"1", "", "", "",
            "", "", "", "8", "", "", "", "",
            "", "", "15", "", "", "", "", "", "", "22",
            "", "", "", "", "", "28","","",""};

    private Paint axisLinePaint;
    private Paint hLinePaint;
    private Paint titlePaint;
    private Paint recPaint;
    private Paint middlePaint;

    /**
     * Null until updateThisData runs, and while it is null onDraw skips the bars.
     */
    private int[] thisData;

    public BarMoneyView(Context context) {
        super(context);
        init(context, null);
    }

    public BarMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        axisLinePaint = new Paint();
        hLinePaint = new Paint();
        titlePaint = new Paint();
        recPaint = new Paint();
        middlePaint=new Paint();

        axisLinePaint.setColor(Color.argb(255, 227, 235, 255));
        axisLinePaint.setStrokeWidth(5);

        recPaint.setColor(Color.argb(255, 255, 126, 76));

        hLinePaint.setColor(Color.LTGRAY);
        titlePaint.setTextSize(30);
        titlePaint.setColor(Color.argb(255, 255, 126, 76));
        titlePaint.setStrokeWidth(3);


        middlePaint.setColor(Color.argb(255, 99, 143, 248));
        middlePaint.setTextSize(30);
        middlePaint.setStrokeWidth(3);


    }

    // 更新数据的方法 reDraw!!!
    public void updateThisData(int[] thisData){
        this.thisData = thisData;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getWidth();
        int height = this.getHeight();
        // 分割线；
        canvas.drawLine(10, (height) / 2, width - 10, (height) / 2, hLinePaint);
        // The midline label sits 100 pixels left of the right edge and 10 pixels above the line,
        // drawn in blue unlike the orange x labels.
        canvas.drawText("1元", width - 100, (height) / 2 - 10, middlePaint);

        // 底部线。
        canvas.drawLine(10, height - 50, width - 10, height - 50, axisLinePaint);

        int paintedHeight = height - 60;

        // 画x轴标题
        titlePaint.setTextAlign(Paint.Align.CENTER);
        int initXInt = (width - 200) / (xTitles.length+1);
        for (int i = 0; i < xTitles.length; i++) {
            canvas.drawText(xTitles[i], 100 + initXInt*(i+1), height - 20, titlePaint);
        }

        // 画本年柱状图
        if (thisData!=null&&thisData.length>0){
            int len = thisData.length;

            int recWid = (width - 200) / 95;
            for (int i = 0; i < len; i++) {
                int xi = thisData[i];
                // 数值以分为单位，中线对应 1 元
                float rate = (float) (10 - 1.0 * xi / 20);
                Rect rect = new Rect();
                rect.left = 100 + initXInt * (i+1) - recWid;
                rect.right = 100 + initXInt * (i+1) + recWid;
                float v = paintedHeight * rate / 10;
                rect.top =(int) ( 20 + v);
                // Every bar is anchored at the bottom axis line, so only its top varies with the
                // value.
                rect.bottom = height - 50;
                // 画柱状图
                canvas.drawRect(rect, recPaint);
            }
        }
    }
}
