/*
 * Binds the friend-request screen's views on top of the ones RefreshListActivity$$ViewBinder
 * binds. bind calls super.bind first and casts the unbinder it gets to this class's InnerUnbinder,
 * then assigns six more fields by resource id. Unbinding runs the parent's clearing first and then
 * nulls the same six fields.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FriendsApplyActivity$$ViewBinder<T extends FriendsApplyActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only if the parent's bind takes its unbinder from createUnbinder, which this
    // class overrides to return its own InnerUnbinder.
    FriendsApplyActivity$$ViewBinder.InnerUnbinder unbinder = (FriendsApplyActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    View view;
    // target is typed as FriendsApplyActivity, so these assignments go to the fields declared
    // there, which hide any same-named fields in RefreshListActivity such as loadingFv.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'friendsRv'");
    target.friendsRv = finder.castView(view, R.id.recyclerView, "field 'friendsRv'");
    view = finder.findRequiredView(source, R.id.no_add_btn, "field 'noAddBtn'");
    target.noAddBtn = finder.castView(view, R.id.no_add_btn, "field 'noAddBtn'");
    view = finder.findRequiredView(source, R.id.no_data_ll, "field 'noDataLl'");
    target.noDataLl = finder.castView(view, R.id.no_data_ll, "field 'noDataLl'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    return unbinder;
  }

  @Override
  protected FriendsApplyActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new FriendsApplyActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FriendsApplyActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The parent's fields are cleared first, then this screen's own six.
      super.unbind(target);
      target.actionBar = null;
      target.friendsRv = null;
      target.noAddBtn = null;
      target.noDataLl = null;
      target.loadingFv = null;
      target.refreshView = null;
    }
  }
}
