/*
 * Lays the titles out as equal-width TextViews in one row and draws a LINE_HEIGHT-pixel bar along
 * the bottom at the current position. The pager's scroll offset goes to scroll, which moves the
 * bar by whole tab widths plus the fraction, and selected recolours the titles. Tapping a title
 * only reports its index to the listener, leaving any page change to the caller.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * description 分页标题条：标题等分一行，下方一条随翻页滑动的横线，点标题回调titleClick
 */
public class SimpleViewPagerIndicator extends LinearLayout {

    public interface OnIndicatorClickListner {
        void titleClick(int position);
    }

    private static final int SELECTED_COLOR = Color.parseColor("#fd621e");
    private static final int NORMAL_COLOR = Color.parseColor("#363636");
    private static final int LINE_HEIGHT = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * After setTitles only the count is read, to size the tabs and the bar.
     */
    private String[] titles = new String[0];
    private float translationX;
    private OnIndicatorClickListner listner;

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Clears the ViewGroup default that skips this view's own drawing.
        setWillNotDraw(false);
        paint.setColor(SELECTED_COLOR);
    }

    public void setListner(OnIndicatorClickListner listner) {
        this.listner = listner;
    }

    public void setTitles(String[] titles) {
        // Keeps the array itself. The first title starts coloured as selected, and the bar's
        // position is left unchanged.
        this.titles = titles;
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setText(titles[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(i == 0 ? SELECTED_COLOR : NORMAL_COLOR);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listner != null) {
                        listner.titleClick(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the row equally between the titles.
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /** Moves the line as the pages scroll. */
    public void scroll(int position, float offset) {
        if (titles.length == 0) {
            return;
        }
        // Example: width 300, 3 titles, position 1 and offset 0.5 put the bar's left edge at 150.
        translationX = (float) getWidth() / titles.length * (position + offset);
        invalidate();
    }

    /** Colours the title of the selected page. */
    public void selected(int position) {
        // Every child is cast to TextView, so only the views made by setTitles should be inside.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the bar sits over the bottom edge of the titles.
        super.dispatchDraw(canvas);
        if (titles.length == 0) {
            return;
        }
        float tabWidth = (float) getWidth() / titles.length;
        canvas.drawRect(translationX, getHeight() - LINE_HEIGHT, translationX + tabWidth, getHeight(), paint);
    }
}
