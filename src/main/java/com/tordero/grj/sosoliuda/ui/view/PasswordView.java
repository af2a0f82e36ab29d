/*
 * Turns an EditText into a six-cell numeric entry box. Input is limited to six digits, the text
 * itself is not painted, and onDraw draws a bordered row of six cells with a dot for each
 * character typed.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * description 6位数字支付密码输入框：画成6个格子，每输入一位显示一个圆点
 */
public class PasswordView extends EditText {

    private static final int LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The number password type brings up a digit keyboard. The length filter cuts typed or
        // pasted input past six characters.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.LTGRAY);
        borderPaint.setStrokeWidth(2);
        dotPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / LENGTH;
        float height = getHeight();
        // Inset by one pixel so the 2-pixel stroke is not clipped at the edges.
        canvas.drawRect(1, 1, getWidth() - 1, height - 1, borderPaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(cell * i, 0, cell * i, height, borderPaint);
        }
        int typed = getText().length();
        for (int i = 0; i < typed; i++) {
            // Dot i is centred in cell i. Its radius is a sixth of the smaller of cell width and
            // height, so a 360 by 60 view gives cells of 60 and a radius of 10.
            canvas.drawCircle(cell * i + cell / 2, height / 2, Math.min(cell, height) / 6, dotPaint);
        }
    }
}
