/*
 * Binds the activity's action bar view in addition to whatever the RefreshListActivity binder
 * binds, and clears that field again when the returned unbinder runs.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.view.View;

import com.tordero.grj.sosoliuda.R;

public class OrderBackListActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.user.order.OrderBackListActivity> extends com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder<T> {
    @Override
    public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
        // The parent binds its own views first, and its unbinder is reused, so one unbind call
        // clears both levels.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        View view;
        // If the layout lacks this id, Butter Knife throws, naming the field in its message.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.user.order.OrderBackListActivity> extends com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The parent's fields are cleared before actionBar.
            super.unbind(target);
            target.actionBar = null;
        }
    }
}
