/*
 * Looks up the required view bg_iv into SplashActivity.bgIv and returns an unbinder that nulls
 * that field. A second unbind throws IllegalStateException because the target was already cleared.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bg_iv, "field 'bgIv'");
    target.bgIv = finder.castView(view, R.id.bg_iv, "field 'bgIv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SplashActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Checking target before unbinding enforces a single unbind per binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.bgIv = null;
    }
  }
}
