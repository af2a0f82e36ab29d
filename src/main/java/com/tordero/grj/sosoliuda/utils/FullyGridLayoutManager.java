/*
 * A GridLayoutManager with auto-measure turned on, so a RecyclerView sized wrap_content, for
 * example inside a scroll view, measures to its full content.
 */
package com.tordero.grj.sosoliuda.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * description 放在滚动控件里的网格：按全部内容测量高度
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }
}
