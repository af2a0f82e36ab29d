/*
 * Extends the base list screen's binder so it also binds and releases the action bar of
 * ClassificationActivity. bind lets the parent bind its own views first and reuses the unbinder
 * the parent returns. That unbinder comes from the overridden createUnbinder, so the cast to this
 * InnerUnbinder holds.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class ClassificationActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.event.ClassificationActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.event.ClassificationActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The parent's fields are cleared first, then actionBar.
      super.unbind(target);
      target.actionBar = null;
    }
  }
}
