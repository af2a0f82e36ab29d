package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * description 放在滚动控件里的RecyclerView：高度撑开到全部内容；可以不接收滑动和点击
 */
public class NoScrollRecyclerView extends RecyclerView {

    private boolean noScroll;
    private boolean noClick;

    public NoScrollRecyclerView(Context context) {
        super(context);
    }

    public NoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    /**
     * noScroll: touches do not move the list and go on to the parent; noClick: the items get no
     * touches, so a tap lands on the parent instead.
     */
    public void setNoTouchEvent(boolean noScroll, boolean noClick) {
        this.noScroll = noScroll;
        this.noClick = noClick;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return noClick || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return !noScroll && super.onTouchEvent(e);
    }
}
