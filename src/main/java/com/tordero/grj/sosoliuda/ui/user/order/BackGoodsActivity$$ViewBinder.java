/*
 * Extends the list-screen binding with the back-goods action bar. The base bind attaches the
 * shared list views, then this bind looks up action_bar. On unbind, the base fields are cleared
 * before actionBar is nulled.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class BackGoodsActivity$$ViewBinder<T extends BackGoodsActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds when the base bind gets its unbinder from createUnbinder, which this class
    // overrides to return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BackGoodsActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.actionBar = null;
    }
  }
}
