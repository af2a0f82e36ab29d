/*
 * Connects ContactDialog's annotated fields and its click handler to views found in a layout
 * source, and later undoes that. bind() looks up each id as a required view, casts it into the
 * target's field, and gives the cancel and determine views debouncing click listeners that both
 * forward to onViewClicked. Those two clickable views are stored in the returned unbinder. Its
 * unbind() nulls every field and removes the listeners, and it can run only once.
 */
package com.tordero.grj.sosoliuda.utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class ContactDialog$$ViewBinder<T extends ContactDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the source has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.dialog_title, "field 'dialogTitle'");
    target.dialogTitle = finder.castView(view, R.id.dialog_title, "field 'dialogTitle'");
    view = finder.findRequiredView(source, R.id.dialog_cancel, "field 'dialogCancel' and method 'onViewClicked'");
    target.dialogCancel = finder.castView(view, R.id.dialog_cancel, "field 'dialogCancel'");
    // Kept in the unbinder so unbind() can remove this listener even though the target's own
    // reference is cleared.
    unbinder.view2131691593 = view;
    // DebouncingOnClickListener suppresses clicks that follow each other in quick succession, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_v, "field 'dialogV'");
    // dialogV is declared as a plain View, so no cast is needed.
    target.dialogV = view;
    view = finder.findRequiredView(source, R.id.dialog_determine, "field 'dialogDetermine' and method 'onViewClicked'");
    target.dialogDetermine = finder.castView(view, R.id.dialog_determine, "field 'dialogDetermine'");
    unbinder.view2131691595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_ll, "field 'dialogLl'");
    target.dialogLl = finder.castView(view, R.id.dialog_ll, "field 'dialogLl'");
    view = finder.findRequiredView(source, R.id.tv_info1, "field 'tvInfo1'");
    target.tvInfo1 = finder.castView(view, R.id.tv_info1, "field 'tvInfo1'");
    view = finder.findRequiredView(source, R.id.tv_info2, "field 'tvInfo2'");
    target.tvInfo2 = finder.castView(view, R.id.tv_info2, "field 'tvInfo2'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ContactDialog> implements Unbinder {
    private T target;

    View view2131691593;

    View view2131691595;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches both click listeners and nulls every bound field, so the target no longer holds the
     * views.
     */
    protected void unbind(T target) {
      target.dialogTitle = null;
      view2131691593.setOnClickListener(null);
      target.dialogCancel = null;
      target.dialogV = null;
      view2131691595.setOnClickListener(null);
      target.dialogDetermine = null;
      target.dialogLl = null;
      target.tvInfo1 = null;
      target.tvInfo2 = null;
    }
  }
}
