/*
 * Attaches the five TextViews of a ShopCouponItem to its fields and detaches them again. bind
 * creates the unbinder, then for each id finds the view in the source, casts it to TextView and
 * assigns it. unbind on the result nulls the same five fields. bind must come before handleData
 * reads any of these views.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class ShopCouponItem$$ViewBinder<T extends ShopCouponItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built first but handed back only when all five lookups succeed.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing id and castView on a view of another type, and both name
    // the field in the message.
    view = finder.findRequiredView(source, R.id.tv_coupon_value, "field 'tvCouponValue'");
    target.tvCouponValue = (TextView) finder.castView(view, R.id.tv_coupon_value, "field 'tvCouponValue'");
    view = finder.findRequiredView(source, R.id.tv_coupon_range, "field 'tvCouponRange'");
    target.tvCouponRange = (TextView) finder.castView(view, R.id.tv_coupon_range, "field 'tvCouponRange'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = (TextView) finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_coupon_date_range, "field 'tvCouponDateRange'");
    target.tvCouponDateRange = (TextView) finder.castView(view, R.id.tv_coupon_date_range, "field 'tvCouponDateRange'");
    view = finder.findRequiredView(source, R.id.tv_get_a_coupon, "field 'tvGetACoupon'");
    target.tvGetACoupon = (TextView) finder.castView(view, R.id.tv_get_a_coupon, "field 'tvGetACoupon'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply an InnerUnbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShopCouponItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after the first unbind, so calling again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvCouponValue = null;
      target.tvCouponRange = null;
      target.tvShopName = null;
      target.tvCouponDateRange = null;
      target.tvGetACoupon = null;
    }
  }
}
