/*
 * Binds the mall header holder's "time to buy" text and its banner view from the given source into
 * the holder's fields. It returns an unbinder that nulls both fields again. Unbind works only once
 * per binding, and a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.CusConvenientBanner;

public class MallFragment$ViewHolder$$ViewBinder<T extends MallFragment.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_time_to_buy, "field 'tv_time_to_buy'");
    target.tv_time_to_buy = finder.castView(view, R.id.tv_time_to_buy, "field 'tv_time_to_buy'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MallFragment.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is nulled after the first unbind, and later calls fail on that null check. This
     * keeps one binding from being released twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_time_to_buy = null;
      target.convenientBanner = null;
    }
  }
}
