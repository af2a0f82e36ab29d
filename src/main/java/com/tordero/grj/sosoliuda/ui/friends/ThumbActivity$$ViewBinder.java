/*
 * Binds the four ThumbActivity views by resource id on top of whatever the parent
 * RefreshListActivity binder binds, and clears them again on unbind. bind first lets the parent
 * bind and casts its result to this class's InnerUnbinder. createUnbinder is overridden to return
 * that subclass, whose unbind runs the parent's unbind and then nulls these four fields.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;

public class ThumbActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.friends.ThumbActivity> extends com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The parent binds its views first; the cast throws ClassCastException if the parent returns
    // any other Unbinder type.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent from source, and the quoted field name appears
    // in that error; castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");

    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.friends.ThumbActivity>
      extends com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      // The fields are nulled after the parent's unbind, so the activity keeps no view references
      // once unbound.
      target.mRecyclerView = null;
      target.mRefreshView = null;
      target.mIvBack = null;
      target.mTvTitle = null;
    }
  }
}
