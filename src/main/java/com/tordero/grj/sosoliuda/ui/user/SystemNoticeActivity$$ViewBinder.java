/*
 * Binds five views of a SystemNoticeActivity to its fields by id, then clears them on unbind. bind
 * looks up each view with findRequiredView and casts it to the field's type. It returns an
 * InnerUnbinder that holds the target. The first unbind call on that object nulls the same five
 * fields and drops the target; a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.user;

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

public class SystemNoticeActivity$$ViewBinder<T extends SystemNoticeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, and only its reference to the target is kept; the
    // views themselves live in the target's fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field being filled, so a lookup or cast problem can be reported
    // against that field.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'friendsRv'");
    target.friendsRv = finder.castView(view, R.id.recyclerView, "field 'friendsRv'");
    view = finder.findRequiredView(source, R.id.no_data_ll, "field 'noDataLl'");
    target.noDataLl = finder.castView(view, R.id.no_data_ll, "field 'noDataLl'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own InnerUnbinder subclass,
   * for example one whose unbind(T) also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SystemNoticeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind. Calling unbind again throws
      // IllegalStateException instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the five fields that bind filled, so the activity stops referencing its views.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.friendsRv = null;
      target.noDataLl = null;
      target.loadingFv = null;
      target.refreshView = null;
    }
  }
}
