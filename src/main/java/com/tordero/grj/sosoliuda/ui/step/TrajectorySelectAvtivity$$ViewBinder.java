/*
 * Binds the action bar field and wires the trajectory and step buttons to the activity's onClick
 * through debouncing listeners, which drop rapid repeated taps. The inner unbinder keeps both
 * button views so unbind can remove their listeners and clear the field. Unbinding works once; a
 * second call throws IllegalStateException.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class TrajectorySelectAvtivity$$ViewBinder<T extends TrajectorySelectAvtivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.trajectory_guiji, "method 'onClick'");
    // The view is kept on the unbinder so its click listener can be removed on unbind.
    unbinder.guijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.trajectory_jibu, "method 'onClick'");
    unbinder.jibuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TrajectorySelectAvtivity> implements Unbinder {
    View guijiView;

    View jibuView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target marks the bindings as cleared, which the check above relies on.
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;

      guijiView.setOnClickListener(null);
      jibuView.setOnClickListener(null);
    }
  }
}
