/*
 * Draws a bar chart of up to 31 daily values: updateThisData stores the array and schedules a
 * redraw, and onDraw paints a gray midline labelled 10000, a bottom axis, the sparse x labels and
 * one blue bar per value. Labels and bars share the same horizontal slots, so bar i sits under
 * label i, and bar heights are scaled so that a value of 10000 reaches about halfway up.
 */
package com.tordero.grj.sosoliuda.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class BarGraphView extends View {


    /**
     * Its 31 entries set the slot count (the width is split into 32 steps), and only slots 0, 7,
     * 14, 21 and 27 carry text.
     */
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
     * Null until updateThisData is called, and while it is null onDraw draws only the lines and
     * labels.
     */
    private int[] thisData;

    private Typeface typeface;

    public BarGraphView(Context context) {
        super(context);
        init(context, null);
    }

    public BarGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        typeface=Typeface.createFromAsset(getResources().getAssets(),"HelveticaNeueLTCom-LtCn.ttf");

        axisLinePaint = new Paint();
        hLinePaint = new Paint();
        titlePaint = new Paint();
        recPaint = new Paint();
        middlePaint=new Paint();

        axisLinePaint.setColor(Color.argb(255, 227, 235, 255));
        axisLinePaint.setStrokeWidth(5);

        recPaint.setColor(Color.argb(255, 99, 143, 248));

        hLinePaint.setColor(Color.LTGRAY);
        titlePaint.setTextSize(30);
        titlePaint.setColor(Color.argb(255, 99, 143, 248));
        titlePaint.setStrokeWidth(3);
        titlePaint.setTypeface(typeface);

        middlePaint.setColor(Color.argb(255, 99, 143, 248));
        middlePaint.setTextSize(30);
        middlePaint.setStrokeWidth(3);
        middlePaint.setTypeface(typeface);
    }

    // 更新数据的方法 reDraw!!!
    public void updateThisData(int[] thisData){
        this.thisData = thisData;
        // postInvalidate may be called from any thread and makes onDraw run later on the UI thread
        // with the new array.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = this.getWidth();
        int height = this.getHeight();
        // 分割线；
        canvas.drawLine(10, (height) / 2, width - 10, (height) / 2, hLinePaint);
        canvas.drawText("10000", width - 100, (height) / 2 - 10, middlePaint);

        // 底部线。
        canvas.drawLine(10, height - 50, width - 10, height - 50, axisLinePaint);

        int paintedHeight = height - 60;

        // 画x轴标题
        titlePaint.setTextAlign(Paint.Align.CENTER);
        // With a width of 1000, initXInt is 800 / 32 = 25, so slot centres run from x = 125 to x =
        // 875.
        int initXInt = (width - 200) / (xTitles.length+1);
        for (int i = 0; i < xTitles.length; i++) {
            canvas.drawText(xTitles[i], 100 + initXInt*(i+1), height - 20, titlePaint);
        }

        // 画本年柱状图
        if (thisData!=null&&thisData.length>0){
            int len = thisData.length;
            int maxStep = 0;
            for (int i = 0; i < len; i++) {
                if (maxStep < thisData[i]) {
                    maxStep = thisData[i];
                }
            }

            // Half the bar width: a width of 1000 gives 800 / 95 = 8, so each bar is 16 pixels
            // wide around its slot centre.
            int recWid = (width - 200) / 95;
            for (int i = 0; i < len; i++) {
                int xi = thisData[i];
                // 中线对应 10000 步
                float rate = (float) (10 - 1.0 * xi / 2000);
                Rect rect = new Rect();
                rect.left = 100 + initXInt * (i+1) - recWid;
                rect.right = 100 + initXInt * (i+1) + recWid;
                // With height 600, paintedHeight is 540; a value of 10000 gives rate 5, v = 270
                // and top = 290, just under the midline at 300, while 20000 gives rate 0 and top =
                // 20.
                float v = paintedHeight * rate / 10;
                rect.top =(int) ( 20 + v);
                rect.bottom = height - 50;
                // 画柱状图
                canvas.drawRect(rect, recPaint);
            }
        }
    }
}
