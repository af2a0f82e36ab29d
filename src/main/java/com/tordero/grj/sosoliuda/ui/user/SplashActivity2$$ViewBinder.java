/*
 * Binds three views of the splash layout into the activity's fields by resource id, and returns an
 * unbinder that clears those same fields. bind needs the layout to be in place first, and unbind
 * works only once.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SplashActivity2$$ViewBinder<T extends SplashActivity2> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports the quoted field description when the id is absent, so renaming a
    // layout id breaks binding at this point.
    view = finder.findRequiredView(source, R.id.bg_iv, "field 'bgIv'");
    target.bgIv = finder.castView(view, R.id.bg_iv, "field 'bgIv'");
    view = finder.findRequiredView(source, R.id.splash2_tv, "field 'splash2Tv'");
    target.splash2Tv = finder.castView(view, R.id.splash2_tv, "field 'splash2Tv'");
    view = finder.findRequiredView(source, R.id.SimpleDraweeView, "field 'mSimpleDraweeView'");
    target.mSimpleDraweeView = finder.castView(view, R.id.SimpleDraweeView, "field 'mSimpleDraweeView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SplashActivity2> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Separated from the final unbind so a subclass can clear more fields; it must null every
     * field that bind assigns.
     */
    protected void unbind(T target) {
      target.bgIv = null;
      target.splash2Tv = null;
      target.mSimpleDraweeView = null;
    }
  }
}
