/*
 * Binds a SelectMoreDialog's three view fields to views found by id in a source, and returns an
 * unbinder that later clears them. bind fills actionBar, recyclerView and expressFv in turn. The
 * InnerUnbinder it returns keeps the target until unbind sets those same three fields back to
 * null.
 */
package com.tordero.grj.sosoliuda.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

public class SelectMoreDialog$$ViewBinder<T extends SelectMoreDialog> implements ViewBinder<T> {
  /**
   * Each lookup uses ButterKnife's required-view path, so an id missing from the source fails the
   * bind instead of leaving a field null. The quoted field name is used in that error.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.express_rv, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.express_rv, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.express_fv, "field 'expressFv'");
    target.expressFv = finder.castView(view, R.id.express_fv, "field 'expressFv'");
    return unbinder;
  }

  /**
   * The unbinder is created before any view is looked up. A subclass can override this to return
   * an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectMoreDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Dropping the target after the first call makes a second unbind throw instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.recyclerView = null;
      target.expressFv = null;
    }
  }
}
