/*
 * Binds the coupon screen's views: the action bar and list view are looked up in the given source,
 * cast and stored in the activity's fields, and clicks on the "don't use" view go through a
 * debouncing listener to the activity's onClick. bind returns an unbinder that keeps that clicked
 * view, so unbind can later null both fields and detach the listener.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class MCouponActivity$$ViewBinder<T extends MCouponActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // This view is held by the unbinder rather than by a field on the target, because it is needed
    // again only to remove the click listener.
    view = finder.findRequiredView(source, R.id.dont_use_tv, "method 'onClick'");
    unbinder.dontUseTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until the first unbind; after that the target is null, which marks the
   * bindings as released.
   */
  protected static class InnerUnbinder<T extends MCouponActivity> implements Unbinder {
    private T target;

    View dontUseTv;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is cleared after the first run, so a second call throws instead of touching views
     * that are already released.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.listview = null;
      dontUseTv.setOnClickListener(null);
    }
  }
}
