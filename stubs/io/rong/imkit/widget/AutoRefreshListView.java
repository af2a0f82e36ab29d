// Stand-in for the RongCloud kit (io.rong.imkit.widget): a list that asks for more items when it is
// scrolled to its start or end (as its mode allows), once at a time until onRefreshComplete.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class AutoRefreshListView extends ListView {
    private Mode mode = Mode.START;
    private OnRefreshListener listener;
    private boolean refreshing;

    public AutoRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState != SCROLL_STATE_IDLE || listener == null || refreshing || getCount() == 0) {
                    return;
                }
                if (mode != Mode.END && getFirstVisiblePosition() == 0) {
                    refreshing = true;
                    listener.onRefreshFromStart();
                } else if (mode != Mode.START && getLastVisiblePosition() == getCount() - 1) {
                    refreshing = true;
                    listener.onRefreshFromEnd();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * This stub only clears the busy flag and ignores count, pageSize and empty. The kit's list
     * uses them to stop asking for more once no more items remain.
     */
    public void onRefreshComplete(int count, int pageSize, boolean empty) {
        refreshing = false;
    }

    public enum Mode {
        START, END, BOTH
    }

    public interface OnRefreshListener {
        void onRefreshFromStart();

        void onRefreshFromEnd();
    }
}
