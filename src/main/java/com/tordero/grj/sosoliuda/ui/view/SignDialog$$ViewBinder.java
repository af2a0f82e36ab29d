/*
 * Binds the four views that SignDialog reads to its fields and later clears them again. bind()
 * looks up each view by id in the source, casts it to the field's type and stores it on the
 * target, then returns an InnerUnbinder that holds the target. Calling unbind() on that object
 * nulls the same four fields and forgets the target, so it can be called only once per bind.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class SignDialog$$ViewBinder<T extends SignDialog> implements ViewBinder<T> {
  /**
   * findRequiredView fails with an exception that names the quoted field when the id is not in the
   * source, so a layout missing any of these ids fails here rather than at first use.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.dialog_sign_tv1, "field 'dialogSignTv1'");
    target.dialogSignTv1 = finder.castView(view, R.id.dialog_sign_tv1, "field 'dialogSignTv1'");
    view = finder.findRequiredView(source, R.id.dialog_sign_tv2, "field 'dialogSignTv2'");
    target.dialogSignTv2 = finder.castView(view, R.id.dialog_sign_tv2, "field 'dialogSignTv2'");
    view = finder.findRequiredView(source, R.id.dialog_sign_bt, "field 'dialogSignBt'");
    target.dialogSignBt = finder.castView(view, R.id.dialog_sign_bt, "field 'dialogSignBt'");
    view = finder.findRequiredView(source, R.id.dialog_sign_iv, "field 'dialogSignIv'");
    target.dialogSignIv = finder.castView(view, R.id.dialog_sign_iv, "field 'dialogSignIv'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder that also clears
   * additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SignDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after clearing makes a second unbind() reach the IllegalStateException
     * instead of clearing again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.dialogSignTv1 = null;
      target.dialogSignTv2 = null;
      target.dialogSignBt = null;
      target.dialogSignIv = null;
    }
  }
}
