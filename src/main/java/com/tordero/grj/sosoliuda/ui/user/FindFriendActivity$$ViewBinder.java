/*
 * Binds FindFriendActivity's seven view fields after the parent binder has run, and clears them
 * again on unbind. bind first lets RefreshListActivity$$ViewBinder do its own binding. It then
 * looks up each required view by id in source and casts it to the field's type. The unbinder it
 * returns is the one the parent produced, expected to be the InnerUnbinder subclass that
 * createUnbinder supplies.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FindFriendActivity$$ViewBinder<T extends FindFriendActivity> extends RefreshListActivity$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The cast holds only if the parent's bind returned an InnerUnbinder; that same object is
        // returned unchanged at the end.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        View view;
        // findRequiredView and castView receive the field description, so a missing id or a view
        // of another type is reported against the field that failed.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");

        view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
        target.searchEt = (EditText) finder.castView(view, R.id.search_et, "field 'searchEt'");

        view = finder.findRequiredView(source, R.id.search_btn, "field 'searchBtn'");
        target.searchBtn = (TextView) finder.castView(view, R.id.search_btn, "field 'searchBtn'");

        view = finder.findRequiredView(source, R.id.no_search_ll, "field 'noSearchLl'");
        target.noSearchLl = (LinearLayout) finder.castView(view, R.id.no_search_ll, "field 'noSearchLl'");

        view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
        target.loadingFv = (LoadingFrameView) finder.castView(view, R.id.loading_fv, "field 'loadingFv'");

        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");

        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = (PtrFrameLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");

        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        // Overridden so the unbinder built for this target also clears the fields bound here, not
        // only the parent's.
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FindFriendActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The parent's fields are cleared first, then the seven view references set in bind,
            // so the activity keeps no view references after unbinding.
            super.unbind(target);

            target.actionBar = null;
            target.searchEt = null;
            target.searchBtn = null;
            target.noSearchLl = null;
            target.loadingFv = null;
            target.recyclerView = null;
            target.refreshView = null;
        }
    }
}
