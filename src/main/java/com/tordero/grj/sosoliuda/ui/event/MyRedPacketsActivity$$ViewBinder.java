/*
 * Binds the activity's action bar and three text views from the inflated layout into the target's
 * fields, after the base list binder has bound its own views. It returns the base binder's
 * unbinder, so one unbind call clears both levels.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class MyRedPacketsActivity$$ViewBinder<T extends MyRedPacketsActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast relies on the base bind returning the object built by the createUnbinder override
    // below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_have_got, "field 'tvHaveGot'");
    target.tvHaveGot = finder.castView(view, R.id.tv_have_got, "field 'tvHaveGot'");
    view = finder.findRequiredView(source, R.id.tv_have_got_num, "field 'tvHaveGotNum'");
    target.tvHaveGotNum = finder.castView(view, R.id.tv_have_got_num, "field 'tvHaveGotNum'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyRedPacketsActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Base fields are cleared first, then this activity's four view fields, so none of them
      // keeps a view after unbinding.
      super.unbind(target);

      target.actionBar = null;
      target.tvHaveGot = null;
      target.tvHaveGotNum = null;
      target.tv = null;
    }
  }
}
