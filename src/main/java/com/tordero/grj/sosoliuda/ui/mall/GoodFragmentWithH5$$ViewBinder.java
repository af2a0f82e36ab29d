/*
 * Binds the goods fragment's cart badge and back-to-top button, and sends clicks on the cart area
 * and the second icon to the fragment's onclick. These bindings sit on top of the ones the base
 * list-fragment binder makes. bind calls super.bind first and then reuses the unbinder it returns.
 * Each clickable view is kept in that unbinder so unbind can detach its listener later.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.ContainRecvWithoutRefreshBaseFragment$$ViewBinder;

public class GoodFragmentWithH5$$ViewBinder<T extends GoodFragmentWithH5> extends ContainRecvWithoutRefreshBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Base bindings happen first. The unbinder they return is cast to this subclass, which
    // createUnbinder below supplies, so the extra clickable views can be stored on it.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_shopcart_num, "field 'tvShopcartNum'");
    target.tvShopcartNum = (TextView) finder.castView(view, R.id.tv_shopcart_num, "field 'tvShopcartNum'");
    view = finder.findRequiredView(source, R.id.image_button, "field 'image_button'");
    target.image_button = (ImageView) finder.castView(view, R.id.image_button, "field 'image_button'");
    view = finder.findRequiredView(source, R.id.fl_shopcart, "method 'onclick'");
    unbinder.flShopcartView = view;
    // Debounced so that two near-simultaneous taps do not run onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qjm_iv, "method 'onclick'");
    unbinder.qjmIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GoodFragmentWithH5> extends ContainRecvWithoutRefreshBaseFragment$$ViewBinder.InnerUnbinder<T> {
    View flShopcartView;
    View qjmIvView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      target.tvShopcartNum = null;
      target.image_button = null;

      // super.unbind clears the base fields first; then this clears the two view fields and
      // removes both listeners, so the views no longer reach the fragment.
      flShopcartView.setOnClickListener(null);
      qjmIvView.setOnClickListener(null);
    }
  }
}
