/*
 * Extends the RefreshListActivity binder so a CircleStateActivity also gets its action bar. bind
 * runs the parent's bindings and then looks up R.id.action_bar. The matching unbinder clears
 * actionBar after the parent's fields.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;

public class CircleStateActivity$$ViewBinder<T extends CircleStateActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only when the parent's bind returns the object made by createUnbinder, which
    // this class overrides to build its own InnerUnbinder.
    CircleStateActivity$$ViewBinder.InnerUnbinder<T> unbinder = (CircleStateActivity$$ViewBinder.InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CircleStateActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.actionBar = null;
    }
  }
}
