/*
 * Creates RecyclerView layout managers (linear, grid, staggered grid) from a direction flag
 * instead of orientation constants. The shorter overloads default to vertical and not reversed;
 * the staggered grid takes no Context and no reverse flag.
 */
package com.tordero.grj.sosoliuda.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;

public class LayoutManagerUtils {

    public static LinearLayoutManager getLinearLayoutManager(Context context) {
        return getLinearLayoutManager(context,true,false);
    }

    /**
     * isVertical picks VERTICAL or HORIZONTAL; reverseLayout true lays items out from the end, so
     * the first item sits at the bottom of a vertical list.
     */
    public static LinearLayoutManager getLinearLayoutManager(Context context,boolean isVertical,boolean reverseLayout) {
        LinearLayoutManager linearLayoutManager;
        if (isVertical){
            linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, reverseLayout);
        }else {
            linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, reverseLayout);
        }

        return linearLayoutManager;
    }

    public static GridLayoutManager getGridLayoutManager(Context context, int spanCount) {
        return getGridLayoutManager(context,spanCount,true,false);
    }

    /**
     * spanCount is the number of columns when vertical and of rows when horizontal;
     * GridLayoutManager rejects a spanCount below 1 with IllegalArgumentException.
     */
    public static GridLayoutManager getGridLayoutManager(Context context, int spanCount,boolean isVertical,boolean reverseLayout) {
        GridLayoutManager gridLayoutManager;
        if (isVertical){
            gridLayoutManager = new GridLayoutManager(context, spanCount, LinearLayoutManager.VERTICAL, reverseLayout);
        }else{
            gridLayoutManager = new GridLayoutManager(context, spanCount, LinearLayoutManager.HORIZONTAL, reverseLayout);
        }

        return gridLayoutManager;
    }

    public static StaggeredGridLayoutManager getStaggeredGridLayoutManager(int spanCount) {
        return getStaggeredGridLayoutManager(spanCount,true);
    }

    public static StaggeredGridLayoutManager getStaggeredGridLayoutManager(int spanCount,boolean isVertical) {
        StaggeredGridLayoutManager staggeredGridLayoutManager;
        if (isVertical){
            // LinearLayoutManager's orientation constants share their values with
            // StaggeredGridLayoutManager's, so passing them here gives the same orientation.
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, LinearLayoutManager.VERTICAL);
        }else{
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, LinearLayoutManager.HORIZONTAL);
        }

        return staggeredGridLayoutManager;
    }
}
