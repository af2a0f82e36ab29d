/*
 * Extends the RefreshListActivity binder so PlayRecordActivity also gets its actionBar bound and
 * cleared. bind lets the parent binder do its own lookups first and then adds the action bar;
 * unbinding clears the parent's fields and then actionBar.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

@SuppressWarnings({"UnusedDeclaration", "deprecation"})
public class PlayRecordActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.user.PlayRecordActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The downcast holds only if super.bind builds its unbinder through createUnbinder, which this
    // class overrides to return its own InnerUnbinder.
    PlayRecordActivity$$ViewBinder.InnerUnbinder<T> unbinder = (PlayRecordActivity$$ViewBinder.InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.user.PlayRecordActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Calling super first clears the fields bound by the parent binder, so only actionBar is added
     * here.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.actionBar = null;
    }
  }
}
