/*
 * Binds the advertising screen's skip text and image view to their fields and returns an unbinder
 * that clears them. The unbinder holds the target only until its first unbind; a second call
 * throws IllegalStateException because the reference has already been set to null.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AdvertisingActivity$$ViewBinder<T extends AdvertisingActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_ad, "field 'tvAd'");
    target.tvAd = finder.castView(view, R.id.tv_ad, "field 'tvAd'");
    view = finder.findRequiredView(source, R.id.sdv_ad, "field 'mSimpleDraweeView'");
    target.mSimpleDraweeView = finder.castView(view, R.id.sdv_ad, "field 'mSimpleDraweeView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AdvertisingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Override point for subclasses; the final unbind above does the null check and drops the
     * target afterwards.
     */
    protected void unbind(T target) {
      target.tvAd = null;
      target.mSimpleDraweeView = null;
    }
  }
}
