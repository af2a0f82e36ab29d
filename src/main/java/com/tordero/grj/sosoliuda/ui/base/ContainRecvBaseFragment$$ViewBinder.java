/*
 * Binds and releases the three views of a ContainRecvBaseFragment: the list, the pull-to-refresh
 * frame and the loading view. bind looks up each view by id in source, casts it, assigns it and
 * returns an InnerUnbinder. That unbinder's unbind nulls the three fields and clears its target,
 * and a second call throws IllegalStateException.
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

public class ContainRecvBaseFragment$$ViewBinder<T extends ContainRecvBaseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups so that a createUnbinder override takes effect for the whole
    // binding.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = (PtrFrameLayout) finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = (LoadingFrameView) finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Public, so code outside this package can name or extend it.
   */
  public static class InnerUnbinder<T extends ContainRecvBaseFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same three fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshView = null;
      target.loadingFv = null;
    }
  }
}
