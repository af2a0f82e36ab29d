// Replaces Android-PullToRefresh (com.handmark.pulltorefresh.library), which no registry serves: holds a
// scrolling view; dragging it further down while it shows its first item (or further up while it shows
// its last, as the mode allows) by more than a threshold starts a refresh, reported to the listener,
// until onRefreshComplete is called.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    protected final T mRefreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private boolean refreshing;
    private float downY;
    private final int threshold;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        threshold = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Only clears the flag; this stub has no loading layout to hide.
     */
    public void onRefreshComplete() {
        refreshing = false;
    }

    /**
     * Unlike the library, no loading header or footer is drawn and the view does not follow the
     * finger; a refresh starts only when the finger lifts past the threshold.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float pulled = event.getY() - downY;
                boolean fromStart = pulled > threshold && !mRefreshableView.canScrollVertically(-1)
                        && (mode == Mode.PULL_FROM_START || mode == Mode.BOTH);
                boolean fromEnd = -pulled > threshold && !mRefreshableView.canScrollVertically(1)
                        && (mode == Mode.PULL_FROM_END || mode == Mode.BOTH);
                if ((fromStart || fromEnd) && !refreshing) {
                    refreshing = true;
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh(this);
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
