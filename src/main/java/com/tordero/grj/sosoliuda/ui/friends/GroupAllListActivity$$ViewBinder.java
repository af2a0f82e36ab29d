/*
 * Binds the group list screen's two back-arrow image views onto the activity after the parent
 * binder has bound its own views, and clears them again on unbind. Both steps go through this
 * class's InnerUnbinder, which createUnbinder supplies.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;

public class GroupAllListActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.friends.GroupAllListActivity> extends RefreshListActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The parent binds its views first; the cast relies on createUnbinder being overridden
        // below to return this class's InnerUnbinder.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view = finder.findRequiredView(source, R.id.iv_bigBack, "field 'mIvBigBack'");
        target.mIvBigBack = finder.castView(view, R.id.iv_bigBack, "field 'mIvBigBack'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.friends.GroupAllListActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The parent's views are released first, then both back views are nulled so the
            // activity no longer holds them.
            super.unbind(target);
            target.mIvBack = null;
            target.mIvBigBack = null;
        }
    }
}
