/*
 * Binds the tab views and action bar of OrderBackListActivity1 onto the activity's fields, after
 * the base list binder has bound its own views. Unbinding nulls the same seven fields after the
 * base unbinder has cleared its own. A layout without any of these IDs makes bind throw instead of
 * leaving a field null.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;

public class OrderBackListActivity1$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.user.order.OrderBackListActivity1> extends com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds only if super.bind builds its unbinder through the createUnbinder override
    // below, so the returned object is this subclass's InnerUnbinder.
    OrderBackListActivity1$$ViewBinder.InnerUnbinder unbinder = (OrderBackListActivity1$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    View view;
    // The quoted field name only goes into the error message that findRequiredView or castView
    // raises when the ID is missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_buyer, "field 'mTvBuyer'");
    target.mTvBuyer = finder.castView(view, R.id.tv_buyer, "field 'mTvBuyer'");
    view = finder.findRequiredView(source, R.id.iv_buyer, "field 'mIvBuyer'");
    target.mIvBuyer = finder.castView(view, R.id.iv_buyer, "field 'mIvBuyer'");
    view = finder.findRequiredView(source, R.id.al_buyer, "field 'mAlBuyer'");
    target.mAlBuyer = finder.castView(view, R.id.al_buyer, "field 'mAlBuyer'");
    view = finder.findRequiredView(source, R.id.tv_seller, "field 'mTvSeller'");
    target.mTvSeller = finder.castView(view, R.id.tv_seller, "field 'mTvSeller'");
    view = finder.findRequiredView(source, R.id.iv_seller, "field 'mIvSeller'");
    target.mIvSeller = finder.castView(view, R.id.iv_seller, "field 'mIvSeller'");
    view = finder.findRequiredView(source, R.id.al_seller, "field 'mAlSeller'");
    target.mAlSeller = finder.castView(view, R.id.al_seller, "field 'mAlSeller'");
    return unbinder;
  }

  /**
   * Overridden so the base bind creates the subclass unbinder, which also clears the fields bound
   * here.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Chains to the base InnerUnbinder, so one unbind call clears both the inherited fields and the
   * seven added here.
   */
  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.user.order.OrderBackListActivity1> extends com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // The base fields are cleared first, then this class's fields, reversing the order in which
      // bind filled them.
      super.unbind(target);

      target.actionBar = null;
      target.mTvBuyer = null;
      target.mIvBuyer = null;
      target.mAlBuyer = null;
      target.mTvSeller = null;
      target.mIvSeller = null;
      target.mAlSeller = null;
    }
  }
}
