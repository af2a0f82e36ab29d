/*
 * Binds MenuItem's two text views from a source by id and returns an unbinder that nulls both.
 * Each lookup is required, so a layout lacking either id fails during bind. The unbinder works
 * once and throws if used again.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class MenuItem$$ViewBinder<T extends MenuItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MenuItem$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_menu_item, "field 'tv_menu_item'");
    target.tv_menu_item = finder.castView(view, R.id.tv_menu_item, "field 'tv_menu_item'");
    view = finder.findRequiredView(source, R.id.tv_line_top, "field 'tv_line_top'");
    target.tv_line_top = finder.castView(view, R.id.tv_line_top, "field 'tv_line_top'");
    return unbinder;
  }

  protected MenuItem$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new MenuItem$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MenuItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The reference is cleared after the first unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_menu_item = null;
      target.tv_line_top = null;
    }
  }
}
