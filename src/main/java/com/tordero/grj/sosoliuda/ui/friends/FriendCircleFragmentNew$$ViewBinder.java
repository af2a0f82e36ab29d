/*
 * Fills eight view fields of a FriendCircleFragmentNew target from its layout, and clears them
 * again on unbind. bind finds each view by resource id in the given source, casts it to the
 * field's type and stores it on the target. It then returns an InnerUnbinder that holds the
 * target. That unbinder's unbind(T) nulls exactly the fields set here, so both lists must change
 * together.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class FriendCircleFragmentNew$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.friends.FriendCircleFragmentNew> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created through an overridable method, so a subclass can supply its own; it
    // is returned only after every field is assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error raised when the id is missing from source or
    // the view has the wrong type, so binding stops at the first such view.
    view = finder.findRequiredView(source, R.id.al_bar, "field 'mAlBar'");
    target.mAlBar = finder.castView(view, R.id.al_bar, "field 'mAlBar'");
    view = finder.findRequiredView(source, R.id.tv_my_publish, "field 'mTvMyPublish'");
    target.mTvMyPublish = finder.castView(view, R.id.tv_my_publish, "field 'mTvMyPublish'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    view = finder.findRequiredView(source, R.id.mv_menu, "field 'mv_menu'");
    target.mv_menu = finder.castView(view, R.id.mv_menu, "field 'mv_menu'");
    view = finder.findRequiredView(source, R.id.image_button, "field 'image_button'");
    target.image_button = finder.castView(view, R.id.image_button, "field 'image_button'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.friends.FriendCircleFragmentNew> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind drops the target reference, which makes any second call fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mAlBar = null;
      target.mTvMyPublish = null;
      target.mTvTitle = null;
      target.mRecyclerView = null;
      target.mRefreshView = null;
      target.mLoadingFv = null;
      target.mv_menu = null;
      target.image_button = null;
    }
  }
}
