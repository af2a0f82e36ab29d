/*
 * Fills the three view fields of a ContainRecvWithoutRefreshBaseFragment from a source view tree
 * and returns an Unbinder that later clears them. bind looks up each view by id, casts it to the
 * field's type and assigns it. The returned InnerUnbinder keeps the target until unbind sets those
 * same fields back to null.
 */
package com.tordero.grj.sosoliuda.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ContainRecvWithoutRefreshBaseFragment$$ViewBinder<T extends ContainRecvWithoutRefreshBaseFragment>
        implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails rather than returning null when the id is absent, and castView
        // fails on a view of the wrong type; the quoted field name labels either failure.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
        target.mRefreshView = (PtrFrameLayout) finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
        view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
        target.loadingFv = (LoadingFrameView) finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
        return unbinder;
    }

    /**
     * Protected, so a binder for a subclass can return its own InnerUnbinder that clears more
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    public static class InnerUnbinder<T extends ContainRecvWithoutRefreshBaseFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // The target reference is dropped after the first call, so a second unbind throws
            // instead of touching a released fragment.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.mRefreshView = null;
            target.loadingFv = null;
        }
    }
}
