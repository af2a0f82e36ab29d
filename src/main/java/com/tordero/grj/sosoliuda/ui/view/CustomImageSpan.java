/*
 * An image span that can centre its picture on the middle of the text line. Any other align value
 * is passed unchanged to ImageSpan, which handles both drawing and alignment for it.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * description 文字里的图片：ALIGN_CENTER(2)时图片和文字竖直居中
 */
public class CustomImageSpan extends ImageSpan {

    public static final int ALIGN_CENTER = 2;
    private final int align;

    public CustomImageSpan(Context context, int resourceId, int align) {
        super(context, resourceId);
        this.align = align;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        if (align != ALIGN_CENTER) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            return;
        }
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // (ascent + descent) / 2 is the line's middle measured from the baseline, because ascent
        // is negative. Half the drawable's height is then subtracted. Example: ascent −40, descent
        // 10 and height 30 give a top of y − 15 − 15 = y − 30.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        // save and restore keep the translation from affecting anything drawn after this span.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
