/*
 * Binds CollectionActivity's action bar through Butter Knife, on top of the views its
 * RefreshListActivity base binder binds, and clears it again on unbind.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class CollectionActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.conversation.CollectionActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base binder runs first and builds its unbinder through createUnbinder below, so this
    // cast to InnerUnbinder holds; findRequiredView fails with the "field 'actionBar'" text if the
    // layout has no R.id.action_bar.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.<ActionBar>castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.conversation.CollectionActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      // Cleared after the base fields, so the activity holds no bound view once unbinding ends.
      target.actionBar = null;
    }
  }
}
