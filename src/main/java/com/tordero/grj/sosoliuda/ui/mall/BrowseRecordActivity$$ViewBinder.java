/*
 * Extends the binder of RefreshListActivity so that the parent's fields are bound first. It then
 * binds this activity's action bar, recycler view, empty-state layout, loading frame and
 * pull-to-refresh container. createUnbinder is overridden so the unbinder created for the target
 * is this file's InnerUnbinder. Its unbind clears the parent's fields before the five bound here.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BrowseRecordActivity$$ViewBinder<T extends BrowseRecordActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast relies on the parent's bind returning the unbinder made by createUnbinder, which
    // this class overrides below.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.no_data_ll, "field 'noDataLl'");
    target.noDataLl = finder.castView(view, R.id.no_data_ll, "field 'noDataLl'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BrowseRecordActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // The parent's fields are cleared first, then the fields this binder set.
      super.unbind(target);
      target.actionBar = null;
      target.recyclerView = null;
      target.noDataLl = null;
      target.loadingFv = null;
      target.refreshView = null;
    }
  }
}
