/*
 * Binds the two TextViews of a ReceiveDialog row holder, qjmStyle and qjmNum, from a source view,
 * and returns an Unbinder that nulls them. It follows the same steps as the dialog's own binder:
 * required lookups by id, casts to the field types, and an unbind that can run only once.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class ReceiveDialog$NewAdapter$VH$$ViewBinder<T extends ReceiveDialog.NewAdapter.VH> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup is required, so a row layout without this id fails here.
    view = finder.findRequiredView(source, R.id.qjm_style, "field 'qjmStyle'");
    target.qjmStyle = finder.castView(view, R.id.qjm_style, "field 'qjmStyle'");
    view = finder.findRequiredView(source, R.id.qjm_num, "field 'qjmNum'");
    target.qjmNum = finder.castView(view, R.id.qjm_num, "field 'qjmNum'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ReceiveDialog.NewAdapter.VH> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so clearing twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.qjmStyle = null;
      target.qjmNum = null;
    }
  }
}
