/*
 * Binds the date and content text views of a plain text notice row to its holder. An Unbinder is
 * returned that nulls both fields, and it can be used only once.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class SystemNoticeAdapter$TextViewHolder$$ViewBinder<T extends SystemNoticeAdapter.TextViewHolder> implements ViewBinder<T> {
  /**
   * Both views are required lookups, so a layout without either id fails here.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.system_date, "field 'systemDate'");
    target.systemDate = finder.castView(view, R.id.system_date, "field 'systemDate'");
    view = finder.findRequiredView(source, R.id.system_content, "field 'systemContent'");
    target.systemContent = finder.castView(view, R.id.system_content, "field 'systemContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SystemNoticeAdapter.TextViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check on target turns a repeated unbind into an IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.systemDate = null;
      target.systemContent = null;
    }
  }
}
