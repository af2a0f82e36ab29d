/*
 * Binds the views of CalendarMoreActiveActivity on top of the fields its base RefreshListActivity
 * binder handles. bind lets the base class bind first, then looks up six required views by id,
 * casts them and assigns them, so a layout without one of these ids fails at bind time. The nested
 * InnerUnbinder clears the base fields through super.unbind and then these six, so one unbind
 * covers both levels.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CalendarMoreActiveActivity$$ViewBinder<T extends CalendarMoreActiveActivity> extends RefreshListActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The cast holds because createUnbinder is overridden below to return this class's
        // InnerUnbinder, which the base bind is expected to build and return.
        InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'friendsRv'");
        target.friendsRv = finder.castView(view, R.id.recyclerView, "field 'friendsRv'");
        view = finder.findRequiredView(source, R.id.no_add_btn, "field 'noAddBtn'");
        target.noAddBtn = finder.castView(view, R.id.no_add_btn, "field 'noAddBtn'");
        view = finder.findRequiredView(source, R.id.no_data_ll, "field 'noDataLl'");
        target.noDataLl = finder.castView(view, R.id.no_data_ll, "field 'noDataLl'");
        view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
        target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        return unbinder;
    }

    /**
     * Overriding this hook makes the base bind produce an unbinder that also nulls this class's
     * fields.
     */
    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends CalendarMoreActiveActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);

            target.actionBar = null;
            target.friendsRv = null;
            target.noAddBtn = null;
            target.noDataLl = null;
            target.loadingFv = null;
            target.refreshView = null;
        }
    }
}
