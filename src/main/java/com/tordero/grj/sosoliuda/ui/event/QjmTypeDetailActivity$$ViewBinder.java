/*
 * Binds the detail info layout, action bar and total-amount text view into the detail activity,
 * after the base list binder has bound its own views. It returns the unbinder from the base bind,
 * so one unbind call clears both levels.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.zhy.autolayout.AutoLinearLayout;

public class QjmTypeDetailActivity$$ViewBinder<T extends QjmTypeDetailActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast relies on the base bind returning the object made by the createUnbinder override
    // below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.detail_info_ll, "field 'detailInfoLl'");
    target.detailInfoLl = finder.castView(view, R.id.detail_info_ll, "field 'detailInfoLl'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.activity_walk_tv, "field 'activityWalkTv'");
    target.activityWalkTv = finder.castView(view, R.id.activity_walk_tv, "field 'activityWalkTv'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QjmTypeDetailActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Base fields are cleared before this activity's three, so no field keeps a view after
      // unbinding.
      super.unbind(target);

      target.detailInfoLl = null;
      target.actionBar = null;
      target.activityWalkTv = null;
    }
  }
}
