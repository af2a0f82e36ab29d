/*
 * Uses ButterKnife to bind PlayerActivity's playerview field to the view with id playerview in the
 * given source. It returns an unbinder that later clears that field. The unbinder works only once:
 * after it clears the field it drops its target, so a second unbind throws IllegalStateException.
 */
package com.tordero.grj.sosoliuda.ui.player;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class PlayerActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.player.PlayerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The view is required, so lookup fails instead of leaving playerview null.
    view = finder.findRequiredView(source, R.id.playerview, "field 'playerview'");
    target.playerview = finder.castView(view, R.id.playerview, "field 'playerview'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an InnerUnbinder subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.player.PlayerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected and makes the guard above reject a
      // repeat call.
      target = null;
    }

    protected void unbind(T target) {
      target.playerview = null;
    }
  }
}
