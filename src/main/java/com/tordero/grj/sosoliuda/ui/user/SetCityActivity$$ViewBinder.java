/*
 * Binds SetCityActivity's two views from its layout: bind finds the views with ids recyclerView
 * and action_bar, casts them and stores them in cityRv and actionBar, then returns an unbinder
 * holding the activity. unbind nulls both fields and then its own reference, so it can run only
 * once.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class SetCityActivity$$ViewBinder<T extends SetCityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the quoted field, if the layout lacks the id, so the layout
    // must keep both ids.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'cityRv'");
    target.cityRv = finder.castView(view, R.id.recyclerView, "field 'cityRv'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SetCityActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.cityRv = null;
      target.actionBar = null;
    }
  }
}
