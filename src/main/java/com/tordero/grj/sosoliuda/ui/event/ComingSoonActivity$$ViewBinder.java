/*
 * Binds the activity's action bar view on top of whatever the parent binder binds, and clears it
 * again on unbind. Each level adds its own fields in bind and releases them in unbind after
 * calling the parent.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class ComingSoonActivity$$ViewBinder<T extends ComingSoonActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The parent binds its fields first, and its unbinder is cast to this class's nested type.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // If the layout has no R.id.action_bar, Butter Knife fails here and uses the quoted
    // description in its error message.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  @Override
  protected ComingSoonActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ComingSoonActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      // The parent's fields are cleared first, then this field, so the activity keeps no view
      // reference after unbind.
      target.actionBar = null;
    }
  }
}
