/*
 * Binds LeaseMoneyDetailActivity's action bar and state_ll container on top of the bindings made
 * by RefreshListActivity's binder. On unbind it clears both fields after the base class clears its
 * own.
 */
package com.tordero.grj.sosoliuda.ui.shift;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class LeaseMoneyDetailActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.shift.LeaseMoneyDetailActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds only if super.bind built its unbinder through the createUnbinder override
    // below, which returns this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.state_ll, "field 'stateLl'");
    target.stateLl = finder.castView(view, R.id.state_ll, "field 'stateLl'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.shift.LeaseMoneyDetailActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are cleared first, then the two fields this class adds.
      super.unbind(target);
      target.actionBar = null;

      target.stateLl = null;
    }
  }
}
