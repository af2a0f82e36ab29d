/*
 * Binds the views of the dynamic-feed screen into its fields, extending the parent binder so the
 * inherited list views are bound first. bind looks up each required view by id and casts it into
 * the matching field of the target. The nested unbinder undoes this in the same order: parent
 * fields first, then these fields set to null. createUnbinder supplies that nested type, which
 * bind relies on when it casts the parent's result.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class DynamicActivity$$ViewBinder<T extends DynamicActivity> extends RefreshListActivity$$ViewBinder<T> {
  /**
   * Runs the parent bind first so its fields are set and its unbinder is returned. Each
   * findRequiredView then resolves a view by id, with the quoted field name used in the failure
   * message if the view is absent. castView assigns it to the typed field.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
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
    return unbinder;
  }

  /**
   * Overrides the parent factory so the unbinder it hands out also clears this class's fields.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DynamicActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Calls the parent first, then drops the references to every view bound above so the activity
     * no longer holds them.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.actionBar = null;
      target.mTvNoCircle = null;
      target.mNoCircleBtn = null;
      target.mLlNoJoinGroup = null;
      target.mRecyclerView = null;
      target.mRefreshView = null;
    }
  }
}
