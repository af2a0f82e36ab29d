/*
 * A horizontally scrolling list row whose first inner child is stretched in onMeasure to the row's
 * own visible width, which leaves the remaining children (the buttons) off-screen to the right.
 * Each touch down or move is reported through onDownOrMove. On lift or cancel the row snaps either
 * open to menuWidth() or back to 0, depending on how far it was dragged. openMenu reports the
 * opened row through onMenuIsOpen.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * description 左滑露出右侧按钮的列表行：根是它，里面一行横排内容和按钮，内容宽度撑满一屏。
 * 松手时滑过按钮一半就展开，否则收起。
 */
public class SlidingButtonView extends HorizontalScrollView {

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }

    private IonSlidingButtonListener listener;

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup row = (ViewGroup) getChildAt(0);
        if (row != null && row.getChildCount() > 0) {
            // The content fills the row's visible width; the buttons sit beyond it.
            row.getChildAt(0).getLayoutParams().width = getMeasuredWidth();
        }
    }

    private int menuWidth() {
        View row = getChildAt(0);
        // The hidden part is the inner row's width minus the visible width. For example, a 1080 px
        // wide view holding a 1280 px row yields 200. The result is 0 when the row fits or there
        // is no child.
        return row == null ? 0 : Math.max(0, row.getWidth() - getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a 200 px menu, a release at scrollX 100 or more opens it, and a release at
                // 99 closes it.
                if (getScrollX() >= menuWidth() / 2) {
                    openMenu();
                } else {
                    closeMenu();
                }
                // Consuming up and cancel here keeps HorizontalScrollView's own fling from moving
                // the row once the snap starts.
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void openMenu() {
        smoothScrollTo(menuWidth(), 0);
        if (listener != null) {
            listener.onMenuIsOpen(this);
        }
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
    }
}
