/*
 * Binds the action bar of the group-member picker on top of what RefreshListActivity$$ViewBinder
 * binds. bind runs super.bind first and casts its unbinder to this class's InnerUnbinder.
 * Unbinding clears the parent's fields and then actionBar.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class GroupUserActivity$$ViewBinder<T extends GroupUserActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    GroupUserActivity$$ViewBinder.InnerUnbinder unbinder = (GroupUserActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  @Override
  protected GroupUserActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    // If the parent's bind takes its unbinder from this hook, this override is what keeps the cast
    // in bind valid.
    return new GroupUserActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GroupUserActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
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
