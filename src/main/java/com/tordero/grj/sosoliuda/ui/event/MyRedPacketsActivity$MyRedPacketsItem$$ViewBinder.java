/*
 * Binds the time and detail text views of one red-packet list row into the row item's fields, and
 * hands back an unbinder that clears them once.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class MyRedPacketsActivity$MyRedPacketsItem$$ViewBinder<T extends MyRedPacketsActivity.MyRedPacketsItem> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // There is no base class to bind first, so the unbinder is created directly from the target.
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyRedPacketsActivity.MyRedPacketsItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call finds the target already nulled and throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTime = null;
      target.tvDetail = null;
    }
  }
}
