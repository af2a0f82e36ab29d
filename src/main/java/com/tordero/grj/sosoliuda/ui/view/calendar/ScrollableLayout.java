/*
 * A vertical layout whose first child is a collapsible header. The layout scrolls itself between 0
 * and the header's height, then leaves further drags to the inner view registered through
 * getHelper(). onInterceptTouchEvent claims a drag beyond the touch slop when it moves up while
 * the header still shows, or moves down while the layout is scrolled and the inner view is at its
 * top. onTouchEvent then scrolls by the drag, and each clamped scroll position is reported to the
 * listener.
 */
package com.tordero.grj.sosoliuda.ui.view.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * description 头部可收起的竖排布局：第一个子控件是头部。上滑先收起头部（最多头部高度），
 * 之后才滚动当前的内容控件；内容回到顶部再下滑时头部展开。滚动位置回调onScroll(当前, 最大)。
 */
public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    /** Knows which child scrolls inside, to tell whether it is at its top. */
    public static class ScrollableHelper {
        private View currentContainer;

        public void setCurrentContainer(View container) {
            this.currentContainer = container;
        }

        boolean isTop() {
            // With no container registered, the content counts as at its top, so a downward drag
            // can reopen the header whenever the layout is scrolled.
            return currentContainer == null || !currentContainer.canScrollVertically(-1);
        }
    }

    private final ScrollableHelper helper = new ScrollableHelper();
    private final int touchSlop;
    private OnScrollListener onScrollListener;
    private float lastY;

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    private int maxY() {
        // The header's measured height is the scroll limit, so it is only meaningful after a
        // measure pass; with no children the limit is 0.
        return getChildCount() == 0 ? 0 : getChildAt(0).getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass gives maxY the header's height. The second adds that height to the given
        // height, so 1600 plus a 400 px header measures exactly 2000, and the content still fills
        // the screen when scrolled by 400.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Room for the content once the header is scrolled away.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec) + maxY(), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                // Example: header 400, scrollY 0, finger moving up 20 px past the slop. dy is -20
                // and scrollY is below 400, so the layout takes the gesture.
                if (Math.abs(dy) > touchSlop
                        && ((dy < 0 && getScrollY() < maxY()) || (dy > 0 && getScrollY() > 0 && helper.isTop()))) {
                    // Resetting lastY stops the slop distance from turning into a jump on the
                    // first scroll.
                    lastY = ev.getY();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Claiming the down event keeps later moves arriving here when no child handles
                // them.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                scrollBy(0, (int) -dy);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        // scrollBy ends here too, so every drag is clamped: y -30 becomes 0, and y 520 with a 400
        // px header becomes 400.
        int target = Math.max(0, Math.min(y, maxY()));
        super.scrollTo(x, target);
        if (onScrollListener != null) {
            // The listener hears the clamped value, even when it equals the previous position.
            onScrollListener.onScroll(target, maxY());
        }
    }
}
