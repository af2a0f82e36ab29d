/*
 * A list that scrolls itself. start() posts a runnable that scrolls 2 pixels along both axes and
 * re-posts itself every 16 ms while running is true, and stop() clears the flag and removes the
 * pending post. Touching the list pauses it, and lifting the finger restarts it, but only if
 * start() has been called before.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * description 自动向前滚动的列表（轮播公告）：start后每16毫秒滚动2像素，stop暂停；
 * 手指按住时也暂停。canRun表示已经start过，可以再次启动。
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long INTERVAL = 16;
    private static final int STEP = 2;

    public boolean canRun;
    private boolean running;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            // This check makes a runnable that is already queued end its loop after stop().
            if (running) {
                scrollBy(STEP, STEP);
                postDelayed(this, INTERVAL);
            }
        }
    };

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Stopping first removes any pending post, so two loops never run at the same time.
        if (running) {
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(poll, INTERVAL);
    }

    public void stop() {
        running = false;
        removeCallbacks(poll);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    stop();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A list that was never started stays still after a touch.
                if (canRun) {
                    start();
                }
                break;
        }
        return super.onTouchEvent(e);
    }
}
