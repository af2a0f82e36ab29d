/*
 * Extends the parent list binder for the withdrawal-record screen. bind lets the parent bind first
 * and create the unbinder, then looks up the action bar, list and pull-to-refresh views and casts
 * them into the activity's fields. The nested unbinder runs the parent's cleanup before it nulls
 * those same three fields, so binding and unbinding stay symmetric.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class WithDrawRecordActivity$$ViewBinder<T extends WithDrawRecordActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Each findRequiredView fails if its id is absent from the layout, so all three views must
    // exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WithDrawRecordActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.actionBar = null;
      target.mRecyclerView = null;
      target.mRefreshView = null;
    }
  }
}
