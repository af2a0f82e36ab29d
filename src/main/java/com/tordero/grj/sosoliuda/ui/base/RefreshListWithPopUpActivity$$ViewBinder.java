/*
 * Looks up the loading frame, the list and the pull-to-refresh layout of a
 * RefreshListWithPopUpActivity by id and stores them in its public fields, failing if any of the
 * three views is missing or has the wrong type. The returned InnerUnbinder holds the target, and
 * its unbind nulls the same three fields.
 */
package com.tordero.grj.sosoliuda.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class RefreshListWithPopUpActivity$$ViewBinder<T extends RefreshListWithPopUpActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an InnerUnbinder subclass that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends RefreshListWithPopUpActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is set to null after the first unbind, so a second call throws instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overriding versions can null more fields, after a call to this one for these three.
     */
    protected void unbind(T target) {
      target.loadingFv = null;
      target.mRecyclerView = null;
      target.mRefreshView = null;
    }
  }
}
