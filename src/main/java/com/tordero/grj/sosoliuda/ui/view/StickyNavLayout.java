/*
 * A vertical layout that scrolls itself, up to the top view's height, before letting the list
 * inside the current page move. onFinishInflate finds the top view, indicator and pager by id.
 * onMeasure sizes the pager to the height below the indicator, and onSizeChanged records
 * topHeight, the limit scrollTo clamps to. onInterceptTouchEvent takes a vertical drag when the
 * top still shows and the finger moves up, or when the finger moves down while the page's list is
 * at its top; onTouchEvent then scrolls by the drag. Every event also passes through a
 * GestureDetector that reports taps and long presses in screen coordinates.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.tordero.grj.sosoliuda.R;

/**
 * description 顶部内容(id_stickynavlayout_topview)、标签条(id_stickynavlayout_indicator)、
 * 分页(id_stickynavlayout_viewpager)竖排：上滑先把顶部内容滑走，标签条停在顶上，之后才滑分页里的列表
 * (id_stickynavlayout_innerscrollview)；列表回到顶再下滑时顶部内容滑回来。点击和长按的位置（屏幕坐标）
 * 交给ChildOnTouchListner。
 */
public class StickyNavLayout extends LinearLayout {

    public interface ChildOnTouchListner {
        void onClick(float x, float y);

        void onLongClick(float x, float y);
    }

    private View topView;
    private View indicator;
    private ViewPager viewPager;
    private int topHeight;
    private final int touchSlop;
    /**
     * Last finger y in view coordinates, shared by the intercept and touch handlers so a
     * taken-over drag continues from where interception happened.
     */
    private float lastY;
    private ChildOnTouchListner childOnTouchListner;
    private final GestureDetector gestureDetector;

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (childOnTouchListner != null) {
                    childOnTouchListner.onClick(e.getRawX(), e.getRawY());
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (childOnTouchListner != null) {
                    childOnTouchListner.onLongClick(e.getRawX(), e.getRawY());
                }
            }
        });
    }

    public void setOnChildOnTouchListner(ChildOnTouchListner childOnTouchListner) {
        this.childOnTouchListner = childOnTouchListner;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        topView = findViewById(R.id.id_stickynavlayout_topview);
        indicator = findViewById(R.id.id_stickynavlayout_indicator);
        viewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The pages fill what is left under the indicator once the top is scrolled away.
        viewPager.getLayoutParams().height = getMeasuredHeight() - indicator.getMeasuredHeight();
        // The second pass is what applies the pager height just set. The first pass supplies the
        // layout's and the indicator's measured heights that the pager height is computed from.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // topHeight is read after measurement and bounds scrollTo. Until the first size change it
        // is 0, so every scroll clamps to 0.
        topHeight = topView.getMeasuredHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event first, and its result is ignored, so taps still reach the
        // children through normal dispatch.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                if (Math.abs(dy) > touchSlop) {
                    // Worked case: with topHeight 300 and scrollY 120, an upward drag beyond the
                    // slop (dy negative) is taken here. At scrollY 300 the drag is left to the
                    // list instead.
                    boolean topShown = getScrollY() < topHeight;
                    if ((topShown && dy < 0) || (dy > 0 && getScrollY() > 0 && innerAtTop())) {
                        // Resetting lastY makes onTouchEvent scroll from this point onward, so the
                        // slop distance is not applied as a jump.
                        lastY = ev.getY();
                        return true;
                    }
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
                // Claiming the down event keeps later moves coming here when no child consumes
                // them.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // An upward finger gives a negative dy, so scrolling by -dy moves the content up;
                // scrollBy goes through scrollTo, which clamps the result.
                scrollBy(0, (int) -dy);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Whether the list on the current page is scrolled to its top. */
    private boolean innerAtTop() {
        if (viewPager == null) {
            return true;
        }
        // The focused page is used when its left-to-right span covers the pager's scrollX.
        // Otherwise each pager child is checked for the span that contains scrollX.
        View page = viewPager.getFocusedChild();
        int scrollX = viewPager.getScrollX();
        if (page == null || page.getLeft() > scrollX || page.getRight() <= scrollX) {
            page = null;
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                View child = viewPager.getChildAt(i);
                if (child.getLeft() <= scrollX && child.getRight() > scrollX) {
                    page = child;
                    break;
                }
            }
        }
        View inner = page == null ? null : page.findViewById(R.id.id_stickynavlayout_innerscrollview);
        // A missing page, or a page without a RecyclerView under that id, counts as at its top, so
        // a downward drag can then pull the top view back.
        return !(inner instanceof RecyclerView) || !inner.canScrollVertically(-1);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, including those from scrollBy, is kept within 0..topHeight; for example, y
        // 450 with topHeight 300 becomes 300.
        super.scrollTo(x, Math.max(0, Math.min(y, topHeight)));
    }
}
