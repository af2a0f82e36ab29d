/*
 * Binds the views of DynamicMineActivity for the ButterKnife library and releases them again. bind
 * first lets the RefreshListActivity binder fill the base fields, then looks up each of this
 * activity's views by id and stores it on the target. The unbinder that super.bind returns is the
 * InnerUnbinder built by createUnbinder here, and its unbind clears the same fields after the base
 * unbind runs.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;

public class DynamicMineActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.friends.DynamicMineActivity>
        extends com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast holds only because createUnbinder below is overridden, so the base class builds
        // this subclass's InnerUnbinder.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        View view;
        // findRequiredView fails at bind time if the layout has no view with this id, and the
        // quoted field name appears in that error message.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        // castView casts the found view to the field's declared type, such as ActionBar or
        // PtrFrameLayout.
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.tv_no_circle, "field 'mTvNoCircle'");
        target.mTvNoCircle = finder.castView(view, R.id.tv_no_circle, "field 'mTvNoCircle'");
        view = finder.findRequiredView(source, R.id.no_circle_btn, "field 'mNoCircleBtn'");
        target.mNoCircleBtn = finder.castView(view, R.id.no_circle_btn, "field 'mNoCircleBtn'");
        view = finder.findRequiredView(source, R.id.ll_no_join_group, "field 'mLlNoJoinGroup'");
        target.mLlNoJoinGroup = finder.castView(view, R.id.ll_no_join_group, "field 'mLlNoJoinGroup'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
        target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
        view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
        target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
        return unbinder;
    }

    /**
     * The base bind calls this factory, so the returned unbinder can also clear this activity's
     * fields.
     */
    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.friends.DynamicMineActivity>
            extends com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The base fields are cleared first, then the fields set in bind above, so no view
            // reference outlives unbinding.
            super.unbind(target);

            target.actionBar = null;
            target.mTvNoCircle = null;
            target.mNoCircleBtn = null;
            target.mLlNoJoinGroup = null;
            target.mRecyclerView = null;
            target.mRefreshView = null;
            target.mLoadingFv = null;
        }
    }
}
