/*
 * Binds the three required views of a CircleSpaceFragment to its fields by resource id, and
 * returns an unbinder that sets those fields back to null. bind looks up each view through the
 * Finder, casts it and stores it on the target. The unbinder can run only once: it drops its own
 * target reference, and a second call throws IllegalStateException.
 */
package com.tordero.grj.sosoliuda.ui.friends.card;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

public class CircleSpaceFragment$$ViewBinder<T extends CircleSpaceFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder comes from a protected factory, so a subclass can supply its own
        // InnerUnbinder that clears extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.refresh_view, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
        target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CircleSpaceFragment> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that has already run, so a repeated unbind fails
            // loudly.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the same three fields that bind set, so the fragment keeps no view references
         * afterwards.
         */
        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.swipeRefreshLayout = null;
            target.mLoadingFv = null;

        }
    }
}
