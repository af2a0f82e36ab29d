/*
 * Splits RecyclerView scroll callbacks by direction. Every call passes the deltas on; a positive
 * dy counts as an upward scroll and a negative one as downward. onBottom fires during an upward
 * scroll once the list can no longer scroll further down.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * description 列表滚动监听：每次滚动回调距离；手指上推(内容向上)回调onScrollUp，下拉回调onScrollDown；
 * 滚到底部（不能再往下滚）时回调onBottom，用来加载下一页
 */
public abstract class OnRcvScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        onScrolled(dx, dy);
        if (dy > 0) {
            onScrollUp();
            // Tested only when dy is positive, so a zero or downward scroll at the end does not
            // call onBottom.
            if (!recyclerView.canScrollVertically(1)) {
                onBottom();
            }
        } else if (dy < 0) {
            onScrollDown();
        }
    }

    public abstract void onScrolled(int distanceX, int distanceY);

    public abstract void onScrollUp();

    public abstract void onScrollDown();

    public abstract void onBottom();
}
