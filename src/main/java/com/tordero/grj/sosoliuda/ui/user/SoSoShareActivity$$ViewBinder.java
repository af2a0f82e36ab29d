/*
 * Binds the share screen's fragment container onto flShareFragment and hands back an unbinder that
 * releases it.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class SoSoShareActivity$$ViewBinder<T extends SoSoShareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails naming flShareFragment if fl_share_fragment is missing or not a FrameLayout.
    view = finder.findRequiredView(source, R.id.fl_share_fragment, "field 'flShareFragment'");
    target.flShareFragment = finder.castView(view, R.id.fl_share_fragment, "field 'flShareFragment'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SoSoShareActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared unbinder throws on the next call, since unbind nulls its target after clearing
      // the field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.flShareFragment = null;
    }
  }
}
