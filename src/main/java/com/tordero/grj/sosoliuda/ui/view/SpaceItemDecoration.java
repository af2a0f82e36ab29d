/*
 * Adds space pixels above every list item except the first.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * description 列表项之间留space像素的空白（第一项上方不留）
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no offset, and neither does a view whose adapter position is NO_POSITION
        // (-1).
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = space;
        }
    }
}
