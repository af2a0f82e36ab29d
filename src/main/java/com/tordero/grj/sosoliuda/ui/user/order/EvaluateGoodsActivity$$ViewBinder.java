/*
 * Binds the action bar of EvaluateGoodsActivity on top of the bindings made by
 * RefreshListActivity's binder, and on unbind clears it after the parent's fields.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class EvaluateGoodsActivity$$ViewBinder<T extends EvaluateGoodsActivity> extends RefreshListActivity$$ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // The cast relies on the parent's bind returning the unbinder made by createUnbinder,
        // which this class overrides to build its own subclass.
        InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        return unbinder;
    }

    @Override protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends EvaluateGoodsActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {

        protected InnerUnbinder(T target) {
            super(target);
        }

        /**
         * Parent fields are cleared first, then actionBar, so the parent's unbind runs before this
         * one.
         */
        @Override protected void unbind(T target) {
            super.unbind(target);
            target.actionBar = null;
        }
    }
}
