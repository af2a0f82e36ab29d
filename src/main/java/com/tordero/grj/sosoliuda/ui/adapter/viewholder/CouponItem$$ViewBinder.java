/*
 * Connects a CouponItem's view fields to the views of its row layout through ButterKnife and later
 * clears them again. bind looks up each required view by resource id in the source, casts it to
 * the field's declared type and stores it on the target. It returns an InnerUnbinder that holds
 * that same target. Calling unbind on it nulls all eight fields, and it may be called once; a
 * second call throws.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class CouponItem$$ViewBinder<T extends CouponItem> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it refers to the very target the fields are
    // written into; a subclass can supply its own through createUnbinder.
    final CouponItem$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the field in that error, so every id listed here must exist in the row layout.
    view = finder.findRequiredView(source, R.id.tv_coupon_title, "field 'tvCouponTitle'");
    target.tvCouponTitle = finder.castView(view, R.id.tv_coupon_title, "field 'tvCouponTitle'");
    view = finder.findRequiredView(source, R.id.tv_coupon_for_goods, "field 'tvCouponForGoods'");
    target.tvCouponForGoods = finder.castView(view, R.id.tv_coupon_for_goods, "field 'tvCouponForGoods'");
    view = finder.findRequiredView(source, R.id.rl_coupon_item, "field 'rl_coupon_item'");
    target.rl_coupon_item = finder.castView(view, R.id.rl_coupon_item, "field 'rl_coupon_item'");
    view = finder.findRequiredView(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'");
    target.tvCouponAmount = finder.castView(view, R.id.tv_coupon_amount, "field 'tvCouponAmount'");
    view = finder.findRequiredView(source, R.id.tv_coupon_range, "field 'tvCouponRange'");
    target.tvCouponRange = finder.castView(view, R.id.tv_coupon_range, "field 'tvCouponRange'");
    view = finder.findRequiredView(source, R.id.tv_coupon_for_shop, "field 'tvCouponForShop'");
    target.tvCouponForShop = finder.castView(view, R.id.tv_coupon_for_shop, "field 'tvCouponForShop'");
    view = finder.findRequiredView(source, R.id.iv_shop, "field 'ivShop'");
    target.ivShop = finder.castView(view, R.id.iv_shop, "field 'ivShop'");
    view = finder.findRequiredView(source, R.id.tv_coupon_for_data, "field 'tvCouponForData'");
    target.tvCouponForData = finder.castView(view, R.id.tv_coupon_for_data, "field 'tvCouponForData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CouponItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder was already used, so a second call fails here instead of
      // writing nulls again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass can also clear its own fields; the list must stay in step with the
     * assignments made in bind.
     */
    protected void unbind(T target) {
      target.tvCouponTitle = null;
      target.tvCouponForGoods = null;
      target.rl_coupon_item = null;
      target.tvCouponAmount = null;
      target.tvCouponRange = null;
      target.tvCouponForShop = null;
      target.ivShop = null;
      target.tvCouponForData = null;
    }
  }
}
