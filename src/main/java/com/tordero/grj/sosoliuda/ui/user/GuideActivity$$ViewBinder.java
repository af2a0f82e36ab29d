/*
 * Butter Knife binder for GuideActivity. bind finds the required start button in the source and
 * stores it in the activity's field, and the unbinder it returns sets that field back to null.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

/**
 * Binds the start button of GuideActivity.
 */
public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_guide_start, "field 'btnGuideStart'");
    target.btnGuideStart = finder.castView(view, R.id.btn_guide_start, "field 'btnGuideStart'");
    return unbinder;
  }

  /**
   * Hook that lets a subclass supply a different unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GuideActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once. A second call throws because target has already been set to
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.btnGuideStart = null;
    }
  }
}
