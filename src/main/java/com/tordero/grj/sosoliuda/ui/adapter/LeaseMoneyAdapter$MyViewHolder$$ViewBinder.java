/*
 * Binds the four views of a lease money row to the fields of LeaseMoneyAdapter.MyViewHolder and
 * clears them again. bind looks each view up by id in source, casts it to the field's type and
 * stores it, then returns an InnerUnbinder that holds the holder. Calling unbind on that object
 * nulls the same four fields, and it may be called only once.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class LeaseMoneyAdapter$MyViewHolder$$ViewBinder<T extends LeaseMoneyAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, and the quoted field name labels the error raised when the id is
    // absent from source.
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.lease_money, "field 'leaseMoney'");
    target.leaseMoney = finder.castView(view, R.id.lease_money, "field 'leaseMoney'");
    view = finder.findRequiredView(source, R.id.redeem_btn, "field 'redeemBtn'");
    target.redeemBtn = finder.castView(view, R.id.redeem_btn, "field 'redeemBtn'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LeaseMoneyAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null, so it fails instead of touching the holder
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.shopName = null;
      target.leaseMoney = null;
      target.redeemBtn = null;
      target.rootView = null;
    }
  }
}
