/*
 * Binds the six views of MoneyDetailActivity's layout into its fields and later clears them. bind
 * looks up each view by id, casts it to the field's type and returns an InnerUnbinder that keeps
 * the target. Calling that unbinder's unbind nulls the same six fields and then drops the target,
 * so it works only once.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

public class MoneyDetailActivity$$ViewBinder<T extends MoneyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. A subclass binder can override createUnbinder to
    // return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is required, and the quoted field description is what a failed lookup or cast
    // reports.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    view = finder.findRequiredView(source, R.id.progress_flag, "field 'mProgressFlag'");
    target.mProgressFlag = finder.castView(view, R.id.progress_flag, "field 'mProgressFlag'");
    view = finder.findRequiredView(source, R.id.tv_no_info, "field 'mTvNoInfo'");
    target.mTvNoInfo = finder.castView(view, R.id.tv_no_info, "field 'mTvNoInfo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the activity only until unbind runs, so a cleared binding is detected by target being
   * null.
   */
  protected static class InnerUnbinder<T extends MoneyDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of silently nulling fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same six fields that bind assigned, so the activity no longer holds its views.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.mRecyclerView = null;
      target.mRefreshView = null;
      target.mLoadingFv = null;
      target.mProgressFlag = null;
      target.mTvNoInfo = null;
    }
  }
}
