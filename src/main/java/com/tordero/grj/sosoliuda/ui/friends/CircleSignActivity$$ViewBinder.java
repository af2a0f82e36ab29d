/*
 * Copies the activity's views into its annotated fields and clears them again. bind finds each
 * view by resource id in the source through the Finder, casts it to the field's type and stores it
 * on the target. It returns an unbinder tied to that same target, and calling unbind on it nulls
 * the six view fields.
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

public class CircleSignActivity$$ViewBinder<T extends CircleSignActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass may return its own InnerUnbinder with extra
    // clearing.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field goes through findRequiredView, so every one of these ids must exist in the bound
    // layout. The string only names the field in a failure message.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.progress_flag, "field 'mProgressFlag'");
    target.mProgressFlag = finder.castView(view, R.id.progress_flag, "field 'mProgressFlag'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_no_info, "field 'tv_no_info'");
    target.tv_no_info = finder.castView(view, R.id.tv_no_info, "field 'tv_no_info'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CircleSignActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first call, a second unbind throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means a kept unbinder no longer holds the activity.
      target = null;
    }

    /**
     * This must clear exactly the fields that bind assigns.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshView = null;
      target.mProgressFlag = null;
      target.mLoadingFv = null;
      target.actionBar = null;
      target.tv_no_info = null;
    }
  }
}
