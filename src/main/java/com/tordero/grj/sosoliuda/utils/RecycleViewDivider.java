/*
 * Draws a solid bar after each list item. getItemOffsets reserves dividerHeight pixels to the
 * right of each child (horizontal) or below it (any other orientation value), and onDraw paints a
 * rectangle filling that reserved strip for every child currently laid out. Both methods use the
 * same orientation test, so the painted bar always lands in the space that was reserved.
 */
package com.tordero.grj.sosoliuda.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * description 列表分割线：orientation方向上每项后面一条dividerHeight像素、dividerColor颜色的线
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int dividerHeight;
    /**
     * Anti-aliased fill paint whose colour is set once in the constructor and reused for every
     * bar.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, dividerHeight, 0);
        } else {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Adding the child's margin puts the bar where the reserved offset begins, since
            // RecyclerView places decoration insets outside the margins. For example, with a child
            // bottom of 100, a bottomMargin of 4 and a dividerHeight of 2, the bar covers 104 to
            // 106.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                int left = child.getRight() + params.rightMargin;
                // The bar spans the parent's height inside its top and bottom padding.
                c.drawRect(left, parent.getPaddingTop(), left + dividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            } else {
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + dividerHeight, paint);
            }
        }
    }
}
