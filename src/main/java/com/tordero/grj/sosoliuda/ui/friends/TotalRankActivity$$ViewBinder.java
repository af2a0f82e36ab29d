/*
 * Looks up five required views in the source through the Finder, casts each and assigns it to the
 * matching field of the activity, then returns an unbinder that holds the activity. Calling that
 * unbinder clears the same five fields. It can run only once; a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

/**
 * Generated source
 */
public class TotalRankActivity$$ViewBinder<T extends TotalRankActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup and keeps the target, but it is returned only
        // once all five fields are assigned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The quoted field description is used only in the error a Butter Knife finder raises when
        // a required id is missing from the layout. Any of these five lookups can fail that way.
        View view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
        target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
        view = finder.findRequiredView(source, R.id.progress_flag, "field 'mProgressFlag'");
        target.mProgressFlag = finder.castView(view, R.id.progress_flag, "field 'mProgressFlag'");
        view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
        target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
        view = finder.findRequiredView(source, R.id.action_bar, "field 'action_bar'");
        target.action_bar = finder.castView(view, R.id.action_bar, "field 'action_bar'");
        return unbinder;
    }

    /**
     * This is an overridable hook, so a subclass binder can return an unbinder that also clears
     * fields of its own.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends TotalRankActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // After the first unbind the target is set to null, so calling unbind again fails here
            // instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * This must clear exactly the fields that bind assigns. A view added to bind but not here
         * would stay referenced after unbinding.
         */
        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.mRefreshView = null;
            target.mProgressFlag = null;
            target.mLoadingFv = null;
            target.action_bar = null;
        }
    }
}
