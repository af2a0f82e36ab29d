/*
 * Binds the search list screen's action bar into the activity, on top of the bindings the
 * refreshable list base already makes, and clears it again on unbind. The required-view lookup
 * fails, naming the field 'actionBar', if the layout has no R.id.action_bar.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class SosoSrchListActivity$$ViewBinder<T extends SosoSrchListActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  /**
   * Supplies the subclass unbinder, whose unbind also clears actionBar.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SosoSrchListActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Parent fields are released first, then actionBar is nulled so the activity no longer holds
     * the view.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.actionBar = null;
    }
  }
}
