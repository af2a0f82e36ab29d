/*
 * Extends the base fragment's view binding with the mall page's cart count text, the image view,
 * and a debounced click on the cart frame that calls the fragment's onclick. The superclass binds
 * its own views first and returns the unbinder, which this class then fills further. On unbind,
 * the parent's clearing runs before this class nulls its two fields and removes the cart listener.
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

public class MallFragment$$ViewBinder<T extends MallFragment> extends ContainRecvWithoutRefreshBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast assumes super.bind returned an object built by the createUnbinder override below.
    // Any other Unbinder type would make it throw ClassCastException.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_shopcart_num, "field 'tvShopcartNum'");
    target.tvShopcartNum = finder.castView(view, R.id.tv_shopcart_num, "field 'tvShopcartNum'");
    view = finder.findRequiredView(source, R.id.qjm_iv, "field 'qjmIv'");
    target.qjmIv = finder.castView(view, R.id.qjm_iv, "field 'qjmIv'");
    view = finder.findRequiredView(source, R.id.fl_shopcart, "method 'onclick'");
    unbinder.flShopcart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This override makes the shared bind path build this subclass, so that the cart frame view has
   * a place to be stored.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MallFragment> extends ContainRecvWithoutRefreshBaseFragment$$ViewBinder.InnerUnbinder<T> {
    View flShopcart;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent clears its views first, then this level's fields are nulled and the cart listener
     * detached.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.tvShopcartNum = null;
      target.qjmIv = null;

      flShopcart.setOnClickListener(null);
    }
  }
}
