// Stands in for PtrDefaultHandler2 of the load-more variant of ultra-ptr, which no registry serves (the
// served ultra-ptr 1.0.11 has pull-down refresh only). A refresh handler that also loads more: once the
// frame has asked it about its content (the first downward drag), it watches the content scroll and
// calls onLoadMoreBegin when the user scrolls the content down to its end, once each time it gets there.
package in.srain.cube.views.ptr;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class PtrDefaultHandler2 extends PtrDefaultHandler {
    private View watchedContent;
    private boolean atEnd;

    public abstract void onLoadMoreBegin(PtrFrameLayout frame);

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        watch(frame, content);
        return super.checkCanDoRefresh(frame, content, header);
    }

    private void watch(final PtrFrameLayout frame, final View content) {
        if (content == null || content == watchedContent) {
            return;
        }
        watchedContent = content;
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    scrolled(frame, content, dy);
                }
            });
        } else {
            content.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    scrolled(frame, content, 1);
                }
            });
        }
    }

    private void scrolled(PtrFrameLayout frame, View content, int dy) {
        boolean end = !content.canScrollVertically(1);
        if (end && !atEnd && dy > 0) {
            atEnd = true;
            onLoadMoreBegin(frame);
        } else if (!end) {
            atEnd = false;
        }
    }
}
