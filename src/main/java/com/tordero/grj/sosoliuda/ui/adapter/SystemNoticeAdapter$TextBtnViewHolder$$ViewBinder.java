/*
 * Binds the date, content and jump button views of a text-and-button notice row to its holder, and
 * can later clear them. bind looks up and casts each required view by id. The InnerUnbinder it
 * returns nulls the three fields, and it allows only a single unbind.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class SystemNoticeAdapter$TextBtnViewHolder$$ViewBinder<T extends SystemNoticeAdapter.TextBtnViewHolder> implements ViewBinder<T> {
  /**
   * If any of the three ids is missing or has a type other than the field's, binding fails at
   * once.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.system_date, "field 'systemDate'");
    target.systemDate = finder.castView(view, R.id.system_date, "field 'systemDate'");
    view = finder.findRequiredView(source, R.id.system_content, "field 'systemContent'");
    target.systemContent = finder.castView(view, R.id.system_content, "field 'systemContent'");
    view = finder.findRequiredView(source, R.id.jump_btn, "field 'jumpBtn'");
    target.jumpBtn = finder.castView(view, R.id.jump_btn, "field 'jumpBtn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SystemNoticeAdapter.TextBtnViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Setting target to null after clearing makes a second unbind throw instead of running again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.systemDate = null;
      target.systemContent = null;
      target.jumpBtn = null;
    }
  }
}
