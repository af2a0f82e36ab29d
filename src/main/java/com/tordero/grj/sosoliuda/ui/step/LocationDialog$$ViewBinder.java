/*
 * Binds LocationDialog's image view by id and returns an unbinder that clears it; the unbinder
 * holds its target until the first unbind and refuses a second.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class LocationDialog$$ViewBinder<T extends LocationDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    // Binding fails with the quoted field description if the layout has no dialog_step1_iv.
    view = finder.findRequiredView(source, R.id.dialog_step1_iv, "field 'dialogStep1Iv'");
    target.dialogStep1Iv = finder.castView(view, R.id.dialog_step1_iv, "field 'dialogStep1Iv'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LocationDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call throws here instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.dialogStep1Iv = null;
    }
  }
}
