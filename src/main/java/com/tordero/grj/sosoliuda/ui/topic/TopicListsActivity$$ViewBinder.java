/*
 * Binds the action bar of TopicListsActivity on top of what the parent RefreshListActivity binder
 * binds, and clears it again on unbind. bind casts the parent's result to InnerUnbinder, so it
 * relies on the parent building its unbinder through createUnbinder, which is overridden here.
 */
package com.tordero.grj.sosoliuda.ui.topic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class TopicListsActivity$$ViewBinder<T extends TopicListsActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView throws if R.id.action_bar is missing from the inflated layout; the string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TopicListsActivity>
      extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Parent bindings are cleared first, then this class's own field.
      super.unbind(target);

      target.actionBar = null;
    }
  }
}
