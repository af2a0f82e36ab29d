/*
 * Looks up the member-list screen's back icons, title, action and cancel labels, RecyclerView and
 * pull-to-refresh layout in the source view and stores them in the activity's fields, after the
 * parent binder has done its own binding. The nested unbinder nulls those same seven fields after
 * the parent unbinds its share, so the activity holds no view references once unbound.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class GroupMemberListActivity$$ViewBinder<T extends GroupMemberListActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast needs the parent's bind to return an InnerUnbinder, which the createUnbinder
    // override below supplies when the parent builds its unbinder through it; any other Unbinder
    // type would throw ClassCastException here.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView throws, naming the quoted field, if the layout lacks the id, so every id
    // looked up here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.iv_bigBack, "field 'mIvBigBack'");
    target.mIvBigBack = finder.castView(view, R.id.iv_bigBack, "field 'mIvBigBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_move_delete, "field 'mTvMoveDelete'");
    target.mTvMoveDelete = finder.castView(view, R.id.tv_move_delete, "field 'mTvMoveDelete'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupMemberListActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mIvBack = null;
      target.mIvBigBack = null;
      target.mTvTitle = null;
      target.mTvMoveDelete = null;
      target.mTvCancel = null;
      target.mRecyclerView = null;
      target.mRefreshView = null;
    }
  }
}
