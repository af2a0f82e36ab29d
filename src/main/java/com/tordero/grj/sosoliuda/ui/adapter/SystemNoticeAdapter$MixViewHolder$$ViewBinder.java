/*
 * Fills the four views of a system notice row that has a date, content text, logo image and jump
 * button. bind looks up each view by id, casts it and stores it on the holder. The InnerUnbinder
 * it returns nulls those same four fields. An unbind must follow a bind, and it can run only once.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SystemNoticeAdapter$MixViewHolder$$ViewBinder<T extends SystemNoticeAdapter.MixViewHolder> implements ViewBinder<T> {
  /**
   * Each view is required, so a layout without one of these ids, or one where the widget type does
   * not match the field, fails during bind rather than leaving a null field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.system_date, "field 'systemDate'");
    target.systemDate = finder.castView(view, R.id.system_date, "field 'systemDate'");
    view = finder.findRequiredView(source, R.id.system_content, "field 'systemContent'");
    target.systemContent = finder.castView(view, R.id.system_content, "field 'systemContent'");
    view = finder.findRequiredView(source, R.id.system_logo, "field 'systemLogo'");
    target.systemLogo = finder.castView(view, R.id.system_logo, "field 'systemLogo'");
    view = finder.findRequiredView(source, R.id.jump_btn, "field 'jumpBtn'");
    target.jumpBtn = finder.castView(view, R.id.jump_btn, "field 'jumpBtn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SystemNoticeAdapter.MixViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target after the first unbind turns any repeated call into an
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.systemDate = null;
      target.systemContent = null;
      target.systemLogo = null;
      target.jumpBtn = null;
    }
  }
}
