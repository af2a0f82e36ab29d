/*
 * Binds the fragment's grid view from its layout and clears it again. bind looks up the view with
 * id gridview, casts it and stores it in the fragment's gridView field, then returns an unbinder
 * that holds the fragment; unbind nulls that field and the held reference.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class SelectCalendarItemFragment$$ViewBinder<T extends SelectCalendarItemFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridview, "field 'gridView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectCalendarItemFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.gridView = null;
    }
  }
}
