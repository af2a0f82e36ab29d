/*
 * Arranges visible children left to right in rows, starting a new row when the next child would
 * pass the right padding edge. onMeasure and onLayout walk the children with the same wrapping
 * rule, so they agree on where rows break: onMeasure adds up row heights into the view's own size,
 * and onLayout places each child at its row position. Changing either spacing calls requestLayout
 * so both passes run again. GONE children take no room and add no spacing.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * description 流式布局：子控件从左到右排，放不下就换行
 */
public class FlowLayout extends ViewGroup {

    /**
     * Gap in pixels between neighbours in a row. It is cut to an int where used, so 2.7 acts as 2.
     */
    private float horizontalSpacing;
    private float verticalSpacing;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalSpacing(float spacing) {
        horizontalSpacing = spacing;
        requestLayout();
    }

    public void setVerticalSpacing(float spacing) {
        verticalSpacing = spacing;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width left for children inside the padding. Rows are not broken against it when the
        // width spec is UNSPECIFIED.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 check stops the first child of a row from wrapping, so a child wider than
            // the row still gets a row to itself. Example: maxWidth 100, children 60 and 50,
            // spacing 0: x is 60, and 60 + 50 > 100, so the second child starts the row below.
            if (x > 0 && !unbounded && x + w > maxWidth) {
                x = 0;
                y += lineHeight + (int) verticalSpacing;
                lineHeight = 0;
            }
            x += w;
            // widest is taken before the spacing is added, so the spacing after the last child of
            // a row is not counted.
            widest = Math.max(widest, x);
            x += (int) horizontalSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // With unbounded width the view asks for its widest row plus padding. Otherwise it takes
        // the full given size even when every row is narrower.
        int width = unbounded ? widest + getPaddingLeft() + getPaddingRight()
                : MeasureSpec.getSize(widthMeasureSpec);
        // The last row's height is added here because a row's height only moves into y when a
        // following row starts.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit for children in this view's own coordinates. x starts at the left padding,
        // so this plays the part of maxWidth in onMeasure.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The first child of each row starts at the left padding rather than 0, so that is
            // what the no-wrap check compares against.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + (int) verticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + (int) horizontalSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
