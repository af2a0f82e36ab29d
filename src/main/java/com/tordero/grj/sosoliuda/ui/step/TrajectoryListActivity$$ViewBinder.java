/*
 * Binds the trajectory list screen's action bar on top of the list bindings made by the parent
 * binder. On unbind, it clears that field after the parent's own cleanup.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class TrajectoryListActivity$$ViewBinder<T extends TrajectoryListActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The parent bind runs first and returns the unbinder. This cast relies on createUnbinder,
    // overridden below, returning this InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TrajectoryListActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Parent fields are cleared by super.unbind first, then this screen's one extra field.
      target.actionBar = null;
    }
  }
}
