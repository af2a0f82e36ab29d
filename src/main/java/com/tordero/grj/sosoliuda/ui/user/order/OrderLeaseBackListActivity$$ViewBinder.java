/*
 * Binds the lease-refund list screen's action bar and search text view, on top of the views the
 * RefreshListActivity binder binds, and sends search clicks to the activity's onClick through a
 * debouncing listener. The returned unbinder keeps the search view so unbind can detach that
 * listener; it runs the parent's cleanup first.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class OrderLeaseBackListActivity$$ViewBinder<T extends OrderLeaseBackListActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // super.bind builds its unbinder through createUnbinder, which this class overrides, so the
    // cast to this class's InnerUnbinder holds.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onClick'");
    target.searchTv = finder.castView(view, R.id.search_tv, "field 'searchTv'");
    // Kept here because target.searchTv is nulled during unbind, and the listener still has to be
    // removed from the view.
    unbinder.searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderLeaseBackListActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T>{
    View searchTvView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.actionBar = null;
      searchTvView.setOnClickListener(null);
      target.searchTv = null;
    }
  }
}
