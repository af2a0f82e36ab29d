/*
 * Binds the activity's action bar and one further view on top of the views bound by the
 * refresh-list base binder, and undoes both layers on unbind. bind runs the base binding first and
 * then looks up the two extra views. The nested unbinder clears the parent's fields before nulling
 * these two.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;

public class OrderLeaseSellBackActivity$$ViewBinder<T extends OrderLeaseSellBackActivity>
    extends RefreshListActivity$$ViewBinder<T> {
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only if super.bind returns an instance of this class's InnerUnbinder, which
    // the createUnbinder override below supplies for this target type.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.order_back_lxmj, "field 'orderBackLxmj'");
    target.orderBackLxmj = finder.castView(view, R.id.order_back_lxmj, "field 'orderBackLxmj'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends OrderLeaseSellBackActivity>
      extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Calling super first lets the base class clear its own fields before this level nulls the two
     * it added.
     */
    protected void unbind(T target) {
      super.unbind(target);
      target.actionBar = null;
      target.orderBackLxmj = null;
    }
  }
}
