/*
 * Extends the RefreshListActivity binder for PaymentDetailsInfoActivity with three more required
 * views: the action bar, the summary TextView and the detail-info layout. bind lets the base
 * binder do its own wiring first, then adds these fields to the same unbinder. The unbinder
 * subtype first clears the base bindings and then nulls the three extra fields.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.zhy.autolayout.AutoLinearLayout;

public class PaymentDetailsInfoActivity$$ViewBinder<T extends PaymentDetailsInfoActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // super.bind builds its unbinder through the overridden createUnbinder, which returns this
    // class's InnerUnbinder, so this cast holds.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.activity_walk_tv, "field 'activityWalkTv'");
    target.activityWalkTv = finder.castView(view, R.id.activity_walk_tv, "field 'activityWalkTv'");
    view = finder.findRequiredView(source, R.id.detail_info_ll, "field 'detailInfoLl'");
    target.detailInfoLl = finder.castView(view, R.id.detail_info_ll, "field 'detailInfoLl'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Overrides the base factory so that unbind reaches this subclass's field clearing.
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PaymentDetailsInfoActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base bindings are cleared first, then this level's three fields.
      super.unbind(target);

      target.actionBar = null;
      target.activityWalkTv = null;
      target.detailInfoLl = null;
    }
  }
}
