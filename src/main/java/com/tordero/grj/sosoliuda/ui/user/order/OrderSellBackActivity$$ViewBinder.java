/*
 * Binds the order sell-back screen's actionBar and orderBackLxmj views on top of the views the
 * RefreshListActivity binder already binds. Its unbinder clears the parent's fields first and then
 * these two.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;

public class OrderSellBackActivity$$ViewBinder<T extends OrderSellBackActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The parent binds its own fields first. The cast to this class's InnerUnbinder holds only if
    // the parent obtained its unbinder from createUnbinder, which is overridden below.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.order_back_lxmj, "field 'orderBackLxmj'");
    target.orderBackLxmj = finder.castView(view, R.id.order_back_lxmj, "field 'orderBackLxmj'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderSellBackActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Parent fields are cleared before the two fields this class added.
      super.unbind(target);
      target.actionBar = null;
      target.orderBackLxmj = null;
    }
  }
}
