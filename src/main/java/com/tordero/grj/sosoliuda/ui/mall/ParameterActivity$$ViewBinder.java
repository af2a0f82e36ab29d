/*
 * Binds ParameterActivity's list view and its two closing buttons from a view source, and returns
 * an unbinder that undoes that wiring. bind looks up each required view through the Finder,
 * assigns the RecyclerView field and attaches debounced click listeners that forward to
 * target.onclick. The button views are kept on the unbinder, not the activity, so that unbind can
 * detach their listeners later. unbind works once per bind, and a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class ParameterActivity$$ViewBinder<T extends ParameterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.finish_tv, "method 'onclick'");
    // Kept here because the activity has no field for this button, and unbind needs it to remove
    // the listener.
    unbinder.finishTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "method 'onclick'");
    unbinder.tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own unbinder subtype from the same
   * bind flow.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ParameterActivity> implements Unbinder {
    private T target;

    View finishTvView;

    View tvOkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call fails fast instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected hook: subclasses override it and call super so every level's bindings get cleared.
     */
    protected void unbind(T target) {
      target.mRecycleView = null;

      finishTvView.setOnClickListener(null);
      tvOkView.setOnClickListener(null);
    }
  }
}
