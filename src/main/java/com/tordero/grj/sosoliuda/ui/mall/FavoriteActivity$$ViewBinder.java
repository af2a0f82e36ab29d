/*
 * Binds the five view fields of a FavoriteActivity to views found by id in the given source, and
 * returns an unbinder that later sets those same fields back to null. bind looks up and casts each
 * view in turn and stores it on the target. createUnbinder supplies the object that holds the
 * target for clearing, and unbind works only once per binding.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

public class FavoriteActivity$$ViewBinder<T extends FavoriteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and keeps the target, so unbind later clears exactly the
    // fields assigned below.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each pair finds the view by id and casts it to the field's declared type; the quoted text
    // names the field in ButterKnife's error when the view is absent or of another type.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.no_data_ll, "field 'noDataLl'");
    target.noDataLl = finder.castView(view, R.id.no_data_ll, "field 'noDataLl'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass that clears further
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FavoriteActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * These clears must mirror the assignments in bind; a field bound there but not cleared here
     * stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.recyclerView = null;
      target.noDataLl = null;
      target.loadingFv = null;
      target.refreshView = null;
    }
  }
}
