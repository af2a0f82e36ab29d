/*
 * Holds the eight CouponActivity views (the two tab labels, their underline images, the coupon
 * list, the empty-state text and container, and the action bar) in its fields. bind assigns each
 * of them from source by id, and the returned InnerUnbinder nulls them again.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups and returned only if all eight lookups succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws with the quoted field name when the id is missing, then casts the view to
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.no_use_tv, "field 'noUseTv'");
    target.noUseTv = finder.castView(view, R.id.no_use_tv, "field 'noUseTv'");
    view = finder.findRequiredView(source, R.id.no_use_line, "field 'noUseLine'");
    target.noUseLine = finder.castView(view, R.id.no_use_line, "field 'noUseLine'");
    view = finder.findRequiredView(source, R.id.used_tv, "field 'usedTv'");
    target.usedTv = finder.castView(view, R.id.used_tv, "field 'usedTv'");
    view = finder.findRequiredView(source, R.id.used_line, "field 'usedLine'");
    target.usedLine = finder.castView(view, R.id.used_line, "field 'usedLine'");
    view = finder.findRequiredView(source, R.id.coupon_rv, "field 'couponRv'");
    target.couponRv = finder.castView(view, R.id.coupon_rv, "field 'couponRv'");
    view = finder.findRequiredView(source, R.id.no_coupon_tv, "field 'noCouponTv'");
    target.noCouponTv = finder.castView(view, R.id.no_coupon_tv, "field 'noCouponTv'");
    // The field noCouponRv is filled from the id no_coupon_rl and cast to RelativeLayout.
    view = finder.findRequiredView(source, R.id.no_coupon_rl, "field 'noCouponRv'");
    target.noCouponRv = finder.castView(view, R.id.no_coupon_rl, "field 'noCouponRv'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CouponActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws, because the first call drops the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same eight fields that bind set, in the same order.
     */
    protected void unbind(T target) {
      target.noUseTv = null;
      target.noUseLine = null;
      target.usedTv = null;
      target.usedLine = null;
      target.couponRv = null;
      target.noCouponTv = null;
      target.noCouponRv = null;
      target.actionBar = null;
    }
  }
}
