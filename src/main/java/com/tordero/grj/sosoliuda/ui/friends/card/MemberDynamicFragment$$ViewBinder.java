/*
 * Binds the three views a MemberDynamicFragment reads, a RecyclerView, a SwipeRefreshLayout and a
 * LoadingFrameView, from a source view into the fragment's fields, and returns an Unbinder that
 * nulls them again. The caller passes a Finder and a source to bind, which fills the fields in
 * order. The returned InnerUnbinder's unbind may be called only once; after that the fragment no
 * longer holds those views.
 */
package com.tordero.grj.sosoliuda.ui.friends.card;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

public class MemberDynamicFragment$$ViewBinder<T extends MemberDynamicFragment>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is required: if the id is missing from source or the view has another type, the
    // library fails with the quoted field name in its message.
    View view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = ((RecyclerView)finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'"));
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = ((SwipeRefreshLayout)finder.castView(view, R.id.refresh_view, "field 'mRefreshView'"));
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = ((LoadingFrameView)finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'"));
    return unbinder;
  }
  
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }
  
  protected static class InnerUnbinder<T extends MemberDynamicFragment>
    implements Unbinder
  {
    private T target;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    @Override
    public final void unbind()
    {
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(this.target);
      this.target = null;
    }
    
    protected void unbind(T target)
    {
      target.mRecyclerView = null;
      target.mRefreshView = null;
      target.mLoadingFv = null;
    }
  }
}
