/*
 * Wires the view fields of MyCircleActivity to views in its inflated layout, extending the binder
 * of RefreshListActivity so the base-class fields are bound first. bind finds each of the fourteen
 * views by resource ID and casts it to the field's type. The matching InnerUnbinder sets the same
 * fields back to null after the base fields are cleared. createUnbinder ties the two together by
 * giving the superclass this subclass's unbinder.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;

public class MyCircleActivity$$ViewBinder<T extends MyCircleActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Base-class fields are bound before these. The cast to InnerUnbinder relies on createUnbinder
    // here returning that type.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView throws, naming the quoted field, when the ID is absent from source, and
    // castView throws if the view is not the field's type. A layout missing any of these IDs
    // therefore stops binding at that point.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_no_circle, "field 'mTvNoCircle'");
    target.mTvNoCircle = finder.castView(view, R.id.tv_no_circle, "field 'mTvNoCircle'");
    view = finder.findRequiredView(source, R.id.no_circle_btn, "field 'mNoCircleBtn'");
    target.mNoCircleBtn = finder.castView(view, R.id.no_circle_btn, "field 'mNoCircleBtn'");
    view = finder.findRequiredView(source, R.id.ll_no_join_group, "field 'mLlNoJoinGroup'");
    target.mLlNoJoinGroup = finder.castView(view, R.id.ll_no_join_group, "field 'mLlNoJoinGroup'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    view = finder.findRequiredView(source, R.id.et_search_content, "field 'mEtSearchContent'");
    target.mEtSearchContent = finder.castView(view, R.id.et_search_content, "field 'mEtSearchContent'");
    view = finder.findRequiredView(source, R.id.search_delete, "field 'searchDelete'");
    target.searchDelete = finder.castView(view, R.id.search_delete, "field 'searchDelete'");
    view = finder.findRequiredView(source, R.id.al_find_group, "field 'mAlFindGroup'");
    target.mAlFindGroup = finder.castView(view, R.id.al_find_group, "field 'mAlFindGroup'");
    view = finder.findRequiredView(source, R.id.al_create_group, "field 'mAlCreateGroup'");
    target.mAlCreateGroup = finder.castView(view, R.id.al_create_group, "field 'mAlCreateGroup'");
    view = finder.findRequiredView(source, R.id.al_invite_friend, "field 'mAlInviteFriend'");
    target.mAlInviteFriend = finder.castView(view, R.id.al_invite_friend, "field 'mAlInviteFriend'");
    view = finder.findRequiredView(source, R.id.fl_circle_apply, "field 'fl_circle_apply'");
    target.fl_circle_apply = finder.castView(view, R.id.fl_circle_apply, "field 'fl_circle_apply'");
    view = finder.findRequiredView(source, R.id.circle_num_tv, "field 'circle_num_tv'");
    target.circle_num_tv = finder.castView(view, R.id.circle_num_tv, "field 'circle_num_tv'");
    return unbinder;
  }

  /**
   * With this override, the object returned from bind is an unbinder that also clears this class's
   * fields, not just the base ones.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyCircleActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base fields are released first, then the fourteen fields bound above, leaving every one
     * null, so the activity must not touch them after unbinding.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.actionBar = null;
      target.mTvNoCircle = null;
      target.mNoCircleBtn = null;
      target.mLlNoJoinGroup = null;
      target.mRecyclerView = null;
      target.mRefreshView = null;
      target.mLoadingFv = null;
      target.mEtSearchContent = null;
      target.searchDelete = null;
      target.mAlFindGroup = null;
      target.mAlCreateGroup = null;
      target.mAlInviteFriend = null;
      target.fl_circle_apply = null;
      target.circle_num_tv = null;
    }
  }
}
